/*
 * Fills the five view fields of a BillAdapter.ViewHolder from a source view by id and returns an
 * unbinder that nulls the same five fields. Each lookup fails with the quoted field description if
 * the id is missing, so the bill row layout must carry all five ids. bind and clearFields must
 * list the same fields.
 */
package com.galvelio.place.money.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class BillAdapter$ViewHolder$$ViewBinder<T extends BillAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    return unbinder;
  }

  /**
   * Overridable hook. bind creates the unbinder before the lookups and returns it only after all
   * five fields are set.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends BillAdapter.ViewHolder> implements Unbinder {
    private T holder;

    protected HolderUnbinder(T holder) {
      this.holder = holder;
    }

    protected void clearFields(T target) {
      target.ivIcon = null;
      target.tvPrice = null;
      target.llRight = null;
      target.tvLabel = null;
      target.tvDate = null;
    }

    /**
     * Single use: it clears the fields and drops the holder, so a second call throws
     * IllegalStateException.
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
