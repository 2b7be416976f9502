/*
 * Wires OrderStatisticsActivity to its inflated layout: bind looks up each required view by id,
 * casts it into the activity's matching field, and attaches debounced click listeners that forward
 * to the activity's handler methods. The returned OrderStatisticsUnbinder keeps each clicked view
 * so unbind can detach its listener and null the activity's fields. bind has to run after the
 * layout exists. unbind may run only once per bind, because a second call finds target cleared and
 * throws.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.github.mikephil.charting.charts.PieChart;
import com.galvelio.place.money.R;

public class OrderStatisticsActivity$$ViewBinder<T extends OrderStatisticsActivity> implements ViewBinder<T> {
  /**
   * Kept as a separate protected factory so bind always goes through one unbinder, and a subclass
   * can return one with extra cleanup in unbindViews.
   */
  protected OrderStatisticsUnbinder<T> createUnbinder(T target) {
    return new OrderStatisticsUnbinder<T>(target);
  }

  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view is not
   * the field's type. A layout missing any of these ids therefore fails here at bind time rather
   * than later with a null field. The quoted description strings appear only in those error
   * messages.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    OrderStatisticsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // tv_calendar is both a field and a click target, so the found view is kept in the local and
    // reused for the cast, the unbinder record and the listener.
    view = finder.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'calendar'");
    target.tvCalendar = finder.castView(view, R.id.tv_calendar, "field 'tvCalendar'");
    unbinder.calendarView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run, so a quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.calendar(p0);
      }
    });
    target.pcOrder = finder.castView(finder.findRequiredView(source, R.id.pc_order, "field 'pcOrder'"), R.id.pc_order, "field 'pcOrder'");
    target.rvOrderList = finder.castView(finder.findRequiredView(source, R.id.rv_order_list, "field 'rvOrderList'"), R.id.rv_order_list, "field 'rvOrderList'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'nextMonth'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    unbinder.nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextMonth();
      }
    });
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tvGoodsCount = finder.castView(finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'"), R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvChartEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_chart_empty, "field 'tvChartEmpty'"), R.id.tv_chart_empty, "field 'tvChartEmpty'");
    target.tvOrderEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_order_empty, "field 'tvOrderEmpty'"), R.id.tv_order_empty, "field 'tvOrderEmpty'");
    // rl_back has no field on the activity, so backView is the only reference kept, and
    // unbindViews needs it to clear the listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_befor, "method 'lastMonth'");
    unbinder.lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lastMonth();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_order, "method 'allOrder'");
    unbinder.allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.allOrder(p0);
      }
    });
    // The calendar icon and the tv_calendar text both route to calendar, so either one opens the
    // same month picker.
    view = finder.findRequiredView(source, R.id.iv_calendar, "method 'calendar'");
    unbinder.calendarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.calendar(p0);
      }
    });
    return unbinder;
  }

  protected static class OrderStatisticsUnbinder<T extends OrderStatisticsActivity> implements Unbinder {
    private T target;

    View calendarView;

    View nextMonthView;

    View backView;

    View lastMonthView;

    View allOrderView;

    View calendarIconView;

    protected OrderStatisticsUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind fails loudly
      // instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes all six listeners set in bind. A click view added to
     * bind needs a matching line here, or its listener keeps holding the activity.
     */
    protected void unbindViews(T target) {
      target.rlTop = null;
      target.tvTitle = null;
      calendarView.setOnClickListener(null);
      target.tvCalendar = null;
      target.pcOrder = null;
      target.rvOrderList = null;
      nextMonthView.setOnClickListener(null);
      target.tvNext = null;
      target.refreshView = null;
      target.tvAmount = null;
      target.tvGoodsCount = null;
      target.tvOrderCount = null;
      target.tvChartEmpty = null;
      target.tvOrderEmpty = null;
      backView.setOnClickListener(null);
      lastMonthView.setOnClickListener(null);
      allOrderView.setOnClickListener(null);
      calendarIconView.setOnClickListener(null);
    }
  }
}
