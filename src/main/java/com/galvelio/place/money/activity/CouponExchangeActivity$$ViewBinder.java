/*
 * Binds the coupon exchange screen to its activity: the Finder looks up the content and count text
 * views and the cancel and commit buttons in the source. Each button gets a debounced click
 * listener that calls the activity's cancel or commit. The returned unbinder keeps both button
 * views so it can later null the text fields and detach the listeners.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CouponExchangeActivity$$ViewBinder<T extends CouponExchangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each found button can be recorded on it as binding proceeds;
    // subclasses may override this to supply their own unbinder.
    CouponExchangeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    // The string names the member being bound and appears only in the lookup's error message if
    // the view is absent.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    // Kept so releaseViews can remove this listener after the activity's fields are gone.
    unbinder.cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    unbinder.commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the specified target. */
  protected CouponExchangeUnbinder<T> createUnbinder(T target) {
    return new CouponExchangeUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, which makes a second unbind call fail rather than silently
   * repeat the release.
   */
  protected static class CouponExchangeUnbinder<T extends CouponExchangeActivity> implements Unbinder {
    private T target;
    View cancelButton;
    View commitButton;

    protected CouponExchangeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks bindings as already released, so unbind works at most once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvContent = null;
      target.tvCount = null;

      cancelButton.setOnClickListener(null);

      commitButton.setOnClickListener(null);
    }
  }
}
