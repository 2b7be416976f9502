/*
 * Finds each of the seven views of a HomePhotoDataAdapter.ViewHolder by id in source, casts it to
 * the field's type and assigns it. It returns an unbinder that later nulls the same seven fields.
 * The field name passed with each lookup is the text of the error raised when a view is absent or
 * has the wrong type. bind and clearFields must list the same fields.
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

public class HomePhotoDataAdapter$ViewHolder$$ViewBinder<T extends HomePhotoDataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and only holds target, so it can be returned once every lookup
    // has succeeded.
    PhotoViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvAppeal = finder.castView(finder.findRequiredView(source, R.id.tv_appeal, "field 'tvAppeal'"), R.id.tv_appeal, "field 'tvAppeal'");
    target.tvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.llRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'llRight'"), R.id.ll_right, "field 'llRight'");
    target.tvLabel = finder.castView(finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder. bind returns whatever this gives back.
   */
  protected PhotoViewHolderUnbinder<T> createUnbinder(T target) {
    return new PhotoViewHolderUnbinder<T>(target);
  }

  /**
   * Keeps the holder until unbind. Afterwards target is null, which marks the bindings as cleared,
   * so calling unbind again throws IllegalStateException.
   */
  protected static class PhotoViewHolderUnbinder<T extends HomePhotoDataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected PhotoViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Called only from unbind, with the saved non-null target. It clears exactly the seven fields
     * that bind assigns.
     */
    protected void clearFields(T target) {
      target.ivIcon = null;
      target.tvStatus = null;
      target.tvAppeal = null;
      target.tvScore = null;
      target.llRight = null;
      target.tvLabel = null;
      target.tvDate = null;
    }
  }
}
