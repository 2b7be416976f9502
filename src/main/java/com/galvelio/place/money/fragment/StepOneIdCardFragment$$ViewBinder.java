/*
 * Binds the ID-card step's views into a StepOneIdCardFragment and returns an Unbinder that
 * reverses the binding. bind finds each required view by id, casts it to the field's type and
 * assigns it. The start button and both card images also get a debounced click listener, and their
 * views are kept in the unbinder. All three listeners call the same onViewClicked with the clicked
 * view, so the fragment tells them apart by id. unbind detaches those listeners, nulls every bound
 * field and then drops the target, so it works once per bind.
 */
package com.galvelio.place.money.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class StepOneIdCardFragment$$ViewBinder<T extends StepOneIdCardFragment> implements ViewBinder<T> {
    protected StepOneIdCardFragment$$ViewBinder.IdCardFragmentUnbinder<T> createUnbinder(T target) {
        return new StepOneIdCardFragment$$ViewBinder.IdCardFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        StepOneIdCardFragment$$ViewBinder.IdCardFragmentUnbinder<T> unbinder = this.createUnbinder(target);
        // tv_label and rl_select_img are bound as fields only, with no listener.
        target.tvLabel = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_start_check, "field 'tvStartCheck' and method 'onViewClicked'");
        target.tvStartCheck = (TextView)finder.castView(view2, R.id.tv_start_check, "field 'tvStartCheck'");
        unbinder.tvStartCheckView = view2;
        // Passing the clicked view lets onViewClicked switch on its id; the two image listeners
        // below do the same.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'onViewClicked'");
        target.ivIdcardFront = (ImageView)finder.castView(view3, R.id.iv_idcard_front, "field 'ivIdcardFront'");
        unbinder.ivIdcardFrontView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.iv_idcard_back, "field 'ivIdcardBack' and method 'onViewClicked'");
        target.ivIdcardBack = (ImageView)finder.castView(view4, R.id.iv_idcard_back, "field 'ivIdcardBack'");
        unbinder.ivIdcardBackView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSelectImg = (RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.rl_select_img, "field 'rlSelectImg'"), R.id.rl_select_img, "field 'rlSelectImg'");
        return unbinder;
    }

    /**
     * Keeps the target plus the three clickable views, so their listeners can be removed on
     * unbind.
     */
    protected static class IdCardFragmentUnbinder<T extends StepOneIdCardFragment> implements Unbinder {
        private T target;
        View ivIdcardBackView;
        View ivIdcardFrontView;
        View tvStartCheckView;

        protected IdCardFragmentUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.tvLabel = null;
            // Each listener is removed from its stored view, since the listeners capture the
            // target and would otherwise keep the fragment reachable.
            this.tvStartCheckView.setOnClickListener((View.OnClickListener)null);
            target.tvStartCheck = null;
            this.ivIdcardFrontView.setOnClickListener((View.OnClickListener)null);
            target.ivIdcardFront = null;
            this.ivIdcardBackView.setOnClickListener((View.OnClickListener)null);
            target.ivIdcardBack = null;
            target.rlSelectImg = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds the target already null and throws rather than clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                this.target = null;
            }
        }
    }
}
