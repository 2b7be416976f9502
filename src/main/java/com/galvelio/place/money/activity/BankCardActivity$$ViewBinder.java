/*
 * Binds BankCardActivity's title bar and RecyclerView into its fields and routes debounced clicks
 * on the back area to onViewClicked. The returned unbinder keeps the back view, so unbind can
 * remove its listener and null both fields. A second unbind throws IllegalStateException.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ViewBinder<T> {
  protected BankCardUnbinder<T> createUnbinder(T target) {
    return new BankCardUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BankCardUnbinder<T> unbinder = createUnbinder(target);
    // Both fields are required, so bind fails at once if either id is missing from the layout.
    target.rlTop = finder.castView(finder.<View>findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.recyclerview = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    // The description names the handler method, and it appears in the failure message if rl_back
    // is missing.
    unbinder.backButton = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class BankCardUnbinder<T extends BankCardActivity> implements Unbinder {
    private T target;

    View backButton;

    protected BankCardUnbinder(T target) {
      this.target = target;
    }

    /**
     * The back view is reached through the unbinder's own reference, because the activity has no
     * field holding it.
     */
    protected void unbindFields(T target) {
      target.rlTop = null;
      target.recyclerview = null;
      backButton.setOnClickListener(null);
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
