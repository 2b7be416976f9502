/*
 * Connects MyPointActivity's layout views to its fields and click methods, and later undoes that.
 * bind looks up each required view by id and casts it into the matching field. For the three
 * clickable views, it keeps the view on an ActivityUnbinder and attaches a
 * DebouncingOnClickListener that calls the activity method. The returned unbinder's unbind nulls
 * the fields, removes those listeners and may run only once per bind.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;
import com.galvelio.place.money.view.NoSlidingViewPager;

public class MyPointActivity$$ViewBinder<T extends MyPointActivity> implements ViewBinder<T> {
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder(target);
  }

  /**
   * The description strings name the field or method being bound and appear in the Finder's error
   * if a required view is missing from the layout.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // tv_integral is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onIntegralClicked'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    // Kept so clearBindings can later detach this listener, which holds a reference to the target.
    unbinder.integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onIntegralClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onPointClicked'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    unbinder.pointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onPointClicked();
      }
    });
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    // rl_back is bound only as a click target, so no field is assigned for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class ActivityUnbinder<T extends MyPointActivity> implements Unbinder {
    private T target;

    View integralView;

    View pointView;

    View backView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    protected void clearBindings(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      integralView.setOnClickListener(null);
      target.tvIntegral = null;
      pointView.setOnClickListener(null);
      target.tvPoint = null;
      target.viewPager = null;
      backView.setOnClickListener(null);
    }

    /**
     * The null check on target makes a second call throw instead of clearing the bindings twice.
     */
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
