/*
 * Attaches WineCardExplainActivity's single click handler for ButterKnife: bind finds the required
 * close view, wraps a call to close in a debounced listener, and returns an unbinder that
 * remembers that view. The activity has no bound fields, so unbinding only removes the listener,
 * and a second unbind throws.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class WineCardExplainActivity$$ViewBinder<T extends com.galvelio.place.money.activity.WineCardExplainActivity> implements ViewBinder<T> {
  /** Creates a unbinder for the specified target. Override for custom implementations. */
  protected WineCardExplainActivity$$ViewBinder.WineCardExplainUnbinder<T> createUnbinder(
      T target) {
    return new WineCardExplainActivity$$ViewBinder.WineCardExplainUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    WineCardExplainActivity$$ViewBinder.WineCardExplainUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout lacks tv_close; the clicked view is passed on to close.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'close'");
    unbinder.closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    return unbinder;
  }

  protected static class WineCardExplainUnbinder<T extends com.galvelio.place.money.activity.WineCardExplainActivity> implements Unbinder {
    private T target;

    View closeButton;

    protected WineCardExplainUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      closeButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target field doubles as the already-unbound flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
