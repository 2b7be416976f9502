/*
 * Shows the cashier dashboard for a single week, chosen by the day held in calendar. onCreateView
 * binds the views, sets up the calendar and progress dialog, and starts the first load. Later
 * loads come from the previous and next buttons (which move the day by seven), or from a date
 * event posted on EventBus for tab index 1. Each load asks the API for the week's totals, fills
 * the summary text views, and draws two line charts: one for the total amount per week and one for
 * the amount per payment channel. The bill-list buttons open BillActivity with a trade type id and
 * the same week's begin and end dates.
 */
package com.galvelio.place.money.fragment.cashier;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.BillActivity;
import com.galvelio.place.money.activity.CashierWeekActivity;
import com.galvelio.place.money.fragment.BaseFragment;
import com.galvelio.place.money.model.BillDashboardInfo;
import com.galvelio.place.money.model.CashierDateEntity;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.BigDecimalUtil;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.view.LineChartManager;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class WeekFragment extends BaseFragment implements BaseFragment.LoginCallback {

    /**
     * These four strings are the extra names used in the Intents this fragment starts. Changing
     * one changes the name under which the started activity receives that value.
     */
    private String selectDayKey = "selectDay";
    private String dateTypeKey = "dateType";
    private String dateKey = "date";
    private String showTypeKey = "showType";

    private ProgressDialog progressDialog;
    /**
     * Can hold any day of the selected week. Every query and label takes the week's first and last
     * day from it, so only its week matters.
     */
    private Calendar calendar;
    private String dateFormat = "yyyy-MM-dd";
    /**
     * The %s placeholder receives the week-of-year number from DateFormatUtils.getWeekOfYear.
     */
    private String weekFormat = "第%s周";
    /**
     * Holds the request in flight. It is cancelled before each new load and in onDestroy, so a
     * slow answer for an earlier week cannot overwrite the screen after a newer request has been
     * made.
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
    @BindView(R.id.tv_settlement_amount)
    TextView tvSettlementAmount;   //结算金额
    @BindView(R.id.tv_syt_order_count)
    TextView tvSytOrderCount;   //订单笔数
    @BindView(R.id.tv_wechat_amount)
    TextView tvWechatAmount;    //微信
    @BindView(R.id.tv_alipay_amount)
    TextView tvAlipayAmount;    //支付宝
    @BindView(R.id.tv_quick_pass_amount)
    TextView tvQuickPassAmount; //云闪付
    @BindView(R.id.tv_syt_average_price)
    TextView tvSytAveragePrice;     //平均单价
    @BindView(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;  //交易金额
    @BindView(R.id.tv_handling_fee)
    TextView tvHandlingFee; //手续费
    @BindView(R.id.chart_jh)
    LineChart chartJH;
    @BindView(R.id.chart_channel)
    LineChart chartChannel;

    private void loadDashboard(){
        // The null check covers any call made before initView has created the dialog.
        if(progressDialog != null){
            progressDialog.show();
        }
        // The query covers the whole week of calendar, from its first day to its last, both
        // written as yyyy-MM-dd.
        String beginDate = DateFormatUtils.long2Str(DateFormatUtils.getFirstDayOfWeek(calendar.getTime()).getTime(), dateFormat);
        String endDate = DateFormatUtils.long2Str(DateFormatUtils.getLastDayOfWeek(calendar.getTime()).getTime(), dateFormat);
        // The token is read from the login_pref preferences on every load. If it is absent, an
        // empty string is sent.
        final SharedPreferences share = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        params.put("date[0]",beginDate);
        params.put("date[1]",endDate);
        params.put("type","week");

        // Unsubscribing drops the previous request's callbacks, so on fast week switching only the
        // latest response updates the views.
        if(requestSubscription != null && !requestSubscription.isUnsubscribed()){
            requestSubscription.unsubscribe();
        }
        // The request runs on the io scheduler, and its results are delivered on the main thread
        // because the callbacks write to views.
        requestSubscription = ApiClient.getInstance().createService(getActivity(), "https://api.example/")
                .fetchBillDashboard("application/x-www-form-urlencoded", share.getString("token", ""), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillDashboardInfo>() {
                    @Override
                    public void onCompleted() {
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // Only HTTP errors get a message. Any other failure, such as a network
                        // error, only closes the dialog.
                        if (e instanceof HttpException) {
                            HttpException response = (HttpException) e;
                            String message = response.response().message();
                            int code = response.response().code();
                            try {
                                // The error body is parsed as JSON and its message field is shown
                                // in a toast. If the body cannot be read, or has no message, the
                                // exception is printed and nothing is shown.
                                String bodyJson = response.response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(bodyJson);
                                ToastUtil.show(getContext(),jsonObject.getString("message"));
                                // Both conditions must hold: HTTP status 401 and the body code
                                // string 401001. Only then does it call login().
                                if (code == 401 && jsonObject.getString("code").equals("401001")) {
                                    login();
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onNext(BillDashboardInfo billDashboardInfo) {
                        if(billDashboardInfo.getData() != null){
                            BillDashboardInfo.DataDTO data = billDashboardInfo.getData();
                            // Each money value from the response is passed through
                            // BigDecimalUtil.fenToYuan before display, while the order count is
                            // shown as received.
                            tvSettlementAmount.setText(""+BigDecimalUtil.fenToYuan(data.getTotal_real()));
                            tvSytOrderCount.setText(""+data.getTotal_count());
                            tvTransactionAmount.setText(""+BigDecimalUtil.fenToYuan(data.getTotal_amount()));
                            tvHandlingFee.setText("¥"+BigDecimalUtil.fenToYuan(data.getHandling_fee()));
                            // If either the total or the count is zero, the text is fixed to ¥0.
                            // This also keeps the division below from running with a zero divisor,
                            // which would throw.
                            if(data.getTotal_amount().compareTo(BigDecimal.ZERO) == 0 || data.getTotal_count().compareTo(BigDecimal.ZERO) == 0){
                                tvSytAveragePrice.setText("¥0");
                            }else{
                                // The total is divided by the count at scale 2, rounding half up,
                                // and the result goes through fenToYuan. Example: total 1000 over
                                // count 3 gives 333.33.
                                tvSytAveragePrice.setText("¥"+BigDecimalUtil.fenToYuan(data.getTotal_amount().divide(data.getTotal_count(),2, BigDecimal.ROUND_HALF_UP)));
                            }
                            if(data.getStyle() != null){
                                BillDashboardInfo.DataDTO.StyleDTO style = data.getStyle();
                                tvWechatAmount.setText(""+BigDecimalUtil.fenToYuan(style.getWechat_amount()));
                                tvAlipayAmount.setText(""+BigDecimalUtil.fenToYuan(style.getAlipay_amount()));
                                tvQuickPassAmount.setText(""+BigDecimalUtil.fenToYuan(style.getQuick_pass_amount()));
                            }
                            if(data.getSub_amount() != null){
                                // Entries get x positions 0, 1, 2 and so on, in response order.
                                // weekMap gives each position the week-of-year label of that
                                // entry's beginDate, and the chart's axis formatter reads labels
                                // back by position.
                                int index = 0;
                                TreeMap<Integer,String> weekMap = new TreeMap<>();
                                LinkedHashMap<Integer,Float> amountMap = new LinkedHashMap<>();
                                for (BillDashboardInfo.DataDTO.SubAmountDTO subAmountDTO:data.getSub_amount()){
                                    // This local calendar hides the field of the same name, so
                                    // parsing entry dates leaves the selected week untouched.
                                    Calendar calendar = DateFormatUtils.str2Calendar(subAmountDTO.getBeginDate(),"yyyy-MM-dd");
                                    int weekOfYear = DateFormatUtils.getWeekOfYear(calendar);
                                    weekMap.put(index,String.format("第%d周",weekOfYear));
                                    amountMap.put(index,BigDecimalUtil.fenToYuan(new BigDecimal(subAmountDTO.getAmount())).floatValue());
                                    index++;
                                }
                                drawJhChart(amountMap,weekMap);
                            }
                            if(data.getSub_pay_amount() != null){
                                // All four maps are filled in the same pass, so each channel's
                                // series and the labels share the same positions and sizes.
                                int index = 0;
                                TreeMap<Integer,Float> aliMap = new TreeMap<>();
                                TreeMap<Integer,Float> wechatMap = new TreeMap<>();
                                TreeMap<Integer,Float> unionMap = new TreeMap<>();
                                TreeMap<Integer,String> weekMap = new TreeMap<>();
                                for (BillDashboardInfo.DataDTO.SubPayAmountDTO subPayAmountDTO:data.getSub_pay_amount()){
                                    Calendar calendar = DateFormatUtils.str2Calendar(subPayAmountDTO.getBeginDate(),"yyyy-MM-dd");
                                    int weekOfYear = DateFormatUtils.getWeekOfYear(calendar);
                                    aliMap.put(index, BigDecimalUtil.fenToYuan(new BigDecimal(subPayAmountDTO.getAlipay())).floatValue());
                                    wechatMap.put(index,BigDecimalUtil.fenToYuan(new BigDecimal(subPayAmountDTO.getWechat())).floatValue());
                                    unionMap.put(index,BigDecimalUtil.fenToYuan(new BigDecimal(subPayAmountDTO.getQuickPass())).floatValue());
                                    weekMap.put(index,String.format("第%d周",weekOfYear));
                                    index++;
                                }
                                drawPayChart(aliMap,wechatMap,unionMap,weekMap);
                            }
                        }
                    }
                });
    }

    /**
     * Example: tradeTypeId 2 from the Alipay row sends showType 2, dateType week, and date as a
     * two-element JSON string array holding the week's begin and end dates.
     */
    private void openBillList(int tradeTypeId){
        String beginDate = DateFormatUtils.long2Str(DateFormatUtils.getFirstDayOfWeek(calendar.getTime()).getTime(), dateFormat);
        String endDate = DateFormatUtils.long2Str(DateFormatUtils.getLastDayOfWeek(calendar.getTime()).getTime(), dateFormat);
        Intent intent = new Intent(getActivity(), BillActivity.class);
        intent.putExtra(showTypeKey,tradeTypeId);
        intent.putExtra(dateTypeKey, "week");
        intent.putExtra(dateKey,new Gson().toJson(new String[]{beginDate,endDate}));
        startActivity(intent);
    }

    /**
     * Must run after `ButterKnife.bind`, because `updateDateText` writes bound views. It must also
     * run before `loadDashboard`, which reads `calendar` and `progressDialog`. The fragment is
     * passed to `EventBus.getDefault().register` here and to `unregister` in `onDestroy`; keep the pair balanced.
     */
    private void initView(){
        // EventBus throws if the same subscriber registers twice. The check keeps a second call
        // from failing while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        calendar = Calendar.getInstance();
        updateDateText();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("信息获取中...");
        // Tapping outside closes the dialog, but the request keeps running and still updates the
        // views when it completes.
        progressDialog.setCanceledOnTouchOutside(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CashierDateEntity cashierDateEntity){
        // Only events for tab index 1 are handled; events for any other index are ignored. The
        // time is copied into the fragment's own Calendar, so later navigation here does not
        // change the sender's Calendar.
        if (1 == cashierDateEntity.getTabIndex()) {
            calendar.setTime(cashierDateEntity.getCalendar().getTime());
            updateDateText();
            loadDashboard();
        }
    }

    @OnClick({R.id.tv_date, R.id.tv_week_date})
    public void onDateChanged() {
        Intent intent = new Intent(getContext(), CashierWeekActivity.class);
        // The picker receives the currently held day as yyyy-MM-dd under the selectDay extra.
        intent.putExtra(selectDayKey, DateFormatUtils.long2Str(calendar.getTimeInMillis(), dateFormat));
        this.startActivity(intent);
    }

    private void drawPayChart(TreeMap<Integer,Float> aliMap,TreeMap<Integer,Float> wechatMap,TreeMap<Integer,Float> unionMap,Map<Integer,String> weekMap){
        // The label count comes from wechatMap, which has the same size as the other two channel
        // maps. The formatter casts each axis value to an int position and returns weekMap's label
        // for it, or null for a position without one.
        LineChartManager lineChartManager = new LineChartManager(chartChannel, wechatMap.size(), new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return weekMap.get((int)value);
            }
        });
        lineChartManager.setMarkerView(getContext());
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> aliList = new ArrayList<>();
        ArrayList<Entry> wechatList = new ArrayList<>();
        ArrayList<Entry> unionList = new ArrayList<>();
        for (Integer time : aliMap.keySet()) {
            aliList.add(new Entry(time, aliMap.get(time)));
        }
        for (Integer time : wechatMap.keySet()) {
            wechatList.add(new Entry(time, wechatMap.get(time)));
        }
        for (Integer time : unionMap.keySet()) {
            unionList.add(new Entry(time, unionMap.get(time)));
        }
        // The series are added in a fixed order: Alipay, WeChat, then UnionPay QuickPass. Each has
        // its own line color and fade drawable, and all share the grey second color.
        dataSets.add(lineChartManager.initLineDataSet(getContext(), aliList, "支付宝", "#3065EE","#9A9A9A", R.drawable.fade_blue));
        dataSets.add(lineChartManager.initLineDataSet(getContext(), wechatList, "微信支付", "#2FA561","#9A9A9A",R.drawable.fade_green));
        dataSets.add(lineChartManager.initLineDataSet(getContext(), unionList, "云闪付", "#E22B2B","#9A9A9A",R.drawable.fade_red));
        // Replaces the previous week's data completely. invalidate then redraws the chart.
        chartChannel.setData(new LineData(dataSets));
        chartChannel.invalidate();
    }

    private void drawJhChart(LinkedHashMap<Integer,Float> dayPriceVOMap,Map<Integer,String> monthMap){
        // The second map holds the week labels by x position, as built in onNext. The axis
        // formatter looks labels up the same way as in drawPayChart.
        LineChartManager lineChartManager = new LineChartManager(chartJH, dayPriceVOMap.size(), new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return monthMap.get((int)value);
            }
        });
        lineChartManager.setMarkerView(getContext());
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        for (Integer time : dayPriceVOMap.keySet()) {
            entries.add(new Entry(time, dayPriceVOMap.get(time)));
        }
        // The single series is added with a null label.
        dataSets.add(lineChartManager.initLineDataSet(getContext(), entries, null, "#3065EE","#9A9A9A",R.drawable.fade_blue));
        chartJH.setData(new LineData(dataSets));
        chartJH.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_week, container, false);
        // Views must be bound before initView, because initView calls updateDateText, which writes
        // to tvDate and tvWeekDate.
        ButterKnife.bind(this, view);
        // Registers this fragment as the login callback with BaseFragment.
        setCallback(this);
        initView();
        loadDashboard();
        return view;
    }

    @OnClick(R.id.tv_next)
    public void onNextClicked() {
        // Moving forward is refused once the week shown is this week. Moving back has no limit.
        if (DateFormatUtils.getFirstDayOfWeek(calendar.getTime()).equals(DateFormatUtils.getFirstDayOfWeek(new Date()))) {
            ToastUtil.show(getContext(), "只支持查询当前月份之前的数据");
        } else {
            // Calendar normalizes an out-of-range day into the following month. For example, day
            // 28 plus 7 in a 31-day month becomes day 4 of the next month.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 7);
            updateDateText();
            loadDashboard();
        }
    }

    @OnClick(R.id.tv_befor)
    public void onBeforClicked() {
        // A negative day rolls back into the previous month. For example, day 3 minus 7 gives -4,
        // which becomes a day near the end of the prior month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) -7);
        updateDateText();
        loadDashboard();
    }

    private void updateDateText() {
        // tvDate shows the week number, and tvWeekDate shows the range from the first to the last
        // day of the week, each in MM月dd日 form and joined by a hyphen.
        tvDate.setText(String.format(weekFormat, DateFormatUtils.getWeekOfYear(calendar)));
        tvWeekDate.setText(DateFormatUtils.long2Str(DateFormatUtils.getFirstDayOfWeek(calendar.getTime()).getTime(), "MM月dd日") + "-" + DateFormatUtils.long2Str(DateFormatUtils.getLastDayOfWeek(calendar.getTime()).getTime(), "MM月dd日"));
    }

    @OnClick(R.id.tv_bill_list)
    public void onBillList(){
        // Type id 0 opens the bill list without picking a single channel; the channel rows below
        // pass 1, 2 and 3.
        openBillList(0);
    }

    @OnClick(R.id.ll_wx_order)
    public void onWxOrder(){
        openBillList(1);
    }

    @OnClick(R.id.ll_alipay_order)
    public void onAlipayOrder(){
        openBillList(2);
    }

    @OnClick(R.id.ll_union_order)
    public void onUnionOrder(){
        openBillList(3);
    }

    @Override
    public void onSuccess(Success refreshToken) {

    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in initView, and cancelling the request
        // keeps a late response from reaching views after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        if(requestSubscription != null && !requestSubscription.isUnsubscribed()){
            requestSubscription.unsubscribe();
        }
    }
}
