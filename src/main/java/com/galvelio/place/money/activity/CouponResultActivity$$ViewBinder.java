/*
 * Binds the coupon result screen's close and commit controls, wiring each to a debounced click
 * listener that passes the clicked view to the activity's close or commit. The unbinder keeps both
 * views so unbind can detach their listeners; a second unbind throws.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CouponResultActivity$$ViewBinder<T extends CouponResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CouponResultUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    unbinder.closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // Same lookup as the close control; a missing view fails the bind before any unbinder is
    // returned.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    unbinder.commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the specified target. */
  protected CouponResultUnbinder<T> createUnbinder(T target) {
    return new CouponResultUnbinder<T>(target);
  }

  protected static class CouponResultUnbinder<T extends CouponResultActivity> implements Unbinder {
    private T target;
    View closeButton;
    View commitButton;

    protected CouponResultUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an earlier unbind, so repeats throw instead of releasing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * No fields are set on the activity here, so only the listeners need removing.
     */
    protected void releaseViews(T target) {
      closeButton.setOnClickListener(null);

      commitButton.setOnClickListener(null);
    }
  }
}
