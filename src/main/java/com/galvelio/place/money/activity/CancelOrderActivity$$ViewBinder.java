/*
 * Connects the cancel-order screen's views to fields of a CancelOrderActivity and sends their
 * clicks to its handlers. bind looks up each view by id in the source through the Finder, casts it
 * and stores it on the target. For every clickable view it also installs a listener that calls the
 * matching activity method. The views that carry listeners are recorded on the InnerUnbinder that
 * bind returns. A later unbind on that object nulls the target's fields and detaches the
 * listeners, and it may run only once.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CancelOrderActivity$$ViewBinder<T extends CancelOrderActivity> implements ViewBinder<T> {
  /**
   * Protected so a subclass can supply its own InnerUnbinder. bind calls it before any lookup so
   * each listener-carrying view can be recorded on it as it is found.
   */
  protected CancelOrderActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CancelOrderActivity$$ViewBinder.InnerUnbinder(target);
  }

  public Unbinder bind(Finder finder, final T target, Object source) {
    CancelOrderActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent, and the description string
    // names the field in that message. castView also fails if the view is not a RelativeLayout.
    target.rlTop = (RelativeLayout)finder.castView(view = finder.findRequiredView(source, R.id.rl_top, "field \'rlTop\'"), R.id.rl_top, "field \'rlTop\'");
    target.tvTitle = (TextView)finder.castView(view = finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
    target.etOther = (EditText)finder.castView(view = finder.findRequiredView(source, R.id.et_others, "field \'etOther\'"), R.id.et_others, "field \'etOther\'");
    View view1;
    // This row backs both a field and a click handler, which is why its description names both.
    // Keeping the view on the unbinder lets unbind remove the listener even after the target's
    // field is nulled.
    target.llCancel0 = (LinearLayout)finder.castView(view1 = finder.findRequiredView(source, R.id.ll_cancel_0, "field \'llCancel0\' and method \'llCancel0\'"), R.id.ll_cancel_0, "field \'llCancel0\'");
    unbinder.cancel0View = view1;
    // Butterknife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap calls llCancel0 once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.llCancel0(p0);
      }
    });
    target.llCancel1 = (LinearLayout)finder.castView(view1 = finder.findRequiredView(source, R.id.ll_cancel_1, "field \'llCancel1\' and method \'llCancel1\'"), R.id.ll_cancel_1, "field \'llCancel1\'");
    unbinder.cancel1View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.llCancel1(p0);
      }
    });
    target.llCancel2 = (LinearLayout)finder.castView(view1 = finder.findRequiredView(source, R.id.ll_cancel_2, "field \'llCancel2\' and method \'llCancel2\'"), R.id.ll_cancel_2, "field \'llCancel2\'");
    unbinder.cancel2View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.llCancel2(p0);
      }
    });
    target.llCancel4 = (LinearLayout)finder.castView(view1 = finder.findRequiredView(source, R.id.ll_cancel_4, "field \'llCancel4\' and method \'llCancel4\'"), R.id.ll_cancel_4, "field \'llCancel4\'");
    unbinder.cancel4View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.llCancel4(p0);
      }
    });
    // The radio buttons get no listeners. Their checked state is set only by the activity's row
    // handlers.
    target.rbCancel0 = (RadioButton)finder.castView(view = finder.findRequiredView(source, R.id.rb_cancel_0, "field \'rbCancel0\'"), R.id.rb_cancel_0, "field \'rbCancel0\'");
    target.rbCancel1 = (RadioButton)finder.castView(view = finder.findRequiredView(source, R.id.rb_cancel_1, "field \'rbCancel1\'"), R.id.rb_cancel_1, "field \'rbCancel1\'");
    target.rbCancel2 = (RadioButton)finder.castView(view = finder.findRequiredView(source, R.id.rb_cancel_2, "field \'rbCancel2\'"), R.id.rb_cancel_2, "field \'rbCancel2\'");
    target.rbCancel4 = (RadioButton)finder.castView(view = finder.findRequiredView(source, R.id.rb_cancel_4, "field \'rbCancel4\'"), R.id.rb_cancel_4, "field \'rbCancel4\'");
    target.tvBackMoney = (TextView)finder.castView(view = finder.findRequiredView(source, R.id.tv_back_money, "field \'tvBackMoney\'"), R.id.tv_back_money, "field \'tvBackMoney\'");
    target.tvCancelContent = (TextView)finder.castView(view = finder.findRequiredView(source, R.id.tv_cancel_content, "field \'tvCancelContent\'"), R.id.tv_cancel_content, "field \'tvCancelContent\'");
    // rl_back and tv_commit have no field on the target, so the unbinder's reference is the only
    // way to clear their listeners later.
    unbinder.backView = view1 = finder.findRequiredView(source, R.id.rl_back, "method \'onViewClicked\'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    unbinder.commitView = view1 = finder.findRequiredView(source, R.id.tv_commit, "method \'cancelCommit\'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.cancelCommit(p0);
      }
    });

    return unbinder;
  }

  /**
   * Holds the target until unbind. The view fields are package-private so bind can fill them
   * directly.
   */
  protected static class InnerUnbinder<T extends CancelOrderActivity> implements Unbinder {
    private T target;

    View cancel0View;

    View cancel1View;

    View cancel2View;

    View cancel4View;

    View backView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call on the same unbinder throws
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Views with listeners have them removed through the unbinder's references. Every bound field
     * on the target is set to null so the activity no longer holds the views.
     */
    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.etOther = null;
      cancel0View.setOnClickListener(null);
      target.llCancel0 = null;
      cancel1View.setOnClickListener(null);
      target.llCancel1 = null;
      cancel2View.setOnClickListener(null);
      target.llCancel2 = null;
      cancel4View.setOnClickListener(null);
      target.llCancel4 = null;
      target.rbCancel0 = null;
      target.rbCancel1 = null;
      target.rbCancel2 = null;
      target.rbCancel4 = null;
      target.tvBackMoney = null;
      target.tvCancelContent = null;
      backView.setOnClickListener(null);
      commitView.setOnClickListener(null);
    }
  }
}
