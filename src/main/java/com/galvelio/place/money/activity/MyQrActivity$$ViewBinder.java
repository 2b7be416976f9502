/*
 * Connects MyQrActivity's title bar, message text and QR image views to its fields, and the back
 * button to onViewClicked. bind casts each required view into its field and stores the back view
 * on the unbinder. unbind nulls the four fields, removes the back listener and throws if called a
 * second time.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class MyQrActivity$$ViewBinder<T extends MyQrActivity> implements ViewBinder<T> {
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder(target);
  }

  public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required view is looked up by id and cast to the field's declared type.
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
    target.ivMyQr = finder.castView(finder.findRequiredView(source, R.id.iv_myqr, "field 'ivMyQr'"), R.id.iv_myqr, "field 'ivMyQr'");
    // rl_back has no field; only its view is kept so clearBindings can remove the listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class ActivityUnbinder<T extends MyQrActivity> implements Unbinder {
    private T target;

    View backView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    protected void clearBindings(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.tvMessage = null;
      target.ivMyQr = null;
      backView.setOnClickListener(null);
    }

    /**
     * Nulling target after clearing marks the bindings as released, so the next call hits the
     * IllegalStateException.
     */
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
