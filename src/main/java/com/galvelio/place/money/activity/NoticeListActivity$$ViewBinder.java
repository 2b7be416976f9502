/*
 * Attaches NoticeListActivity's rlTop, tvTitle and recyclerview fields to their views in the
 * layout and routes clicks on rl_back to onViewClicked. bind fills the fields and sets the
 * listener, then returns an unbinder that undoes both. unbind only works once; the first call
 * clears the stored target.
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

public class NoticeListActivity$$ViewBinder<T extends com.galvelio.place.money.activity.NoticeListActivity> implements ViewBinder<T> {

  /**
   * Keeps the target and the clicked view, so that unbind can clear the fields and detach the
   * listener later.
   */
  protected static class NoticeListUnbinder<T extends com.galvelio.place.money.activity.NoticeListActivity> implements Unbinder {

    private T target;

    /**
     * Set by bind. releaseViews reads it, so it is only non-null once bind has finished.
     */
    View backView;
    

    protected NoticeListUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.recyclerview = null;

      // The anonymous listener holds a reference to target, so removing it stops the view from
      // keeping the activity alive.
      backView.setOnClickListener(null);
      }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }
  }

  protected NoticeListUnbinder<T> createUnbinder(T target) {
    return new NoticeListUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NoticeListUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView throws when the id is not found in source, and the description string names
    // the field in that error.
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");

    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
      // DebouncingOnClickListener collapses rapid repeated clicks into one call to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
          }
        });
    return unbinder;
    }
  }
