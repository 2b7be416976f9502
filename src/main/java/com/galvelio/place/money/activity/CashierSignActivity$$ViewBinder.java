/*
 * Connects a CashierSignActivity to its layout. bind finds the two input fields and the code
 * button by id and stores them on the activity. It also hooks the code button, the close icon and
 * the submit button to the activity's handlers. The SignUnbinder it returns remembers those three
 * clickable views, so unbind can clear their listeners and the activity fields once per bind.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierSignActivity$$ViewBinder<T extends CashierSignActivity> implements ViewBinder<T> {
  protected CashierSignActivity$$ViewBinder.SignUnbinder<T> createUnbinder(T target) {
    return new CashierSignActivity$$ViewBinder.SignUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CashierSignActivity$$ViewBinder.SignUnbinder<T> unbinder = this.createUnbinder(target);
    // Each lookup fails with its quoted description when the id is absent, so binding stops at the
    // first missing view.
    View view = (View)finder.findRequiredView(source, R.id.et_sign_mobile, "field 'etSignMobile'");
    target.etSignMobile = (EditText)finder.castView(view, R.id.et_sign_mobile, "field 'etSignMobile'");
    view = (View)finder.findRequiredView(source, R.id.et_sign_code, "field 'etSignCode'");
    target.etSignCode = (EditText)finder.castView(view, R.id.et_sign_code, "field 'etSignCode'");
    // tv_checknum is stored as a field because the activity enables it and relabels it during the
    // countdown. It is also the click target for requesting a code.
    view = (View)finder.findRequiredView(source, R.id.tv_checknum, "field 'tvCheckNum' and method 'getCheckNum'");
    target.tvCheckNum = (TextView)finder.castView(view, R.id.tv_checknum, "field 'tvCheckNum'");
    unbinder.checkNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getCheckNum(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // commit takes no view, so the clicked view is not passed on.
        target.commit();
      }
    });
    return unbinder;
  }

  protected static class SignUnbinder<T extends CashierSignActivity> implements Unbinder {
    private T target;

    View checkNumView;

    View closeView;

    View commitView;

    protected SignUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.etSignMobile = null;
      target.etSignCode = null;
      this.checkNumView.setOnClickListener(null);
      target.tvCheckNum = null;
      this.closeView.setOnClickListener(null);
      this.commitView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a repeat call throws rather than
      // clearing the views twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
