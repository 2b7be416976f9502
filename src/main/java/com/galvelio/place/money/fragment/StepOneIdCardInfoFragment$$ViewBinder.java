/*
 * Binds the step-one identity fragment's four input fields and its next button from an inflated
 * layout, and builds an unbinder that later clears them. `bind` looks up each required view by id,
 * casts it into the matching fragment field and sends the next button's clicks to `onViewClicked`.
 * The returned `InnerUnbinder` holds both the target and the button view, so `unbind` can null the
 * fields and detach the listener.
 */
package com.galvelio.place.money.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class StepOneIdCardInfoFragment$$ViewBinder<T extends StepOneIdCardInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etIdcardNum = finder.castView(finder.findRequiredView(source, R.id.et_idcard_num, "field 'etIdcardNum'"), R.id.et_idcard_num, "field 'etIdcardNum'");
    target.etIdcardEndDate = finder.castView(finder.findRequiredView(source, R.id.et_idcard_end_date, "field 'etIdcardEndDate'"), R.id.et_idcard_end_date, "field 'etIdcardEndDate'");
    target.etWork = finder.castView(finder.findRequiredView(source, R.id.et_work, "field 'etWork'"), R.id.et_work, "field 'etWork'");
    // One lookup serves two bindings, the `tvNext` field and the click method; the view is stored
    // on the unbinder so its listener can be removed later.
    View view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    ((InnerUnbinder) unbinder).view = view;
    // The debouncing listener drops rapid repeat taps, so the step change does not fire several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StepOneIdCardInfoFragment> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind` throws, because the first call sets `target` to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.etName = null;
      target.etIdcardNum = null;
      target.etIdcardEndDate = null;
      target.etWork = null;
      // Uses the stored view, not `target.tvNext`, so the listener is removed even though the
      // field is nulled next.
      view.setOnClickListener(null);
      target.tvNext = null;
    }
  }
}
