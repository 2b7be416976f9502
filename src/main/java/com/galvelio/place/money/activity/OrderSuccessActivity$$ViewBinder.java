/*
 * Connects OrderSuccessActivity to its layout. bind fills five layout fields by id and attaches
 * debounced click listeners to three more views, which forward to onViewClicked, onOrderClicked
 * and onGoodsClicked. None of those three views has an activity field, so OrderSuccessUnbinder
 * keeps them itself. unbind uses them to remove the listeners, then nulls the fields; it may run
 * once per bind.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class OrderSuccessActivity$$ViewBinder<T extends OrderSuccessActivity> implements ViewBinder<T> {
  protected OrderSuccessUnbinder<T> createUnbinder(T target) {
    return new OrderSuccessUnbinder<T>(target);
  }

  /**
   * Each required lookup throws if its id is missing from source, so a layout lacking any of these
   * views fails at bind time.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    OrderSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvOrderDistributor = finder.castView(finder.findRequiredView(source, R.id.tv_order_distributor, "field 'tvOrderDistributor'"), R.id.tv_order_distributor, "field 'tvOrderDistributor'");
    target.tvOrderTip = finder.castView(finder.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip'"), R.id.tv_order_tip, "field 'tvOrderTip'");
    target.tvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    // rl_back is only a click target; the unbinder's backView is the sole reference to it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_list, "method 'onOrderClicked'");
    unbinder.orderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOrderClicked();
      }
    });
    // tv_order_close forwards to onGoodsClicked; the id and method names differ, so trace this
    // click by id.
    view = finder.findRequiredView(source, R.id.tv_order_close, "method 'onGoodsClicked'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoodsClicked();
      }
    });
    return unbinder;
  }

  protected static class OrderSuccessUnbinder<T extends OrderSuccessActivity> implements Unbinder {
    private T target;

    View backView;

    View orderListView;

    View closeView;

    protected OrderSuccessUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears the three listeners set in bind, along with the five fields; a click view added to
     * bind needs a matching line here.
     */
    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.tvOrderDistributor = null;
      target.tvOrderTip = null;
      target.tvOrderNumber = null;
      backView.setOnClickListener(null);
      orderListView.setOnClickListener(null);
      closeView.setOnClickListener(null);
    }
  }
}
