/*
 * Connects ShopRulesActivity's layout to the activity. bind looks up seven views by id and stores
 * them in the activity's fields, then attaches a debouncing click listener to the back view that
 * calls onViewClicked. The returned unbinder keeps the target and the back view; unbind nulls the
 * seven fields, removes the listener and clears the target, so it can succeed only once.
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

public class ShopRulesActivity$$ViewBinder<T extends ShopRulesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ShopRulesActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the source, and castView casts the view to
    // the field's type. The quoted string names the field in the error message.
    target.rlTop =
            finder.castView(finder.<View>findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle =
            finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvCredit =
            finder.castView(finder.<View>findRequiredView(source, R.id.tv_credit, "field 'tvCredit'"), R.id.tv_credit, "field 'tvCredit'");
    target.tvPingMin =
            finder.castView(finder.<View>findRequiredView(source, R.id.tv_ping_min, "field 'tvPingMin'"), R.id.tv_ping_min, "field 'tvPingMin'");
    target.tvTingRules =
            finder.castView(finder.<View>findRequiredView(source, R.id.tv_ting_rules, "field 'tvTingRules'"), R.id.tv_ting_rules, "field 'tvTingRules'");
    target.tvPingRules =
            finder.castView(finder.<View>findRequiredView(source, R.id.tv_ping_rules, "field 'tvPingRules'"), R.id.tv_ping_rules, "field 'tvPingRules'");
    target.tvTingMin =
            finder.castView(finder.<View>findRequiredView(source, R.id.tv_ting_min, "field 'tvTingMin'"), R.id.tv_ting_min, "field 'tvTingMin'");
    // The back view has no field on the activity, so it is kept here so that unbindViews can
    // remove its listener.
    unbinder.backView =
            finder.<View>findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // The debouncing listener ignores a repeat tap until the first has been handled, so finish is
    // not requested twice.
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
      target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected ShopRulesActivityUnbinder<T> createUnbinder(T target) {
    return new ShopRulesActivityUnbinder<T>(target);
  }

  protected static class ShopRulesActivityUnbinder<T extends ShopRulesActivity> implements Unbinder {
    private T target;

    View backView;

    protected ShopRulesActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears every view reference this binder set on the activity.
     */
    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      target.tvCredit = null;
      target.tvPingMin = null;
      target.tvTingRules = null;
      target.tvPingRules = null;
      target.tvTingMin = null;
      backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
