/*
 * Binds the phone-check fragment's inputs, buttons and agreement checkbox row, and records each
 * clickable view on the unbinder. `bind` routes three click sources: the next button to
 * `onViewClicked`, the code button to `checknum` and the checkbox row to `CheckBox`.
 * `InnerUnbinder` later removes those three listeners and nulls the bound fields.
 */
package com.galvelio.place.money.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class StepThreeTelCheckFragment$$ViewBinder<T extends StepThreeTelCheckFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    // This one view fills the `tvNext` field and receives the `onViewClicked` listener; the
    // unbinder keeps it as `view`.
    View view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    ((InnerUnbinder) unbinder).view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etTel = finder.castView(finder.findRequiredView(source, R.id.et_tel, "field 'etTel'"), R.id.et_tel, "field 'etTel'");
    target.etCheckNum = finder.castView(finder.findRequiredView(source, R.id.et_check_num, "field 'etCheckNum'"), R.id.et_check_num, "field 'etCheckNum'");
    // The local `view` is reused for the next clickable view; it is stored as `view1` first, so
    // the earlier reference is not lost.
    view = finder.findRequiredView(source, R.id.tv_checknum, "field 'tvChecknum' and method 'checknum'");
    target.tvChecknum = finder.castView(view, R.id.tv_checknum, "field 'tvChecknum'");
    ((InnerUnbinder) unbinder).view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checknum();
      }
    });
    target.ivCb = finder.castView(finder.findRequiredView(source, R.id.iv_cb, "field 'ivCb'"), R.id.iv_cb, "field 'ivCb'");
    // The checkbox row `rl_cb` gets no field, only a listener, so the unbinder's `view2` is the
    // only reference kept to it.
    view = finder.findRequiredView(source, R.id.rl_cb, "method 'CheckBox'");
    ((InnerUnbinder) unbinder).view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked row to `CheckBox`, unlike the other two callbacks, which take no
        // argument.
        target.CheckBox(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StepThreeTelCheckFragment> implements Unbinder {
    private T target;

    View view;

    View view1;

    View view2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, since the first call clears `target`.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // Listeners are removed through the stored views, which stay valid after the matching fields
      // are set to null.
      view.setOnClickListener(null);
      target.tvNext = null;
      target.etTel = null;
      target.etCheckNum = null;
      view1.setOnClickListener(null);
      target.tvChecknum = null;
      target.ivCb = null;
      view2.setOnClickListener(null);
    }
  }
}
