/*
 * Binds five view fields of MyFragment by id and connects nine views to its click handler methods.
 * Each click view is looked up as required, stored in the unbinder and given a
 * DebouncingOnClickListener, which collapses rapid repeated clicks, and that listener forwards to
 * the matching target method with the clicked view. The unbinder later nulls the fields and
 * removes those listeners, so bind must run before unbind. The local view variable is reused and
 * holds whichever view was looked up last.
 */
package com.galvelio.place.money.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class MyFragment$$ViewBinder<T extends com.galvelio.place.money.fragment.MyFragment> implements ViewBinder<T> {
  protected MyFragmentUnbinder<T> createUnbinder(T target) {
    return new MyFragmentUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MyFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView casts the found view to the field's declared type, and the description string
    // identifies the field if the lookup or cast fails.
    target.llTop = finder.castView(view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
    target.tvShopName = finder.castView(view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
    target.tvStatus = finder.castView(view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvAvailableBalance = finder.castView(view = finder.findRequiredView(source, R.id.tv_available_balance, "field 'tvAvailableBalance'"), R.id.tv_available_balance, "field 'tvAvailableBalance'");
    target.rlLimit = finder.castView(view = finder.findRequiredView(source, R.id.rl_limit, "field 'rlLimit'"), R.id.rl_limit, "field 'rlLimit'");
    // The "method 'toMyQr'" text only names the handler in the error thrown when tv_to_myqr is
    // missing.
    view = finder.findRequiredView(source, R.id.tv_to_myqr, "method 'toMyQr'");
    // Remembering the view lets clearFields remove this listener later.
    unbinder.toMyQrView = view;
    // The listener forwards the click to target.toMyQr with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.toMyQr(clickedView);
      }
    });
    // The same three steps repeat for each remaining handler: look up the view, remember it in the
    // unbinder, and attach a forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_message, "method 'noticeList'");
    unbinder.noticeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.noticeList(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_rules, "method 'shopRules'");
    unbinder.shopRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.shopRules(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_verification, "method 'verification'");
    unbinder.verificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.verification(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_list, "method 'orderList'");
    unbinder.orderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.orderList(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_credits_details, "method 'creditsDetails'");
    unbinder.creditsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.creditsDetails(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'setting'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.setting(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_list, "method 'couponList'");
    unbinder.couponListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.couponList(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wine_card, "method 'wineCard'");
    unbinder.wineCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.wineCard(clickedView);
      }
    });
    // The caller keeps the returned unbinder in order to undo all of this work.
    return unbinder;
  }

  /**
   * Holds the target and all nine click views, because clearFields needs the views to detach their
   * listeners.
   */
  protected static class MyFragmentUnbinder<T extends com.galvelio.place.money.fragment.MyFragment> implements Unbinder {
    private T target;

    View toMyQrView;

    View noticeListView;

    View shopRulesView;

    View verificationView;

    View orderListView;

    View creditsDetailsView;

    View settingView;

    View couponListView;

    View wineCardView;

    protected MyFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the five view fields on the target, then sets each click view's listener to null so no
     * further clicks reach the fragment.
     */
    protected void clearFields(T target) {
      target.llTop = null;
      target.tvShopName = null;
      target.tvStatus = null;
      target.tvAvailableBalance = null;
      target.rlLimit = null;

      toMyQrView.setOnClickListener(null);
      noticeListView.setOnClickListener(null);
      shopRulesView.setOnClickListener(null);
      verificationView.setOnClickListener(null);
      orderListView.setOnClickListener(null);
      creditsDetailsView.setOnClickListener(null);
      settingView.setOnClickListener(null);
      couponListView.setOnClickListener(null);
      wineCardView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A cleared unbinder has a null target, so a repeated unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
