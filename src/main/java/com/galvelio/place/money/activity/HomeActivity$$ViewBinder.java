/*
 * Binds HomeActivity's top bar, tab strip and pager to their layout views by id, and returns an
 * unbinder that later nulls those same three fields. Each view is looked up as required and then
 * cast to the field's declared type.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.galvelio.place.money.R;
import com.galvelio.place.money.view.NoSlidingViewPager;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target until unbind; createUnbinder
    // is protected, so a subclass can supply its own unbinder here.
    HomeActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
    return unbinder;
  }

  protected HomeActivityUnbinder<T> createUnbinder(T target) {
    return new HomeActivityUnbinder<>(target);
  }

  protected static class HomeActivityUnbinder<T extends HomeActivity> implements Unbinder {
    private T target;

    protected HomeActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws, because target is set to null at the end of
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rlTop = null;
      target.mTab = null;
      target.mViewPager = null;
    }
  }
}
