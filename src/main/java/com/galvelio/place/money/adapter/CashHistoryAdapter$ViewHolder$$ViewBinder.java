/*
 * Binds the five cash-history row views of a CashHistoryAdapter.ViewHolder and can clear them
 * again. bind finds each view by id in the source, casts it into the holder field and returns an
 * unbinder for that holder. The unbinder's clearFields nulls the same five fields, so both lists
 * must stay matched.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashHistoryAdapter$ViewHolder$$ViewBinder<T extends CashHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used only to describe a failed lookup or cast.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    return unbinder;
  }

  /**
   * Overridable factory, letting a subclass binder supply an unbinder that clears more fields.
   */
  protected CashHistoryViewHolderUnbinder<T> createUnbinder(T target) {
    return new CashHistoryViewHolderUnbinder<>(target);
  }

  protected static class CashHistoryViewHolderUnbinder<T extends CashHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected CashHistoryViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first call dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Mirrors bind: a field missing here stays referenced after unbinding.
     */
    protected void clearFields(T target) {
      target.ivIcon = null;
      target.tvStatus = null;
      target.llRight = null;
      target.tvLabel = null;
      target.tvDate = null;
    }
  }
}
