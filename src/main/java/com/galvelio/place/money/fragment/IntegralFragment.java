/*
 * Shows the shop's points balance, the withdrawable points and a paged credit history, with a
 * withdraw button and a link to cash-out history. onCreateView binds the views, then initViews
 * sets up prefs, the dialog and the adapter, initRefresh installs the pull handlers, and
 * loadCredits fetches page 1. Each response overwrites both totals and appends history rows.
 * withdraw requests a cash-out and opens the withdrawal screen on success, and an "applyCashOut"
 * event starts a refresh. onDestroyView cancels only the request held in requestSubscription.
 */
package com.galvelio.place.money.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.CashHistoryActivity;
import com.galvelio.place.money.activity.OverUserInfoActivity;
import com.galvelio.place.money.activity.WithdrawalActivity;
import com.galvelio.place.money.adapter.MyPointAdapter;
import com.galvelio.place.money.model.ApplyCashOut;
import com.galvelio.place.money.model.CreditsDetails;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class IntegralFragment extends BaseFragment implements BaseFragment.LoginCallback {

    /**
     * Static, so the header's last-refresh time survives view recreation and is shared by every
     * instance of this fragment.
     */
    public static long lastRefreshTime;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refreshView)
    XRefreshView refreshView;

    @BindView(R.id.tv_credits_value_sum)
    TextView tvCreditsValueSum;

    @BindView(R.id.tv_withdrawal_credit)
    TextView tvWithdrawalCredit;

    @BindView(R.id.tv_with_draw)
    TextView tvWithDraw;

    /**
     * The adapter shows these rows. loadCredits appends to the list and a pull-down refresh clears
     * it.
     */
    private List<CreditsDetails.CreditsDetailsDTO> creditItems = new ArrayList<>();

    /**
     * 1-based page number. Refresh resets it to 1, load-more raises it, and a failed load lowers
     * it.
     */
    private int page = 1;

    private MyPointAdapter adapter;

    private Subscription requestSubscription;

    /**
     * Set in initViews and used by withdraw for the token; loadCredits reads its own local copy
     * instead.
     */
    private SharedPreferences prefs;

    private ProgressDialog progressDialog;

    private void initViews()
    {
        setCallback(this);
        EventBus.getDefault().register(this);
        // Must be set before any withdraw tap, which holds because onCreateView calls initViews
        // right after binding.
        prefs = getContext().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("信息获取中...");
        // Tapping outside closes the dialog without cancelling the request, so the callbacks check
        // isShowing first.
        progressDialog.setCanceledOnTouchOutside(true);
        adapter = new MyPointAdapter(getContext(), creditItems);
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
    }

    private void initRefresh()
    {
        refreshView.setPullLoadEnable(true);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(false);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isSilence) {
                // Cleared before the request, so the list stays empty if the page-1 reload fails.
                creditItems.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadCredits();
            }

            @Override
            public void onRelease(float moveYForHeader) {
                super.onRelease(moveYForHeader);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Incremented before the request and reverted in loadCredits if the load fails.
                page ++;
                loadCredits();
            }
        });
    }

    /**
     * Fetches one page of credit history, sending page and shop_id in the form map and the token
     * as its own argument. Unlike withdraw, it shows no progress dialog.
     */
    private void loadCredits()
    {
        SharedPreferences prefs = getContext().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        // shop_id and token fall back to empty strings when nothing is stored under "login_pref".
        paramMap.put("shop_id", prefs.getString("shop_id", ""));
        requestSubscription = ApiClient.getInstance().createService(getContext(), "https://api.points.example/").fetchCreditsDetails("application/x-www-form-urlencoded", prefs.getString("token", ""), paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreditsDetails>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException)
                {
                    String message = ((HttpException) e).response().message();
                    int code = ((HttpException) e).response().code();
                    try {
                        String result = ((HttpException) e).response().errorBody().string();
                        JSONObject jsonObject = new JSONObject(result);
                    } catch (IOException | JSONException ioException) {
                        ioException.printStackTrace();
                    }
                }

                // A failed load-more steps back so the next pull retries the same page. For
                // example, a failed page 4 returns page to 3, and page 1 stays at 1.
                if (page > 1)
                {
                    page--;
                }
                refreshView.stopLoadMore();
                refreshView.stopRefresh();

                // Every failure ends in login(), after both spinners have stopped.
                login();
            }

            @Override
            public void onNext(CreditsDetails creditsDetails) {
                // Both totals are rewritten by every page, so the latest response's values are
                // shown. Appending "" turns each value into text for setText.
                tvWithdrawalCredit.setText(creditsDetails.getWithdrawableCredit() + "");
                tvCreditsValueSum.setText(creditsDetails.getCreditsValueSum() + "");
                // The withdraw button is removed from the layout whenever the server reports that
                // withdrawal is not allowed.
                tvWithDraw.setVisibility(creditsDetails.isIsCanWithdraw() ? View.VISIBLE : View.GONE);
                // A null or empty history leaves the list unchanged, so an empty later page just
                // ends load-more without clearing rows.
                if (creditsDetails.getCreditsDetails() != null && creditsDetails.getCreditsDetails().size() > 0)
                {
                    creditItems.addAll(creditsDetails.getCreditsDetails());
                    adapter.notifyDataSetChanged();
                }
                refreshView.stopLoadMore();
                refreshView.stopRefresh();
            }
        });
    }

    @OnClick(R.id.tv_with_draw)
    public void withDraw(View view)
    {
        // Clicks reach here through the debounced listener the view binder attached to
        // tv_with_draw.
        withdraw();
    }

    /**
     * Requests a cash-out using only the token. A 401 calls login(), a 403 shows the server's
     * message and opens OverUserInfoActivity, and other HTTP errors show a retry toast.
     */
    private void withdraw()
    {
        if (progressDialog != null)
        {
            progressDialog.show();
        }
        // Overwrites requestSubscription, so onDestroyView cancels this request rather than any
        // list load still running.
        requestSubscription = ApiClient.getInstance().createService(getContext(), "https://api.points.example/").fetchApplyCashOut("application/x-www-form-urlencoded", prefs.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyCashOut>() {
            @Override
            public void onCompleted() {
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }

                if (e instanceof HttpException)
                {
                    String message = ((HttpException) e).response().message();
                    int code = ((HttpException) e).response().code();
                    if(code == 401){
                        login();
                    }
                    else if(code == 403){
                        String result = null;
                        try {
                            result = ((HttpException) e).response().errorBody().string();
                            // The profile screen opens only if the body parses and has a "message"
                            // field. A read or parse failure skips both the toast and the
                            // navigation.
                            JSONObject jsonObject = new JSONObject(result);
                            ToastUtil.show(getContext(), jsonObject.getString("message"));

                            // 403 asks the user to complete their profile first
                            Intent intent = new Intent(getContext(), OverUserInfoActivity.class);
                            startActivity(intent);
                        } catch (IOException | JSONException ioException) {
                            ioException.printStackTrace();
                        }
                    }else{
                        ToastUtil.show(getContext(), "请重试");
                    }
                }

                if (e instanceof Exception)
                {
                    if (progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                    }

                }
            }

            @Override
            public void onNext(ApplyCashOut applyCashOut) {
                // Any successful response opens the withdrawal screen.
                Intent intent = new Intent(getContext(), WithdrawalActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tv_cash_hisory)
    public void toCashHistory(View view)
    {
        // Only navigates; no request is made and the dialog is not shown.
        Intent intent = new Intent(getContext(), CashHistoryActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootViwe = inflater.inflate(R.layout.fragment_integral, container, false);
        // Sets all five view fields and both click listeners, so it must run before initViews and
        // initRefresh use them.
        ButterKnife.bind(this, rootViwe);

        initViews();
        initRefresh();
        // A page-1 load starts every time the view is created, even when creditItems already holds
        // rows from before.
        loadCredits();
        return rootViwe;
    }

    @Override
    public void onDestroyView() {
        // Captured first, while refreshView is set, so initRefresh can restore it in the next
        // view.
        lastRefreshTime = refreshView.getLastRefreshTime();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Stops the latest request's callbacks from writing to views that are gone. No dialog
        // dismissal is needed here, because loadCredits never shows one.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed())
        {
            requestSubscription.unsubscribe();
        }
    }

    /**
     * Both LoginCallback methods are empty: this fragment takes no action when the login result
     * comes back.
     */
    @Override
    public void onSuccess(Success success) {
    }

    @Override
    public void onFailure2() {
    }

    /**
     * Delivered on the main thread because it drives refreshView. Only the "applyCashOut" key
     * triggers a refresh, so the coupon fragment's "IntegralCoupon" events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        if ("applyCashOut".equals(event.getKey())) {
            refreshView.startRefresh();
        }
    }

}
