/*
 * Binds the seven views of an IntegralCouponAdapter.ViewHolder by resource id, and returns an
 * unbinder that later sets those same fields back to null. bind creates the unbinder first. It
 * then looks up each required view in source and casts it to the field's type. A missing id or a
 * wrong view type fails with the field's description. unbind can run only once, because it drops
 * its target after clearing.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class IntegralCouponAdapter$ViewHolder$$ViewBinder<T extends IntegralCouponAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the same target that bind fills, so clearFields later nulls exactly the
    // fields assigned below.
    CouponUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails with it when the view is not an ImageView. Either failure stops binding
    // partway, before the later fields are set.
    target.ivCoupon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'"), R.id.iv_coupon, "field 'ivCoupon'");
    target.tvCouponCredit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_credit, "field 'tvCouponCredit'"), R.id.tv_coupon_credit, "field 'tvCouponCredit'");
    target.tvCouponName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_date, "field 'tvCouponDate'"), R.id.tv_coupon_date, "field 'tvCouponDate'");
    target.tvCouponCommit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_commit, "field 'tvCouponCommit'"), R.id.tv_coupon_commit, "field 'tvCouponCommit'");
    target.tvCouponUpdateDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_update_date, "field 'tvCouponUpdateDate'"), R.id.tv_coupon_update_date, "field 'tvCouponUpdateDate'");
    target.tvCouponTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_tip, "field 'tvCouponTip'"), R.id.tv_coupon_tip, "field 'tvCouponTip'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can return an unbinder that also clears its own extra fields,
   * and bind returns whatever this gives.
   */
  protected CouponUnbinder<T> createUnbinder(T target) {
    return new CouponUnbinder<>(target);
  }

  protected static class CouponUnbinder<T extends IntegralCouponAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected CouponUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after clearing, so a second unbind throws here instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.ivCoupon = null;
      target.tvCouponCredit = null;
      target.tvCouponName = null;
      target.tvCouponDate = null;
      target.tvCouponCommit = null;
      target.tvCouponUpdateDate = null;
      target.tvCouponTip = null;
    }
  }
}
