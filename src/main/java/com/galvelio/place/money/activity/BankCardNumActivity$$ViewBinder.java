/*
 * Binds BankCardNumActivity's views and its two click handlers. The tv_next view is looked up once
 * and serves both as the tvNext field and as the button whose debounced clicks call
 * onViewClicked(View). rl_back calls the no-argument onViewClicked. The unbinder keeps both button
 * views so unbind can remove their listeners and null the fields, and it refuses a second call.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class BankCardNumActivity$$ViewBinder<T extends BankCardNumActivity> implements ViewBinder<T> {
  protected BankCardNumUnbinder<T> createUnbinder(T target) {
    return new BankCardNumUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BankCardNumUnbinder<T> unbinder = createUnbinder(target);
    target.rlTop = finder.castView(finder.<View>findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.etBankCard = finder.castView(finder.<View>findRequiredView(source, R.id.et_bankcard, "field 'etBankCard'"), R.id.et_bankcard, "field 'etBankCard'");
    View view;
    // A single lookup serves both the field and the method, so the description names both for the
    // failure message if tv_next is missing.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // The unbinder keeps its own reference, so removing the listener does not depend on the
    // activity's tvNext field.
    unbinder.nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The activity has two onViewClicked overloads; passing the clicked view picks the one for
        // the next button.
        target.onViewClicked(p0);
      }
    });
    unbinder.backButton = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The no-argument overload handles back.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class BankCardNumUnbinder<T extends BankCardNumActivity> implements Unbinder {
    private T target;

    View nextButton;

    View backButton;

    protected BankCardNumUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.rlTop = null;
      target.etBankCard = null;
      nextButton.setOnClickListener(null);
      target.tvNext = null;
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
