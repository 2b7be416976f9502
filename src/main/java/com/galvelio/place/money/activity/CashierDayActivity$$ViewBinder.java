/*
 * Connects CashierDayActivity's views and its back click, and returns an Unbinder that clears them
 * again. bind looks up each required view by id, casts it into the matching field on the target,
 * and gives the back view a debouncing click listener that calls onViewClicked. The returned
 * CashierDayUnbinder keeps the target and the back view so that unbind can null the fields and
 * remove the listener. unbind works once, and a second call throws IllegalStateException.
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

public class CashierDayActivity$$ViewBinder<T extends CashierDayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CashierDayUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is not in the source, so every
    // id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_calendar, "field 'mRvCalendar'");
    target.mRvCalendar = finder.castView(view, R.id.rv_calendar, "field 'mRvCalendar'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // The unbinder keeps this view because the activity has no field for it, and releaseViews
    // needs it to remove the listener.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected CashierDayUnbinder<T> createUnbinder(T target) {
    return new CashierDayUnbinder<T>(target);
  }

  protected static class CashierDayUnbinder<T extends CashierDayActivity> implements Unbinder {
    private T target;

    View backView;

    protected CashierDayUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag, so null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.mRvCalendar = null;
      backView.setOnClickListener(null);
    }
  }
}
