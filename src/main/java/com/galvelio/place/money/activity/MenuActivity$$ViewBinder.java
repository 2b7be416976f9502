/*
 * Connects MenuActivity's layout to its rlTop and recyclerView fields, and wires rl_back to
 * onViewClicked through a debouncing listener. The MenuUnbinder returned by bind remembers the
 * back view, so its single-use unbind can detach that listener and null both fields.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class MenuActivity$$ViewBinder<T extends MenuActivity> implements ViewBinder<T> {
  protected MenuUnbinder<T> createUnbinder(T target) {
    return new MenuUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MenuUnbinder<T> unbinder = createUnbinder(target);
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    // The back view has a handler but no field. It is stored on the unbinder only so its listener
    // can be removed later.
    View view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class MenuUnbinder<T extends MenuActivity> implements Unbinder {
    private T target;

    View backView;

    protected MenuUnbinder(T target) {
      this.target = target;
    }

    /**
     * Backview is set by bind; before that it is null and this call would throw.
     */
    protected void clearViews(T target) {
      target.rlTop = null;
      target.recyclerView = null;
      backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
