/*
 * Binds a today-data screen's views to its activity's fields with ButterKnife's Finder, and routes
 * taps on the back view to the activity's onViewClicked through a debouncing listener. bind looks
 * up and casts each required view, stores it on the target, and keeps the back view in an
 * unbinder. That unbinder can later null the fields and detach the listener. It works once only: a
 * second unbind throws.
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

public class TodayDataActivity$$ViewBinder<T extends com.galvelio.place.money.activity.TodayDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click view found below can be stored on it for
    // unbindFields.
    TodayDataUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView checks the view's
    // type; the quoted text names the field in either error.
    target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.stlTab = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.stl_tab, "field 'stlTab'"), R.id.stl_tab, "field 'stlTab'");
    target.viewpager = (NoSlidingViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // The activity has no field for this view, so the unbinder keeps it in order to remove its
    // listener later.
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclassed binder can supply its own unbinder type.
   */
  protected TodayDataUnbinder<T> createUnbinder(T target) {
    return new TodayDataUnbinder<T>(target);
  }

  protected static class TodayDataUnbinder<T extends com.galvelio.place.money.activity.TodayDataActivity> implements Unbinder {
    private T target;

    View backButton;

    protected TodayDataUnbinder(T target) {
      this.target = target;
    }

    /**
     * Reads backButton, so it relies on bind having stored it first.
     */
    protected void unbindFields(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.stlTab = null;
      target.viewpager = null;
      backButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null until the first unbind and null
      // afterwards, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
