/*
 * Connects NewsDetailActivity's title bar and the news title, date, like count, body, image and
 * source views to its fields, and the back button to onViewClicked. bind casts each required view
 * into its field and records the back view on an ActivityUnbinder. unbind nulls all eight fields,
 * detaches the back listener and throws if the bindings were already cleared.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ViewBinder<T> {
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder(target);
  }

  /**
   * Fields are assigned one after another, so a missing required view stops binding at that point,
   * with the description string in the error.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvLike = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
    target.tvNewTitle = finder.castView(finder.findRequiredView(source, R.id.tv_new_title, "field 'tvNewTitle'"), R.id.tv_new_title, "field 'tvNewTitle'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvDetail = finder.castView(finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'");
    target.ivImage = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    target.tvSource = finder.castView(finder.findRequiredView(source, R.id.tv_source, "field 'tvSource'"), R.id.tv_source, "field 'tvSource'");
    // The back button has no field, so only its view is stored for later listener removal.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Holds the target until unbind so the fields can be cleared; a null target means unbind already
   * ran.
   */
  protected static class ActivityUnbinder<T extends NewsDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    protected void clearBindings(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.tvLike = null;
      target.tvNewTitle = null;
      target.tvDate = null;
      target.tvDetail = null;
      target.ivImage = null;
      target.tvSource = null;
      // Removing the listener drops the anonymous DebouncingOnClickListener, which captures the
      // target.
      backView.setOnClickListener(null);
    }

    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
