/*
 * Binds the bank-card step's start button and its front and back card images, and records each
 * view so its listener can be detached later. The start button goes to `onViewClicked()`, and both
 * images go to the overload that takes a `View`, so the fragment tells them apart by id.
 * `InnerUnbinder` removes all three listeners and nulls the three fields.
 */
package com.galvelio.place.money.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class StepTwoBankCardFragment$$ViewBinder<T extends StepTwoBankCardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    // The start button is bound as the `tvStartCheck` field and wired to the no-argument
    // `onViewClicked`.
    View view = finder.findRequiredView(source, R.id.tv_start_check, "field 'tvStartCheck' and method 'onViewClicked'");
    target.tvStartCheck = finder.castView(view, R.id.tv_start_check, "field 'tvStartCheck'");
    ((InnerUnbinder) unbinder).view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The local `view` is reassigned only after the previous view was stored as `view`, so each
    // listener can still be removed.
    view = finder.findRequiredView(source, R.id.iv_bankcard_front, "field 'ivBankcardFront' and method 'onViewClicked'");
    target.ivBankcardFront = finder.castView(view, R.id.iv_bankcard_front, "field 'ivBankcardFront'");
    ((InnerUnbinder) unbinder).view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked image, which lets the fragment's single handler switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bankcard_back, "field 'ivBankcardBack' and method 'onViewClicked'");
    target.ivBankcardBack = finder.castView(view, R.id.iv_bankcard_back, "field 'ivBankcardBack'");
    ((InnerUnbinder) unbinder).view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StepTwoBankCardFragment> implements Unbinder {
    private T target;

    View view;

    View view1;

    View view2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulls `target`.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // Detaches all three listeners through the stored views and nulls the three fields.
      view.setOnClickListener(null);
      target.tvStartCheck = null;
      view1.setOnClickListener(null);
      target.ivBankcardFront = null;
      view2.setOnClickListener(null);
      target.ivBankcardBack = null;
    }
  }
}
