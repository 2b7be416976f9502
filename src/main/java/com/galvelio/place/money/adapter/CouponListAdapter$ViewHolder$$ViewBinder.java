/*
 * Attaches the eleven views of a coupon row to the fields of a CouponListAdapter.ViewHolder and
 * returns an Unbinder that later sets those same fields back to null. bind creates the unbinder
 * first, then looks up each view by its resource id and assigns it to the holder. The unbinder
 * keeps the holder until unbind runs once.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CouponListAdapter$ViewHolder$$ViewBinder<T extends CouponListAdapter.ViewHolder> implements ViewBinder<T> {

  /**
   * Protected so a subclass can return its own unbinder type, for example one whose clearFields
   * also clears extra fields.
   */
  protected CouponListAdapter$ViewHolder$$ViewBinder.CouponViewHolderUnbinder<T> createUnbinder(T target) {
    return new CouponViewHolderUnbinder<>(target);
  }

  /**
   * Each pair of calls looks up one required view under source, casts it to the field's declared
   * type and stores it on target. The quoted text names the field in the error raised when a view
   * is missing or has the wrong type, so a broken layout fails here at bind time rather than later
   * with a null field.
   */
  public Unbinder bind(Finder finder, T target, Object source) {
    CouponViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
    View view = finder.findRequiredView(source,R.id.iv_coupon,"field 'ivCoupon'");
    target.ivCoupon = finder.castView(view, R.id.iv_coupon,"field 'ivCoupon'");
    view = finder.findRequiredView(source,R.id.tv_coupon_value,"field 'tvCouponValue'");
    target.tvCouponValue = finder.castView(view, R.id.tv_coupon_value,"field 'tvCouponValue'");
    view = finder.findRequiredView(source,R.id.tv_coupon_name,"field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name,"field 'tvCouponName'");
    view = finder.findRequiredView(source,R.id.tv_coupon_date,"field 'tvCouponDate'");
    target.tvCouponDate = finder.castView(view, R.id.tv_coupon_date,"field 'tvCouponDate'");
    view = finder.findRequiredView(source,R.id.tv_coupon_commit,"field 'tvCouponCommit'");
    target.tvCouponCommit = finder.castView(view, R.id.tv_coupon_commit,"field 'tvCouponCommit'");
    view = finder.findRequiredView(source,R.id.tv_coupon_tip,"field 'tvCouponTip'");
    target.tvCouponTip = finder.castView(view, R.id.tv_coupon_tip,"field 'tvCouponTip'");
    view = finder.findRequiredView(source,R.id.tv_coupon_rmb,"field 'tvCouponRmb'");
    target.tvCouponRmb = finder.castView(view, R.id.tv_coupon_rmb,"field 'tvCouponRmb'");
    view = finder.findRequiredView(source,R.id.tv_coupon_platform,"field 'tvCouponPlatform'");
    target.tvCouponPlatform = finder.castView(view, R.id.tv_coupon_platform,"field 'tvCouponPlatform'");
    view = finder.findRequiredView(source,R.id.tv_coupon_count,"field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count,"field 'tvCouponCount'");
    view = finder.findRequiredView(source,R.id.tv_good_name,"field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_good_name,"field 'tvGoodName'");
    view = finder.findRequiredView(source,R.id.tv_good_description,"field 'tvGoodDesc'");
    target.tvGoodDesc = finder.castView(view, R.id.tv_good_description,"field 'tvGoodDesc'");
    return unbinder;
  }

  /**
   * Holds the bound holder only until unbind runs, and then drops its own reference to it.
   */
  protected static class CouponViewHolderUnbinder<T extends CouponListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected CouponViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * May be called only once. A second call finds target already null and throws
     * IllegalStateException rather than clearing an already cleared holder.
     */
    public final void unbind() {
      T target = this.target;
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(target);
        this.target = null;
      }
    }

    /**
     * Nulls the same eleven fields that bind assigned. A field added to bind must also be added
     * here, or the holder keeps that view after unbinding.
     */
    protected void clearFields(T target) {
      target.ivCoupon = null;
      target.tvCouponValue = null;
      target.tvCouponName = null;
      target.tvCouponDate = null;
      target.tvCouponCommit = null;
      target.tvCouponTip = null;
      target.tvCouponRmb = null;
      target.tvCouponPlatform = null;
      target.tvCouponCount = null;
      target.tvGoodName = null;
      target.tvGoodDesc = null;
    }
  }
}
