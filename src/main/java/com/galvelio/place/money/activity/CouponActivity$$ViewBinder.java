/*
 * Binds the tip and money text views of CouponActivity and routes clicks on the close and commit
 * views to its close and commit methods, passing the clicked view along. The returned unbinder
 * keeps the target and both clickable views, so unbind can null the fields and remove both
 * listeners; it allows unbind only once.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CouponActivity$$ViewBinder<T extends com.galvelio.place.money.activity.CouponActivity>
        implements ViewBinder<T> {
  protected CouponViewUnbinder<T> createUnbinder(T target) {
    return new CouponViewUnbinder<T>(target);
  }

  /**
   * Each lookup is required, so the layout must hold all four ids, and the two text views must
   * cast to their field types.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CouponViewUnbinder<T> unbinder = createUnbinder(target);

    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    unbinder.closeView = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    unbinder.closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.close(view);
      }
    });
    unbinder.commitView = finder.findRequiredView(source, R.id.iv_commit, "method 'commit'");
    unbinder.commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.commit(view);
      }
    });
    return unbinder;
  }

  protected static class CouponViewUnbinder<T extends com.galvelio.place.money.activity.CouponActivity>
          implements Unbinder {
    private T target;

    View closeView;

    View commitView;

    protected CouponViewUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tvTip = null;
      target.tvMoney = null;

      closeView.setOnClickListener(null);

      commitView.setOnClickListener(null);
    }

    /**
     * A null target means the bindings were already released, so a second call throws.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
