/*
 * Connects TakePhotoWayActivity's view fields and click handlers to its inflated layout for Butter
 * Knife, and returns an Unbinder that undoes the work. bind looks up each required view by id
 * through the Finder, casts it to the field's type and assigns it to the target. For views that
 * also carry a click handler, it keeps the View on the unbinder and installs a
 * DebouncingOnClickListener that forwards to the matching activity method. ActivityUnbinder holds
 * the target and those views so unbind can null the fields and clear the listeners. Only the first
 * unbind call does this; a later call throws IllegalStateException.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class TakePhotoWayActivity$$ViewBinder<T extends TakePhotoWayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click-bound view can be stored on it as
    // soon as it is found; createUnbinder is the protected hook for supplying another subclass.
    ActivityUnbinder<T> unbinder = createUnbinder(target);

    // Each plain field is found and cast in one expression; the quoted text only labels the field
    // or method in the error the finder raises when the id is absent or the view has the wrong
    // type.
    target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.llHjBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hj_btn, "field 'llHjBtn'"), R.id.ll_hj_btn, "field 'llHjBtn'");
    target.llHjStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hj_status, "field 'llHjStatus'"), R.id.ll_hj_status, "field 'llHjStatus'");
    target.tvHjStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hj_status, "field 'tvHjStatus'"), R.id.tv_hj_status, "field 'tvHjStatus'");
    // One local is reused for every id that needs a listener, because the same View must reach the
    // field, the unbinder and setOnClickListener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_hj_ss, "field 'tvHjSs' and method 'onAppeal'");
    target.tvHjSs = (TextView) finder.castView(view, R.id.tv_hj_ss, "field 'tvHjSs'");
    // Kept on the unbinder so unbindViews can still remove the listener after target.tvHjSs has
    // been set to null.
    unbinder.hjAppealView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls onAppeal once; tv_dd_ss is routed to the same onAppeal, which tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppeal(p0);
      }
    });
    // cl_hj and cl_dd both route to onViewClicked, which chooses the extra from the view id, so
    // the id looked up here decides which section's photo screen opens.
    view = (View) finder.findRequiredView(source, R.id.cl_hj, "field 'clHj' and method 'onViewClicked'");
    target.clHj = (ConstraintLayout) finder.castView(view, R.id.cl_hj, "field 'clHj'");
    unbinder.hjCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDdBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dd_btn, "field 'llDdBtn'"), R.id.ll_dd_btn, "field 'llDdBtn'");
    target.llDdStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dd_status, "field 'llDdStatus'"), R.id.ll_dd_status, "field 'llDdStatus'");
    target.tvDdStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dd_status, "field 'tvDdStatus'"), R.id.tv_dd_status, "field 'tvDdStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_dd_ss, "field 'tvDdSs' and method 'onAppeal'");
    target.tvDdSs = (TextView) finder.castView(view, R.id.tv_dd_ss, "field 'tvDdSs'");
    unbinder.ddAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppeal(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cl_dd, "field 'clDd' and method 'onViewClicked'");
    target.clDd = (ConstraintLayout) finder.castView(view, R.id.cl_dd, "field 'clDd'");
    unbinder.ddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onBackClicked'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    target.tvWarning = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_warning, "field 'tvWarning'"), R.id.tv_warning, "field 'tvWarning'");
    target.recyclerviewData = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_data, "field 'recyclerviewData'"), R.id.recyclerview_data, "field 'recyclerviewData'");
    // These three ids are bound only for their click handlers; no activity field receives them, so
    // the unbinder is the only place that holds them.
    view = (View) finder.findRequiredView(source, R.id.tv_hj_take_photo, "method 'onViewClicked'");
    unbinder.hjTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_dd_take_photo, "method 'onViewClicked'");
    unbinder.ddTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_data_more, "method 'onDataMore'");
    unbinder.dataMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDataMore(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory used by bind; an override must still return an unbinder whose view fields
   * bind can fill before it returns.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target and each of the eight views that received a listener; the field names follow
   * ids such as tv_hj_ss and cl_hj.
   */
  protected static class ActivityUnbinder<T extends TakePhotoWayActivity> implements Unbinder {
    private T target;

    View hjAppealView;

    View hjCardView;

    View ddAppealView;

    View ddCardView;

    View backView;

    View hjTakePhotoView;

    View ddTakePhotoView;

    View dataMoreView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls every field that bind assigned and removes each listener it installed; it dereferences
     * all eight View fields directly, so it expects bind to have filled them.
     */
    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.llHjBtn = null;
      target.llHjStatus = null;
      target.tvHjStatus = null;
      hjAppealView.setOnClickListener(null);
      target.tvHjSs = null;
      hjCardView.setOnClickListener(null);
      target.clHj = null;
      target.llDdBtn = null;
      target.llDdStatus = null;
      target.tvDdStatus = null;
      ddAppealView.setOnClickListener(null);
      target.tvDdSs = null;
      ddCardView.setOnClickListener(null);
      target.clDd = null;
      backView.setOnClickListener(null);
      target.rlBack = null;
      target.tvWarning = null;
      target.recyclerviewData = null;
      hjTakePhotoView.setOnClickListener(null);
      ddTakePhotoView.setOnClickListener(null);
      dataMoreView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // The target is read into a local so that the null check and unbindViews see the same
      // reference; clearing it afterwards makes a second unbind throw rather than touch the views
      // again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
