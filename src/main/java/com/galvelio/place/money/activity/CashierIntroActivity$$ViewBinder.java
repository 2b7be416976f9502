/*
 * Connects CashierIntroActivity's fields and its two click targets, and returns an Unbinder that
 * clears them again. bind fills rlTop and ivIntro from required views. It gives the back view a
 * debouncing listener that calls onViewClicked, and gives the open-pay view one that calls
 * toOpenPay with the clicked view. CashierIntroUnbinder keeps both click views so unbind can
 * remove their listeners and null the fields. It works once, and a second call throws
 * IllegalStateException.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierIntroActivity$$ViewBinder<T extends CashierIntroActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CashierIntroUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // The view with id wv is stored in the field ivIntro, and castView casts it to that field's
    // WebView type.
    view = finder.findRequiredView(source, R.id.wv, "field 'ivIntro'");
    target.ivIntro = finder.castView(view, R.id.wv, "field 'ivIntro'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open_pay, "method 'toOpenPay'");
    // The activity keeps no field for this view, so the unbinder holds it for releaseViews.
    unbinder.openPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because toOpenPay takes a View argument.
        target.toOpenPay(p0);
      }
    });
    return unbinder;
  }

  protected CashierIntroUnbinder<T> createUnbinder(T target) {
    return new CashierIntroUnbinder<T>(target);
  }

  protected static class CashierIntroUnbinder<T extends CashierIntroActivity> implements Unbinder {
    private T target;

    View backView;

    View openPayView;

    protected CashierIntroUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared, so a repeat call fails here instead of
      // touching the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.rlTop = null;
      target.ivIntro = null;
      backView.setOnClickListener(null);
      openPayView.setOnClickListener(null);
    }
  }
}
