/*
 * Shows one month's order statistics from the server: the totals, a pie chart of goods and a paged
 * order list, all for the month text in tvCalendar. onCreate binds the views. initViews then sets
 * the month to now and attaches the adapter, initRefreshView wires pull-to-refresh and load-more,
 * and loadOrders fetches page one. Each month change or refresh resets pageIndex to 1 and clears
 * orders before calling loadOrders. Load-more only bumps pageIndex, so its pages append to orders.
 * Each response updates the totals, redraws the chart from all loaded orders and stops the refresh
 * animations.
 */
package com.galvelio.place.money.activity;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.OrderStatisticsAdapter;
import com.galvelio.place.money.model.RequireGoodOrder;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.PieChartFormater;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class OrderStatisticsActivity extends BaseActivity implements BaseActivity.LoginListener {

    /**
     * This field is static, so every instance shares one value. It is handed to refreshView.restoreLastRefreshTime in
     * initRefreshView.
     */
    public static long lastRefreshTime;
    @BindView(R.id.rl_top)
    protected RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_calendar)
    protected TextView tvCalendar;
    @BindView(R.id.pc_order)
    protected PieChart pcOrder;
    @BindView(R.id.rv_order_list)
    protected RecyclerView rvOrderList;
    @BindView(R.id.tv_next)
    protected TextView tvNext;
    @BindView(R.id.refreshView)
    protected XRefreshView refreshView;
    @BindView(R.id.tv_amount)
    protected TextView tvAmount;
    @BindView(R.id.tv_goods_count)
    protected TextView tvGoodsCount;
    @BindView(R.id.tv_order_count)
    protected TextView tvOrderCount;
    @BindView(R.id.tv_chart_empty)
    protected TextView tvChartEmpty;
    @BindView(R.id.tv_order_empty)
    protected TextView tvOrderEmpty;
    private Subscription subscription;
    private ProgressDialog loadingDialog;
    /**
     * Formats the tvCalendar label, and loadOrders sends that label as the date parameter, so
     * changing this pattern changes the request too.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Holds the month on display; lastMonth and nextMonth step it and reformat tvCalendar from it.
     */
    private Calendar currentCalendar;
    /**
     * One-based page that loadOrders requests next; onError steps it back after a failed load-more
     * so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Accumulates rows from every page loaded for the current month; it is handed to
     * OrderStatisticsAdapter and also feeds buildPieEntries.
     */
    private List<RequireGoodOrder.DataDTO> orders = new ArrayList<>();
    private OrderStatisticsAdapter adapter;

    /**
     * Styles the chart and installs entryList as its data. buildPieEntries yields at most ten
     * entries and eleven colors are listed here, so every slice gets its own color. With percent
     * values on, each slice's share is shown instead of its raw count: slices of 30 and 10 show as
     * 75 and 25.
     */
    private void renderPieChart(PieChart mode, List<PieEntry> entryList) {
        //饼状图数据集 PieDataSet 设置显示条目
        PieDataSet pieDataSet = new PieDataSet(entryList, "Label");

        //设置颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#6AE4EF"));
        colors.add(Color.parseColor("#FFEA4D"));
        colors.add(Color.parseColor("#F5887F"));
        colors.add(Color.parseColor("#DA86FF"));
        colors.add(Color.parseColor("#43be96"));
        colors.add(Color.parseColor("#50b1ef"));
        colors.add(Color.parseColor("#8380ff"));
        colors.add(Color.parseColor("#82c475"));
        colors.add(Color.parseColor("#ffc130"));
        colors.add(Color.parseColor("#ffa602"));
        colors.add(Color.parseColor("#508bee"));
        pieDataSet.setColors(colors);


        ChartData<IPieDataSet> pieDataKSet = new PieData(pieDataSet);

        //设置描述
        Description description = new Description();
        description.setEnabled(false);
        mode.setDescription(description);

        //设置百分比
        mode.setUsePercentValues(true);

        //设置中心显示圆环的透明度 0-255
        mode.setTransparentCircleAlpha(255);
        // An opaque ring of this color is drawn between the hole edge at 50 and the ring edge at
        // 55, both in percent of the pie radius.
        mode.setTransparentCircleColor(Color.parseColor("#F4F8FC"));
        //设置中心半径
        mode.setTransparentCircleRadius(55);
        //设置中心圆半径
        mode.setHoleRadius(50);
        //设置旋转角度
        mode.setRotationAngle(-15);
        // Value lines start at 95 percent of the slice radius, so they leave from near the rim
        // toward the values drawn outside the slices.
        pieDataSet.setValueLinePart1OffsetPercentage(95);

        pieDataSet.setValueLineColor(Color.parseColor("#C7C7C7"));
        //设置数据显示在外
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setSliceSpace(1);

        pieDataSet.setDrawValues(true);

        //设置比例图
        mode.getLegend().setEnabled(false);

        mode.setExtraOffsets(5, 5, 5, 5);
        //设置是否可以触摸
        mode.setRotationEnabled(false);
        // Rotation by drag is off, but tapping a slice still highlights it.
        mode.setHighlightPerTapEnabled(true);

        // 饼图如果要显示value，那么肯定也就遇到了文字重叠的问题
        //1.设置隐藏饼图上文字，只显示百分比
        mode.setDrawEntryLabels(false);


        mode.setCenterText("商品统计");
        mode.setCenterTextColor(Color.parseColor("#9A9A9A"));
        mode.setDrawCenterText(true);


        // 饼图以该形式显示后，数据项比较多时会有重叠的现象，这里可以设置饼图是否显示数据值，并对显示值的格式和样式进行设置
        // 3.设置百分比显示的形式
        pieDataKSet.setDrawValues(true);
        PieChartFormater pieChartFormater = new PieChartFormater(mode);
        pieDataKSet.setValueFormatter(pieChartFormater);
        //饼图的字体大小
        pieDataKSet.setValueTextSize(11);
        // 饼图内部字体颜色
        pieDataKSet.setValueTextColor(Color.parseColor("#9A9A9A"));

        // setData replaces any earlier data, so each response redraws the whole chart.
        mode.setData(pieDataKSet);
        mode.postInvalidate();

    }


    /**
     * Shows the dialog, then requests page pageIndex of 20 rows for the month text in tvCalendar.
     * The request sends the token and shop_id saved in login_pref, or empty strings if they are
     * absent. The network call runs on the io scheduler, and results come back on the main thread
     * so the callbacks can touch views.
     */
    private void loadOrders() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        SharedPreferences pref = getSharedPreferences("login_pref", 0);
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("date", tvCalendar.getText());
        queryMap.put("page", pageIndex);
        queryMap.put("size", 20);
        // Cancels any request still in flight so only the latest request's callbacks run; without
        // this, a stale month's rows could be appended after a month change.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = ApiClient.getInstance().createService(this, "https://api.shop.example/").fetchOrderStatistics("application/x-www-form-urlencoded",
                pref.getString("token", ""), pref.getString("shop_id", ""), queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RequireGoodOrder>() {

                    @Override
                    public void onCompleted() {
                        // Hide loading
                        if (loadingDialog.isShowing()) loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hide loading
                        if (loadingDialog.isShowing()) loadingDialog.dismiss();
                        // Both animations are stopped because the failed call may have come from
                        // either a pull-to-refresh or a load-more.
                        refreshView.stopRefresh();
                        refreshView.stopLoadMore();
                        // Undoes the increment made in onLoadMore so the next load-more asks for
                        // the same page again; a failure on page 1 leaves it at 1.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }

                        // Only HTTP status errors lead to fetchToken, whatever their code; other
                        // failures just end the loading state above.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            String errorMsg = error.response().message();
                            int errorCode = error.response().code();
                            try {
                                String errBodyString = ((HttpException) e).response().errorBody().string();
                                JSONObject errBodyJson = new JSONObject(errBodyString);
                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                            }
                            fetchToken();

                        }
                    }

                    @Override
                    public void onNext(RequireGoodOrder order) {
                        // Appends rather than replaces; every caller that starts a new month or a
                        // refresh clears orders first.
                        orders.addAll(order.getData());
                        adapter.notifyDataSetChanged();

                        // Finish loading
                        refreshView.stopRefresh();
                        refreshView.stopLoadMore();

                        tvAmount.setText(Html.fromHtml("<small>¥</small>" + StringUtils.null2Length0(order.getAmountAll())));
                        tvOrderCount.setText(order.getOrderCount() + "");
                        tvGoodsCount.setText(StringUtils.null2Length0(order.getGoodsCount()));
                        // The chart shows only when the goods count is non-empty and at least one
                        // entry exists. Its entries come from all accumulated orders, not just
                        // this page.
                        if (!StringUtils.isEmpty(order.getGoodsCount())) {
                            Integer count = Integer.parseInt(order.getGoodsCount());
                            List<PieEntry> entryList= buildPieEntries(count);
                            renderPieChart(pcOrder,entryList);
                            tvChartEmpty.setVisibility(entryList.size() > 0 ? View.GONE : View.VISIBLE);
                        } else {
                            tvChartEmpty.setVisibility(View.VISIBLE);
                        }
                        // Depends on the accumulated list, so an empty later page after earlier
                        // rows keeps the empty message hidden.
                        tvOrderEmpty.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    // Shows the first nine goods and sums the rest into one slice when there are more than ten
    private List<PieEntry> buildPieEntries(Integer count) {
        // Example: with 12 orders, orders 0 to 8 become slices and orders 9, 10 and 11 are summed
        // into the 其他 slice, ten slices in all. With exactly 10 orders, all ten get their own
        // slice and no summed slice is added.
        List<PieEntry> pieEntries = new ArrayList<>();
        int size = orders.size() > 10 ? 9 : orders.size();
        for (int i = 0; i < size; i++) {
            pieEntries.add(new PieEntry(orders.get(i).getTotal_count(), orders.get(i).getGoods().getSpu_name()));
        }
        if (orders.size() > 10) {
            int other = 0;
            for (int i = 9; i < orders.size(); i++) {
                other += orders.get(i).getTotal_count();
            }
            pieEntries.add(new PieEntry(other, "其他"));
        }
        return pieEntries;
    }


    /**
     * Must run after binding and before the first loadOrders, which reads the tvCalendar text set
     * here and uses loadingDialog and adapter.
     */
    private void initViews() {
        setLoginListener(this);
        WindowUtils.setColor(OrderStatisticsActivity.this, getResources().getColor(R.color.black));
        tvTitle.setText("订货统计");
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("信息获取中...");
        // A touch outside only hides the dialog; the request itself keeps running.
        loadingDialog.setCanceledOnTouchOutside(true);

        currentCalendar = Calendar.getInstance();
        tvCalendar.setText(monthFormat.format(currentCalendar.getTime()));

        rvOrderList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvOrderList.setLayoutManager(linearLayoutManager);
        adapter = new OrderStatisticsAdapter(this, orders);
        rvOrderList.setAdapter(adapter);
    }

    /**
     * Loads happen only on user gestures, since auto refresh and auto load-more are off; the
     * static lastRefreshTime carries the refresh timestamp across instances.
     */
    private void initRefreshView() {
        refreshView.setPullLoadEnable(true);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(false);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isSilence) {
                // Pull-to-refresh discards all loaded pages and reloads from page 1.
                orders.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadOrders();
            }

            @Override
            public void onRelease(float moveFraction) {
                super.onRelease(moveFraction);
            }

            // Advances one page without clearing orders, so the response is appended below the
            // rows already shown.
            @Override
            public void onLoadMore(boolean isSilence) {
                // Add new data
                pageIndex += 1;
                loadOrders();
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Opens a year-and-month picker whose latest selectable date is now. Picking a month updates
     * the label and currentCalendar, then reloads from page 1.
     */
    @OnClick({R.id.tv_calendar, R.id.iv_calendar})
    public void calendar(View v) {
        Calendar startCalendar = Calendar.getInstance();
        com.bigkoo.pickerview.view.TimePickerView timePickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvCalendar.setText(monthFormat.format(date));
                currentCalendar.setTime(date);
                pageIndex = 1;
                orders.clear();
                loadOrders();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(null, startCalendar)
                .build();
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    @OnClick(R.id.tv_befor)
    public void lastMonth() {
        // Steps back one month and sets tvNext enabled to the negation of
        // DateFormatUtils.isThisTime for the new month, then reloads from page 1.
        currentCalendar.add(Calendar.MONTH, -1);
        tvCalendar.setText(monthFormat.format(currentCalendar.getTime()));
        tvNext.setEnabled(!DateFormatUtils.isThisTime(currentCalendar.getTimeInMillis(), "yyyy-MM"));
        pageIndex = 1;
        orders.clear();
        loadOrders();
    }

    @OnClick({R.id.tv_next})
    public void nextMonth() {
        // Both guards must pass: currentCalendar is not after now, and isThisTime is false for it;
        // otherwise the click does nothing.
        if (!currentCalendar.after(Calendar.getInstance())) {
            if (!DateFormatUtils.isThisTime(currentCalendar.getTimeInMillis(), "yyyy-MM")) {
                currentCalendar.add(Calendar.MONTH, 1);
                tvCalendar.setText(monthFormat.format(currentCalendar.getTime()));
                pageIndex = 1;
                orders.clear();
                loadOrders();
            }
        }
    }

    @OnClick(R.id.tv_all_order)
    public void allOrder(View view) {
        // Opens the full order list without finishing this screen.
        startActivity(new Intent(OrderStatisticsActivity.this, OrderListActivity.class));
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_statistics);
        ButterKnife.bind(this);
        initViews();
        initRefreshView();
        loadOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stored in the static field so the next instance's initRefreshView can restore it.
        lastRefreshTime = refreshView.getLastRefreshTime();
        // Unsubscribing keeps a late response from touching the views and dialog of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
