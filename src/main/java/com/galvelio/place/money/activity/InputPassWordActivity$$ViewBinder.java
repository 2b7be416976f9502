/*
 * Binds InputPassWordActivity's title, header, info text, PassGuardEdit password field and content
 * layout by id, and wires the back button to onViewClicked through a debouncing click listener.
 * Each lookup is required, so a layout missing any of these ids fails at bind time. The unbinder
 * nulls the five fields and detaches the back button's listener.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.passguard.PassGuardEdit;

import com.galvelio.place.money.R;

public class InputPassWordActivity$$ViewBinder<T extends InputPassWordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InputPassWordUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    // The view is cast to PassGuardEdit, so the layout's et_password view must be of that type.
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Kept on the unbinder so that clearFields can reach the back view, since the activity holds
    // no field for it.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InputPassWordUnbinder<T> createUnbinder(T target) {
    return new InputPassWordUnbinder<>(target);
  }

  protected static class InputPassWordUnbinder<T extends InputPassWordActivity> implements Unbinder {
    private T target;

    View backView;

    protected InputPassWordUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvTitle = null;
      target.rlTop = null;
      target.tvInfo = null;
      target.etPassword = null;
      target.llContent = null;

      // Runs after the fields are cleared; the back view is reached through the unbinder, not the
      // target.
      backView.setOnClickListener(null);
    }
  }
}
