/*
 * Connects CashierMonthActivity's views and its back click, and returns an Unbinder that clears
 * them again. bind fills rlTop, tvTitle and recyclerView from required views and gives the back
 * view a debouncing listener that calls onViewClicked. CashierMonthUnbinder keeps the target and
 * the back view so that unbind can null the fields and remove the listener. A second unbind throws
 * IllegalStateException.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierMonthActivity$$ViewBinder<T extends CashierMonthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CashierMonthUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The view with id recyclerview is cast into recyclerView. findRequiredView fails if the id is
    // not in the layout.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // The activity has no field for the back view, so the unbinder keeps it in order to remove the
    // listener later.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected CashierMonthUnbinder<T> createUnbinder(T target) {
    return new CashierMonthUnbinder<T>(target);
  }

  protected static class CashierMonthUnbinder<T extends CashierMonthActivity> implements Unbinder {
    private T target;

    View backView;

    protected CashierMonthUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag and is set to null only after releaseViews finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.recyclerView = null;
      backView.setOnClickListener(null);
    }
  }
}
