/*
 * Shows a paged list of orders for the shop stored in login preferences, filtered by the status
 * and pay status passed to newInstance. onCreateView binds the views, setupRecyclerView registers
 * for events and attaches an adapter over the shared orders list, and setupRefreshView installs
 * the listener that drives loadOrders. A pull refresh cancels any running request, empties the
 * list and restarts at page 1, while load-more advances page and appends the next response. An
 * "order" event triggers a refresh, and onDestroy saves the refresh time and cancels the pending
 * request.
 */
package com.galvelio.place.money.fragment.orderlist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.OrderDetailActivity;
import com.galvelio.place.money.adapter.OrderListAdapter;
import com.galvelio.place.money.fragment.BaseFragment;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.OrderListInfo;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.StringUtils;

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

public class AllOrderFragment extends BaseFragment implements BaseFragment.LoginCallback {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshView)
    XRefreshView refreshView;

    private OrderListAdapter adapter;
    /**
     * Used both as the argument-bundle key and as the request parameter name, so the status value
     * travels under "status" from newInstance to the server.
     */
    private static String statusKey = "status";
    private static String payStatusKey = "PAY_STATUS";
    /**
     * Extra name under which the clicked order's id is passed to OrderDetailActivity.
     */
    private String orderIdKey = "ORDER_ID";

    /**
     * Static, so the value outlives this fragment and is restored into the next instance's refresh
     * header.
     */
    public static long lastRefreshTime;
    /**
     * Shared with the adapter and changed in place, never replaced, so the adapter sees every
     * change once notifyDataSetChanged is called.
     */
    private List<OrderListInfo.DataDTO> orders = new ArrayList<>();
    /**
     * One-based page sent with each request. onRefresh resets it to 1 and onLoadMore increments it
     * before loading, so two load-mores after a refresh request page 3.
     */
    private int page = 1;

    /**
     * Latest subscription, kept so that a refresh or onDestroy can cancel a response that is still
     * in flight.
     */
    private Subscription request;

    /**
     * Builds form parameters from the stored shop id and token and the fragment arguments, then
     * calls the order-list endpoint. It needs the arguments set by newInstance and an attached
     * context, and sends missing preference values as empty strings.
     */
    private void loadOrders() {
        SharedPreferences sp = getContext().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map params = new HashMap<String, String>();
        params.put("shop_id", sp.getString("shop_id", ""));
        params.put(statusKey, getArguments().getString(statusKey));
        params.put("page", "" + page);
        // pay_status is sent only when a non-empty pay status was given, so newInstance(status,
        // null) filters by status alone.
        if (!StringUtils.isEmpty(getArguments().getString(payStatusKey))) {
            params.put("pay_status", StringUtils.null2Length0(getArguments().getString(payStatusKey)));
        }
        params.put(statusKey, getArguments().getString(statusKey));
        // subscribeOn runs the call on an IO thread, and observeOn delivers the callbacks on the
        // main thread, where the adapter and refresh view are updated.
        request = ApiClient.getInstance().createService(getContext(), "https://api.example/")
            .fetchOrderList("application/x-www-form-urlencoded", sp.getString("token", ""), params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<OrderListInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable throwable) {
                    if (throwable instanceof HttpException) { // HTTP错误
                        HttpException httpException = (HttpException) throwable;
                        String message = httpException.response().message(); // 错误消息
                        int code = httpException.response().code(); // 错误码
                        // 获取错误信息
                        try {
                            String errorInfo = ((HttpException) throwable).response().errorBody().string();

                            JSONObject jsonObject = new JSONObject(errorInfo);// Json字符串转为json对象
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Every failure, HTTP or not, stops both animations and then goes through
                    // login().
                    adapter.notifyDataSetChanged();
                    refreshView.stopRefresh();
                    refreshView.stopLoadMore();
                    login();
                }

                @Override
                public void onNext(OrderListInfo body) {

                    // The response is appended rather than replacing the list, because onRefresh
                    // has already cleared it; page 1 therefore starts fresh and later pages extend
                    // it.
                    orders.addAll(body.getData());
                    adapter.notifyDataSetChanged();
                    refreshView.stopRefresh();
                    refreshView.stopLoadMore();

                }
            });

    }


    /**
     * Arguments go into the bundle so they are still available whenever loadOrders reads them for
     * a request.
     */
    public static AllOrderFragment newInstance(String status, String payStatus) {
        AllOrderFragment fragment = new AllOrderFragment();

        Bundle args = new Bundle();
        args.putString(statusKey, status);
        args.putString(payStatusKey, payStatus);

        fragment.setArguments(args);
        return fragment;
    }
    private void setupRecyclerView() {
        // The check prevents a second registration if onCreateView runs again for the same
        // instance, because EventBus rejects registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setNestedScrollingEnabled(false);
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderListAdapter(getActivity(), orders);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // index comes from the adapter and points into orders, the list the adapter
                // renders.
                intent.putExtra(orderIdKey, "" + orders.get(index).getId());
                startActivity(intent);
            }
        });
    }


    private void setupRefreshView() {
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        // lastRefreshTime is static and is shared by every instance.
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        // Auto refresh fires onRefresh when the view starts, so the first page loads without user
        // input.
        refreshView.setAutoRefresh(true);
        refreshView.setAutoLoadMore(true);

        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Cancelling first keeps a late response from appending old rows after the list
                // has been cleared.
                if (request != null && !request.isUnsubscribed()) {
                    request.unsubscribe();
                }
                orders.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                page++;
                loadOrders();
            }

            @Override
            public void onRelease(float v) {
                super.onRelease(v);
            }
        });
        // Both scroll callbacks only log.
        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.i("onScroll");
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        ButterKnife.bind(this, view);
        setCallback(this);
        setupRecyclerView();
        setupRefreshView();
        return view;
    }

    @Override
    public void onDestroy() {
        // Stored in the static field so that the next instance can restore it.
        lastRefreshTime = refreshView.getLastRefreshTime();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling here keeps onNext and onError from touching the views of a destroyed
        // fragment.
        if (request != null && !request.isUnsubscribed()) {
            request.unsubscribe();
        }
    }

    /**
     * MAIN delivery runs startRefresh on the UI thread, and only the "order" key reacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity entity) {
        String key = entity.getKey();
        if ("order".equals(key)) {
            refreshView.startRefresh();
        }
    }

    /**
     * The LoginCallback hooks do nothing here.
     */
    @Override
    public void onSuccess(Success success) {

    }

    @Override
    public void onFailure2() {

    }
}
