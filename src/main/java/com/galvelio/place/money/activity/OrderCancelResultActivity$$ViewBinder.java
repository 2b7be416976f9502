/*
 * Attaches OrderCancelResultActivity's rlTop and tvName fields and sends clicks on both rl_back
 * and tv_finish to the same onViewClicked. Each view gets its own debouncing listener. The
 * unbinder clears both fields and both listeners, and calling it a second time throws.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class OrderCancelResultActivity$$ViewBinder<T extends OrderCancelResultActivity> implements ViewBinder<T> {

  protected static class OrderCancelResultUnbinder<T extends OrderCancelResultActivity> implements Unbinder {

    private T target;

    /**
     * Both views are set by bind and read by releaseViews, which expects bind to have completed.
     */
    View backView;
    View finishView;
    

    protected OrderCancelResultUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.rlTop = null;
      target.tvName = null;

      backView.setOnClickListener(null);
      // Both listeners capture target, so both must be removed to release the activity.
      finishView.setOnClickListener(null);
      }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared on the first call, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }
  }

  protected OrderCancelResultUnbinder<T> createUnbinder(T target) {
    return new OrderCancelResultUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    OrderCancelResultUnbinder<T> unbinder = createUnbinder(target);

    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    // The description string names the field in the error findRequiredView raises when the id is
    // missing.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");

    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
          }
        });
    // The local view variable is reused for the second lookup; finishView keeps its own reference
    // for unbinding.
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    unbinder.finishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
          }
        });
    return unbinder;
    }
  }
