/*
 * Connects MyCouponDialogActivity's coupon list and selection icon fields, and its two click
 * actions. bind resolves recyclerView and ivCouponSelect by id into the target. It then sets
 * debouncing listeners so that the commit button calls commit and the remove row calls
 * couponRemove, and stores those two views on the returned CouponDialogUnbinder. unbind clears
 * both fields and both listeners once, and calling it again throws because the target is nulled
 * after release.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

@SuppressWarnings("unchecked")
public class MyCouponDialogActivity$$ViewBinder<T extends com.galvelio.place.money.activity.MyCouponDialogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the two clickable views can be recorded on it as they
    // are found.
    CouponDialogUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_coupon_select, "field 'ivCouponSelect'");
    target.ivCouponSelect = finder.castView(view, R.id.iv_coupon_select, "field 'ivCouponSelect'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    unbinder.commitView = view;
    // Debouncing means a fast double tap on the commit button runs commit once, so only one
    // EventBus post happens before the activity finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.cl_coupon_remove, "method 'couponRemove'");
    unbinder.removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponRemove();
      }
    });
    return unbinder;
  }

  protected CouponDialogUnbinder<T> createUnbinder(T target) {
    return new CouponDialogUnbinder<T>(target);
  }

  protected static class CouponDialogUnbinder<T extends com.galvelio.place.money.activity.MyCouponDialogActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. The null value is what the repeat check in unbind
     * tests.
     */
    private T target;

    View commitView;

    View removeView;

    protected CouponDialogUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls the two bound fields, then detaches both listeners set in bind.
     */
    protected void releaseViews(T target) {
      target.recyclerView = null;
      target.ivCouponSelect = null;

      commitView.setOnClickListener(null);
      removeView.setOnClickListener(null);
    }
  }
}
