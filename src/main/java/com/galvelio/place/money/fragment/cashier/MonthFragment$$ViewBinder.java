/*
 * Connects MonthFragment to its layout. bind looks up each required view by id, casts it, stores
 * it in the matching fragment field and, for clickable views, attaches a debouncing listener that
 * calls the fragment's handler. Every view that gets a listener is also recorded in a
 * FragmentUnbinder. bind returns that unbinder, and its unbind call later detaches those listeners
 * and nulls the fragment's view fields. unbind may be called only once per bind.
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

/**
 * The type bound is MonthFragment, so a subclass of MonthFragment binds the same fields and
 * handlers through this class.
 */
public class MonthFragment$$ViewBinder<T extends MonthFragment> implements ViewBinder<T> {

    /**
     * Holds the state bind builds up, so that unbind can reverse it. That state is the fragment
     * reference plus every view that was given a click listener.
     */
    protected static class FragmentUnbinder<T extends MonthFragment> implements Unbinder {
        /**
         * These seven views are kept so their listeners can be cleared later. Four of them (the
         * WeChat, Alipay and UnionPay rows and the bill-list view) have no fragment field, so this
         * is the only reference to them.
         */
        View viewNext;
        View viewBefor;
        View viewDate;
        View viewWxOrder;
        View viewAlipayOrder;
        View viewUnionOrder;
        View viewBillList;
        /**
         * Also serves as the bound/unbound flag: it is non-null from construction until unbind
         * sets it to null.
         */
        private T fragment;

        protected FragmentUnbinder(T fragment) {
            this.fragment = fragment;
        }

        /**
         * Clearing each listener stops a view that outlives the fragment from calling back into
         * it. Nulling the fields drops the fragment's view references. It is protected, so a
         * subclass unbinder can extend it.
         */
        protected void unbindViews(T fragment) {
            this.viewNext.setOnClickListener(null);
            fragment.tvNext = null;
            this.viewBefor.setOnClickListener(null);
            fragment.tvBefor = null;
            this.viewDate.setOnClickListener(null);
            fragment.tvDate = null;
            fragment.tvTotalReal = null;
            fragment.tvSytOrderCount = null;
            fragment.tvWechatAmount = null;
            fragment.tvAlipayAmount = null;
            fragment.tvQuickPassAmount = null;
            fragment.tvSytAveragePrice = null;
            fragment.tvTransactionAmount = null;
            fragment.tvHandlingFee = null;
            fragment.chartJH = null;
            fragment.chartChannel = null;
            this.viewWxOrder.setOnClickListener(null);
            this.viewAlipayOrder.setOnClickListener(null);
            this.viewUnionOrder.setOnClickListener(null);
            this.viewBillList.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            T fragment = this.fragment;
            if (fragment == null) {
                // A second unbind finds the field already null and fails here rather than touching
                // the views again.
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fragment is cleared only after unbindViews returns. If unbindViews throws, the
            // unbinder is therefore still bound.
            unbindViews(fragment);
            this.fragment = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T fragment, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(fragment);
        // findRequiredView fails if the id is absent from source. The description string names the
        // field and method in that error. castView then fails if the view is not a TextView.
        View view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClicked'");
        fragment.tvNext = (TextView) finder.castView(view, R.id.tv_next, "field 'tvNext'");
        unbinder.viewNext = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before doClick runs, so
        // one tap triggers at most one month change and reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onNextClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_befor, "field 'tvBefor' and method 'onBeforClicked'");
        fragment.tvBefor = (TextView) finder.castView(view, R.id.tv_befor, "field 'tvBefor'");
        unbinder.viewBefor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onBeforClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onDateChanged'");
        fragment.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
        unbinder.viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onDateChanged();
            }
        });
        // These views have no listener, so nothing about them is recorded in the unbinder.
        // unbindViews only nulls their fields.
        fragment.tvTotalReal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_real, "field 'tvTotalReal'"), R.id.tv_total_real, "field 'tvTotalReal'");
        fragment.tvSytOrderCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_syt_order_count, "field 'tvSytOrderCount'"), R.id.tv_syt_order_count, "field 'tvSytOrderCount'");
        fragment.tvWechatAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wechat_amount, "field 'tvWechatAmount'"), R.id.tv_wechat_amount, "field 'tvWechatAmount'");
        fragment.tvAlipayAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alipay_amount, "field 'tvAlipayAmount'"), R.id.tv_alipay_amount, "field 'tvAlipayAmount'");
        fragment.tvQuickPassAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_quick_pass_amount, "field 'tvQuickPassAmount'"), R.id.tv_quick_pass_amount, "field 'tvQuickPassAmount'");
        fragment.tvSytAveragePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_syt_average_price, "field 'tvSytAveragePrice'"), R.id.tv_syt_average_price, "field 'tvSytAveragePrice'");
        fragment.tvTransactionAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'"), R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
        fragment.tvHandlingFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_handling_fee, "field 'tvHandlingFee'"), R.id.tv_handling_fee, "field 'tvHandlingFee'");
        fragment.chartJH = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.chart_jh, "field 'chartJH'"), R.id.chart_jh, "field 'chartJH'");
        fragment.chartChannel = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.chart_channel, "field 'chartChannel'"), R.id.chart_channel, "field 'chartChannel'");
        // This row is wired for clicks only. The view is looked up but not cast or stored on the
        // fragment.
        view = (View) finder.findRequiredView(source, R.id.ll_wx_order, "method 'onWxOrder'");
        unbinder.viewWxOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onWxOrder();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_alipay_order, "method 'onAlipayOrder'");
        unbinder.viewAlipayOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onAlipayOrder();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_union_order, "method 'onUnionOrder'");
        unbinder.viewUnionOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onUnionOrder();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bill_list, "method 'onBillList'");
        unbinder.viewBillList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onBillList();
            }
        });
        // The caller must keep this object to undo the binding. It is the only holder of the
        // listener views.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass can return its own unbinder type from bind.
     */
    protected FragmentUnbinder<T> createUnbinder(T fragment) {
        return new FragmentUnbinder<>(fragment);
    }
}
