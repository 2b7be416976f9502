/*
 * Binds the activity's layout views by id into its fields and wires their events to its methods.
 * Three edit fields get text watchers that all forward the new text to one target method, and
 * three views get debounced click listeners for the address picker, submit and back. Each view and
 * watcher is also recorded in the returned unbinder, so a later unbind can detach exactly those
 * listeners and clear the fields. Unbinding works once; a second call throws.
 */
package com.galvelio.place.money.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class OverUserInfoActivity$$ViewBinder<T extends OverUserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view and listener can be stored in it while binding
    // proceeds.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // findRequiredView fails with an exception naming this description if the id is absent from
    // the layout, so a renamed id breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onTextChanged'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // The view is kept because removing the watcher later needs both the same view and the same
    // watcher instance.
    unbinder.nameView = view;
    ((TextView) view).addTextChangedListener(unbinder.nameWatcher = new TextWatcher()
    {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        // Only the new text is passed on; start, before and count are dropped, and the name, phone
        // and address watchers all call the same target method.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      @Override
      public void afterTextChanged(Editable s)
      {
      }
    });
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel' and method 'onTextChanged'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    unbinder.telView = view;
    ((TextView) view).addTextChangedListener(unbinder.telWatcher = new TextWatcher()
    {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      @Override
      public void afterTextChanged(Editable s)
      {
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onTextChanged'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    unbinder.addressView = view;
    ((TextView) view).addTextChangedListener(unbinder.addressWatcher = new TextWatcher()
    {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      @Override
      public void afterTextChanged(Editable s)
      {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddressClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    unbinder.addressTextView = view;
    // Uses ButterKnife's debounced listener, so rapid repeat taps are collapsed before reaching
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit(v);
      }
    });
    // The back row is bound only to a method, so the target gets no field for it and only the
    // listener needs clearing.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return a different unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(final T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target and every view whose listener was attached, so the listeners can be removed
   * after the target's fields are cleared.
   */
  protected static class ActivityUnbinder<T extends OverUserInfoActivity> implements Unbinder {
    private T target;

    View nameView;

    TextWatcher nameWatcher;

    View telView;

    TextWatcher telWatcher;

    View addressView;

    TextWatcher addressWatcher;

    View addressTextView;

    View commitView;

    View backView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already released; it is cleared only after the views have
      // been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews((T) target);
      target = null;
    }

    /**
     * Listeners are detached through the stored views, not the target fields, and the exact
     * watcher instances are removed so any other watchers on the same fields stay attached.
     */
    protected void releaseViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      ((TextView) nameView).removeTextChangedListener(nameWatcher);
      target.etName = null;

      ((TextView) telView).removeTextChangedListener(telWatcher);
      target.etTel = null;

      ((TextView) addressView).removeTextChangedListener(addressWatcher);
      target.etAddress = null;
      addressTextView.setOnClickListener(null);
      target.tvAddress = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      backView.setOnClickListener(null);
    }
  }
}
