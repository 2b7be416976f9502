/*
 * Connects SettingActivity's layout to the activity. bind looks up four views by id and stores
 * them in the activity's fields, then finds six clickable views and gives each a debouncing
 * listener that forwards the click to one of the activity's handler methods. The returned unbinder
 * keeps the target and the clickable views, so that unbind can later null the fields and remove
 * the listeners. unbind works once; a second call throws.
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

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found, because unbindViews needs those references to detach the listeners.
    SettingActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the source has no rl_top view rather than leaving the field null,
    // and castView casts the result to the field's declared type. The quoted string only names the
    // field in the error message.
    target.rlTop =
            finder.castView(finder.<View>findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvVersion =
            finder.castView(finder.<View>findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    target.tvCache =
            finder.castView(finder.<View>findRequiredView(source, R.id.tv_cache, "field 'tvCache'"), R.id.tv_cache, "field 'tvCache'");
    target.tvTitle =
            finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // Views used only for clicks are kept on the unbinder, not on the activity, since the activity
    // has no fields for them and only their listeners need undoing.
    unbinder.logOutView =
            finder.<View>findRequiredView(source, R.id.tv_logout, "method 'logOut'");
    // DebouncingOnClickListener ignores a second click until the first has been handled, so a
    // quick double tap does not run logOut twice.
    unbinder.logOutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
      target.logOut(p0);
      }
    });
    unbinder.clearCacheView =
            finder.<View>findRequiredView(source, R.id.ll_clear_cache, "method 'clearCache'");
    unbinder.clearCacheView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
      target.clearCache(p0);
      }
    });
    unbinder.checkVersionView =
            finder.<View>findRequiredView(source, R.id.ll_version, "method 'checkVersion'");
    unbinder.checkVersionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
      target.checkVersion(p0);
      }
    });
    // The back, privacy and user handlers take no parameters, so the clicked view is not passed on
    // to them.
    unbinder.backView =
            finder.<View>findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
      target.onViewClicked();
      }
    });
    unbinder.privacyView =
            finder.<View>findRequiredView(source, R.id.ll_privacy, "method 'onPrivacyClicked'");
    unbinder.privacyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
      target.onPrivacyClicked();
      }
    });
    unbinder.userView =
            finder.<View>findRequiredView(source, R.id.ll_user, "method 'onUserClicked'");
    unbinder.userView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
      target.onUserClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own unbinder.
   */
  protected SettingActivityUnbinder<T> createUnbinder(T target) {
    return new SettingActivityUnbinder<T>(target);
  }

  protected static class SettingActivityUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View logOutView;

    View clearCacheView;

    View checkVersionView;

    View backView;

    View privacyView;

    View userView;

    protected SettingActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * After this runs, the four field views and the six listeners no longer point into the
     * activity.
     */
    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvVersion = null;
      target.tvCache = null;
      target.tvTitle = null;
      logOutView.setOnClickListener(null);
      clearCacheView.setOnClickListener(null);
      checkVersionView.setOnClickListener(null);
      backView.setOnClickListener(null);
      privacyView.setOnClickListener(null);
      userView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled on the first unbind, so any later call ends here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
