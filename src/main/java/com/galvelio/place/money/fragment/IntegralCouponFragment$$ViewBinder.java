/*
 * Connects the coupon fragment's list and its pull-to-refresh container to views in an inflated
 * layout. It returns an unbinder that later clears those two references. bind must run before the
 * fragment uses recyclerView or refreshView, and each bind allows exactly one unbind.
 */
package com.galvelio.place.money.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;

public class IntegralCouponFragment$$ViewBinder<T extends IntegralCouponFragment> implements ViewBinder<T> {
  protected CouponFragmentUnbinder<T> createUnbinder(T target) {
    return new CouponFragmentUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CouponFragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails at bind time with the quoted field description when the layout has no
    // view with this id, instead of leaving the field null for later.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    return unbinder;
  }

  protected static class CouponFragmentUnbinder<T extends IntegralCouponFragment> implements Unbinder {
    private T target;

    protected CouponFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the two view fields are cleared; no listeners were attached during bind, so there is
     * nothing else to detach.
     */
    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.refreshView = null;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second unbind throws here instead of touching a
      // fragment that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
