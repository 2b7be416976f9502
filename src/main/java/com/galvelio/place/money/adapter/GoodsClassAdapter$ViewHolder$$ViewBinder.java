/*
 * Attaches the four views of a goods category row to a GoodsClassAdapter.ViewHolder and returns an
 * Unbinder that clears them again. The unbinder holds the holder until its single allowed unbind
 * call.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class GoodsClassAdapter$ViewHolder$$ViewBinder<T extends GoodsClassAdapter.ViewHolder> implements ViewBinder<T> {

  protected GoodsClassAdapter$ViewHolder$$ViewBinder.GoodsClassViewHolderUnbinder<T> createUnbinder(T target) {
    return new GoodsClassViewHolderUnbinder<>(target);
  }

  /**
   * Each required view is looked up by its id and cast to its field's type. A missing view fails
   * here with the field name given in the quoted text.
   */
  public Unbinder bind(Finder finder, T target, Object source) {
    GoodsClassViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
    View view = finder.findRequiredView(source,R.id.tv_classname,"field \'tv_classname\'");
    target.tv_classname = finder.castView(view, R.id.tv_classname,"field \'tv_classname\'");
    view = finder.findRequiredView(source,R.id.rl_bg,"field \'rl_bg\'");
    target.rl_bg = finder.castView(view, R.id.rl_bg,"field \'rl_bg\'");
    view = finder.findRequiredView(source,R.id.iv_label,"field \'iv_label\'");
    target.iv_label = finder.castView(view, R.id.iv_label,"field \'iv_label\'");
    view = finder.findRequiredView(source,R.id.view,"field \'view\'");
    // No cast is applied because the field is declared as plain View, so any view type under that
    // id fits.
    target.view = view;
    return unbinder;
  }

  protected static class GoodsClassViewHolderUnbinder<T extends GoodsClassAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected GoodsClassViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException, because the first call has already cleared
     * target.
     */
    public final void unbind() {
      T target = this.target;
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(target);
        this.target = null;
      }
    }

    protected void clearFields(T target) {
      target.tv_classname = null;
      target.rl_bg = null;
      target.iv_label = null;
      target.view = null;
    }
  }
}
