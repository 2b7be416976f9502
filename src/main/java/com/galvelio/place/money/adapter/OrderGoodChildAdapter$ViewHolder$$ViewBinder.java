/*
 * Finds the title, image and count views of an OrderGoodChildAdapter.ViewHolder row by id, casts
 * them to the field types and assigns them. It returns an Unbinder that nulls the same three
 * fields, once.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class OrderGoodChildAdapter$ViewHolder$$ViewBinder<T extends OrderGoodChildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own Unbinder. A missing id makes
    // findRequiredView throw with the quoted field name.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvSmallTitle = finder.castView(finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'"), R.id.tv_small_title, "field 'tvSmallTitle'");
    target.ivImage = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends OrderGoodChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so any repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind assigned.
     */
    protected void unbindViews(T target) {
      target.tvSmallTitle = null;
      target.ivImage = null;
      target.tvCount = null;
    }
  }
}
