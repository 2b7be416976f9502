/*
 * Connects MyPayQrActivity's top bar, title and payment-code image fields, and its back and save
 * clicks. bind resolves the three fields by id. It then sets debouncing listeners so that the back
 * view calls onViewClicked and the save view calls save, and keeps both views on the returned
 * PayQrUnbinder. unbind nulls the fields and removes both listeners once, and throws on a second
 * call because the target is cleared after release.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

@SuppressWarnings("unchecked")
public class MyPayQrActivity$$ViewBinder<T extends com.galvelio.place.money.activity.MyPayQrActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is looked up.
    PayQrUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_payment_code, "field 'ivPaymentCode'");
    target.ivPaymentCode = finder.castView(view, R.id.iv_payment_code, "field 'ivPaymentCode'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Debouncing keeps one quick double tap on save from starting two downloads and two permission
    // requests.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    return unbinder;
  }

  protected PayQrUnbinder<T> createUnbinder(T target) {
    return new PayQrUnbinder<T>(target);
  }

  protected static class PayQrUnbinder<T extends com.galvelio.place.money.activity.MyPayQrActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind clears it. The null check in unbind relies on that.
     */
    private T target;

    View backView;

    View saveView;

    protected PayQrUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls the three bound fields, then detaches the listeners from the two views recorded in
     * bind.
     */
    protected void releaseViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.ivPaymentCode = null;

      backView.setOnClickListener(null);
      saveView.setOnClickListener(null);
    }
  }
}
