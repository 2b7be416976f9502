/*
 * Binds the views of DialogSelectActivity's layout to its fields and wires their click handlers,
 * then returns an unbinder that undoes both. bind looks up each view by id and casts it to its
 * field type. For the four clickable views it also stores the view in the unbinder and attaches a
 * debounced listener that calls onViewClicked or showEditDialog on the target. The unbinder later
 * removes those listeners through its stored views and nulls every bound field, and it may be used
 * only once.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class DialogSelectActivity$$ViewBinder<T extends DialogSelectActivity> implements ViewBinder<T> {
    /**
     * A subclass may override this to supply its own ViewUnbinder; bind calls it first so the
     * clickable views can be recorded on it while binding.
     */
    protected DialogSelectActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
        return new DialogSelectActivity$$ViewBinder.ViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        DialogSelectActivity$$ViewBinder.ViewUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails with an error naming the quoted field when the id is not found in
        // source, so every binding here is mandatory; castView reports a view of the wrong type in
        // the same way.
        target.ivLoginLogo = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_login_logo, "field 'ivLoginLogo'"), R.id.iv_login_logo, "field 'ivLoginLogo'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSecondTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_second_title, "field 'tvSecondTitle'"), R.id.tv_second_title, "field 'tvSecondTitle'");
        target.recyclerview = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.tvPrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        // Clickable views are kept in the unbinder as well as in the target's field, so the
        // unbinder can remove the listener without relying on that field.
        View view = (View)finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onViewClicked'");
        target.btnMinus = (ImageButton)finder.castView(view, R.id.btn_minus, "field 'btnMinus'");
        unbinder.minusView = view;
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession, then
        // passes the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // et_num is bound as a TextView, yet its click opens showEditDialog rather than going
        // through onViewClicked.
        view = (View)finder.findRequiredView(source, R.id.et_num, "field 'etNum' and method 'showEditDialog'");
        target.etNum = (TextView)finder.castView(view, R.id.et_num, "field 'etNum'");
        unbinder.etNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEditDialog(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onViewClicked'");
        target.btnPlus = (ImageButton)finder.castView(view, R.id.btn_plus, "field 'btnPlus'");
        unbinder.plusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPlusMinus = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_plus_minus, "field 'llPlusMinus'"), R.id.ll_plus_minus, "field 'llPlusMinus'");
        view = (View)finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = (Button)finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        unbinder.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSale = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'"), R.id.tv_sale, "field 'tvSale'");
        target.llSale = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'"), R.id.ll_sale, "field 'llSale'");
        return unbinder;
    }

    /**
     * Holds the target and the four clickable views from bind until unbind.
     */
    protected static class ViewUnbinder<T extends DialogSelectActivity> implements Unbinder {
        private T target;
        View minusView;
        View etNumView;
        View plusView;
        View commitView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws instead of
            // working on cleared fields.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                // Dropping the reference releases the activity and marks this unbinder as used.
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.ivLoginLogo = null;
            target.tvTitle = null;
            target.tvSecondTitle = null;
            target.recyclerview = null;
            target.tvPrice = null;
            // Listeners are removed through the stored views because the target's fields are
            // nulled in the same pass.
            this.minusView.setOnClickListener(null);
            target.btnMinus = null;
            this.etNumView.setOnClickListener(null);
            target.etNum = null;
            this.plusView.setOnClickListener(null);
            target.btnPlus = null;
            target.llPlusMinus = null;
            this.commitView.setOnClickListener(null);
            target.btnCommit = null;
            target.tvSale = null;
            target.llSale = null;
        }
    }
}
