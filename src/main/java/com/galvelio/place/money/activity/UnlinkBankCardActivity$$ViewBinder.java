/*
 * Binds the unlink-bank-card screen's four input fields and two click targets with ButterKnife's
 * Finder. The back view calls onViewClicked and the next view calls next with the tapped view.
 * Both click views are kept on the unbinder so their listeners can be removed. A second unbind
 * throws.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class UnlinkBankCardActivity$$ViewBinder<T extends com.galvelio.place.money.activity.UnlinkBankCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so each click view can be recorded on it as it is found.
    UnlinkBankCardUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup fails if the id is missing from source, and castView rejects a view of
    // the wrong type.
    target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etIdcardType = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_idcard_type, "field 'etIdcardType'"), R.id.et_idcard_type, "field 'etIdcardType'");
    target.etIdcardNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_idcard_num, "field 'etIdcardNum'"), R.id.et_idcard_num, "field 'etIdcardNum'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The local view variable is reused; the back view is already saved on the unbinder, so
    // overwriting it here loses nothing.
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'next'");
    unbinder.nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through because next takes a View argument.
        target.next(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclassed binder can return its own unbinder.
   */
  protected UnlinkBankCardUnbinder<T> createUnbinder(T target) {
    return new UnlinkBankCardUnbinder<T>(target);
  }

  protected static class UnlinkBankCardUnbinder<T extends com.galvelio.place.money.activity.UnlinkBankCardActivity> implements Unbinder {
    private T target;

    View backButton;

    View nextButton;

    protected UnlinkBankCardUnbinder(T target) {
      this.target = target;
    }

    /**
     * Dereferences both stored click views, so bind must have completed first.
     */
    protected void unbindFields(T target) {
      target.rlTop = null;
      target.etName = null;
      target.etIdcardType = null;
      target.etIdcardNum = null;
      backButton.setOnClickListener(null);
      nextButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, which makes a second call an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
