/*
 * Shows a paged list of points coupons filtered by one status, and lets the user exchange a coupon
 * whose status is "0". onCreateView binds the views, then initViews reads the status argument,
 * initRefresh installs the pull-down and load-more handlers, and loadCoupons fetches page 1. Each
 * later page is appended to the coupons list that the adapter displays. Loading and exchanging
 * share page, requestSubscription and one progress dialog. onDestroyView saves the last refresh
 * time, unregisters from EventBus and cancels the latest request.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.WithdrawalResultActivity;
import com.galvelio.place.money.adapter.IntegralCouponAdapter;
import com.galvelio.place.money.model.EmptyInfo;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.IntegralCouponInfo;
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

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class IntegralCouponFragment extends BaseFragment implements BaseFragment.LoginCallback, IntegralCouponAdapter.CouponItemClickListener {

    /**
     * Bundle key: newInstance stores the status under it, and initViews reads the status back with
     * it.
     */
    private static String statusArgKey = "STATUS";

    /**
     * Static, so the header's last-refresh time outlives a destroyed view and is shared by every
     * instance of this fragment.
     */
    public static long lastRefreshTime;

    public interface TotalChangeListener
    {
        /**
         * status is passed along so that one listener shared by several instances can tell which
         * list reported its total.
         */
        void onTotalChanged(String status, int size);
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshView)
    XRefreshView refreshView;

    /**
     * The adapter is built over this list. Refresh clears it and each loaded page appends to it,
     * and every change is followed by notifyDataSetChanged.
     */
    private List<IntegralCouponInfo.DataDTO> coupons = new ArrayList<>();

    private IntegralCouponAdapter adapter;

    /**
     * 1-based page number sent with each request. Refresh resets it to 1, load-more raises it, and
     * a failed load lowers it again.
     */
    private int page = 1;

    private String status;

    /**
     * Holds only the most recent request, whether a list load or an exchange, because each new
     * call overwrites it; onDestroyView can cancel only that one.
     */
    private Subscription requestSubscription;

    private ProgressDialog progressDialog;

    private View rootView;

    /**
     * Set directly by newInstance rather than through the arguments. A fragment the system
     * recreates from its arguments has it null, and onNext then skips the callback.
     */
    private TotalChangeListener listener;

    private void initViews() {
        setCallback(this);
        // Paired with the unregister in onDestroyView. EventBus rejects a second registration of
        // the same subscriber, so every onCreateView needs a matching onDestroyView.
        EventBus.getDefault().register(this);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("信息获取中...");
        // Tapping outside closes the dialog but does not cancel the request, which is why each
        // callback checks isShowing before dismissing.
        progressDialog.setCanceledOnTouchOutside(true);

        adapter = new IntegralCouponAdapter(getContext(), coupons);
        adapter.setListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Must be read before onCreateView calls loadCoupons, which puts status into the request.
        status = getArguments().getString(statusArgKey);
    }

    private void initRefresh()
    {
        refreshView.setPullLoadEnable(true);
        // Restores the static timestamp saved by onDestroyView, so the header's time carries over
        // when the view is recreated.
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(false);
        // Shown only when onNext finds the list empty after loading page 1.
        refreshView.setEmptyView(R.layout.layout_integral_empty);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isSilence) {
                // The list is emptied before the request goes out, so it stays empty if the page-1
                // load fails.
                coupons.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadCoupons();
            }

            @Override
            public void onRelease(float moveYForHeader) {
                super.onRelease(moveYForHeader);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Incremented before the request and stepped back if the load fails.
                page ++;
                loadCoupons();
            }
        });
    }

    /**
     * Sends the coupon id to the withdrawal endpoint. Three outcomes count as success: onNext, an
     * HttpException with code 201, and an EOFException. All three restart this list's refresh and
     * open WithdrawalResultActivity, but the 201 path posts no "IntegralCoupon" event.
     */
    private void exchangeCoupon(String id)
    {
        if (progressDialog != null)
        {
            progressDialog.show();
        }

        // The token is empty when none is stored. A 401 response then leads to login().
        SharedPreferences prefs = getContext().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        // Overwrites requestSubscription, so a list load still in flight is no longer the one
        // onDestroyView cancels.
        requestSubscription = ApiClient.getInstance().createService(getContext(), "https://api.points.example/").applyWithdrawal("application/x-www-form-urlencoded", prefs.getString("token", ""), paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyInfo>() {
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

                // Errors that are neither an HttpException nor an EOFException only close the
                // dialog and show nothing.
                if (e instanceof HttpException)
                {
                    String message = ((HttpException) e).response().message();
                    int code = ((HttpException) e).response().code();
                    // a 201 response is treated as a successful exchange
                    if(code == 201){
                        refreshView.startRefresh();
                        Intent intent = new Intent(getContext(), WithdrawalResultActivity.class);
                        startActivity(intent);
                    }else if(code == 401){
                        login();
                    }else if(code == 403){
                        // The 403 error body is parsed as JSON and its "message" field is shown.
                        // If reading or parsing fails, no toast appears.
                        String result = null;
                        try {
                            result = ((HttpException) e).response().errorBody().string();
                            JSONObject jsonObject = new JSONObject(result);
                            ToastUtil.show(getContext(), jsonObject.getString("message"));
                        } catch (IOException | JSONException ioException) {
                            ioException.printStackTrace();
                        }
                    }else{
                        ToastUtil.show(getContext(), "请重试");
                    }
                }else if(e instanceof EOFException){
                    // an empty response body also counts as success
                    EventBus.getDefault().post(new EventBusEntity("IntegralCoupon"));
                    refreshView.startRefresh();
                    Intent intent = new Intent(getContext(), WithdrawalResultActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onNext(EmptyInfo emptyInfo) {
                // Every registered instance receives this event in onEvent, this one included, so
                // each shown coupon list starts a refresh.
                EventBus.getDefault().post(new EventBusEntity("IntegralCoupon"));
                refreshView.startRefresh();
                Intent intent = new Intent(getContext(), WithdrawalResultActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the current page for this fragment's status and appends it to coupons. The token and
     * shop_id come from "login_pref" and default to empty strings. The progress dialog is shown
     * for every page, including load-more.
     */
    private void loadCoupons()
    {
        if (progressDialog != null)
        {
            progressDialog.show();
        }

        SharedPreferences prefs = getContext().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("status", status);
        paramMap.put("page", page);
        // For example, status "2" sends client=APP, while status "0" or a null status sends an
        // empty client.
        String client = "2".equals(status) ? "APP" : "";
        paramMap.put("client", client);
        requestSubscription = ApiClient.getInstance().createService(getContext(), "https://api.points.example/").fetchShopCoupons("application/x-www-form-urlencoded", prefs.getString("token", ""), prefs.getString("shop_id", ""), paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IntegralCouponInfo>() {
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
                    try {
                        String result = ((HttpException) e).response().errorBody().string();
                        JSONObject jsonObject = new JSONObject(result);
                    } catch (IOException | JSONException ioException) {
                        ioException.printStackTrace();
                    }

                }

                // Every failure, HTTP or not, calls login(). Both spinners then stop and page
                // steps back so the next load-more asks for the same page again: a failed page 3
                // leaves page at 2, and page 1 stays at 1.
                login();
                refreshView.stopRefresh();
                refreshView.stopLoadMore();
                if (page > 1)
                {
                    page--;
                }
            }

            @Override
            public void onNext(IntegralCouponInfo result) {
                // Rows are appended as received, so a page the server returns twice appears twice.
                coupons.addAll(result.getData());
                adapter.notifyDataSetChanged();
                refreshView.stopRefresh();
                refreshView.stopLoadMore();
                // The empty view appears only when page 1 comes back empty. An empty later page
                // keeps the rows already shown.
                if(coupons.size() == 0 && 1==page){
                    refreshView.enableEmptyView(true);
                }else{
                    refreshView.enableEmptyView(false);
                }
                if (listener != null)
                {
                    // Reports the server's total, not coupons.size(). For example, 2 loaded pages
                    // of 10 can still report 35.
                    listener.onTotalChanged(status, result.getTotal());
                }
            }
        });
    }

    /**
     * status goes into the arguments, so it survives recreation; the listener is assigned directly
     * on the new instance.
     */
    public static IntegralCouponFragment newInstance(String status, TotalChangeListener listener)
    {
        IntegralCouponFragment fragment = new IntegralCouponFragment();
        Bundle args = new Bundle();
        args.putString(statusArgKey, status);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onSuccess(Success success) {
    }

    @Override
    public void onFailure2() {
    }

    @Override
    public void onItemClick(View convertView, int itemPosition) {
        // itemPosition indexes coupons directly, which relies on the adapter showing the same list
        // in the same order.
        IntegralCouponInfo.DataDTO item = coupons.get(itemPosition);
        // Only status "0" coupons start an exchange; taps on any other status do nothing.
        if ("0".equals(item.getStatus()))
        {
            exchangeCoupon(item.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_integral_coupon, container, false);
        // Must run before initViews, which uses the recyclerView and refreshView fields set here.
        ButterKnife.bind(this, rootView);

        initViews();
        initRefresh();
        // A page-1 load starts every time the view is created, even when the coupons list already
        // holds rows from before.
        loadCoupons();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Read first, while refreshView is still set, so initRefresh can restore the time in the
        // next view.
        lastRefreshTime = refreshView.getLastRefreshTime();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        // Unsubscribing keeps the latest request's callbacks from touching views that are gone. An
        // earlier request whose reference was overwritten is not cancelled.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed())
        {
            requestSubscription.unsubscribe();
        }
    }

    /**
     * Delivered on the main thread because it drives refreshView. It reacts only to the
     * "IntegralCoupon" key, which exchangeCoupon posts after a successful exchange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        if ("IntegralCoupon".equals(event.getKey())) {
            refreshView.startRefresh();
        }
    }
}
