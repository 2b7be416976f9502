/*
 * Binds the seven views of an OrderListAdapter.ViewHolder: order id, time, item count, status,
 * first item title, image and quantity. It looks each id up in the row, casts the view and stores
 * it on the holder. The returned Unbinder clears the same seven fields, and can do so only once.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder runs before the lookups. It is protected, so a subclass can supply a
    // different Unbinder.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // If a required id is missing, findRequiredView throws and names the field. Fields after that
    // one stay unset.
    target.tvOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderStatus = finder.castView(finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvSmallTitle = finder.castView(finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'"), R.id.tv_small_title, "field 'tvSmallTitle'");
    target.ivImage = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends OrderListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the "still bound" flag. It stays non-null until the first unbind,
      // and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls all seven fields, so the holder drops its references to the row's views.
     */
    protected void unbindViews(T target) {
      target.tvOrderId = null;
      target.tvOrderTime = null;
      target.tvOrderCount = null;
      target.tvOrderStatus = null;
      target.tvSmallTitle = null;
      target.ivImage = null;
      target.tvCount = null;
    }
  }
}
