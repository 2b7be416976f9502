/*
 * Fills each view field of a GoodsListAdapter.ViewHolder by finding its id in the source through a
 * ButterKnife Finder, then returns an unbinder that clears the same fields later. bind must run
 * first. The returned ViewHolderUnbinder holds the target until unbind is called once, then lets
 * it go.
 */
package com.galvelio.place.money.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class GoodsListAdapter$ViewHolder$$ViewBinder<T extends GoodsListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through the protected createUnbinder so a subclass can return its
    // own unbinder type. It only holds the target; the fields are assigned directly below.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // instead of returning null. castView then casts the found view to the field's declared type.
    target.iv_goods = finder.castView(finder.findRequiredView(source, R.id.iv_goods, "field 'iv_goods'"), R.id.iv_goods, "field 'iv_goods'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.btnSelect = finder.castView(finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect'"), R.id.btn_select, "field 'btnSelect'");
    target.btnPlus = finder.castView(finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus'"), R.id.btn_plus, "field 'btnPlus'");
    target.etNum = finder.castView(finder.findRequiredView(source, R.id.et_num, "field 'etNum'"), R.id.et_num, "field 'etNum'");
    target.btnMinus = finder.castView(finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus'"), R.id.btn_minus, "field 'btnMinus'");
    target.llPlusMinus = finder.castView(finder.findRequiredView(source, R.id.ll_plus_minus, "field 'llPlusMinus'"), R.id.ll_plus_minus, "field 'llPlusMinus'");
    target.llMoney = finder.castView(finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'"), R.id.ll_money, "field 'llMoney'");
    target.rlSelect = finder.castView(finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect'"), R.id.rl_select, "field 'rlSelect'");
    target.tvSelectNum = finder.castView(finder.findRequiredView(source, R.id.tv_select_num, "field 'tvSelectNum'"), R.id.tv_select_num, "field 'tvSelectNum'");
    target.tvSale = finder.castView(finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'"), R.id.tv_sale, "field 'tvSale'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  /**
   * Holds the bound holder only so unbind can clear it. A null target marks a binding that has
   * already been cleared.
   */
  protected static class ViewHolderUnbinder<T extends GoodsListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls the same thirteen fields that bind assigns. A subclass that overrides this should keep
     * the two lists matched.
     */
    protected void unbindViews(T target) {
      target.iv_goods = null;
      target.tv_name = null;
      target.tv_price = null;
      target.btnSelect = null;
      target.btnPlus = null;
      target.etNum = null;
      target.btnMinus = null;
      target.llPlusMinus = null;
      target.llMoney = null;
      target.rlSelect = null;
      target.tvSelectNum = null;
      target.tvSale = null;
      target.tvTip = null;
    }
  }
}
