/*
 * Shows the user's coupons of one type, passed in through newInstance's arguments. onCreateView
 * binds views, builds the adapter, dialog and pull-to-refresh, then starts the first load. Each
 * refresh clears the coupons list that the adapter shares, then fetches it again. Any load failure
 * calls the inherited login() to renew the stored token. Item clicks open an exchange screen or
 * post an event and close the activity, and the "coupon" and "couponFinish" EventBus events
 * refresh the list or close the activity.
 */
package com.galvelio.place.money.fragment;

import android.app.ProgressDialog;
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
import com.galvelio.place.money.adapter.CouponListAdapter;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.MyCouponInfo;
import com.galvelio.place.money.model.OrderCommitModel;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.IntentUtil;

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

public class CouponFragment extends BaseFragment implements BaseFragment.LoginCallback, CouponListAdapter.CouponItemClickListener {
    private View rootView;
    /**
     * This is the Bundle key under which newInstance stores the coupon type.
     */
    private static String typeKey = "TYPE";
    /**
     * This is kept apart from BaseFragment's subscription so the coupon request and a re-login are
     * tracked and cancelled independently.
     */
    private Subscription requestSubscription;

    @Override
    public void onDestroyView() {
        // The time is read while refreshView is still bound and kept in a static field, so the
        // next instance's header restores it in initRefreshView.
        lastRefreshTime = refreshView.getLastRefreshTime();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (null != requestSubscription && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
    }

    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    /**
     * The adapter receives this same list instance, so it shows these contents after
     * notifyDataSetChanged; only onRefresh empties it.
     */
    private List<MyCouponInfo.DataDTO> coupons = new ArrayList<>();
    private CouponListAdapter adapter;
    private String couponType;
    @BindView(R.id.refreshView)
    XRefreshView refreshView;

    /**
     * This field is static, so every CouponFragment instance shares one last-refresh time.
     */
    public static long lastRefreshTime;
    private ProgressDialog loadingDialog;

    @Override
    public void onSuccess(Success Success) {

    }

    @Override
    public void onFailure2() {

    }

    private void loadCoupons() {
        // The dialog is created in initViews, which onCreateView runs before the first
        // loadCoupons.
        if (null != loadingDialog) {
            loadingDialog.show();
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login_pref", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("code", "App");
        // "prop" carries the type from the arguments, while "code" and "type" are fixed for every
        // request.
        map.put("prop", couponType);
        map.put("type", "5");
        // Cancelling a pending request first stops two responses from both appending to coupons.
        if (null != requestSubscription && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
        requestSubscription = ApiClient.getInstance().createService(getContext(), "https://api.maigengduo.com/")
                .fetchMyCoupons("application/x-www-form-urlencoded", sharedPreferences.getString("token", ""), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponInfo>() {

                    @Override
                    public void onCompleted() {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Stopping the refresh here ends the header animation on failure so the
                        // user can pull again.
                        refreshView.stopRefresh();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                            String errorBody = null;

                            try {
                                errorBody = ((HttpException) e).response().errorBody().string();
                                JSONObject json = new JSONObject(errorBody);

                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Log in again to renew the token
                        login();
                    }

                    @Override
                    public void onNext(MyCouponInfo myS) {
                        // Data is appended rather than replaced; because onRefresh clears first, a
                        // refresh returning 3 coupons leaves exactly 3 rows.
                        coupons.addAll(myS.getData());
                        refreshView.stopRefresh();
                        // A count of 0 after appending shows layout_coupon_empty, and any other
                        // count hides it.
                        if (coupons.size() == 0) {
                            refreshView.enableEmptyView(true);
                        } else {
                            refreshView.enableEmptyView(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Keeping the type in arguments lets it survive fragment re-creation; initViews reads it back.
     */
    public static CouponFragment newInstance(String type) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString(typeKey, type);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    private void initViews() {
        setCallback(this);
        // This is balanced by the unregister in onDestroyView, so each created view registers
        // exactly once.
        EventBus.getDefault().register(this);
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("信息获取中...");
        loadingDialog.setCanceledOnTouchOutside(true);
        adapter = new CouponListAdapter(getContext(), coupons);
        adapter.setItemClickListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The type must be read before loadCoupons, which sends it as "prop".
        couponType = getArguments().getString(typeKey);
    }

    private void initRefreshView() {
        // Loading more and auto-refresh are off, so the whole list comes from one request per
        // refresh.
        refreshView.setPullLoadEnable(false);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(false);
        refreshView.setEmptyView(R.layout.layout_coupon_empty);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRelease(float f) {
                super.onRelease(f);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // Clearing before the fetch stops onNext's addAll from duplicating entries already
                // shown.
                coupons.clear();
                adapter.notifyDataSetChanged();
                loadCoupons();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the same list the adapter displays.
        MyCouponInfo.DataDTO couponInfo = this.coupons.get(position);
        // Only coupons whose use_type is "1" react to a click.
        if ("1".equals(couponInfo.getUse_type())) {
            // A coupon counts as online when its activity has type 5; a coupon with no activity is
            // never online.
            boolean isOnline = couponInfo.getActivity() == null ? false : (5 == couponInfo.getActivity().getType() ? true : false);
            if (isOnline) {
                String des = couponInfo.getActivity().getName();
                // qua is the good count as text, or "0" without an activityduijius entry; with
                // good_num 2, qua becomes "2" and the list holds one order line with count 2.
                String qua = couponInfo.getActivity() == null || couponInfo.getActivity().getActivityduijius() == null ? "0" : couponInfo.getActivity().getActivityduijius().getGood_num() + "";
                List<OrderCommitModel> list = new ArrayList<>();
                if (couponInfo.getActivity() != null && couponInfo.getActivity().getActivityduijius() != null) {
                    MyCouponInfo.DataDTO.AtivityduijiusDTO ati = couponInfo.getActivity().getActivityduijius();
                    OrderCommitModel oom = new OrderCommitModel();
                    oom.setGoods_id(ati.getGood_id());
                    oom.setCount(ati.getGood_num());
                    list.add(oom);
                }
                // The exchange screen receives the activity name, the quantity, the coupon id and
                // at most one order line.
                new IntentUtil().goCouponExchangeActivity(getContext(), des, qua, couponInfo.getId(), list);
            } else {
                // Other coupons post a "GoodFragment" event and close the hosting activity.
                EventBus.getDefault().post(new EventBusEntity("GoodFragment"));
                getActivity().finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Binding must come before initViews and initRefreshView, which use recyclerView and
        // refreshView.
        ButterKnife.bind(this, rootView);
        initViews();
        initRefreshView();
        // The first load bypasses onRefresh and relies on coupons starting empty.
        loadCoupons();
        return rootView;
    }


    /**
     * ThreadMode.MAIN delivers events on the UI thread, where refreshView and finish() may be
     * called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity entity) {
        if ("coupon".equals(entity.getKey())) {
            // A "coupon" event starts a refresh of this list from code.
            refreshView.startRefresh();
        }
        if ("couponFinish".equals(entity.getKey())) {
            getActivity().finish();
        }
    }
}
