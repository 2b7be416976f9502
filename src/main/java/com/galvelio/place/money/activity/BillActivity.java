/*
 * Paged bill list screen for one payment type, with pull-to-refresh and load-more. onCreate binds
 * the views, then initBillList reads the intent extras to choose the title and the "type"
 * parameter. setupRefresh then wires XRefreshView so that refresh resets to page 1 and load-more
 * advances the page. Both paths call loadBills, which appends each page to the bills list that the
 * adapter shares. When a request fails, the page is stepped back and BaseActivity.fetchToken is
 * called.
 */
package com.galvelio.place.money.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.BillAdapter;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.BillInfo;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class BillActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshView)
    XRefreshView refreshView;
    private BillAdapter billAdapter;
    /**
     * The adapter holds this same list, so adding or clearing here and calling
     * notifyDataSetChanged is how rows change.
     */
    private List<BillInfo.DataDTO> bills = new ArrayList<>();
    private String date;
    private int showType = 0;
    private String payType;
    private String dateType;
    private int page = 1;
    /**
     * Static so the last refresh time survives from one instance of this screen to the next; it is
     * saved in onDestroy and restored in setupRefresh.
     */
    public static long lastRefreshTime;

    private void loadBills() {
        SharedPreferences prefs = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        params.put("type", payType);
        // date and date_type come straight from the intent extras and are null if the caller did
        // not supply them.
        params.put("date", date);
        params.put("page", page);
        params.put("date_type", dateType);
        // An in-flight request is cancelled first, so only the newest page request can deliver
        // results.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
        requestSubscription = ApiClient.getInstance().createService(this, "https://ag-pay-api.merchant.example/")
                .fetchBills("application/x-www-form-urlencoded", prefs.getString("token", ""), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped because the failed request may have come
                        // from either refresh or load-more.
                        refreshView.stopRefresh();
                        refreshView.stopLoadMore();
                        // This undoes the increment done in onLoadMore. Example: loading page 3
                        // fails, page returns to 2, and the next load-more asks for page 3 again.
                        // Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String message = exception.response().message();
                            int code = exception.response().code();
                            try {
                                String errorString = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorString);
                            } catch (IOException | JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                        // The callbacks this activity registers are empty, so a new token only
                        // takes effect on the next loadBills call.
                        fetchToken();
                    }

                    @Override
                    public void onNext(BillInfo billInfo) {
                        bills.addAll(billInfo.getData());
                        billAdapter.notifyDataSetChanged();
                        refreshView.stopRefresh();
                        refreshView.stopLoadMore();
                        // The empty view shows only when the first page is empty. Example: page 2
                        // returning no rows leaves the page 1 rows visible and the empty view off.
                        if (bills.size() == 0 && 1 == page) {
                            refreshView.enableEmptyView(true);
                        } else {
                            refreshView.enableEmptyView(false);
                        }
                    }
                });
    }

    /**
     * 初始化账单列表
     */
    private void initBillList() {
        // Registering here means fetchToken results from loadBills errors go to this activity's
        // callbacks.
        setLoginListener(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        Intent intent = getIntent();
        showType = intent.getIntExtra("showType", 0);
        date = intent.getStringExtra("date");
        dateType = intent.getStringExtra("dateType");
        // showType 0 to 3 choose both the title and the API type; any other value gets a generic
        // title and "all".
        switch (showType) {
            case 0:
                tvTitle.setText("全部账单");
                payType = "all";
                break;
            case 1:
                tvTitle.setText("微信账单");
                payType = "wechat";
                break;
            case 2:
                tvTitle.setText("支付宝账单");
                payType = "alipay";
                break;
            case 3:
                tvTitle.setText("云闪付账单");
                payType = "quick_pass";
                break;
            default:
                tvTitle.setText("账单");
                payType = "all";
                break;
        }
        // The adapter also receives showType, so it sees the same type that chose payType.
        billAdapter = new BillAdapter(this, bills, showType);
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(billAdapter);
    }

    private void setupRefresh() {
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        // onCreate never calls loadBills, so the first page comes from this automatic refresh
        // calling onRefresh.
        refreshView.setAutoRefresh(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setEmptyView(R.layout.layout_empty);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isSilence) {
                // The list is cleared and the adapter notified before the page is reset, so old
                // rows are gone before page 1 arrives.
                bills.clear();
                billAdapter.notifyDataSetChanged();
                page = 1;
                loadBills();
            }

            @Override
            public void onRelease(float moveFraction) {
                super.onRelease(moveFraction);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page advances before the request; a failed load steps it back.
                page++;
                loadBills();
            }
        });
        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                com.andview.refreshview.utils.LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                com.andview.refreshview.utils.LogUtils.i("onScroll");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initBillList and setupRefresh, because both use the bound
        // fields; setupRefresh also comes second because its listener uses billAdapter.
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        initBillList();
        setupRefresh();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    private Subscription requestSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy has already cancelled any pending token request; this saves the refresh
        // time and cancels the bill request.
        lastRefreshTime = refreshView.getLastRefreshTime();
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
