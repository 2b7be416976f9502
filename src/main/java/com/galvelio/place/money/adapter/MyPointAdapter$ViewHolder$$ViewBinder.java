/*
 * Binds the five views of a MyPointAdapter.ViewHolder by resource id, and returns an unbinder that
 * later nulls those fields. bind creates the unbinder first, then finds and casts each required
 * view in source. A missing id or a mismatched type fails with the field's description. unbind may
 * run once, because the target is dropped after clearing.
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

public class MyPointAdapter$ViewHolder$$ViewBinder<T extends MyPointAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PointUnbinder<T> unbinder = createUnbinder(target);
    target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvPoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'"), R.id.tv_point, "field 'tvPoint'");
    // ll_right must be a LinearLayout, and castView fails with the quoted description on any other
    // view type.
    target.llRight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'"), R.id.ll_right, "field 'llRight'");
    target.tvLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
    target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can return an unbinder that clears more fields.
   */
  protected PointUnbinder<T> createUnbinder(T target) {
    return new PointUnbinder<>(target);
  }

  protected static class PointUnbinder<T extends MyPointAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected PointUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after clearing, so a repeated unbind throws here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.ivIcon = null;
      target.tvPoint = null;
      target.llRight = null;
      target.tvLabel = null;
      target.tvDate = null;
    }
  }
}
