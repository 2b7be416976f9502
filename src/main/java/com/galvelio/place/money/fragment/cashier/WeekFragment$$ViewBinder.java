/*
 * Connects a WeekFragment to the views in its layout. For each id, bind finds the required view,
 * stores it in the fragment's matching field, and gives clickable views a debouncing listener that
 * calls the fragment's handler. The unbinder that bind returns keeps the eight clickable views so
 * their listeners can be removed later. The display-only text views and the two charts are stored
 * only on the fragment. unbind removes the listeners, nulls every fragment field that bind set and
 * drops the fragment, so each bind is meant to be followed by exactly one unbind.
 */
package com.galvelio.place.money.fragment.cashier;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

/**
 * The type parameter is bounded by WeekFragment, so any subclass can be bound with the same field
 * and handler names.
 */
public class WeekFragment$$ViewBinder<T extends WeekFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is found.
        WeekFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the layout has no view with this id, using the description
        // text to name the field and method. A missing view is therefore reported during bind, not
        // later as a null field.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClicked'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        unbinder.viewNext = view;
        // A debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap moves forward one week instead of two.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_befor, "field 'tvBefor' and method 'onBeforClicked'");
        target.tvBefor = finder.castView(view, R.id.tv_befor, "field 'tvBefor'");
        unbinder.viewBefor = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBeforClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onDateChanged'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        unbinder.viewDate = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateChanged();
            }
        });

        // This view and the week-number view both call onDateChanged, so tapping either one opens
        // the same date picker.
        view = finder.findRequiredView(source, R.id.tv_week_date, "field 'tvWeekDate' and method 'onDateChanged'");
        target.tvWeekDate = finder.castView(view, R.id.tv_week_date, "field 'tvWeekDate'");
        unbinder.viewWeekDate = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateChanged();
            }
        });

        // Display-only views get no listener, so the unbinder keeps no reference to them;
        // clearFields only nulls the fragment fields.
        view = finder.findRequiredView(source, R.id.tv_settlement_amount, "field 'tvSettlementAmount'");
        target.tvSettlementAmount = finder.castView(view, R.id.tv_settlement_amount, "field 'tvSettlementAmount'");

        view = finder.findRequiredView(source, R.id.tv_syt_order_count, "field 'tvSytOrderCount'");
        target.tvSytOrderCount = finder.castView(view, R.id.tv_syt_order_count, "field 'tvSytOrderCount'");

        view = finder.findRequiredView(source, R.id.tv_wechat_amount, "field 'tvWechatAmount'");
        target.tvWechatAmount = finder.castView(view, R.id.tv_wechat_amount, "field 'tvWechatAmount'");

        view = finder.findRequiredView(source, R.id.tv_alipay_amount, "field 'tvAlipayAmount'");
        target.tvAlipayAmount = finder.castView(view, R.id.tv_alipay_amount, "field 'tvAlipayAmount'");

        view = finder.findRequiredView(source, R.id.tv_quick_pass_amount, "field 'tvQuickPassAmount'");
        target.tvQuickPassAmount = finder.castView(view, R.id.tv_quick_pass_amount, "field 'tvQuickPassAmount'");

        view = finder.findRequiredView(source, R.id.tv_syt_average_price, "field 'tvSytAveragePrice'");
        target.tvSytAveragePrice = finder.castView(view, R.id.tv_syt_average_price, "field 'tvSytAveragePrice'");

        view = finder.findRequiredView(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
        target.tvTransactionAmount = finder.castView(view, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");

        view = finder.findRequiredView(source, R.id.tv_handling_fee, "field 'tvHandlingFee'");
        target.tvHandlingFee = finder.castView(view, R.id.tv_handling_fee, "field 'tvHandlingFee'");

        // The two charts get their data only later, when a dashboard response reaches the
        // fragment's draw methods.
        view = finder.findRequiredView(source, R.id.chart_jh, "field 'chartJH'");
        target.chartJH = finder.castView(view, R.id.chart_jh, "field 'chartJH'");

        view = finder.findRequiredView(source, R.id.chart_channel, "field 'chartChannel'");
        target.chartChannel = finder.castView(view, R.id.chart_channel, "field 'chartChannel'");

        // These four views have no field on the fragment. Only the unbinder holds them, which is
        // the only way unbind can reach them to remove their listeners.
        View view1 = finder.findRequiredView(source, R.id.ll_wx_order, "method 'onWxOrder'");
        unbinder.viewWxOrder = view1;
        view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxOrder();
            }
        });
        View view2 = finder.findRequiredView(source, R.id.ll_alipay_order, "method 'onAlipayOrder'");
        unbinder.viewAlipayOrder = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlipayOrder();
            }
        });
        View view3 = finder.findRequiredView(source, R.id.ll_union_order, "method 'onUnionOrder'");
        unbinder.viewUnionOrder = view3;
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnionOrder();
            }
        });
        View view4 = finder.findRequiredView(source, R.id.tv_bill_list, "method 'onBillList'");
        unbinder.viewBillList = view4;
        view4.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBillList();
            }
        });
        // The caller keeps this unbinder and calls unbind when the fragment's views go away.
        return unbinder;
    }

    /**
     * This is protected so that a subclass binder can return an unbinder of its own type with
     * extra clearing.
     */
    protected WeekFragmentUnbinder<T> createUnbinder(T target){
        return new WeekFragmentUnbinder<>(target);
    }

    /**
     * Holds the bound fragment until unbind is called, plus every view that got a click listener
     * during bind.
     */
    protected static class WeekFragmentUnbinder<T extends WeekFragment> implements Unbinder {
        View viewNext;
        View viewBefor;
        View viewDate;
        View viewWeekDate;
        View viewWxOrder;
        View viewAlipayOrder;
        View viewUnionOrder;
        View viewBillList;

        private T target;
        protected WeekFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so a second call throws instead of
            // clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Removes all eight click listeners so the views can no longer call into the fragment, and
         * nulls the fourteen fragment fields that bind filled. It expects bind to have finished,
         * because it dereferences every stored view without checking for null.
         */
        protected void clearFields(T target) {
            viewNext.setOnClickListener(null);
            target.tvNext = null;
            viewBefor.setOnClickListener(null);
            target.tvBefor = null;
            viewDate.setOnClickListener(null);
            target.tvDate = null;
            viewWeekDate.setOnClickListener(null);
            target.tvWeekDate = null;
            target.tvSettlementAmount = null;
            target.tvSytOrderCount = null;
            target.tvWechatAmount = null;
            target.tvAlipayAmount = null;
            target.tvQuickPassAmount = null;
            target.tvSytAveragePrice = null;
            target.tvTransactionAmount = null;
            target.tvHandlingFee = null;
            target.chartJH = null;
            target.chartChannel = null;
            viewWxOrder.setOnClickListener(null);
            viewAlipayOrder.setOnClickListener(null);
            viewUnionOrder.setOnClickListener(null);
            viewBillList.setOnClickListener(null);
        }
    }
}
