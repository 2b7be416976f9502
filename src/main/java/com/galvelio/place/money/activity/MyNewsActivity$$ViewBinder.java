/*
 * Binds MyNewsActivity's top bar and list fields, and routes clicks on the back view to
 * onViewClicked through a debouncing listener. The returned NewsUnbinder keeps only that back
 * view, because it is the one view here with a listener to remove. unbind nulls rlTop and
 * recyclerview, clears that listener, and throws if it is called a second time.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

@SuppressWarnings("unchecked")
public class MyNewsActivity$$ViewBinder<T extends com.galvelio.place.money.activity.MyNewsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The back view has no field on the activity and is looked up only to attach its click
    // handler.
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

  protected NewsUnbinder<T> createUnbinder(T target) {
    return new NewsUnbinder<T>(target);
  }

  /**
   * Holds the activity only from bind until unbind. A null target is how unbind detects a repeated
   * call.
   */
  protected static class NewsUnbinder<T extends com.galvelio.place.money.activity.MyNewsActivity> implements Unbinder {
    private T target;

    View backView;

    protected NewsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clears both bound fields and then the back view's listener set in bind.
     */
    protected void releaseViews(T target) {
      target.rlTop = null;
      target.recyclerview = null;

      backView.setOnClickListener(null);
    }
  }
}
