/*
 * Binds the store-selection activity's top bar and list views by id and returns an unbinder that
 * nulls both fields once; a second unbind throws IllegalStateException because the stored activity
 * reference is cleared after the first call.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class SelectStoreActivity$$ViewBinder<T extends SelectStoreActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SelectStoreUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view of that
    // id.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    return unbinder;
  }

  protected SelectStoreUnbinder<T> createUnbinder(T target) {
    return new SelectStoreUnbinder<>(target);
  }

  protected static class SelectStoreUnbinder<T extends SelectStoreActivity> implements Unbinder {
    private T activity;

    protected SelectStoreUnbinder(T activity) {
      this.activity = activity;
    }

    /**
     * No listeners were attached in bind, so releasing only clears the two fields.
     */
    protected void releaseViews(T activity) {
      activity.rlTop = null;
      activity.recyclerView = null;
    }

    @Override public final void unbind() {
      T target = activity;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      activity = null;
    }
  }
}
