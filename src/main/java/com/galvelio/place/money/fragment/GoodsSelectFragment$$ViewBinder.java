/*
 * Connects GoodsSelectFragment's annotated view fields to views found in a layout source, and
 * sends clicks on six views to the fragment's handler methods. bind returns a BindingUnbinder,
 * which keeps every view that received a listener. A later unbind uses those views to clear the
 * listeners and then nulls the fragment's fields. bind must finish before any bound field is read,
 * and each binding can be unbound only once.
 */
package com.galvelio.place.money.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class GoodsSelectFragment$$ViewBinder<T extends com.galvelio.place.money.fragment.GoodsSelectFragment> implements ViewBinder<T> {
  /**
   * The shared local view holds each looked-up view that needs both a field and a listener, or
   * only a listener, so that it can be cast and also stored in the unbinder.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'openCart'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    // Keeping the raw view here lets unbindViews remove the listener even after target.ivGoods has
    // been nulled.
    unbinder.ivGoodsView = view;
    // Butter Knife's debouncing listener drops further clicks until the current click has been
    // dispatched, so fast double taps reach openCart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openCart(p0);
      }
    });
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.llAllMoney = finder.castView(finder.findRequiredView(source, R.id.ll_all_money, "field 'llAllMoney'"), R.id.ll_all_money, "field 'llAllMoney'");
    target.tvAllMoney = finder.castView(finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'"), R.id.tv_all_money, "field 'tvAllMoney'");
    target.tvNoCart = finder.castView(finder.findRequiredView(source, R.id.tv_no_cart, "field 'tvNoCart'"), R.id.tv_no_cart, "field 'tvNoCart'");
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
    target.recyclerviewLeft = finder.castView(finder.findRequiredView(source, R.id.recyclerview_left, "field 'recyclerviewLeft'"), R.id.recyclerview_left, "field 'recyclerviewLeft'");
    target.recyclerviewRight = finder.castView(finder.findRequiredView(source, R.id.recyclerview_right, "field 'recyclerviewRight'"), R.id.recyclerview_right, "field 'recyclerviewRight'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'commit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit(p0);
      }
    });
    target.tvImageCount = finder.castView(finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImageCount'"), R.id.tv_img_count, "field 'tvImageCount'");
    target.tvRawPrice = finder.castView(finder.findRequiredView(source, R.id.tv_raw_price, "field 'tvRawPrice'"), R.id.tv_raw_price, "field 'tvRawPrice'");
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.clOpenOrder = finder.castView(finder.findRequiredView(source, R.id.cl_open_order, "field 'clOpenOrder'"), R.id.cl_open_order, "field 'clOpenOrder'");
    // This view has only a click handler and no field, so the unbinder holds the only reference
    // used to detach it.
    view = finder.findRequiredView(source, R.id.btn_order_detail, "method 'toDetail'");
    unbinder.btnOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDetail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_statistics, "method 'statistics'");
    unbinder.btnStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.statistics(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order, "method 'orderList'");
    unbinder.btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qr, "method 'qr'");
    unbinder.btnQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qr(p0);
      }
    });
    return unbinder;
  }

  /**
   * This hook lets a subclass of this binder supply its own unbinder subclass.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Simplifies the removal of Butterknife bindings from target views.
   * Simply call an instance's {@link Unbinder#unbind()} method.
   */
  protected static class BindingUnbinder<T extends com.galvelio.place.money.fragment.GoodsSelectFragment> implements Unbinder {
    View ivGoodsView;

    /**
     * A non-null target means the bindings are still live, and unbind sets it to null once they
     * are cleared.
     */
    private T target;

    View btnCommitView;

    View btnOrderDetailView;

    View btnStatisticsView;

    View btnOrderView;

    View btnQrView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Views stored in the unbinder get their listeners removed, and fields that were only assigned
     * are simply nulled.
     */
    protected void unbindViews(T target) {
      ivGoodsView.setOnClickListener(null);
      target.ivGoods = null;
      target.etSearch = null;
      target.llAllMoney = null;
      target.tvAllMoney = null;
      target.tvNoCart = null;
      target.refreshView = null;
      target.recyclerviewLeft = null;
      target.recyclerviewRight = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.tvImageCount = null;
      target.tvRawPrice = null;
      target.rlTop = null;
      target.clOpenOrder = null;
      btnOrderDetailView.setOnClickListener(null);
      btnStatisticsView.setOnClickListener(null);
      btnOrderView.setOnClickListener(null);
      btnQrView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same instance throws here, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // target is cleared only after unbindViews returns, so if clearing throws partway, the
      // bindings still count as live.
      this.target = null;
    }
  }
}
