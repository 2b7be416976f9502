/*
 * Attaches OrderListActivity's indicator, viewPager and rlTop fields and routes rl_back clicks to
 * onViewClicked through a debouncing listener. bind returns an unbinder that clears the three
 * fields and detaches the listener; a second unbind throws.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;
import com.galvelio.place.money.view.TabPageIndicator;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ViewBinder<T> {

  protected static class OrderListUnbinder<T extends OrderListActivity> implements Unbinder {

    private T target;

    /**
     * Holds the rl_back view so releaseViews can remove its listener.
     */
    View backView;
    

    protected OrderListUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.indicator = null;
      target.viewPager = null;
      target.rlTop = null;

      // The anonymous listener captures target, so clearing it drops the last reference this
      // binder keeps.
      backView.setOnClickListener(null);
      }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared after the first release, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }
  }

  protected OrderListUnbinder<T> createUnbinder(T target) {
    return new OrderListUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    OrderListUnbinder<T> unbinder = createUnbinder(target);

    // The fields are assigned directly, which works because this binder sits in the same package
    // as the activity.
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");

    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
          }
        });
    return unbinder;
    }
  }
