/*
 * Binds CouponFragment's views for ButterKnife. bind looks up the list and the refresh container
 * in the source by id, casts them into the target's fields, and returns an unbinder that later
 * nulls those fields. unbind works only once, and a second call throws IllegalStateException.
 */
package com.galvelio.place.money.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    CouponFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the inflated layout, and the message names
    // the field.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
    return unbinder;
  }

  /**
   * This hook is protected so a subclass binder can return an unbinder that also resets its own
   * fields.
   */
  protected CouponFragmentUnbinder<T> createUnbinder(T target) {
    return new CouponFragmentUnbinder<>(target);
  }

  protected static class CouponFragmentUnbinder<T extends CouponFragment> implements Unbinder {
    private T target;

    protected CouponFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      target = null;
    }

    protected void resetFields(T target) {
      target.recyclerView = null;
      target.refreshView = null;
    }
  }
}
