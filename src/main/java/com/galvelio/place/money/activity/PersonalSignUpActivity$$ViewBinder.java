/*
 * Wires the sign-up activity's views for ButterKnife: bind looks up each required view by id,
 * casts it into the matching activity field, and gives the back row a debounced click listener
 * that forwards to onViewClicked. The returned unbinder holds the activity and the back view. Its
 * unbind nulls the eight view fields, detaches that listener and clears its own activity
 * reference, so a second unbind throws IllegalStateException.
 */
package com.galvelio.place.money.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class PersonalSignUpActivity$$ViewBinder<T extends PersonalSignUpActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PersonalSignUpUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each quoted description names the field or method in the error findRequiredView raises when
    // the layout lacks that id, so every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.iv_apply_nav, "field 'ivApplyNav'");
    target.ivApplyNav = finder.castView(view, R.id.iv_apply_nav, "field 'ivApplyNav'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.iv_checking, "field 'ivChecking'");
    target.ivChecking = finder.castView(view, R.id.iv_checking, "field 'ivChecking'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view = finder.findRequiredView(source, R.id.rl_checking, "field 'rlChecking'");
    target.rlChecking = finder.castView(view, R.id.rl_checking, "field 'rlChecking'");
    view = finder.findRequiredView(source, R.id.iv_checking_error, "field 'ivCheckingError'");
    target.ivCheckingError = finder.castView(view, R.id.iv_checking_error, "field 'ivCheckingError'");
    view = finder.findRequiredView(source, R.id.rl_checking_error, "field 'rlCheckingError'");
    target.rlCheckingError = finder.castView(view, R.id.rl_checking_error, "field 'rlCheckingError'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Kept on the unbinder so releaseViews can remove this listener later; bind always sets it
    // before returning.
    unbinder.backView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder type.
   */
  protected PersonalSignUpUnbinder<T> createUnbinder(T target) {
    return new PersonalSignUpUnbinder<>(target);
  }

  protected static class PersonalSignUpUnbinder<T extends PersonalSignUpActivity> implements Unbinder {
    private T activity;

    View backView;

    protected PersonalSignUpUnbinder(T activity) {
      this.activity = activity;
    }

    protected void releaseViews(T activity) {
      activity.framelayout = null;
      activity.ivApplyNav = null;
      activity.rlTop = null;
      activity.ivChecking = null;
      activity.ivScan = null;
      activity.rlChecking = null;
      activity.ivCheckingError = null;
      activity.rlCheckingError = null;

      backView.setOnClickListener(null);
    }

    @Override public final void unbind() {
      T target = activity;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      activity = null;
    }
  }
}
