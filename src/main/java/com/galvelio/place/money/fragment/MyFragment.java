/*
 * Shows the shop's profile screen, with its name, opening status, available balance and buttons
 * that open other activities. onCreateView binds the views, registers the fragment as the
 * LoginCallback and as an EventBus subscriber, pushes the top bar below the status bar, and starts
 * the balance request. ShopInfo events fill in the name and status. The request's HTTP error
 * replies decide the balance text or start a login. onDestroyView unregisters from EventBus and
 * cancels the request if it is still running.
 */
package com.galvelio.place.money.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.MyCouponActivity;
import com.galvelio.place.money.activity.MyPointActivity;
import com.galvelio.place.money.activity.MyQrActivity;
import com.galvelio.place.money.activity.NoticeListActivity;
import com.galvelio.place.money.activity.OrderListActivity;
import com.galvelio.place.money.activity.SettingActivity;
import com.galvelio.place.money.activity.ShopRulesActivity;
import com.galvelio.place.money.activity.TodayDataActivity;
import com.galvelio.place.money.activity.WineCardActivity;
import com.galvelio.place.money.model.ShopInfo;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.DeviceUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class MyFragment extends BaseFragment implements BaseFragment.LoginCallback {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.rl_limit)
    RelativeLayout rlLimit;
    /**
     * Holds the balance request so onDestroyView can cancel it.
     */
    private Subscription requestSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);

        // Binding must come before adjustTopMargin and fetchAvailableBalance, because both of them
        // use bound fields.
        ButterKnife.bind(this, view);
        // This fragment's onSuccess and onFailure2 are empty, so a login started from the 401
        // branch does not request the balance again here.
        setCallback(this);

        // This registration is paired with the unregister(this) call in onDestroyView. Every recreated view
        // registers again, so the removal must stay there.
        EventBus.getDefault().register(this);

        adjustTopMargin();

        fetchAvailableBalance();

        return view;
    }

    private void fetchAvailableBalance() {

        // A missing token is sent as an empty string, and the server's 401 reply then leads to
        // login().
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String oldToken = sp.getString("token", "");
        // The request runs on the io scheduler and reports on the main thread, which is why the
        // callbacks can set view text directly.
        requestSubscription = ApiClient.getInstance().createService(getContext(), "https://api.shop-service.example/")
                .fetchAvailableBalance("application/x-www-form-urlencoded", oldToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Success>() {

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP error replies are examined, and any other failure leaves the
                        // screen unchanged.
                        if (e instanceof HttpException) {
                            HttpException response = (HttpException) e;
                            String message = response.response().message();
                            int code = response.response().code();
                            String string = null;

                            try {
                                // The error body is read as text and parsed as JSON, and getString
                                // throws JSONException if the body has no "code" key.
                                string = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(string);

                                // Example: an HTTP 406 reply whose body code is "406001" sets the
                                // balance text to the 未开通 label and hides the limit row.
                                if ((code == 406)) {
                                    if (jsonObject.getString("code").equals("406001")) {
                                        tvAvailableBalance.setText("未开通");
                                        rlLimit.setVisibility(View.GONE);
                                    }
                                }
                                // An HTTP 401 reply with body code "401001" starts the login flow
                                // provided by BaseFragment.
                                if ((code == 401)) {
                                    if (jsonObject.getString("code").equals("401001")) {
                                        login();
                                    }
                                }

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Success time) {
                        // A successful reply leaves the balance text empty.
                        tvAvailableBalance.setText("");
                    }
                });
    }

    /**
     * Replaces llTop's layout params with full width, wrapped height and a top margin equal to the
     * status bar height. For example, a 72px status bar gives a 72px top margin. Any margins or
     * rules from the XML are dropped.
     */
    private void adjustTopMargin() {
        int statusBarHeight = DeviceUtil.getStatusBarHeight(getActivity());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, statusBarHeight, 0, 0);
        llTop.setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        // Cancelling the request keeps a late reply from reaching a view that no longer exists.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the handler can update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopInfo event) {
        // The name is always set. An opening value outside 1 to 3 leaves the status view and the
        // limit row as they were, and nothing here makes rlLimit visible again once it is hidden.
        tvShopName.setText(event.getName());
        if (event.getOpening() == 1) {//1开通，2未开通，3已停用
            tvStatus.setText("已开通");
            tvStatus.setBackgroundResource(R.drawable.text_opening_stauts_frame);
        } else if (event.getOpening() == 2) {
            tvStatus.setText("未开通");
            tvStatus.setBackgroundResource(R.drawable.text_notopening_stauts_frame);
            rlLimit.setVisibility(View.GONE);
        } else if (event.getOpening() == 3) {
            tvStatus.setText("停用");
            tvStatus.setBackgroundResource(R.drawable.text_notopening_stauts_frame);
            rlLimit.setVisibility(View.GONE);
        }
    }

    /**
     * Each click handler below opens one activity, and the generated binder calls these methods
     * through debounced listeners.
     */
    @OnClick(R.id.tv_shop_rules)
    public void shopRules(View view) {
        startActivity(new Intent(getContext(), ShopRulesActivity.class));
    }

    @OnClick(R.id.tv_credits_details)
    public void creditsDetails(View view) {
        startActivity(new Intent(getContext(), MyPointActivity.class));
    }

    @OnClick(R.id.tv_coupon_list)
    public void couponList(View view) {
        startActivity(new Intent(getContext(), MyCouponActivity.class));
    }

    @OnClick(R.id.tv_order_list)
    public void orderList(View view) {
        startActivity(new Intent(getContext(), OrderListActivity.class));
    }

    @OnClick(R.id.tv_verification)
    public void verification(View view) {
        startActivity(new Intent(getContext(), TodayDataActivity.class));
    }

    @OnClick(R.id.tv_wine_card)
    public void wineCard(View view) {
        startActivity(new Intent(getContext(), WineCardActivity.class));
    }

    @OnClick(R.id.tv_setting)
    public void setting(View view) {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick(R.id.tv_message)
    public void noticeList(View view) {
        startActivity(new Intent(getContext(), NoticeListActivity.class));
    }

    @OnClick(R.id.tv_to_myqr)
    public void toMyQr(View view) {
        startActivity(new Intent(getActivity(), MyQrActivity.class));
    }

    /**
     * This is an empty LoginCallback method, so a completed login changes nothing on this screen.
     */
    @Override
    public void onSuccess(Success success) {

    }

    @Override
    public void onFailure2() {

    }

}
