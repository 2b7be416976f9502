/*
 * Wires WineCardActivity's views and click handlers for ButterKnife. bind looks up each required
 * view in the source, casts it into the matching activity field, and attaches debounced click
 * listeners that call goExplain and onViewClicked. The returned WineCardUnbinder keeps the two
 * clicked views so that unbind can later null the seven view fields and drop both listeners, and
 * it allows one unbind per bind.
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

public class WineCardActivity$$ViewBinder<T extends com.galvelio.place.money.activity.WineCardActivity> implements ViewBinder<T> {
  /** Creates a unbinder for the specified target. Override for custom implementations. */
  protected WineCardActivity$$ViewBinder.WineCardUnbinder<T> createUnbinder(T target) {
    return new WineCardActivity$$ViewBinder.WineCardUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WineCardActivity$$ViewBinder.WineCardUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field in that error; castView then fails if the view's class does not match the
    // field's type, so rl_top must be a RelativeLayout.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_wine_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_wine_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_wine_card_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_wine_card_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_wine_card_platform, "field 'tvPlatform'");
    target.tvPlatform = finder.castView(view, R.id.tv_wine_card_platform, "field 'tvPlatform'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    // The clickable views are not stored on the activity, so the unbinder keeps them itself;
    // without these references unbindViews could not clear their listeners.
    view = finder.findRequiredView(source, R.id.tv_explain, "method 'goExplain'");
    unbinder.explainButton = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables, so a quick
    // double tap opens the explanation screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goExplain(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is dropped here, unlike
        // goExplain which receives it.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class WineCardUnbinder<T extends com.galvelio.place.money.activity.WineCardActivity> implements Unbinder {
    private T target;

    View explainButton;

    View backButton;

    protected WineCardUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each field that bind filled and detaches both listeners, so the activity no longer
     * holds the views and the views no longer call into it.
     */
    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.tvCardType = null;
      target.tvAmount = null;
      target.tvPlatform = null;
      target.recyclerview = null;
      target.refreshView = null;

      explainButton.setOnClickListener(null);
      backButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks a finished unbind, so a second call throws; target is cleared only
      // after unbindViews returns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
