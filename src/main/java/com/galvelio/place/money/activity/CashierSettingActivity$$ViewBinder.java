/*
 * Wires a CashierSettingActivity to its layout. bind looks up each required view by id, stores the
 * ones the activity keeps as fields, and attaches click listeners that call back into the
 * activity. The SettingUnbinder it returns keeps the clickable views so their listeners can be
 * detached later. bind must run after the activity's content view is set, and unbind may be called
 * once per bind.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierSettingActivity$$ViewBinder<T extends CashierSettingActivity> implements ViewBinder<T> {
  protected CashierSettingActivity$$ViewBinder.SettingUnbinder<T> createUnbinder(T target) {
    return new CashierSettingActivity$$ViewBinder.SettingUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CashierSettingActivity$$ViewBinder.SettingUnbinder<T> unbinder = this.createUnbinder(target);
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout missing any of these ids stops binding at that view.
    View view = (View)finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = (RelativeLayout)finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The icon is both a field and a click target, so one lookup serves both, and the unbinder
    // keeps the view to clear its listener.
    view = (View)finder.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'subscribe'");
    target.ivSubscribe = (ImageView)finder.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'");
    unbinder.ivSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.subscribe(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_pay_code, "method 'payCode'");
    unbinder.payCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.payCode(clickedView);
      }
    });
    // The whole subscribe row and the icon share one handler, so tapping either toggles the same
    // setting.
    view = (View)finder.findRequiredView(source, R.id.rl_subscribe, "method 'subscribe'");
    unbinder.subscribeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.subscribe(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Holds the target plus every view that got a listener in bind. The pay code, subscribe row and
   * back views have no activity field, so these fields are the only way to reach them again.
   */
  protected static class SettingUnbinder<T extends CashierSettingActivity> implements Unbinder {
    private T target;

    View ivSubscribeView;

    View payCodeView;

    View subscribeRowView;

    View backView;

    protected SettingUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      this.ivSubscribeView.setOnClickListener(null);
      target.ivSubscribe = null;
      this.payCodeView.setOnClickListener(null);
      this.subscribeRowView.setOnClickListener(null);
      this.backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder already used, so a second unbind throws instead of
      // touching the views again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
