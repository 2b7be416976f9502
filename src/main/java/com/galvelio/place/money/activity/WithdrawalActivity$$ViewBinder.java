/*
 * Binds WithdrawalActivity's five view fields and two click handlers for ButterKnife. bind looks
 * up and casts each required view into its activity field, then attaches debounced listeners that
 * call commit and onViewClicked. The returned WithdrawalUnbinder stores the two clicked views so
 * that unbind can null the fields and detach both listeners, once per bind.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class WithdrawalActivity$$ViewBinder<T extends com.galvelio.place.money.activity.WithdrawalActivity> implements ViewBinder<T> {
  /** Creates a unbinder for the specified target. Override for custom implementations. */
  protected WithdrawalActivity$$ViewBinder.WithdrawalUnbinder<T> createUnbinder(
      T target) {
    return new WithdrawalActivity$$ViewBinder.WithdrawalUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    WithdrawalActivity$$ViewBinder.WithdrawalUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_withdrawal_credit, "field 'tvWithdrawalCredit'");
    target.tvWithdrawalCredit = finder.castView(view, R.id.tv_withdrawal_credit, "field 'tvWithdrawalCredit'");
    // castView fails if et_amount is not an EditText, which commit relies on to read the typed
    // amount.
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_config, "field 'tvConfig'");
    target.tvConfig = finder.castView(view, R.id.tv_config, "field 'tvConfig'");
    // commit takes no view argument, so the clicked view is not forwarded; the debounce drops a
    // repeat tap that arrives before the listener re-enables, so one quick double tap does not
    // submit twice.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    unbinder.commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Holds the target only until unbind; the clicked views are kept here because the activity has
   * no fields for them.
   */
  protected static class WithdrawalUnbinder<T extends com.galvelio.place.money.activity.WithdrawalActivity> implements Unbinder {
    private T target;

    View commitButton;

    View backButton;

    protected WithdrawalUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly the fields that bind set and both listeners, after which taps on those views
     * no longer reach the activity.
     */
    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.tvWithdrawalCredit = null;
      target.etAmount = null;
      target.tvConfig = null;

      commitButton.setOnClickListener(null);
      backButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
