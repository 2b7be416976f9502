/*
 * Connects a DayFragment to its inflated layout and later undoes that connection. bind looks up
 * every view by id from the source, stores the text views and both line charts in the fragment's
 * fields, and attaches click listeners that forward to the fragment's handler methods. Each view
 * that receives a listener is also kept on an UnbinderHolder, which is returned to the caller.
 * Calling unbind on that holder removes the listeners and nulls the fragment's fields, and it may
 * be called only once.
 */
package com.galvelio.place.money.fragment.cashier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.galvelio.place.money.R;

public class DayFragment$$ViewBinder<T extends DayFragment> implements ViewBinder<T> {

    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
     * with the quoted field or method description instead of leaving a null field. The holder is
     * created first so that each view given a listener can be recorded on it as soon as it is
     * bound.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        UnbinderHolder<T> holder = createUnbinder(target);



        // tv_next, tv_befor and tv_date are both fields and click targets, so a single lookup is
        // cast into the field and the same view gets the listener.
        View next = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClicked'");
        target.tvNext = finder.castView(next, R.id.tv_next, "field 'tvNext'");
        holder.nextView = next;
        // DebouncingOnClickListener ignores further clicks on any view that uses it until a
        // runnable it posts to the view has run, so a fast double tap does not call onNextClicked
        // twice.
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(  View p0) {
                target.onNextClicked();
            }
        }
);
        View before = finder.findRequiredView(source, R.id.tv_befor, "field 'tvBefor' and method 'onBeforClicked'");
        target.tvBefor = finder.castView(before, R.id.tv_befor, "field 'tvBefor'");
        holder.beforView = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(  View p0) {
                target.onBeforClicked();
            }
        }
);
        View date = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onDateChanged'");
        target.tvDate = finder.castView(date, R.id.tv_date, "field 'tvDate'");
        holder.dateView = date;
        date.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(  View p0) {
                target.onDateChanged();
            }
        }
);

        // The remaining text views and both charts are only written by the fragment, so they are
        // bound as fields without a listener and are not kept on the holder.
        target.tvWeekDate = finder.castView(finder.findRequiredView(source, R.id.tv_week_date, "field 'tvWeekDate'"), R.id.tv_week_date, "field 'tvWeekDate'");

        target.tvTotalReal = finder.castView(finder.findRequiredView(source, R.id.tv_total_real, "field 'tvTotalReal'"), R.id.tv_total_real, "field 'tvTotalReal'");

        target.tvSytOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_syt_order_count, "field 'tvSytOrderCount'"), R.id.tv_syt_order_count, "field 'tvSytOrderCount'");

        target.tvWechatAmount = finder.castView(finder.findRequiredView(source, R.id.tv_wechat_amount, "field 'tvWechatAmount'"), R.id.tv_wechat_amount, "field 'tvWechatAmount'");

        target.tvAlipayAmount = finder.castView(finder.findRequiredView(source, R.id.tv_alipay_amount, "field 'tvAlipayAmount'"), R.id.tv_alipay_amount, "field 'tvAlipayAmount'");

        target.tvQuickPassAmount = finder.castView(finder.findRequiredView(source, R.id.tv_quick_pass_amount, "field 'tvQuickPassAmount'"), R.id.tv_quick_pass_amount, "field 'tvQuickPassAmount'");

        target.tvSytAveragePrice = finder.castView(finder.findRequiredView(source, R.id.tv_syt_average_price, "field 'tvSytAveragePrice'"), R.id.tv_syt_average_price, "field 'tvSytAveragePrice'");

        target.tvTransactionAmount = finder.castView(finder.findRequiredView(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'"), R.id.tv_transaction_amount, "field 'tvTransactionAmount'");

        target.tvHandlingFee = finder.castView(finder.findRequiredView(source, R.id.tv_handling_fee, "field 'tvHandlingFee'"), R.id.tv_handling_fee, "field 'tvHandlingFee'");

        target.chartJH = finder.castView(finder.findRequiredView(source, R.id.chart_jh, "field 'chartJH'"), R.id.chart_jh, "field 'chartJH'");

        target.chartChannel = finder.castView(finder.findRequiredView(source, R.id.chart_channel, "field 'chartChannel'"), R.id.chart_channel, "field 'chartChannel'");
        // The three order rows and the bill list link have no field on the fragment. The holder is
        // the only place their views are kept, and unbind needs them to remove the listeners.
        View wx = finder.findRequiredView(source, R.id.ll_wx_order, "method 'onWxOrder'");
        holder.wxOrderView = wx;
        wx.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(  View p0) {
                target.onWxOrder();
            }
        }
);
        View alipay = finder.findRequiredView(source, R.id.ll_alipay_order, "method 'onAlipayOrder'");
        holder.alipayOrderView = alipay;
        alipay.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(  View p0) {
                target.onAlipayOrder();
            }
        }
);
        View union = finder.findRequiredView(source, R.id.ll_union_order, "method 'onUnionOrder'");
        holder.unionOrderView = union;
        union.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(  View p0) {
                target.onUnionOrder();
            }
        }
);
        View list = finder.findRequiredView(source, R.id.tv_bill_list, "method 'onBillList'");
        holder.billListView = list;
        list.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(  View p0) {
                target.onBillList();
            }
        }
);
        // The caller must keep this holder to release the bindings; the fragment's fields stay set
        // until unbind is called on it.
        return holder;
    }

    /**
     * Protected so that a subclass binder can return its own holder type.
     */
    protected UnbinderHolder<T> createUnbinder(T target) {
        return new UnbinderHolder<>(target);
    }

    /**
     * Holds the bound fragment and every view that was given a click listener. A null target means
     * the bindings were already released.
     */
    protected static class UnbinderHolder<T extends DayFragment> implements Unbinder {
        private T target;
        View nextView;

        View beforView;

        View dateView;

        View wxOrderView;

        View alipayOrderView;

        View unionOrderView;

        View billListView;
        protected UnbinderHolder(T target) {
            this.target = target;
        }

        /**
         * Removes the listeners from the click views and sets every bound field on the fragment to
         * null, so the fragment no longer refers to the old view tree.
         */
        protected void unbindViews(T target) {


            nextView.setOnClickListener(null);
            target.tvNext = null;
            beforView.setOnClickListener(null);
            target.tvBefor = null;
            dateView.setOnClickListener(null);
            target.tvDate = null;

            target.tvWeekDate = null;

            target.tvTotalReal = null;

            target.tvSytOrderCount = null;

            target.tvWechatAmount = null;

            target.tvAlipayAmount = null;

            target.tvQuickPassAmount = null;

            target.tvSytAveragePrice = null;

            target.tvTransactionAmount = null;

            target.tvHandlingFee = null;

            target.chartJH = null;

            target.chartChannel = null;
            wxOrderView.setOnClickListener(null);
            alipayOrderView.setOnClickListener(null);
            unionOrderView.setOnClickListener(null);
            billListView.setOnClickListener(null);
        }

        /**
         * Final, so the single-use check cannot be skipped. A second call finds target already
         * null and throws IllegalStateException instead of touching the views again.
         */
        @SuppressWarnings("MissingSuperCall") @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            this.target = null;
        }
    }
}
