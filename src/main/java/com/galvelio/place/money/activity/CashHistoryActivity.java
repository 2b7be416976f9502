/*
 * Shows the shop's cash-out history as a paged, pull-to-refresh list. initView attaches an adapter
 * built over cashOutItems, and initRefresh configures the XRefreshView and its listener. A refresh
 * clears the list and loads page 1, while a load-more moves to the next page and appends its rows.
 * loadCashHistory sends the page and shop_id with the stored token. On success it adds the
 * results; on error it steps the page back, stops both indicators and calls fetchToken. The static
 * lastRefreshTime carries the last refresh time from one instance to the next.
 */
package com.galvelio.place.money.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.CashHistoryAdapter;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.CashOutDetails;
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

public class CashHistoryActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private CashHistoryAdapter adapter;
    @BindView(R.id.refreshView)
    XRefreshView refreshView;
    private Subscription subscription;
    /**
     * Accumulates every loaded page. It is cleared only when a refresh starts.
     */
    private List<CashOutDetails.CashOutDetailsDTO> cashOutItems = new ArrayList();
    /**
     * One-based number of the page last requested.
     */
    private int currentPage = 1;

    /**
     * Static, so it outlives the activity. onDestroy writes it and the next instance restores it
     * in initRefresh.
     */
    public static long lastRefreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_history);
        ButterKnife.bind(this);
        initView();
        // Must run after initView, because the listener's onRefresh uses the adapter.
        initRefresh();
    }

    private void initRefresh() {
        // 设置是否可以下拉刷新
        refreshView.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        refreshView.setPullLoadEnable(true);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        // 设置禁止下拉刷新时是否移动头部
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        // 设置是否可以自动刷新
        refreshView.setAutoRefresh(true);
        // 设置是否可以自动加载
        refreshView.setAutoLoadMore(true);
        refreshView.setEmptyView(R.layout.layout_empty);
        // loadCashHistory has no caller outside this listener, so even the first page load comes
        // from these callbacks.
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The list is emptied and the adapter notified before the request, so old rows
                // vanish at once. The page then restarts at 1.
                cashOutItems.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                loadCashHistory();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request, and onError steps it back. For example,
                // page 2 shown, load-more asks for 3, it fails, currentPage returns to 2, and the
                // next load-more asks for 3 again.
                currentPage++;
                loadCashHistory();
            }

            @Override
            public void onRelease(float moveY) {
                super.onRelease(moveY);

            }
        });

    }

    private void initView() {
        // Registers this screen for BaseActivity's login callbacks, whose handlers here do
        // nothing.
        setLoginListener(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("提现记录");
        adapter = new CashHistoryAdapter(this, cashOutItems);
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
    }

    private void loadCashHistory() {
        SharedPreferences perferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, Object> paramMap = new HashMap<>();
        // The page is sent as an Integer, which is why the map holds Object values. shop_id is an
        // empty string if none was stored.
        paramMap.put("page", currentPage);
        paramMap.put("shop_id", perferences.getString("shop_id", ""));
        // Each load replaces the reference, so onDestroy can cancel only the most recent request.
        subscription = ApiClient.getInstance().createService(this, "https://api.example/")
                .fetchCashOutDetails("application/x-www-form-urlencoded", perferences.getString("token", ""), paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CashOutDetails>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            String message = ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                            String error = null;

                            try {
                                error = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(error);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }

                        }
                        // Undoes the advance from onLoadMore, but never goes below 1, so a failed
                        // refresh stays on page 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        // Both indicators are stopped because either a refresh or a load-more may
                        // have started this request.
                        refreshView.stopRefresh();
                        refreshView.stopLoadMore();
                        fetchToken();
                    }

                    @Override
                    public void onNext(CashOutDetails cashOutDetails) {
                        cashOutItems.addAll(cashOutDetails.getCashOutDetails());
                        adapter.notifyDataSetChanged();
                        refreshView.stopRefresh();
                        refreshView.stopLoadMore();
                        // The empty view shows only when page 1 came back empty. A later empty
                        // page leaves the rows already loaded visible.
                        if (cashOutItems.size() == 0 && 1 == currentPage) {
                            refreshView.enableEmptyView(true);
                        } else {
                            refreshView.enableEmptyView(false);
                        }
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    @Override
    protected void onDestroy() {
        // The refresh time is saved before the view is released, and any pending request is
        // cancelled so its callbacks cannot reach a destroyed screen.
        lastRefreshTime = refreshView.getLastRefreshTime();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
