/*
 * Binds the close control of the coupon explanation screen: the Finder looks it up, and a
 * debounced click listener forwards the clicked view to the activity's close. The unbinder keeps
 * that view so unbind can detach the listener; unbind may run only once.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CouponExplainActivity$$ViewBinder<T extends CouponExplainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CouponExplainUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_close, "method 'close'");
    // Recorded so releaseViews can clear this listener.
    unbinder.closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the specified target. */
  protected CouponExplainUnbinder<T> createUnbinder(T target) {
    return new CouponExplainUnbinder<T>(target);
  }

  protected static class CouponExplainUnbinder<T extends CouponExplainActivity> implements Unbinder {
    private T target;
    View closeButton;

    protected CouponExplainUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already released, so a repeat unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      closeButton.setOnClickListener(null);
    }
  }
}
