/*
 * Connects MainActivity's layout to its five view fields and three click handlers. bind finds each
 * required view by id and casts it into its field. It then gives rl_user, tv_to_detail and
 * ll_bank_card debouncing listeners that call onViewClicked, toDetail and toBankCard. The returned
 * MainUnbinder keeps those three clickable views, so its single-use unbind can remove their
 * listeners and null the fields.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Protected hook for subclasses to supply their own unbinder. It is created before any lookup so
   * each clickable view can be recorded as it is found.
   */
  protected MainUnbinder<T> createUnbinder(T target) {
    return new MainUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MainUnbinder<T> unbinder = createUnbinder(target);
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvCanCash = finder.castView(finder.findRequiredView(source, R.id.tv_can_cash, "field 'tvCanCash'"), R.id.tv_can_cash, "field 'tvCanCash'");
    target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    // Views that only take clicks get no activity field. The description names the method, so a
    // missing id reports which handler lacked its view.
    View view = finder.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
    unbinder.userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_detail, "method 'toDetail'");
    unbinder.detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank_card, "method 'toBankCard'");
    unbinder.bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBankCard(p0);
      }
    });
    return unbinder;
  }

  protected static class MainUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View userView;

    View detailView;

    View bankCardView;

    protected MainUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same five fields bind set and detaches listeners from the three views bind
     * recorded. Those views are null until bind runs, so calling this earlier would throw.
     */
    protected void clearViews(T target) {
      target.tvMoney = null;
      target.tvCanCash = null;
      target.drawerLayout = null;
      target.rlTop = null;
      target.recyclerView = null;
      userView.setOnClickListener(null);
      detailView.setOnClickListener(null);
      bankCardView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
