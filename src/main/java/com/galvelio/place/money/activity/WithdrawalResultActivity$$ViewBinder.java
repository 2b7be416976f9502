/*
 * Connects the withdrawal result activity to its layout and later undoes that connection. bind
 * finds the title and two clickable views by id, stores the title on the activity, and passes the
 * clickable views to a BindingUnbinder. unbind clears them and may run only once after bind.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class WithdrawalResultActivity$$ViewBinder<T extends WithdrawalResultActivity> implements ViewBinder<T> {
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so layout mismatches
    // surface at bind time.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    // Both listeners call the same method, so back and commit act alike; the debouncing base
    // ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class BindingUnbinder<T extends WithdrawalResultActivity> implements Unbinder {
    private T target;

    View backView;

    View commitView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tvTitle = null;

      // Removing the listeners drops the anonymous classes that hold the activity.
      backView.setOnClickListener(null);
      commitView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // The target is nulled below, so a second unbind throws instead of releasing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
