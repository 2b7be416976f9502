/*
 * Looks up each of the nine views of a bank card row in a source view by id, casts it to the type
 * of the matching BankCardListAdapter.ViewHolder field and stores it there. It then returns an
 * unbinder that nulls those same fields once. bind and HolderUnbinder.clearFields must cover the
 * same field set, so a field added to the holder needs a lookup line in bind and a null line in
 * clearFields.
 */
package com.galvelio.place.money.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class BankCardListAdapter$ViewHolder$$ViewBinder<T extends BankCardListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every row layout must contain all nine ids. castView then checks the found view against the
    // field's type.
    view = finder.findRequiredView(source, R.id.iv_bank_bg, "field 'ivBankBg'");
    target.ivBankBg = finder.castView(view, R.id.iv_bank_bg, "field 'ivBankBg'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType'");
    target.tvBankType = finder.castView(view, R.id.tv_bank_type, "field 'tvBankType'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.iv_unlink, "field 'ivUnlink'");
    target.ivUnlink = finder.castView(view, R.id.iv_unlink, "field 'ivUnlink'");
    view = finder.findRequiredView(source, R.id.btn_add_bank_card, "field 'btnAddBankCard'");
    target.btnAddBankCard = finder.castView(view, R.id.btn_add_bank_card, "field 'btnAddBankCard'");
    view = finder.findRequiredView(source, R.id.rl_card_view, "field 'rlCardView'");
    target.rlCardView = finder.castView(view, R.id.rl_card_view, "field 'rlCardView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own HolderUnbinder, for instance one whose clearFields
   * also clears extra fields. bind creates it before any lookup and returns it after all nine
   * fields are set.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends BankCardListAdapter.ViewHolder> implements Unbinder {
    private T holder;

    protected HolderUnbinder(T holder) {
      this.holder = holder;
    }

    protected void clearFields(T target) {
      target.ivBankBg = null;
      target.ivBankLogo = null;
      target.tvBankName = null;
      target.tvBankType = null;
      target.llTop = null;
      target.tvCardNum = null;
      target.ivUnlink = null;
      target.btnAddBankCard = null;
      target.rlCardView = null;
    }

    /**
     * The unbinder is single use. The first call nulls the views and drops the holder reference,
     * and a second call finds holder null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (holder == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(holder);
      holder = null;
    }
  }
}
