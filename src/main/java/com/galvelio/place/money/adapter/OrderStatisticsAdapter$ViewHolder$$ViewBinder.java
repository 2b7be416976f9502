/*
 * Looks up the description, price and count text views and the row container of an
 * OrderStatisticsAdapter.ViewHolder by id, then casts and assigns them. It returns an Unbinder
 * that clears the same four fields, once.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class OrderStatisticsAdapter$ViewHolder$$ViewBinder<T extends OrderStatisticsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the protected createUnbinder. A missing id makes findRequiredView
    // throw with the quoted field name, so the row must contain all four ids.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvOrderDesc = finder.castView(finder.findRequiredView(source, R.id.tv_order_desc, "field 'tvOrderDesc'"), R.id.tv_order_desc, "field 'tvOrderDesc'");
    target.tvOrderPrice = finder.castView(finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'"), R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.llOrder = finder.castView(finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'"), R.id.ll_order, "field 'llOrder'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends OrderStatisticsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a binding that is already cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears the four fields set in bind.
     */
    protected void unbindViews(T target) {
      target.tvOrderDesc = null;
      target.tvOrderPrice = null;
      target.tvOrderNum = null;
      target.llOrder = null;
    }
  }
}
