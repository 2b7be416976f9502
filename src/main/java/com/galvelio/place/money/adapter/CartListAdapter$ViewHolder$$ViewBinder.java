/*
 * Binds the nine cart-row views of a CartListAdapter.ViewHolder and can clear them again. bind
 * looks up each view by resource id in the source, casts it to the field's type and stores it in
 * the holder. It then returns an unbinder that holds the same holder. That unbinder's clearFields
 * nulls exactly the fields bind set, so the two lists must change together when a view is added to
 * or removed from the row layout.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

/**
 * T is bounded by the holder type, so a subclass of the holder can be bound by this same binder.
 */
public class CartListAdapter$ViewHolder$$ViewBinder<T extends CartListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The last argument names the holder field, so a failed lookup or cast can report which field
    // it was.
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'iv_goods'");
    target.iv_goods = finder.castView(view, R.id.iv_goods, "field 'iv_goods'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect'");
    target.btnSelect = finder.castView(view, R.id.btn_select, "field 'btnSelect'");
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus'");
    target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus'");
    target.btnMinus = finder.castView(view, R.id.btn_minus, "field 'btnMinus'");
    view = finder.findRequiredView(source, R.id.tv_raw_price, "field 'tvRawPrice'");
    target.tvRawPrice = finder.castView(view, R.id.tv_raw_price, "field 'tvRawPrice'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = finder.castView(view, R.id.tv_spec, "field 'tv_spec'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder, for example one that also clears
   * extra fields.
   */
  protected CartViewHolderUnbinder<T> createUnbinder(T target) {
    return new CartViewHolderUnbinder<>(target);
  }

  protected static class CartViewHolderUnbinder<T extends CartListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected CartViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: after the first call target is null, so a second call throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must name the same fields that bind assigns; a field left out here keeps its view referenced
     * after unbind.
     */
    protected void clearFields(T target) {
      target.iv_goods = null;
      target.tv_name = null;
      target.tv_price = null;
      target.btnSelect = null;
      target.btnPlus = null;
      target.etNum = null;
      target.btnMinus = null;
      target.tvRawPrice = null;
      target.tv_spec = null;
    }
  }
}
