/*
 * Connects CashHistoryActivity's title bar, list and refresh container to its fields and sends
 * back-button clicks to onViewClicked. bind finds each required view by id, casts it and assigns
 * it to the target. The back view has no field, so it is kept only on the InnerUnbinder that bind
 * returns. unbind nulls the fields and removes the back listener, and a second call throws.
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

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;

public class CashHistoryActivity$$ViewBinder<T extends CashHistoryActivity> implements ViewBinder<T> {
  protected CashHistoryActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CashHistoryActivity$$ViewBinder.InnerUnbinder(target);
  }

  public Unbinder bind(Finder finder, final T target, Object source) {
    CashHistoryActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
    View view;
    target.rlTop = (RelativeLayout)finder.castView(view = finder.findRequiredView(source, R.id.rl_top, "field \'rlTop\'"), R.id.rl_top, "field \'rlTop\'");
    target.tvTitle = (TextView)finder.castView(view = finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
    target.recyclerview = (RecyclerView)finder.castView(view = finder.findRequiredView(source, R.id.recyclerview, "field \'recyclerview\'"), R.id.recyclerview, "field \'recyclerview\'");
    target.refreshView = (XRefreshView)finder.castView(view = finder.findRequiredView(source, R.id.refreshView, "field \'refreshView\'"), R.id.refreshView, "field \'refreshView\'");
    // The back view is needed only for its click listener. The unbinder keeps it so the listener
    // can be removed later.
    unbinder.backView = view = finder.findRequiredView(source, R.id.rl_back, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    return unbinder;
  }

  protected static class InnerUnbinder<T extends CashHistoryActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.recyclerview = null;
      target.refreshView = null;
      backView.setOnClickListener(null);
    }
  }
}
