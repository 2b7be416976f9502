/*
 * Connects MyCouponActivity's layout views and click handlers. bind looks up each required view by
 * id in source and casts it into the matching target field. It then sets debouncing click
 * listeners on the back and explain views, which call onViewClicked and onExplain. It returns a
 * CouponUnbinder that keeps those two clickable views. A later unbind nulls the four fields and
 * removes both listeners, and a second unbind throws because the first one clears the target.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

@SuppressWarnings("unchecked")
public class MyCouponActivity$$ViewBinder<T extends com.galvelio.place.money.activity.MyCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    CouponUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error that is reported when the id is absent
    // from source.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.stl_tab, "field 'stlTab'");
    target.stlTab = finder.castView(view, R.id.stl_tab, "field 'stlTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // Views bound only to methods get no target field, so keeping them on the unbinder is what
    // lets releaseViews detach their listeners later.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_explain, "method 'onExplain'");
    unbinder.explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExplain();
      }
    });
    return unbinder;
  }

  protected CouponUnbinder<T> createUnbinder(T target) {
    return new CouponUnbinder<T>(target);
  }

  protected static class CouponUnbinder<T extends com.galvelio.place.money.activity.MyCouponActivity> implements Unbinder {
    private T target;

    View backView;

    View explainView;

    protected CouponUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this unbinder was already used, so a repeated unbind fails here
      // instead of going on to clear fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // The target is cleared only after releaseViews returns, so the activity stays reachable
      // during the release.
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.stlTab = null;
      target.viewPager = null;

      backView.setOnClickListener(null);
      explainView.setOnClickListener(null);
    }
  }
}
