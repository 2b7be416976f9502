/*
 * Binds four layout fields of PurseFragment and connects three views to its click handlers. Each
 * click view is found as required, kept in the unbinder and given a DebouncingOnClickListener that
 * forwards to the target. unbind nulls the fields and removes the listeners, and a second unbind
 * throws.
 */
package com.galvelio.place.money.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class PurseFragment$$ViewBinder<T extends com.galvelio.place.money.fragment.PurseFragment> implements ViewBinder<T> {
  protected PurseFragmentUnbinder<T> createUnbinder(T target) {
    return new PurseFragmentUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PurseFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If rl_top is missing, or is not the field's type, the call throws with "field 'rlTop'" in
    // the message.
    target.rlTop = finder.castView(view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.llPurseApproval = finder.castView(view = finder.findRequiredView(source, R.id.ll_purse_approval, "field 'llPurseApproval'"), R.id.ll_purse_approval, "field 'llPurseApproval'");
    target.llIsPurse = finder.castView(view = finder.findRequiredView(source, R.id.ll_is_purse, "field 'llIsPurse'"), R.id.ll_is_purse, "field 'llIsPurse'");
    target.tvTip = finder.castView(view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_bank_card, "method 'bankCard'");
    // The view is kept so clearFields can detach its listener.
    unbinder.bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.bankCard(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mask, "method 'mask'");
    unbinder.maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        target.mask(clickedView);
      }
    });
    // The open-account button is bound to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_open_account, "method 'onViewClicked'");
    unbinder.openAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView
      ) {
        // onViewClicked takes no parameter, so the clicked view is not passed on here, unlike the
        // other two handlers.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Holds the target and the three click views until unbind.
   */
  protected static class PurseFragmentUnbinder<T extends com.galvelio.place.money.fragment.PurseFragment> implements Unbinder {
    private T target;

    View bankCardView;

    View maskView;

    View openAccountView;

    protected PurseFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the four fields and sets each click view's listener to null.
     */
    protected void clearFields(T target) {
      target.rlTop = null;
      target.llPurseApproval = null;
      target.llIsPurse = null;
      target.tvTip = null;

      bankCardView.setOnClickListener(null);
      maskView.setOnClickListener(null);
      openAccountView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The null target marks this unbinder as used.
      this.target = null;
    }
  }
}
