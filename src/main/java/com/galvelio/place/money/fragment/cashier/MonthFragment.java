/*
 * Shows one month's cashier statistics: totals, per-channel amounts, an average per order and two
 * line charts, all for the month held in calendar. onCreateView binds the views, sets up the
 * calendar, dialog and event subscription, then calls loadDashboard. That method posts the month
 * as yyyy-MM with the saved token and fills the views on the main thread. The previous/next arrows
 * and a posted MonthEntity event move calendar, refresh the date text and reload. The channel rows
 * and the bill-list link open BillActivity with a show-type code and the same month.
 */
package com.galvelio.place.money.fragment.cashier;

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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.BillActivity;
import com.galvelio.place.money.activity.CashierMonthActivity;
import com.galvelio.place.money.fragment.BaseFragment;
import com.galvelio.place.money.model.BillDashboardInfo;
import com.galvelio.place.money.model.MonthEntity;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.BigDecimalUtil;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.view.LineChartManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own LoginCallback through setCallback in onCreateView. Both callback methods do
 * nothing.
 */
public class MonthFragment extends BaseFragment implements BaseFragment.LoginCallback {
    /**
     * Pattern for the month text, the request date, and the isThisTime check that blocks moving
     * past the current month.
     */
    private String monthPattern = "yyyy-MM";

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_befor)
    TextView tvBefor;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Intent extra keys. selectDayKey goes to CashierMonthActivity; the other three go to
     * BillActivity.
     */
    private String selectDayKey = "selectDay";
    private String dateTypeKey = "dateType";
    private String dateKey = "date";
    private String showTypeKey = "showType";

    /**
     * The single source of the selected month. It is created in initView and changed only by the
     * arrow handlers and onEvent. Its day of month is left as is, except in onEvent.
     */
    private Calendar calendar;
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
     * Refers only to the latest dashboard request, so it can be cancelled when a newer one starts
     * or the fragment is destroyed.
     */
    private Subscription requestSubscription;
    /**
     * Created in initView. Shown before each request and dismissed in both onCompleted and
     * onError.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onSuccess(Success s) {
    }

    @Override
    public void onFailure2() {

    }

    /**
     * Only the latest subscription is kept in requestSubscription, and onDestroy unsubscribes only that
     * one.
     */
    private void loadDashboard() {
        // Cancels a request still in flight when the month changes again. Without this, a slower
        // older response could overwrite the newer month's figures.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
        // Null only if loadDashboard ran before initView. onCreateView calls initView first.
        if (progressDialog != null) {
            progressDialog.show();
        }

        // The token is read from preferences on every call. If none is stored, an empty string is
        // sent.
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        // The server receives the month text, such as the current calendar month formatted as
        // yyyy-MM, plus a fixed period type of month.
        map.put("date", DateFormatUtils.long2Str(calendar.getTimeInMillis(), monthPattern));
        map.put("type", "month");
        // The network call runs on the io scheduler. Callbacks are delivered on the main thread,
        // so onNext may write to views directly.
        requestSubscription = ApiClient.getInstance().createService(getActivity(), "https://service.example/")
                .fetchBillDashboard("application/x-www-form-urlencoded", sp.getString("token", ""), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 主线程，数据回显
                .subscribe(new Subscriber<BillDashboardInfo>() {
                    @Override
                    public void onCompleted() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only HTTP errors are reported. Any other Throwable just closes the
                        // dialog. The error body must be JSON with a message field, or the toast
                        // is skipped through the caught JSONException.
                        if (t instanceof HttpException){
                            HttpException exeption = (HttpException) t;
                            String msg = exeption.response().message();
                            int code = exeption.response().code();
                            try {
                                ResponseBody errorBody = ((HttpException) t).response().errorBody();
                                String body = errorBody.string();
                                JSONObject jsonObject = new JSONObject(body);
                                ToastUtil.show(getContext(), jsonObject.getString("message"));
                                // Re-login is triggered only when the status is 401 and the body's
                                // code field is exactly "401001". Other 401 bodies only show their
                                // message.
                                if (code == 401 && jsonObject.getString("code").equals("401001")) {
                                    login();
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BillDashboardInfo billDashboardInfo) {
                        // With no data object, every view keeps what it showed for the previous
                        // month.
                        if (billDashboardInfo.getData()!=null){
                            BillDashboardInfo.DataDTO data = billDashboardInfo.getData();
                            // String concatenation turns the fenToYuan result into text for the
                            // view.
                            tvTotalReal.setText(""+ BigDecimalUtil.fenToYuan(data.getTotal_real()));
                            tvSytOrderCount.setText(""+data.getTotal_count());
                            tvTransactionAmount.setText(""+BigDecimalUtil.fenToYuan(data.getTotal_amount()));
                            tvHandlingFee.setText("¥"+ BigDecimalUtil.fenToYuan(data.getHandling_fee()));
                            // Both amount and count must be non-zero. A zero count would make
                            // divide throw ArithmeticException, so either zero shows ¥0.
                            if (data.getTotal_amount().compareTo(BigDecimal.ZERO)!=0 && data.getTotal_count().compareTo(BigDecimal.ZERO)!=0){
                                // The division is rounded half-up to 2 decimal places before
                                // fenToYuan. For example, an amount of 1000 over a count of 3
                                // gives 333.33.
                                BigDecimal averagePrice = data.getTotal_amount().divide(data.getTotal_count(), 2, BigDecimal.ROUND_HALF_UP);
                                tvSytAveragePrice.setText("¥"+BigDecimalUtil.fenToYuan(averagePrice));
                            } else {
                                tvSytAveragePrice.setText("¥0");
                            }
                            // Without a style object, the three channel amounts keep their old
                            // text.
                            if (data.getStyle()!=null){
                                BillDashboardInfo.DataDTO.StyleDTO style = data.getStyle();
                                tvWechatAmount.setText(""+BigDecimalUtil.fenToYuan(style.getWechat_amount()));
                                tvAlipayAmount.setText(""+BigDecimalUtil.fenToYuan(style.getAlipay_amount()));
                                tvQuickPassAmount.setText(""+BigDecimalUtil.fenToYuan(style.getQuick_pass_amount()));
                            }
                            if (data.getSub_amount()!=null){
                                // TreeMap keeps the keys in ascending order. The charts then add
                                // entries in x order 0, 1, 2 and so on.
                                TreeMap<Integer, Float> amountMap = new TreeMap<>();
                                TreeMap<Integer, Integer> countMap = new TreeMap<>();
                                TreeMap<Integer, String> dateMap = new TreeMap<>();
                                int i=0;
                                for(BillDashboardInfo.DataDTO.SubAmountDTO item:data.getSub_amount()) {
                                    // The list position i becomes the x value. The amount goes
                                    // through a String into a BigDecimal, then fenToYuan, then a
                                    // float for the chart.
                                    amountMap.put(i, BigDecimalUtil.fenToYuan(new BigDecimal(""+item.getAmount())).floatValue());
                                    if (!StringUtils.isEmpty(item.getBeginDate())){
                                        // Only dates longer than 7 characters get a label. The
                                        // first seven characters are kept, which match the yyyy-MM
                                        // shape, so yyyy-MM-dd becomes yyyy-MM. Shorter or empty
                                        // dates leave that x without a label.
                                        if (item.getBeginDate().length()>7){
                                            dateMap.put(i, item.getBeginDate().substring(0, 7));
                                        }
                                    }
                                    i++;
                                }
                                showJhChart(amountMap, countMap, dateMap);
                            }
                            if (data.getSub_pay_amount()!=null){
                                // All three channel maps are filled in the same loop, so they
                                // always have the same keys and size. showPayChart relies on this
                                // when it takes its label count from the WeChat map.
                                TreeMap<Integer, Integer> alipayMap = new TreeMap<>();
                                TreeMap<Integer, Integer> wxMap = new TreeMap<>();
                                TreeMap<Integer, Integer> unionpayMap = new TreeMap<>();
                                TreeMap<Integer, String> dateMap = new TreeMap<>();
                                int i=0;
                                for(BillDashboardInfo.DataDTO.SubPayAmountDTO item:data.getSub_pay_amount()) {
                                    alipayMap.put(i, item.getAlipay());
                                    wxMap.put(i, item.getWechat());
                                    unionpayMap.put(i, item.getQuickPass());
                                    if (!StringUtils.isEmpty(item.getBeginDate())){
                                        if (item.getBeginDate().length()>7){
                                            dateMap.put(i, item.getBeginDate().substring(0, 7));
                                        }
                                    }
                                    i++;
                                }
                                showPayChart(alipayMap, wxMap, unionpayMap, dateMap);
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_month, container, false);
        // Binding must come before initView, because updateDateText writes to tvDate.
        ButterKnife.bind(this, view);
        setCallback(this);

        // initView creates calendar and progressDialog, and loadDashboard reads both, so the order
        // matters.
        initView();
        loadDashboard();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the subscription made in initView, so month events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);

        // Cancels a request still in flight, so its callbacks never write to this fragment's
        // views.
        if (requestSubscription!= null && !requestSubscription.isUnsubscribed()){
            requestSubscription.unsubscribe();
        }
    }

    private void initView(){
        // onCreateView can run again for the same fragment instance. This guard prevents a second
        // EventBus registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Starts at the current month, including today's day of month.
        calendar = Calendar.getInstance();
        updateDateText();

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("信息获取中...");
        // A tap outside closes the dialog but does not cancel the request.
        progressDialog.setCanceledOnTouchOutside(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MonthEntity event){
        // Only events for tab index 1 are handled here. Events for other tabs are ignored.
        if (1 == event.getTabIndex()) {
            // Day 1 first, so that a 31st does not roll the picked month over into the next one.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, event.getYear());
            // Calendar.MONTH counts from 0, so an event month of 1 becomes 0, which is January.
            calendar.set(Calendar.MONTH, event.getMonth()-1);
            updateDateText();
            loadDashboard();
        }
    }

    private void showPayChart(TreeMap<Integer, Integer> alipayMap, TreeMap<Integer, Integer> wechatMap, TreeMap<Integer, Integer> quickPassMap, TreeMap<Integer, String> dateMap) {
        // One label per point. The date map supplies labels, and its keys are the same list
        // positions used as x values.
        LineChartManager lineChartManager = new LineChartManager(chartChannel, wechatMap.size(), new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The x value is truncated to an int key. For example, 2.0 reads dateMap key 2. A
                // position without a stored date returns null.
                return dateMap.get((int) v);
            }
        });
        lineChartManager.setMarkerView(getContext());

        List<ILineDataSet> dataSets = new ArrayList<>();

        ArrayList<Entry> alipayEntities = new ArrayList<>();
        ArrayList<Entry> wechatEntities = new ArrayList<>();
        ArrayList<Entry> quickPassEntities = new ArrayList<>();
        // Each entry uses the map key as x and the channel's value as y. The three sets are added
        // in order: Alipay, WeChat, then UnionPay.
        for(Integer key: alipayMap.keySet()) {
            alipayEntities.add(new Entry(key, alipayMap.get(key)));
        }
        for(Integer key: wechatMap.keySet()) {
            wechatEntities.add(new Entry(key, wechatMap.get(key)));
        }
        for(Integer key: quickPassMap.keySet()) {
            quickPassEntities.add(new Entry(key, quickPassMap.get(key)));
        }
        // Each set gets its own line colour, a shared grey colour and a matching fade drawable.
        // The legend label is the channel name.
        ILineDataSet alipayDataSet = lineChartManager.initLineDataSet(getContext(), alipayEntities, "支付宝","#3065EE","#9A9A9A", R.drawable.fade_blue);
        ILineDataSet wechatDataSet = lineChartManager.initLineDataSet(getContext(), wechatEntities, "微信支付","#2FA561","#9A9A9A", R.drawable.fade_green);
        ILineDataSet quickPassDataSet = lineChartManager.initLineDataSet(getContext(), quickPassEntities, "云闪付","#E22B2B","#9A9A9A", R.drawable.fade_red);
        dataSets.add(alipayDataSet);
        dataSets.add(wechatDataSet);
        dataSets.add(quickPassDataSet);

        LineData lineData = new LineData(dataSets);
        chartChannel.setData(lineData);
        chartChannel.invalidate();
    }

    private void showJhChart(TreeMap<Integer, Float> amountMap, TreeMap<Integer, Integer> countMap, TreeMap<Integer, String> dateMap) {
        // Same labelling as the channel chart. The point count comes from amountMap.
        LineChartManager lineChartManager = new LineChartManager(chartJH, amountMap.size(), new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return dateMap.get((int) v);
            }
        });
        lineChartManager.setMarkerView(getContext());

        List<ILineDataSet> dataSets = new ArrayList<>();

        ArrayList<Entry> amountEntities = new ArrayList<>();
        ArrayList<Entry> countEntities = new ArrayList<>();
        for(Integer key: amountMap.keySet()) {
            // The amount entries carry an empty-string data object. The count entries carry none.
            Entry entry = new Entry(key, amountMap.get(key), "");
            amountEntities.add(entry);
        }
        for(Integer key: countMap.keySet()) {
            countEntities.add(new Entry(key, countMap.get(key)));
        }
        // Neither set has a label. The count set is added before the amount set, so the amount
        // line is drawn over it.
        ILineDataSet countDataSet = lineChartManager.initLineDataSet(getContext(), countEntities, null,"#9a9a9a","#9A9A9A", R.drawable.fade_gray);
        ILineDataSet amountDataSet = lineChartManager.initLineDataSet(getContext(), amountEntities, null,"#3065EE","#9A9A9A", R.drawable.fade_blue);
        dataSets.add(countDataSet);
        dataSets.add(amountDataSet);

        LineData lineData = new LineData(dataSets);
        chartJH.setData(lineData);
        chartJH.invalidate();
    }

    private void updateDateText(){
        // The date text uses the same formatting as the request, so the shown month always matches
        // the loaded data.
        long timeInMillis = calendar.getTimeInMillis();
        String date = DateFormatUtils.long2Str(timeInMillis, monthPattern);
        tvDate.setText(date);
    }

    @OnClick(R.id.tv_next)
    public void onNextClicked() {
        // Forward movement stops at the month that isThisTime reports as current. In that case a
        // toast is shown and calendar is left unchanged.
        if (DateFormatUtils.isThisTime(calendar.getTimeInMillis(), monthPattern)) {
            ToastUtil.show(getContext(), "只支持查询当前月份之前的数据");
            return;
        }

        // add rolls month 11 over to January of the next year and keeps the day inside the month.
        calendar.add(Calendar.MONTH, 1);
        updateDateText();
        loadDashboard();
    }

    @OnClick(R.id.tv_befor)
    public void onBeforClicked() {
        // There is no lower limit. Stepping back from January gives December of the previous year.
        calendar.add(Calendar.MONTH, -1);
        updateDateText();
        loadDashboard();
    }

    @OnClick(R.id.tv_date)
    public void onDateChanged() {
        // Sends the shown month as yyyy-MM under selectDayKey. The calendar itself changes only
        // when onEvent receives a MonthEntity for tab 1.
        Intent intent = new Intent(getContext(), CashierMonthActivity.class);
        String date = DateFormatUtils.long2Str(calendar.getTimeInMillis(), "yyyy-MM");
        intent.putExtra(selectDayKey, date);
        startActivity(intent);
    }

    @OnClick(R.id.ll_wx_order)
    public void onWxOrder(){
        // The show-type codes passed to openBillList are 1 for WeChat, 2 for Alipay, 3 for
        // UnionPay and 0 for the full bill list.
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

    @OnClick(R.id.tv_bill_list)
    public void onBillList(){
        openBillList(0);
    }

    private String weekFormat = "第%s周";

    /**
     * BillActivity receives three extras: the show-type code, the fixed period type month, and the
     * selected month formatted as yyyy-MM.
     */
    private void openBillList(int showType) {
        Intent intent = new Intent(getActivity(), BillActivity.class);
        intent.putExtra(showTypeKey, showType);
        intent.putExtra(dateTypeKey, "month");
        String date = DateFormatUtils.long2Str(calendar.getTimeInMillis(), "yyyy-MM");
        intent.putExtra(dateKey, date);
        startActivity(intent);
    }

}
