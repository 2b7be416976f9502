/*
 * Wires HomeFragment's layout into its fields and click handlers with ButterKnife, and undoes that
 * wiring later. bind looks up each required view in the source by resource id, casts it to the
 * field's type and assigns it to the target. For clickable views it also attaches a debounced
 * listener that forwards to a HomeFragment method. Each view that gets a listener is recorded in
 * the ViewUnbinder that bind returns. One call to its unbind nulls the target's fields and
 * detaches those listeners, and a second call throws.
 */
package com.galvelio.place.money.fragment;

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

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.galvelio.place.money.R;
import com.galvelio.place.money.view.NoSlidingBanner;

/**
 * T is bounded by HomeFragment, so every field and handler method named below can be reached on
 * the target.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it while it is
    // bound, and resetFields later reads those records.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView converts the view to the field's declared type; every plain field below uses
    // the same two steps.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvTpStatus = finder.castView(finder.findRequiredView(source, R.id.tv_tp_status, "field 'tvTpStatus'"), R.id.tv_tp_status, "field 'tvTpStatus'");
    View view;
    // The description names both a field and a method because this view feeds both; ll_bank_card
    // shares the same onViewClicked handler, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.ll_take_photo, "field 'llTakePhoto' and method 'onViewClicked'");
    target.llTakePhoto = finder.castView(view, R.id.ll_take_photo, "field 'llTakePhoto'");
    // Kept on the unbinder because the target's field is nulled on unbind, yet the listener still
    // has to be removed from the view itself.
    unbinder.takePhotoView = view;
    // Each click handler captures the final target, so the listener keeps forwarding to the
    // fragment until resetFields clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onViewClicked'");
    target.llBankCard = finder.castView(view, R.id.ll_bank_card, "field 'llBankCard'");
    unbinder.bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewNews = finder.castView(finder.findRequiredView(source, R.id.recyclerview_news, "field 'recyclerviewNews'"), R.id.recyclerview_news, "field 'recyclerviewNews'");
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'showMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    unbinder.menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu(p0);
      }
    });
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
    target.tvTakePhoto = finder.castView(finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto'"), R.id.tv_take_photo, "field 'tvTakePhoto'");
    target.ivTakePhoto = finder.castView(finder.findRequiredView(source, R.id.iv_take_phone, "field 'ivTakePhoto'"), R.id.iv_take_phone, "field 'ivTakePhoto'");
    view = finder.findRequiredView(source, R.id.iv_syt, "field 'ivSyt' and method 'cashierIntro'");
    target.ivSyt = finder.castView(view, R.id.iv_syt, "field 'ivSyt'");
    unbinder.sytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashierIntro(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_goods_select, "field 'ivGoodsSelect' and method 'ivGoodsSelect'");
    target.ivGoodsSelect = finder.castView(view, R.id.iv_goods_select, "field 'ivGoodsSelect'");
    unbinder.goodsSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivGoodsSelect(p0);
      }
    });
    target.tvTopTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'"), R.id.tv_top_title, "field 'tvTopTitle'");
    target.llCoupon = finder.castView(finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    // From here on, views are bound only for their click methods; the target has no field for
    // them, so the unbinder's reference is the only handle kept.
    view = finder.findRequiredView(source, R.id.ll_to_my_point, "method 'toMyPoint'");
    unbinder.myPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyPoint(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_news, "method 'toMyNews'");
    unbinder.myNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyNews(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_qr, "method 'toMyQr'");
    unbinder.myQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyQr(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_coupon, "method 'toShowCoupon'");
    unbinder.showCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowCoupon(p0);
      }
    });
    // The returned unbinder now holds all nine views that received listeners.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own ViewUnbinder subtype.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    View takePhotoView;

    View bankCardView;

    View menuView;

    View sytView;

    View goodsSelectView;

    View myPointView;

    View myNewsView;

    View myQrView;

    View showCouponView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a repeat call throws
      // instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are reset before target is cleared, because resetFields needs the target to null
      // its fields.
      resetFields(target);
      this.target = null;
    }

    /**
     * The last four views had listeners only and no field, so only their listeners are removed.
     */
    protected void resetFields(T target) {

      target.tvName = null;

      target.tvStatus = null;

      target.tvTpStatus = null;

      takePhotoView.setOnClickListener(null);
      target.llTakePhoto = null;

      bankCardView.setOnClickListener(null);
      target.llBankCard = null;

      target.recyclerviewNews = null;

      target.sv = null;

      menuView.setOnClickListener(null);
      target.ivMenu = null;

      target.rlTop = null;

      target.refreshView = null;

      target.tvTakePhoto = null;

      target.ivTakePhoto = null;

      sytView.setOnClickListener(null);
      target.ivSyt = null;

      goodsSelectView.setOnClickListener(null);
      target.ivGoodsSelect = null;

      target.tvTopTitle = null;

      target.llCoupon = null;

      target.banner = null;

      myPointView.setOnClickListener(null);

      myNewsView.setOnClickListener(null);

      myQrView.setOnClickListener(null);

      showCouponView.setOnClickListener(null);
    }
  }
}
