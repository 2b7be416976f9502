/*
 * Binds the password step's views into a StepFourPasswordFragment and returns an Unbinder that
 * undoes the binding. bind finds each required view by id, casts it to the field's type and
 * assigns it. Only tv_over also gets a click listener, and its view is kept in the unbinder so the
 * listener can be detached later. The unbinder holds the target until unbind, which clears the
 * listener and every bound field and can run once.
 */
package com.galvelio.place.money.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.passguard.PassGuardEdit;

import com.galvelio.place.money.R;

public class StepFourPasswordFragment$$ViewBinder<T extends StepFourPasswordFragment> implements ViewBinder<T> {
    /**
     * Each bind call gets its own unbinder that holds this target.
     */
    protected StepFourPasswordFragment$$ViewBinder.PasswordFragmentUnbinder<T> createUnbinder(T target) {
        return new StepFourPasswordFragment$$ViewBinder.PasswordFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        StepFourPasswordFragment$$ViewBinder.PasswordFragmentUnbinder<T> unbinder = this.createUnbinder(target);
        // tv_over is looked up once and used for both the field and the listener, so the
        // description names both uses.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onViewClicked'");
        target.tvOver = (TextView) finder.castView(view2, R.id.tv_over, "field 'tvOver'");
        unbinder.tvOverView = view2;
        // Clicks on tv_over go through a debouncing listener to the fragment's onViewClicked,
        // which checks and submits the passwords.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etPassword = (PassGuardEdit) finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
        target.etPasswordCheck = (PassGuardEdit) finder.castView((View) finder.findRequiredView(source, R.id.et_password_check, "field 'etPasswordCheck'"), R.id.et_password_check, "field 'etPasswordCheck'");
        target.etBankcardTel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_bankcard_tel, "field 'etBankcardTel'"), R.id.et_bankcard_tel, "field 'etBankcardTel'");
        target.mLayoutContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'"), R.id.layout_content, "field 'mLayoutContent'");
        target.rlCheckingInput = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_checking_input, "field 'rlCheckingInput'"), R.id.rl_checking_input, "field 'rlCheckingInput'");
        return unbinder;
    }

    protected static class PasswordFragmentUnbinder<T extends StepFourPasswordFragment> implements Unbinder {
        private T target;
        /**
         * Kept only so clearFields can remove the click listener from tv_over.
         */
        View tvOverView;

        protected PasswordFragmentUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            // The listener captures the target, so it is detached before the fields are nulled and
            // the view no longer reaches the fragment.
            this.tvOverView.setOnClickListener((View.OnClickListener) null);
            target.tvOver = null;
            target.etPassword = null;
            target.etPasswordCheck = null;
            target.etBankcardTel = null;
            target.mLayoutContent = null;
            target.rlCheckingInput = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of clearing
            // twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                this.target = null;
            }
        }
    }
}
