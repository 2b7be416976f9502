/*
 * Binds the pay dialog's views into the fields of a PayDialogActivity and wires the clickable ones
 * to its handler methods, then returns an unbinder that undoes both. bind looks up each id as a
 * required view and casts it into the matching target field. For each clickable view it also
 * records the view on the unbinder and attaches a debouncing click listener that calls the
 * target's method. The returned ViewUnbinder holds the target and those recorded views, so unbind
 * can null every field and detach every listener; a second unbind throws.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

/**
 * Generic over T, so a subclass of PayDialogActivity binds through this same code and still sees
 * its fields typed as that subclass.
 */
public class PayDialogActivity$$ViewBinder<T extends PayDialogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first because each clickable view is stored on it as soon as that
    // view is found.
    PayDialogActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The quoted description is the text Butter Knife uses in the error it raises when the id is
    // missing from the inflated layout, so bind fails right here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.iv_cb_1, "field 'ivCb1'");
    target.ivCb1 = finder.castView(view, R.id.iv_cb_1, "field 'ivCb1'");
    view = finder.findRequiredView(source, R.id.tv_open_account, "field 'tvOpenAccount' and method 'openAccount'");
    target.tvOpenAccount = finder.castView(view, R.id.tv_open_account, "field 'tvOpenAccount'");
    // The view is kept on the unbinder as well as in the target field, because unbindViews nulls
    // the field and still needs the view to remove its listener.
    viewBinding.openAccountView = view;
    // Butter Knife's debouncing listener drops a second click that comes before the first one has
    // been handled, so a fast double tap calls openAccount only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_purse_pay, "field 'rlPursePay' and method 'onViewClicked'");
    target.rlPursePay = finder.castView(view, R.id.rl_purse_pay, "field 'rlPursePay'");
    viewBinding.pursePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four payment rows share one handler, and onViewClicked picks the method by switching
        // on the clicked view's id, so the view has to be passed through.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cb_2, "field 'ivCb2'");
    target.ivCb2 = finder.castView(view, R.id.iv_cb_2, "field 'ivCb2'");
    view = finder.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClicked'");
    target.rlWxPay = finder.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'");
    viewBinding.wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cb_3, "field 'ivCb3'");
    target.ivCb3 = finder.castView(view, R.id.iv_cb_3, "field 'ivCb3'");
    view = finder.findRequiredView(source, R.id.rl_arrived_pay, "field 'rlArrivedPay' and method 'onViewClicked'");
    target.rlArrivedPay = finder.castView(view, R.id.rl_arrived_pay, "field 'rlArrivedPay'");
    viewBinding.arrivedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cb_4, "field 'ivCb4'");
    target.ivCb4 = finder.castView(view, R.id.iv_cb_4, "field 'ivCb4'");
    view = finder.findRequiredView(source, R.id.rl_card_pay, "field 'rlCardPay' and method 'onViewClicked'");
    target.rlCardPay = finder.castView(view, R.id.rl_card_pay, "field 'rlCardPay'");
    viewBinding.cardPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // Stored so that the commit button's listener can be removed on unbind.
    viewBinding.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_select, "field 'tvCouponSelect' and method 'selectCoupon'");
    target.tvCouponSelect = finder.castView(view, R.id.tv_coupon_select, "field 'tvCouponSelect'");
    viewBinding.couponSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wine_card, "field 'rlWineCard' and method 'changeWineCard'");
    target.rlWineCard = finder.castView(view, R.id.rl_wine_card, "field 'rlWineCard'");
    viewBinding.wineCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeWineCard();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cb_5, "field 'ivCb5'");
    target.ivCb5 = finder.castView(view, R.id.iv_cb_5, "field 'ivCb5'");
    view = finder.findRequiredView(source, R.id.tv_wine_tip, "field 'tvWineTip'");
    target.tvWineTip = finder.castView(view, R.id.tv_wine_tip, "field 'tvWineTip'");
    // The returned unbinder is the only handle that can later release these fields and listeners.
    return viewBinding;
  }

  /**
   * A protected hook, so a subclass binder can return its own ViewUnbinder subclass and clear
   * extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Owns a reference to the target until unbind, along with the eight views that carry click
   * listeners.
   */
  protected static class ViewUnbinder<T extends PayDialogActivity> implements Unbinder {
    private T target;

    View openAccountView;

    View pursePayView;

    View wxPayView;

    View arrivedPayView;

    View cardPayView;

    View commitView;

    View couponSelectView;

    View wineCardView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // The target is cleared only after unbindViews has finished, so the unbinder releases the
      // activity and a later call hits the check above.
      this.target = null;
    }

    /**
     * Relies on bind having set every stored view. Each listener is removed before its field is
     * nulled, and plain fields are simply set to null.
     */
    protected void unbindViews(T target) {
      target.tvPrice = null;
      target.tvCount = null;
      target.ivCb1 = null;
      openAccountView.setOnClickListener(null);
      target.tvOpenAccount = null;
      pursePayView.setOnClickListener(null);
      target.rlPursePay = null;
      target.ivCb2 = null;
      wxPayView.setOnClickListener(null);
      target.rlWxPay = null;
      target.ivCb3 = null;
      arrivedPayView.setOnClickListener(null);
      target.rlArrivedPay = null;
      target.ivCb4 = null;
      cardPayView.setOnClickListener(null);
      target.rlCardPay = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.llCoupon = null;
      couponSelectView.setOnClickListener(null);
      target.tvCouponSelect = null;
      wineCardView.setOnClickListener(null);
      target.rlWineCard = null;
      target.ivCb5 = null;
      target.tvWineTip = null;
    }
  }
}
