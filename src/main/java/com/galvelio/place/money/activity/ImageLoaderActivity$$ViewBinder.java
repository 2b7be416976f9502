/*
 * Binds ImageLoaderActivity's header, title, image pager and page counter by id, and wires the
 * back button to onViewClicked through a debouncing click listener. The returned unbinder keeps
 * the back view so that unbind can remove that listener after nulling the four fields.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class ImageLoaderActivity$$ViewBinder<T extends ImageLoaderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ImageLoaderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.vp_image, "field 'vpImage'");
    target.vpImage = finder.castView(view, R.id.vp_image, "field 'vpImage'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Stored on the unbinder because the activity has no field for the back view; clearFields
    // needs this reference to detach the listener.
    unbinder.backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected ImageLoaderUnbinder<T> createUnbinder(T target) {
    return new ImageLoaderUnbinder<>(target);
  }

  protected static class ImageLoaderUnbinder<T extends ImageLoaderActivity> implements Unbinder {
    private T target;

    View backView;

    protected ImageLoaderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.vpImage = null;
      target.tvDesc = null;

      backView.setOnClickListener(null);
    }
  }
}
