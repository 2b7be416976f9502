/*
 * Binds five views of the points fragment and makes two views forward clicks, to withDraw and to
 * toCashHistory. The unbinder keeps both clickable views itself, because the history view has no
 * fragment field. On unbind it clears the fragment's view fields and removes those two listeners.
 */
package com.galvelio.place.money.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;

public class IntegralFragment$$ViewBinder<T extends IntegralFragment> implements ViewBinder<T> {
  protected IntegralFragmentUnbinder<T> createUnbinder(T target) {
    return new IntegralFragmentUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    IntegralFragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_credits_value_sum, "field 'tvCreditsValueSum'");
    target.tvCreditsValueSum = finder.castView(view, R.id.tv_credits_value_sum, "field 'tvCreditsValueSum'");
    view = finder.findRequiredView(source, R.id.tv_withdrawal_credit, "field 'tvWithdrawalCredit'");
    target.tvWithdrawalCredit = finder.castView(view, R.id.tv_withdrawal_credit, "field 'tvWithdrawalCredit'");
    // One view serves as both a field and a click source: it is cast into tvWithDraw and also
    // stored on the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.tv_with_draw, "field 'tvWithDraw' and method 'withDraw'");
    target.tvWithDraw = finder.castView(view, R.id.tv_with_draw, "field 'tvWithDraw'");
    unbinder.withDrawView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap on withdraw
    // sends one cash-out request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withDraw(p0);
      }
    });
    // Bound only for its click. The fragment has no field for this view, so the unbinder's
    // reference is the only handle for detaching its listener.
    view = finder.findRequiredView(source, R.id.tv_cash_hisory, "method 'toCashHistory'");
    unbinder.cashHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCashHistory(p0);
      }
    });
    return unbinder;
  }

  protected static class IntegralFragmentUnbinder<T extends IntegralFragment> implements Unbinder {
    private T target;

    View withDrawView, cashHistoryView;

    protected IntegralFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Both listeners are removed here because the views keep them and each listener calls back
     * into the target fragment.
     */
    protected void unbindViews(T target) {
      target.recyclerview = null;
      target.refreshView = null;
      target.tvCreditsValueSum = null;
      target.tvWithdrawalCredit = null;
      withDrawView.setOnClickListener(null);
      target.tvWithDraw = null;
      cashHistoryView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call fails here rather than clearing an already
      // released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
