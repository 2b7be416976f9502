/*
 * Shows the user's wine cards as a summary header with category, amount and platform above a
 * pull-to-refresh list. onCreate binds views through ButterKnife, builds the adapter over the
 * shared cardList, configures the refresh view, then fires two independent RxJava requests whose
 * results arrive on the main thread. Both requests send the token from the login_pref preferences
 * and share one progress dialog, and a 401 from either calls the inherited fetchToken. A pull-down
 * clears the list and repeats both requests, while onDestroy saves the last refresh time in a
 * static field and unsubscribes both requests.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.WineCardAdapter;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.MyWineCardInfo;
import com.galvelio.place.money.model.WineCardListInfo;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WineCardActivity extends BaseActivity implements BaseActivity.LoginListener{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_wine_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_wine_card_amount)
    TextView tvAmount;
    @BindView(R.id.tv_wine_card_platform)
    TextView tvPlatform;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshView)
    XRefreshView refreshView;

    private ProgressDialog progressDialog;
    /**
     * The adapter is built over this exact list instance, so it must be cleared and filled in
     * place rather than replaced, or the adapter would keep showing the old list.
     */
    private List<WineCardListInfo> cardList = new ArrayList<>();
    private WineCardAdapter adapter;
    /**
     * Static so the refresh header's last-refresh time outlives this activity: onDestroy stores it
     * and the next instance's initRefreshView restores it, for as long as the process lives.
     */
    public static long lastRefreshTime;
    /**
     * Handles to the two requests; each load call overwrites its own handle, so onDestroy can
     * cancel only the most recent request of each kind.
     */
    private Subscription subscription;
    private Subscription cardInfoSubscription;

    private void initViews() {
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("我的购酒卡");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // A tap outside closes the dialog but does not cancel the requests, whose callbacks still
        // update the views.
        progressDialog.setCanceledOnTouchOutside(true);
        adapter = new WineCardAdapter(this, cardList);
        // Turns off nested-scroll dispatch from the list, leaving drag gestures to the enclosing
        // refresh view.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    private void initRefreshView() {
        // Pull-down refresh only. There is no load-more paging, so onLoadMore() has nothing to do.
        refreshView.setPullLoadEnable(false);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(false);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRelease(float fraction) {
                super.onRelease(fraction);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                // Clearing and notifying first empties the screen before the reload; the list
                // request's onNext then appends, so skipping the clear would duplicate every card.
                cardList.clear();
                adapter.notifyDataSetChanged();
                loadWineCardList();
                loadMyWineCardInfo();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
    }

    private void loadWineCardList() {
        // Both loaders show the same dialog, and whichever request finishes first dismisses it
        // even if the other is still running.
        if (this.progressDialog != null) {
            this.progressDialog.show();
        }

        // A missing token is sent as an empty string; the request still goes out.
        final SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, Object> params = new HashMap<>();
        params.put("code", "App");

        subscription = ApiClient.getInstance().createService(this, "https://api.shop.example/").fetchWineCardDetail(
                "application/x-www-form-urlencoded",
                preferences.getString("token", ""),
                params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WineCardListInfo[]>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext on success, so this dismissal ends a normal
                        // load.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Only HTTP errors are reported: a 401 hands off to the inherited
                        // fetchToken and any other status shows a fixed toast, while network or
                        // parsing errors just dismiss the dialog and end the refresh.
                        if (e instanceof HttpException) {
                            ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                            if (code == 401) {
                              fetchToken();
                            }else {
                                ToastUtil.show(WineCardActivity.this,"请重试");
                            }
                        }
                        // Runs for every error type so the pull-down header stops after a failed
                        // reload.
                        refreshView.stopRefresh();
                        if (e instanceof Exception) {
                            if(progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onNext(WineCardListInfo[] wineCardListInfos) {
                        // Arrays.asList wraps the response array and addAll copies its elements
                        // into cardList; an empty array leaves the list empty but still stops the
                        // refresh.
                        cardList.addAll(Arrays.asList(wineCardListInfos));
                        adapter.notifyDataSetChanged();
                        refreshView.stopRefresh();
                    }

                });
    }

    /**
     * No callback of this request calls stopRefresh; the list request alone ends the pull-down
     * animation.
     */
    private void loadMyWineCardInfo() {
        if (this.progressDialog != null) {
            this.progressDialog.show();
        }

        final SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, Object> params = new HashMap<>();
        params.put("code", "App");

        cardInfoSubscription = ApiClient.getInstance().createService(this, "https://api.shop.example/").fetchMyWineCard(
                "application/x-www-form-urlencoded",
                preferences.getString("token", ""),
                params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyWineCardInfo>() {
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

                        if (e instanceof HttpException) {
                            ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                            if (code == 401) {
                                fetchToken();
                            }else{
                                ToastUtil.show(WineCardActivity.this,"请重试");
                            }
                        }
                        if (e instanceof Exception) {
                            if(progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onNext(MyWineCardInfo cardInfo) {
                        // Category and platform lines become empty text when their field is empty
                        // and otherwise get a label prefix; the amount always gets a ¥ sign, so an
                        // amount of 120 renders as ¥120.
                        tvCardType.setText(StringUtils.isEmpty(cardInfo.getCategoryName()) ? "" : "指定品类："+StringUtils.null2Length0(cardInfo.getCategoryName()));
                        tvAmount.setText("¥" + StringUtils.null2Length0(cardInfo.getWinRecordAmount()));
                        tvPlatform.setText(StringUtils.isEmpty(cardInfo.getPlatform()) ? "" : "适用平台："+StringUtils.null2Length0(cardInfo.getPlatform()));
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_card);
        // Binding must come before initViews, which uses tvTitle and recyclerview at once.
        ButterKnife.bind(this);
        initViews();
        initRefreshView();
        // The first load runs directly rather than through the refresh view, since auto-refresh is
        // turned off in initRefreshView.
        loadWineCardList();
        loadMyWineCardInfo();
    }

    @OnClick(R.id.tv_explain)
    public void goExplain(View view) {
        startActivity(new Intent(WineCardActivity.this, WineCardExplainActivity.class));
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saved for the next instance, as described at lastRefreshTime.
        lastRefreshTime = refreshView.getLastRefreshTime();
        // Stops delivery from the stored requests once the screen is gone, so callbacks do not
        // touch its views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (cardInfoSubscription != null && !cardInfoSubscription.isUnsubscribed()) {
            cardInfoSubscription.unsubscribe();
        }
    }

    /**
     * Required by BaseActivity.LoginListener; this screen does nothing on either outcome.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }
}
