/*
 * Binds the pager and tab layout of IntegralSubsidyFragment by view id and returns an Unbinder
 * that can release them. bind looks up each required view in source, casts it to the field's type
 * and stores it in the target's package-visible field. The returned unbinder keeps the target
 * until unbind, which nulls both fields.
 */
package com.galvelio.place.money.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class IntegralSubsidyFragment$$ViewBinder<T extends com.galvelio.place.money.fragment.IntegralSubsidyFragment> implements ViewBinder<T> {
  protected IntegralSubsidyFragment$$ViewBinder.IntegralSubsidyUnbinder<T> createUnbinder(T target) {
    return new IntegralSubsidyFragment$$ViewBinder.IntegralSubsidyUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    IntegralSubsidyFragment$$ViewBinder.IntegralSubsidyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field in
    // that error.
    target.viewPager = finder.castView(view = finder.findRequiredView(source, R.id.nsvp_subsidy, "field 'viewPager'"), R.id.nsvp_subsidy, "field 'viewPager'");
    target.ctlTab = finder.castView(view = finder.findRequiredView(source, R.id.ctl_tab, "field 'ctlTab'"), R.id.ctl_tab, "field 'ctlTab'");
    return unbinder;
  }

  protected static class IntegralSubsidyUnbinder<T extends com.galvelio.place.money.fragment.IntegralSubsidyFragment> implements Unbinder {
    private T target;

    protected IntegralSubsidyUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.viewPager = null;
      target.ctlTab = null;
    }

    @Override
    public final void unbind() {
      // unbind nulls target below, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
