/*
 * Connects the bank card fragment's fields to its inflated views and routes the next button's
 * click to onViewClicked. bind returns an unbinder that later nulls those fields and removes the
 * listener. Each lookup fails if its required view is missing from the source.
 */
package com.galvelio.place.money.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class StepTwoBankCardInfoFragment$$ViewBinder<T extends StepTwoBankCardInfoFragment> implements ViewBinder<T> {
  protected BankCardUnbinder<T> createUnbinder(T target) {
    return new BankCardUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    BankCardUnbinder<T> unbinder = createUnbinder(target);

    target.etBankcardNum = finder.castView(finder.findRequiredView(source, R.id.et_bankcard_num, "field 'etBankcardNum'"), R.id.et_bankcard_num, "field 'etBankcardNum'");
    target.etBankcardTel = finder.castView(finder.findRequiredView(source, R.id.et_bankcard_tel, "field 'etBankcardTel'"), R.id.et_bankcard_tel, "field 'etBankcardTel'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // The next-button view is kept here so that clearViews can remove its click listener.
    unbinder.rootView = view;
    // The debouncing listener drops repeat taps before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class BankCardUnbinder<T extends StepTwoBankCardInfoFragment> implements Unbinder {
    private T target;

    View rootView;

    protected BankCardUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target.etBankcardNum = null;
      target.etBankcardTel = null;
      // rootView is set by bind, and it is the view whose listener is removed here.
      rootView.setOnClickListener(null);
      target.tvNext = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
