/*
 * Binds ImageFragment's single ImageView for ButterKnife. bind finds R.id.iv_image in the source,
 * casts it into ivImage and returns an unbinder. unbind clears ivImage and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.galvelio.place.money.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class ImageFragment$$ViewBinder<T extends ImageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ImageFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.ivImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can supply an unbinder that clears more fields.
   */
  protected ImageFragmentUnbinder<T> createUnbinder(T target) {
    return new ImageFragmentUnbinder<>(target);
  }

  protected static class ImageFragmentUnbinder<T extends ImageFragment> implements Unbinder {
    private T target;

    protected ImageFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      target = null;
    }

    protected void resetFields(T target) {
      // Nulling the field lets the destroyed view be released while the fragment instance stays
      // alive.
      target.ivImage = null;
    }
  }
}
