/*
 * Shows the cashier dashboard for one selected day and lets the user move between days. The
 * calendar field holds that day. The previous and next controls, the date event and the setup in
 * onCreateView each set or change it and then call loadDashboard. loadDashboard sends the day to
 * the bill dashboard service and cancels any request still in flight; its subscriber fills the
 * summary text views and both line charts on the main thread. The order rows and the bill list
 * open BillActivity for the same day, and onDestroy releases the request, the event bus
 * registration and the dialog.
 */
package com.galvelio.place.money.fragment.cashier;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.BillActivity;
import com.galvelio.place.money.activity.CashierDayActivity;
import com.galvelio.place.money.fragment.BaseFragment;
import com.galvelio.place.money.model.BillDashboardInfo;
import com.galvelio.place.money.model.CashierDateEntity;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.BigDecimalUtil;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.view.LineChartManager;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class DayFragment extends BaseFragment implements BaseFragment.LoginCallback {
    /**
     * The single dashboard request allowed at a time; loadDashboard and onDestroy cancel it while
     * it is still running.
     */
    private Subscription requestSubscription;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_befor)
    TextView tvBefor;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week_date)
    TextView tvWeekDate;
    @BindView(R.id.tv_total_real)
    TextView tvTotalReal;
    @BindView(R.id.tv_syt_order_count)
    TextView tvSytOrderCount;
    @BindView(R.id.tv_wechat_amount)
    TextView tvWechatAmount;
    @BindView(R.id.tv_alipay_amount)
    TextView tvAlipayAmount;
    @BindView(R.id.tv_quick_pass_amount)
    TextView tvQuickPassAmount;
    @BindView(R.id.tv_syt_average_price)
    TextView tvSytAveragePrice;
    @BindView(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @BindView(R.id.tv_handling_fee)
    TextView tvHandlingFee;

    @BindView(R.id.chart_jh)
    LineChart chartJH;
    @BindView(R.id.chart_channel)
    LineChart chartChannel;
    /**
     * The selected day. It is null until initView runs, so the click handlers, onEvent and
     * loadDashboard all rely on onCreateView having run first.
     */
    private Calendar calendar;
    /**
     * Shown at the start of each load and dismissed when the request completes or fails.
     */
    private ProgressDialog progressDialog;

    /**
     * Extra names under which the selected day, the date type and the show type are put into
     * outgoing intents.
     */
    private String selectDayKey = "selectDay";
    private String dateTypeKey = "dateType";
    private String dateKey = "date";
    private String showTypeKey = "showType";
    /**
     * Day-level pattern used both for the tvDate label and for the date sent to the server.
     */
    private String datePattern = "yyyy-MM-dd";


    /**
     * Both LoginCallback hooks, registered through setCallback in onCreateView, are empty, so
     * nothing in this fragment reacts to a login result.
     */
    @Override
    public void onSuccess(Success success) {

    }

    @Override
    public void onFailure2() {

    }


    @OnClick(R.id.tv_next)
    public void onNextClicked() {
        // paging past the current day is not allowed
        if (DateFormatUtils.isThisTime(calendar.getTimeInMillis(), "yyyy-MM-dd")) {
            ToastUtil.show(getContext(), "只支持查询当前月份之前的数据");
            return;
        }

        // Calendar.add rolls over month and year, so day 31 of a 31-day month plus one becomes day
        // 1 of the following month.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        tvDate.setText(DateFormatUtils.long2Str(calendar.getTimeInMillis(), datePattern));
        loadDashboard();
    }

    @OnClick(R.id.tv_befor)
    public void onBeforClicked() {
        // Adding -1 crosses month and year boundaries backward in the same way.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        tvDate.setText(DateFormatUtils.long2Str(calendar.getTimeInMillis(), datePattern));
        loadDashboard();
    }


    @OnClick(R.id.tv_date)
    public void onDateChanged() {
        // Passes the selected day as a yyyy-MM-dd string under selectDayKey. This handler does not
        // change calendar itself.
        Intent intent = new Intent(getContext(), CashierDayActivity.class);
        intent.putExtra(selectDayKey, DateFormatUtils.long2Str(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        startActivity(intent);
    }


    @OnClick(R.id.ll_wx_order)
    public void onWxOrder() {
        // Show types are 1, 2 and 3 for the three order rows and 0 for the full bill list, all for
        // the currently selected day.
        openBillActivity(1);
    }

    @OnClick(R.id.ll_alipay_order)
    public void onAlipayOrder() {
        openBillActivity(2);
    }

    @OnClick(R.id.ll_union_order)
    public void onUnionOrder() {
        openBillActivity(3);
    }

    @OnClick(R.id.tv_bill_list)
    public void onBillList() {
        openBillActivity(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_day, container, false);
        ButterKnife.bind(this, view);
        setCallback(this);
        // The order matters. bind sets the view fields, initView then creates calendar and the
        // dialog, and only after that can loadDashboard read calendar and show the dialog.
        initView();
        loadDashboard();
        return view;
    }

    private void loadDashboard() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The token comes from the login_pref preferences and is an empty string when none has
        // been saved.
        SharedPreferences accountPreferences = this.getActivity().getSharedPreferences("login_pref", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("date", DateFormatUtils.long2Str(calendar.getTimeInMillis(), datePattern));
        params.put("type", "day");
        // A request still running for an earlier day is cancelled first, so its result cannot
        // arrive later and overwrite the figures for the newly selected day.
        if (null != requestSubscription && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }

        // Network work runs on the io scheduler, while every callback below runs on the main
        // thread, where the views may be updated.
        requestSubscription = ApiClient.getInstance().createService(getActivity(), "https://pay-api.example/").fetchBillDashboard("application/x-www-form-urlencoded",
                accountPreferences.getString("token", ""),
                params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BillDashboardInfo>() {
            @Override
            public void onCompleted() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only HTTP errors are reported to the user; any other throwable only closes the
                // dialog.
                if (e instanceof HttpException) {
                    HttpException error = (HttpException) e;
                    error.response().message();
                    int statusCode = error.response().code();


                    try {
                        // The error body is read as JSON carrying message and code. If it cannot
                        // be read or parsed, the exception is printed and no toast is shown.
                        String body = ((HttpException) e).response().errorBody().string();
                        JSONObject object = new JSONObject(body);
                        ToastUtil.show(getContext(), object.getString("message"));
                        // Only a 401 with code "401001" triggers re-login through login();
                        // other 401 codes just show the message.
                        if (statusCode == 401) {
                            if (object.getString("code").equals("401001")) {
                                login();
                            }
                        }
                    } catch (IOException | JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(BillDashboardInfo billDashboardInfo) {
                // A response without data leaves every view unchanged.
                if (billDashboardInfo.getData() != null) {
                    BillDashboardInfo.DataDTO info = billDashboardInfo.getData();
                    tvTotalReal.setText("" + BigDecimalUtil.fenToYuan(info.getTotal_real()));
                    tvSytOrderCount.setText("" + info.getTotal_count());
                    tvTransactionAmount.setText("" + BigDecimalUtil.fenToYuan(info.getTotal_amount()));
                    tvHandlingFee.setText("¥" + BigDecimalUtil.fenToYuan(info.getHandling_fee()));
                    // If either total is zero, the label shows ¥0, which also keeps
                    // BigDecimal.divide from throwing ArithmeticException on a zero count.
                    // Otherwise the amount is divided by the count at scale 2, rounding half up,
                    // before conversion; for example, 1000 over 3 gives 333.33.
                    if ((info.getTotal_amount().compareTo(BigDecimal.ZERO) == 0) || (info.getTotal_count().compareTo(BigDecimal.ZERO) == 0)) {
                        tvSytAveragePrice.setText("¥0");
                    } else {
                        tvSytAveragePrice.setText("¥" + BigDecimalUtil.fenToYuan(info.getTotal_amount().divide(info.getTotal_count(), 2, BigDecimal.ROUND_HALF_UP)));
                    }

                    if (info.getStyle() != null) {
                        BillDashboardInfo.DataDTO.StyleDTO style = info.getStyle();
                        tvWechatAmount.setText("" + BigDecimalUtil.fenToYuan(style.getWechat_amount()));
                        tvAlipayAmount.setText("" + BigDecimalUtil.fenToYuan(style.getAlipay_amount()));
                        tvQuickPassAmount.setText("" + BigDecimalUtil.fenToYuan(style.getQuick_pass_amount()));
                    }
                    if (info.getSub_amount() != null) {
                        // Each sub amount becomes one point. Its position in the list is the x
                        // value, its converted amount is the y value, and its x label is built
                        // from the week of year of its begin date.
                        Map<Integer, String> xAxisValues = new TreeMap<>();
                        LinkedHashMap<Integer, Float> yAxisValues = new LinkedHashMap<>();
                        int index = 0;
                        for (BillDashboardInfo.DataDTO.SubAmountDTO subAmountDTO : info.getSub_amount()) {
                            int weekNum = DateFormatUtils.getWeekOfYear(DateFormatUtils.str2Calendar(subAmountDTO.getBeginDate(), "yyyy-MM-dd"));
                            xAxisValues.put(index, String.format("第%d周", weekNum));
                            yAxisValues.put(index, BigDecimalUtil.fenToYuan(new BigDecimal(subAmountDTO.getAmount())).floatValue());
                            index++;
                        }

                        setupJhChart(yAxisValues, xAxisValues);
                    }
                    // Builds three series from the same items, using the alipay, wechat and
                    // quickPass getters in turn. All three share the same x positions and week
                    // labels.
                    if (info.getSub_pay_amount() != null) {
                        ArrayList<Entry> yAxisValues1 = new ArrayList<>();
                        ArrayList<Entry> yAxisValues2 = new ArrayList<>();
                        ArrayList<Entry> yAxisValues3 = new ArrayList<>();
                        Map<Integer, String> xAxisValues = new TreeMap<>();
                        int index = 0;
                        for (BillDashboardInfo.DataDTO.SubPayAmountDTO subPayAmountDTO : info.getSub_pay_amount()) {
                            int weekNum = DateFormatUtils.getWeekOfYear(DateFormatUtils.str2Calendar(subPayAmountDTO.getBeginDate(), "yyyy-MM-dd"));

                            yAxisValues1.add(new Entry(index, BigDecimalUtil.fenToYuan(new BigDecimal(subPayAmountDTO.getAlipay())).floatValue()));
                            yAxisValues2.add(new Entry(index, BigDecimalUtil.fenToYuan(new BigDecimal(subPayAmountDTO.getWechat())).floatValue()));
                            yAxisValues3.add(new Entry(index, BigDecimalUtil.fenToYuan(new BigDecimal(subPayAmountDTO.getQuickPass())).floatValue()));
                            xAxisValues.put(index, String.format("第%d周", weekNum));

                            index++;
                        }
                        setupChannelChart(yAxisValues1, yAxisValues2, yAxisValues3, xAxisValues);
                    }

                }
            }
        });
    }

    private void openBillActivity(int showType) {
        Intent intent = new Intent(getActivity(), BillActivity.class);
        intent.putExtra(showTypeKey, showType);
        // The date type is always day here; only showType varies between callers.
        intent.putExtra(dateTypeKey, "day");
        intent.putExtra(dateKey, DateFormatUtils.long2Str(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        startActivity(intent);
    }

    private void initView() {
        // The isRegistered check prevents a second registration, which EventBus would reject with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The calendar starts at the current time, so the first load is for today.
        calendar = Calendar.getInstance();
        tvDate.setText(DateFormatUtils.long2Str(calendar.getTimeInMillis(), datePattern));
        tvWeekDate.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);

    }

    private void setupChannelChart(ArrayList<Entry> yAxisValues1, ArrayList<Entry> yAxisValues2, ArrayList<Entry> yAxisValues3, Map<Integer, String> xAxisValues) {
        LineChartManager lineChartManager = new LineChartManager(
                chartChannel,
                yAxisValues1.size(),
                new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // The axis value is cast to int before the lookup, so 1.0 shows the second
                        // item's label, and a position with no item, such as one past the last,
                        // shows an empty string.
                        if (xAxisValues.containsKey((int) value)) {
                            return xAxisValues.get((int) value);
                        }
                        return "";
                    }
                });
        lineChartManager.setMarkerView(getContext());
        ArrayList<ILineDataSet> listDataSet = new ArrayList<>();
        listDataSet.add(lineChartManager.initLineDataSet(getContext(), yAxisValues1, "支付宝", "#3065EE", "#9A9A9A", R.drawable.fade_blue));

        listDataSet.add(lineChartManager.initLineDataSet(getContext(), yAxisValues2, "微信支付", "#2FA561", "#9A9A9A", R.drawable.fade_green));

        listDataSet.add(lineChartManager.initLineDataSet(getContext(), yAxisValues3, "云闪付", "#E22B2B", "#9A9A9A", R.drawable.fade_red));
        // setData replaces the chart's previous data, and invalidate redraws the chart with it.
        chartChannel.setData(new LineData(listDataSet));
        chartChannel.invalidate();

    }

    private void setupJhChart(LinkedHashMap<Integer, Float> yAxisValues, Map<Integer, String> xAxisValues) {
        LineChartManager lineChartManager = new LineChartManager(
                chartJH,
                yAxisValues.size(),
                new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (xAxisValues.containsKey((int) value)) {
                            return xAxisValues.get((int) value);
                        }
                        return "";
                    }
                });
        lineChartManager.setMarkerView(getContext());
        ArrayList<ILineDataSet> listDataSet = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();
        // Iterating the LinkedHashMap keys follows insertion order, so entries reach the chart at
        // ascending x values 0, 1, 2 and so on.
        Set<Integer> set = yAxisValues.keySet();
        for (Integer week : set) {
            values.add(new Entry(week, yAxisValues.get(week)));
        }

        // A null label is passed because this chart has a single series.
        listDataSet.add(lineChartManager.initLineDataSet(getContext(), values, null, "#3065EE", "#9A9A9A", R.drawable.fade_blue));
        chartJH.setData(new LineData(listDataSet));
        chartJH.invalidate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the request keeps its callbacks from updating the views and the dialog after
        // the fragment is destroyed.
        if (null != requestSubscription && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Delivered on the main thread, and only events for tab index 0 are handled. The time is
     * copied into this fragment's own calendar rather than keeping the event's instance, so later
     * add calls leave the event's calendar unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CashierDateEntity cashierDateEntity) {
        if (cashierDateEntity.getTabIndex() == 0) {
            calendar.setTime(cashierDateEntity.getCalendar().getTime());
            tvDate.setText(DateFormatUtils.long2Str(calendar.getTimeInMillis(), datePattern));
            loadDashboard();
        }
    }
}
