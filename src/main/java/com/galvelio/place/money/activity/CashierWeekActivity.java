/*
 * Lists the weeks of the bill calendar as a grid and lets the user pick one. onCreate binds the
 * views and reads the preselected day from the intent. loadBillCalendar then requests the calendar
 * on an IO thread and, back on the main thread, turns each returned week into a cell, puts a
 * full-width month header before the first week of each month, and builds the RecyclerView.
 * Tapping a week marks it selected, posts its CashierDateEntity on the default EventBus and closes
 * the activity; onDestroy cancels a pending request and hides the progress dialog.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.CashierWeekAdapter;
import com.galvelio.place.money.model.BillCalendarInfo;
import com.galvelio.place.money.model.CashierDateEntity;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.BigDecimalUtil;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class CashierWeekActivity extends BaseActivity implements BaseActivity.LoginListener {

    private Subscription subscription;
    private String selectedDate;
    /**
     * Intent extra key holding the preselected day; its value must be in yyyy-MM-dd form because
     * onNext parses it with that pattern.
     */
    private String selectDayKey = "selectDay";

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private ProgressDialog progressDialog;
    /**
     * Flat adapter data mixing month headers (view type 0) and week cells (view type 1); the span
     * lookup and the click handler index into this same list.
     */
    private List<CashierDateEntity> dateList = new ArrayList<>();
    private CashierWeekAdapter adapter;

    /**
     * The token comes from the login_pref preferences and falls back to an empty string when none
     * is stored. The request runs on the IO scheduler and is observed on the main thread, so
     * onNext may build views directly.
     */
    private void loadBillCalendar() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, Object> pars = new HashMap<>();
        pars.put("type", 2);
        subscription = ApiClient.getInstance().createService(this, "https://pay-api.shop.example/")
                .fetchBillCalendar("application/x-www-form-urlencoded", sp.getString("token", ""), pars)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillCalendarInfo>() {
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
                        // Only HTTP errors lead to fetchToken; the error body is read and parsed
                        // but not used further, and any other error just closes the dialog.
                        if (e instanceof HttpException) {
                            int status = ((HttpException) e).response().code();
                            String msg = ((HttpException) e).response().message();
                            String errorJsonString = null;
                            try {
                                errorJsonString = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorJsonString);
                            } catch (IOException | JSONException ex) {
                                ex.printStackTrace();
                            }
                            fetchToken();
                        }

                    }

                    @Override
                    public void onNext(BillCalendarInfo billCalendarInfo) {
                        // For each week, the M.d labels of its first and last dates become the
                        // cell text. Its first date decides both its month header and whether it
                        // is the preselected week: the cell is marked (type 1) when its week start
                        // equals the week start of selectedDate.
                        Calendar currentC = DateFormatUtils.str2Calendar(selectedDate, "yyyy-MM-dd");
                        Map<String, Boolean> isHadMonthMap = new HashMap<>();
                        for (BillCalendarInfo.DataDTO dataDto : billCalendarInfo.getData()) {
                            String startMD = DateFormatUtils.long2Str(DateFormatUtils.str2Long(dataDto.getFirst_date(), false), "M.d");
                            String endMD = DateFormatUtils.long2Str(DateFormatUtils.str2Long(dataDto.getLast_date(), false), "M.d");

                            Calendar c = DateFormatUtils.str2Calendar(dataDto.getFirst_date(), "yyyy-MM-dd");
                            String specialMonth = DateFormatUtils.long2Str(c.getTimeInMillis(), "yyyy年MM月");
                            boolean isCurrentDay = DateFormatUtils.getFirstDayOfWeek(c.getTime())
                                    .compareTo(DateFormatUtils.getFirstDayOfWeek(currentC.getTime())) == 0;

                            // The map serves only as a set of months that already have a header,
                            // so storing null is enough for containsKey; a week whose month was
                            // already seen gets no new header, even if it is not next to that
                            // month's other weeks.
                            if (!isHadMonthMap.containsKey(specialMonth)) {
                                CashierDateEntity entity = new CashierDateEntity();
                                entity.setViewType(0);
                                entity.setDesc(specialMonth);

                                dateList.add(entity);
                                isHadMonthMap.put(specialMonth, null);
                            }

                            CashierDateEntity entity = new CashierDateEntity();
                            entity.setViewType(1);
                            entity.setType(isCurrentDay ? 1 : 0);
                            // An empty amount string is replaced with 0 before it becomes a
                            // BigDecimal and is passed to fenToYuan.
                            String amountAll = StringUtils.null2Length0(dataDto.getAmountAll());
                            entity.setDesc("¥" + BigDecimalUtil.fenToYuan(new BigDecimal(amountAll.isEmpty() ? "0" : amountAll)));
                            entity.setWeek(startMD + "-" + endMD);
                            entity.setCalendar(c);
                            entity.setTabIndex(1);
                            dateList.add(entity);
                        }
                        // The adapter and layout manager are built only here, after the list has
                        // been filled.
                        setupRecyclerView();
                    }
                });
    }

    private void initView() {
        setLoginListener(this);
        ButterKnife.bind(this);
        tvTitle.setText("时间选择");
        tvTip.setText("仅保留最近1年周报数据");
        WindowUtils.setColor(CashierWeekActivity.this, getResources().getColor(R.color.black));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);
        Intent intent = getIntent();
        selectedDate = intent.getStringExtra(selectDayKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: it binds the views, creates the progress dialog and sets
        // selectedDate, and loadBillCalendar and its callbacks use all of these.
        setContentView(R.layout.activity_cashier_month);
        initView();
        loadBillCalendar();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the callbacks from touching the dialog and views of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void setupRecyclerView() {
        adapter = new CashierWeekAdapter(CashierWeekActivity.this, dateList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CashierWeekActivity.this, 4);//定义一行显示几个item
        // The grid has four columns. A month header (type 0) spans all 4 and so takes a whole row,
        // while a week cell (type 1) spans 1, so up to four weeks share a row; any other type
        // falls back to 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = dateList.get(position).getViewType();
                int spanSize = 1;
                switch (type) {
                    case 0:
                        spanSize = 4;
                        break;
                    case 1:
                        spanSize = 1;
                        break;
                    default:
                        break;
                }
                return spanSize;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);//给RecyclerView设置布局管理器
        recyclerView.addItemDecoration(new SpaceItemDecoration(0));//给RecyclerView添加ItemDecoration
        recyclerView.setAdapter(adapter);//给RecyclerView设置适配器
        adapter.setClickListener(new CashierWeekAdapter.OnWeekClickListener() {
            @Override
            public void onWeekSelected(View view, int position, int oldPos) {
                // Both indices must be non-negative. The old cell is cleared before the new one is
                // set, so when both are the same position that cell ends up selected. The chosen
                // entity is posted on EventBus for any subscriber, then the activity finishes.
                if ((position >= 0) && (oldPos >= 0)) {
                    dateList.get(oldPos).setType(0);
                    dateList.get(position).setType(1);
                    adapter.notifyItemChanged(oldPos);
                    adapter.notifyItemChanged(position);
                    EventBus.getDefault().post(dateList.get(position));
                    finish();
                }
            }
        }); //设置Item点击监听
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Gives every cell the same side offset, plus a fixed left offset of 10 on the first cell of
     * each row.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Offset in pixels applied to both the left and right of every cell; the activity passes
         * 0.
         */
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        /**
         * The cast requires the RecyclerView to use a GridLayoutManager, as setupRecyclerView
         * sets. Span index 0 means the cell starts a row, and that includes full-width month
         * headers.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;

            // 每行第一个item左边距设为10
            if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0){
                outRect.left = 10;
            }
        }
    }

}
