/*
 * Routes clicks on the tv_open_account view to OpenAccountActivity.onViewClicked through a
 * debouncing listener. No fields are bound. The returned unbinder only detaches that listener, and
 * calling it a second time throws.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class OpenAccountActivity$$ViewBinder<T extends OpenAccountActivity> implements ViewBinder<T> {

  protected static class OpenAccountUnbinder<T extends OpenAccountActivity> implements Unbinder {

    private T target;

    /**
     * Holds the tv_open_account view, so releaseViews can remove its listener.
     */
    View backView;
    

    protected OpenAccountUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      // Removing the listener releases the reference to target that the anonymous listener holds.
      backView.setOnClickListener(null);
      }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }
  }

  protected OpenAccountUnbinder<T> createUnbinder(T target) {
    return new OpenAccountUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    OpenAccountUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // This throws if the layout set before ButterKnife.bind has no tv_open_account view.
    view = finder.findRequiredView(source, R.id.tv_open_account, "method 'onViewClicked'");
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
