/*
 * Connects OrderDetailActivity's view fields and click handlers to its inflated layout, and later
 * undoes that link. bind looks up each id in the source, casts the view to the field's type and
 * stores it on the target. For the seven clickable ids it also installs a debounced listener that
 * calls a target method, and records that view in a BindingUnbinder. The returned unbinder's
 * unbind nulls every field and removes those listeners, so bind must run before the fields are
 * read and unbind may run at most once.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

/**
 * Generic over T so any subclass of OrderDetailActivity can be bound; the activity fields it
 * writes must stay non-private, because they are assigned directly from this class in the same
 * package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking one of these ids makes bind fail with
   * a message naming the quoted description, such as field 'tvTel', instead of leaving a null
   * field. The single local view is reused for each lookup in turn. The unbinder is created first
   * so that click views can be recorded on it as they are found.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shoper_name, "field 'tvShoperName'");
    target.tvShoperName = finder.castView(view, R.id.tv_shoper_name, "field 'tvShoperName'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.rv_good_list, "field 'rvGoodList'");
    target.rvGoodList = finder.castView(view, R.id.rv_good_list, "field 'rvGoodList'");
    view = finder.findRequiredView(source, R.id.tv_all_count, "field 'tvAllCount'");
    target.tvAllCount = finder.castView(view, R.id.tv_all_count, "field 'tvAllCount'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = finder.castView(view, R.id.tv_pay_status, "field 'tvPayStatus'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_pay_amount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    // tv_commit is both a field and a click target: the view is stored on the target, kept on the
    // unbinder for later listener removal, then wired to onPayCommit.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onPayCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    // The anonymous listener captures the final target, so the activity stays reachable from this
    // view until unbind clears the listener; the debouncing base class ignores a quick repeat
    // click, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayCommit();
      }
    });
    // ll_pay is wired the same way, to onPayOrder; its description names both the field and the
    // method, so a missing id reports both.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onPayOrder'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    unbinder.payOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    // Each of the three image views calls its own handler, so the target knows which position was
    // tapped without inspecting the view argument that these listeners ignore.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onImageDetail1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    unbinder.image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageDetail1();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onImageDetail2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    unbinder.image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageDetail2();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onImageDetail3'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    unbinder.image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageDetail3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'llCancel'");
    target.llCancel = finder.castView(view, R.id.ll_cancel, "field 'llCancel'");
    view = finder.findRequiredView(source, R.id.ll_take_over, "field 'llTakerOver'");
    target.llTakerOver = finder.castView(view, R.id.ll_take_over, "field 'llTakerOver'");
    view = finder.findRequiredView(source, R.id.tv_cancel_status, "field 'tvCancelStatus'");
    target.tvCancelStatus = finder.castView(view, R.id.tv_cancel_status, "field 'tvCancelStatus'");
    view = finder.findRequiredView(source, R.id.tv_cancel_result, "field 'tvCancelResult'");
    target.tvCancelResult = finder.castView(view, R.id.tv_cancel_result, "field 'tvCancelResult'");
    view = finder.findRequiredView(source, R.id.tv_cancel_data, "field 'tvCancelData'");
    target.tvCancelData = finder.castView(view, R.id.tv_cancel_data, "field 'tvCancelData'");
    view = finder.findRequiredView(source, R.id.tv_cancel_applicant, "field 'tvCancelApplicant'");
    target.tvCancelApplicant = finder.castView(view, R.id.tv_cancel_applicant, "field 'tvCancelApplicant'");
    view = finder.findRequiredView(source, R.id.tv_cancel_reason, "field 'tvCancelReason'");
    target.tvCancelReason = finder.castView(view, R.id.tv_cancel_reason, "field 'tvCancelReason'");
    view = finder.findRequiredView(source, R.id.tv_cancel_operator, "field 'tvCancelOperator'");
    target.tvCancelOperator = finder.castView(view, R.id.tv_cancel_operator, "field 'tvCancelOperator'");
    view = finder.findRequiredView(source, R.id.tv_cancel_result_time, "field 'tvCancelResultTime'");
    target.tvCancelResultTime = finder.castView(view, R.id.tv_cancel_result_time, "field 'tvCancelResultTime'");
    view = finder.findRequiredView(source, R.id.tv_cancel_result_reason, "field 'tvCancelResultReason'");
    target.tvCancelResultReason = finder.castView(view, R.id.tv_cancel_result_reason, "field 'tvCancelResultReason'");
    // The cancel button follows the same pattern, routing taps to toCancelOrder, which asks for
    // confirmation before any request is sent.
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'toCancelOrder'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCancelOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_time, "field 'rlPayTime'");
    target.rlPayTime = finder.castView(view, R.id.rl_pay_time, "field 'rlPayTime'");
    view = finder.findRequiredView(source, R.id.rl_pay_amount, "field 'rlPayAmount'");
    target.rlPayAmount = finder.castView(view, R.id.rl_pay_amount, "field 'rlPayAmount'");
    view = finder.findRequiredView(source, R.id.rl_pay_order, "field 'rlPayOrder'");
    target.rlPayOrder = finder.castView(view, R.id.rl_pay_order, "field 'rlPayOrder'");
    view = finder.findRequiredView(source, R.id.rl_pay_coupon, "field 'rlPayCoupon'");
    target.rlPayCoupon = finder.castView(view, R.id.rl_pay_coupon, "field 'rlPayCoupon'");
    view = finder.findRequiredView(source, R.id.tv_pay_coupon, "field 'tvPayCoupon'");
    target.tvPayCoupon = finder.castView(view, R.id.tv_pay_coupon, "field 'tvPayCoupon'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    // rl_back has no field on the activity, only a click binding, so no castView call is made and
    // the unbinder's backView is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The caller must keep this unbinder, because it is the only handle that can later clear these
    // bindings and listeners.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own BindingUnbinder subclass, for example
   * one that overrides unbindViews to clear extra fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Keeps the target and the seven views that received listeners; target also acts as the bound
   * flag, being non-null until unbind runs.
   */
  protected static class BindingUnbinder<T extends OrderDetailActivity> implements Unbinder {
    private T target;

    /**
     * These view fields are package-private because bind assigns them right after creating the
     * unbinder. All seven must be set before unbind, since unbindViews calls setOnClickListener on
     * each one directly.
     */
    View commitView;

    View payOrderView;

    View image1View;

    View image2View;

    View image3View;

    View cancelOrderView;

    View backView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls every field that bind assigned on the target, so the activity no longer holds the
     * views, then removes the listeners; rl_back has no field, so it appears only in the listener
     * half. Any binding added to bind needs a matching line here.
     */
    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvOrderNumber = null;
      target.tvCreateTime = null;
      target.tvShopName = null;
      target.tvShoperName = null;
      target.tvShopAddress = null;
      target.tvTel = null;
      target.rvGoodList = null;
      target.tvAllCount = null;
      target.tvMoney = null;
      target.tvPayStatus = null;
      target.tvPayWay = null;
      target.tvPayTime = null;
      target.tvPayAmount = null;
      target.tvOrderStatus = null;
      target.ivStatus = null;
      target.tvCommit = null;
      target.llPay = null;
      target.tvPayMoney = null;
      target.iv1 = null;
      target.iv2 = null;
      target.iv3 = null;
      target.tvTitle = null;
      target.llCancel = null;
      target.llTakerOver = null;
      target.tvCancelStatus = null;
      target.tvCancelResult = null;
      target.tvCancelData = null;
      target.tvCancelApplicant = null;
      target.tvCancelReason = null;
      target.tvCancelOperator = null;
      target.tvCancelResultTime = null;
      target.tvCancelResultReason = null;
      target.tvCancelOrder = null;
      target.rlPayTime = null;
      target.rlPayAmount = null;
      target.rlPayOrder = null;
      target.rlPayCoupon = null;
      target.tvPayCoupon = null;
      target.tvOrderAmount = null;

      // Setting the listener to null drops the anonymous listener and, with it, the target
      // reference that the listener captured.
      commitView.setOnClickListener(null);

      payOrderView.setOnClickListener(null);

      image1View.setOnClickListener(null);

      image2View.setOnClickListener(null);

      image3View.setOnClickListener(null);

      cancelOrderView.setOnClickListener(null);

      backView.setOnClickListener(null);
    }

    /**
     * Final, so subclasses change only unbindViews; the null check makes a second call throw
     * IllegalStateException instead of touching fields that are already cleared.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // The target is cleared only after unbindViews returns, so if that call throws, the unbinder
      // still counts as bound.
      this.target = null;
    }
  }
}
