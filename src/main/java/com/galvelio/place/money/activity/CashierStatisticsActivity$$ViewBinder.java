/*
 * Attaches a CashierStatisticsActivity to its layout. bind finds the title bar, title text, tab
 * strip and pager by id, stores them on the activity, and routes clicks on the back area to
 * onViewClicked. The StatisticsUnbinder it returns keeps only the back view, the sole view given a
 * listener, so unbind can detach it and null the four fields once.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvelio.place.money.R;
import com.galvelio.place.money.view.NoSlidingViewPager;

public class CashierStatisticsActivity$$ViewBinder<T extends CashierStatisticsActivity> implements ViewBinder<T> {
  protected CashierStatisticsActivity$$ViewBinder.StatisticsUnbinder<T> createUnbinder(T target) {
    return new CashierStatisticsActivity$$ViewBinder.StatisticsUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CashierStatisticsActivity$$ViewBinder.StatisticsUnbinder<T> unbinder = this.createUnbinder(target);
    // Each required lookup fails with the quoted field description when its id is missing, so
    // every one of these ids must exist in the layout.
    View view = (View)finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = (RelativeLayout)finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View)finder.findRequiredView(source, R.id.stl_type, "field 'stlType'");
    target.stlType = (SlidingTabLayout)finder.castView(view, R.id.stl_type, "field 'stlType'");
    view = (View)finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (NoSlidingViewPager)finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // rl_back has no field on the activity, so the unbinder holding this view is the only way to
    // remove its listener later.
    view = (View)finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class StatisticsUnbinder<T extends CashierStatisticsActivity> implements Unbinder {
    private T target;

    View backView;

    protected StatisticsUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.stlType = null;
      target.viewPager = null;
      this.backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first one sets target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
