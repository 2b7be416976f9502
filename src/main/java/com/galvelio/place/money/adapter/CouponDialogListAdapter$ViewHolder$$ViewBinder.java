/*
 * Binds five view fields of a CouponDialogListAdapter.ViewHolder by id: three text views, a
 * selection image and the ConstraintLayout row container, then returns an unbinder. Each field is
 * looked up with findRequiredView and then castView to the field's declared type, so a missing id
 * or a type mismatch fails during bind. The unbinder keeps the holder until one unbind call nulls
 * those five fields.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CouponDialogListAdapter$ViewHolder$$ViewBinder<T extends CouponDialogListAdapter.ViewHolder> implements ViewBinder<T> {
    
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and returned only after all five fields are
        // set.
        CouponViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tvCouponValue'");
        target.tvCouponValue = finder.castView(view, R.id.tv_coupon_value, "field 'tvCouponValue'");
        view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
        target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
        view = finder.findRequiredView(source, R.id.tv_coupon_date, "field 'tvCouponDate'");
        target.tvCouponDate = finder.castView(view, R.id.tv_coupon_date, "field 'tvCouponDate'");
        view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
        // castView's type comes from the assignment target, here an ImageView.
        target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
        view = finder.findRequiredView(source, R.id.cl_coupon, "field 'clCoupon'");
        target.clCoupon = finder.castView(view, R.id.cl_coupon, "field 'clCoupon'");
        return unbinder;
    }

    /**
     * Overridable so a subclass can return an unbinder that clears more fields.
     */
    protected CouponViewHolderUnbinder<T> createUnbinder(T target) {
        return new CouponViewHolderUnbinder<T>(target);
    }

    protected static class CouponViewHolderUnbinder<T extends CouponDialogListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected CouponViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears the same five fields that bind assigned.
         */
        protected void clearFields(T target) {
            target.tvCouponValue = null;
            target.tvCouponName = null;
            target.tvCouponDate = null;
            target.ivSelect = null;
            target.clCoupon = null;
        }

        @Override
        public final void unbind() {
            // Once target is null, any further call throws rather than clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }
    }
}
