/*
 * Binds the four view fields of CashierWeekActivity and wires the back button to its onViewClicked
 * method. Each view is looked up by id in the given source through ButterKnife's Finder. bind
 * returns an unbinder that holds the target and the back view, so a later unbind can null those
 * fields and drop the click listener; unbind may run only once.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierWeekActivity$$ViewBinder<T extends com.galvelio.place.money.activity.CashierWeekActivity>
        implements ViewBinder<T> {
  protected CashierWeekViewUnbinder<T> createUnbinder(T target) {
    return new CashierWeekViewUnbinder<T>(target);
  }

  /**
   * Every lookup is a required one, so the layout must contain each of these ids, and each view
   * must cast to its field's declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CashierWeekViewUnbinder<T> unbinder = createUnbinder(target);

    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    // The back view is kept on the unbinder rather than on the activity because releaseViews needs
    // it to remove the listener, which holds a reference to the target.
    unbinder.backView = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class CashierWeekViewUnbinder<T extends com.galvelio.place.money.activity.CashierWeekActivity>
          implements Unbinder {
    private T target;

    View backView;

    protected CashierWeekViewUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.recyclerView = null;
      target.tvTip = null;

      backView.setOnClickListener(null);
    }

    /**
     * The target reference doubles as the bound flag: after the first call it is null, so a second
     * call throws instead of clearing twice.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
