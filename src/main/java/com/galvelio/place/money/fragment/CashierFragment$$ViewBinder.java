/*
 * Binds the views of the cashier layout into a CashierFragment and later releases them. bind looks
 * up each view by resource id through the Finder, casts it to the field's type and stores it on
 * the target. Views that carry a click handler get a DebouncingOnClickListener and are also
 * recorded on a FragmentUnbinder, so their listeners can be removed without a second lookup. The
 * returned unbinder is the only handle for undoing the binding, and its unbind may run once: it
 * clears the listeners and fields, then drops the target. Every lookup goes through
 * findRequiredView, so a layout that lacks any listed id fails inside bind instead of leaving a
 * null field.
 */
package com.galvelio.place.money.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;

/**
 * Generic over T so one binder serves CashierFragment and any subclass of it; a subclass binder
 * can override createUnbinder to return an unbinder that clears extra bindings.
 */
public class CashierFragment$$ViewBinder<T extends CashierFragment> implements ViewBinder<T> {
    @NonNull
    @CallSuper
    @Override
    public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, Object source) {
        // The unbinder exists before any lookup so each click view can be recorded on it right
        // after its listener is attached, in the same order unbindViews later clears them.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        // Reused for every view that needs a listener; each value is handed to the unbinder before
        // the variable is overwritten by the next lookup.
        View view;
        // The description string only feeds the error Finder raises when the id is missing, naming
        // both the field and the method that depend on it.
        view = (View) finder.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'goCashierDayActivity'");
        target.tvCalendar = (TextView) finder.castView(view, R.id.tv_calendar, "field 'tvCalendar'");
        unbinder.calendarView = view;
        // The debouncing listener drops taps that arrive while an earlier click is still being
        // handled, so a fast double tap opens the day screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goCashierDayActivity(v);
            }
        });
        target.tvSytPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_syt_price, "field 'tvSytPrice'"), R.id.tv_syt_price, "field 'tvSytPrice'");
        target.tvSytOrderCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_syt_order_count, "field 'tvSytOrderCount'"), R.id.tv_syt_order_count, "field 'tvSytOrderCount'");
        target.tvSytAveragePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_syt_average_price, "field 'tvSytAveragePrice'"), R.id.tv_syt_average_price, "field 'tvSytAveragePrice'");
        target.tvWechatAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wechat_amount, "field 'tvWechatAmount'"), R.id.tv_wechat_amount, "field 'tvWechatAmount'");
        target.tvAlipayAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alipay_amount, "field 'tvAlipayAmount'"), R.id.tv_alipay_amount, "field 'tvAlipayAmount'");
        target.tvQuickPassAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_quick_pass_amount, "field 'tvQuickPassAmount'"), R.id.tv_quick_pass_amount, "field 'tvQuickPassAmount'");
        target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        // tv_open_pay is both a field and a click source; its handler onSign is also attached to
        // tv_reset further down, so both views lead to the same action.
        view = (View) finder.findRequiredView(source, R.id.tv_open_pay, "field 'tvOpenPay' and method 'onSign'");
        target.tvOpenPay = (TextView) finder.castView(view, R.id.tv_open_pay, "field 'tvOpenPay'");
        unbinder.openPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSign(v);
            }
        });
        target.llCashier = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cashier, "field 'llCashier'"), R.id.ll_cashier, "field 'llCashier'");
        target.llApproval = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_approval, "field 'llApproval'"), R.id.ll_approval, "field 'llApproval'");
        target.llcashierCode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cashier_code, "field 'llcashierCode'"), R.id.ll_cashier_code, "field 'llcashierCode'");
        target.llApprovalFail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_approval_fail, "field 'llApprovalFail'"), R.id.ll_approval_fail, "field 'llApprovalFail'");
        target.tvFailReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fail_reason, "field 'tvFailReason'"), R.id.tv_fail_reason, "field 'tvFailReason'");
        target.tvCodeMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_code_msg, "field 'tvCodeMsg'"), R.id.tv_code_msg, "field 'tvCodeMsg'");
        target.etCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        target.rvBillList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_bill_list, "field 'rvBillList'"), R.id.rv_bill_list, "field 'rvBillList'");
        target.refreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
        target.llCashierSign = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cashier_sign, "field 'llCashierSign'"), R.id.ll_cashier_sign, "field 'llCashierSign'");
        // From here on the views have no field on the target; they are looked up only to attach a
        // handler, and four of them share onViewClicked, which picks its destination by view id.
        view = (View) finder.findRequiredView(source, R.id.ll_wx_order, "method 'onViewClicked'");
        unbinder.wxOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_alipay_order, "method 'onViewClicked'");
        unbinder.alipayOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_union_order, "method 'onViewClicked'");
        unbinder.unionOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_cashier_setting, "method 'onViewClicked'");
        unbinder.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_reset, "method 'onSign'");
        unbinder.resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSign(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_open_pay, "method 'onOpenPay'");
        unbinder.openPayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenPay(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_code_commit, "method 'toCodeCommit'");
        unbinder.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCodeCommit(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_all_bill, "method 'goCashierStatistics'");
        unbinder.allBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goCashierStatistics(v);
            }
        });
        // bind keeps no reference to the unbinder, so the caller has to hold it in order to unbind
        // later.
        return unbinder;
    }

    /**
     * Overridable factory; the default unbinder knows only the fields and listeners set up in
     * bind.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    /**
     * Holds the target plus the ten click views. The view fields are filled during bind and are
     * not cleared by unbindViews, so they stay referenced until the unbinder itself is dropped.
     */
    protected static class FragmentUnbinder<T extends CashierFragment> implements Unbinder {
        /**
         * Non-null exactly while the binding is live; unbind uses the null state to detect a
         * second call.
         */
        private T target;

        View calendarView;

        View openPayView;

        View wxOrderView;

        View alipayOrderView;

        View unionOrderView;

        View settingView;

        View resetView;

        View openPayLayoutView;

        View commitView;

        View allBillView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Protected and given the target as a parameter so a subclass unbinder can override it,
         * call super and clear its own bindings. It relies on a completed bind: every click view
         * field must be set, or the setOnClickListener calls throw. Removing the listeners lets
         * the views stop holding the anonymous listeners, which capture the fragment.
         */
        protected void unbindViews(T target) {
            target.rlTop = null;
            calendarView.setOnClickListener(null);
            target.tvCalendar = null;
            target.tvSytPrice = null;
            target.tvSytOrderCount = null;
            target.tvSytAveragePrice = null;
            target.tvWechatAmount = null;
            target.tvAlipayAmount = null;
            target.tvQuickPassAmount = null;
            target.webview = null;
            openPayView.setOnClickListener(null);
            target.tvOpenPay = null;
            target.llCashier = null;
            target.llApproval = null;
            target.llcashierCode = null;
            target.llApprovalFail = null;
            target.tvFailReason = null;
            target.tvCodeMsg = null;
            target.etCode = null;
            target.rvBillList = null;
            target.refreshView = null;
            target.llCashierSign = null;
            wxOrderView.setOnClickListener(null);
            alipayOrderView.setOnClickListener(null);
            unionOrderView.setOnClickListener(null);
            settingView.setOnClickListener(null);
            resetView.setOnClickListener(null);
            openPayLayoutView.setOnClickListener(null);
            commitView.setOnClickListener(null);
            allBillView.setOnClickListener(null);
        }


        /**
         * Final, so subclasses extend unbinding through unbindViews rather than by replacing this
         * check-then-clear sequence.
         */
        @CallSuper
        @Override
        public final void unbind() {
            T target = this.target;
            // A second call finds target already null and throws instead of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);

            // Cleared only after unbindViews returns, so if unbindViews throws the target stays
            // set and a later unbind will try again.
            this.target = null;
        }
    }
}
