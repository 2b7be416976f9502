/*
 * Confirms an accepted order. onCreate reads the order and deliverer ids once and wires the
 * buttons, and each commit tap posts both ids as JSON with the token from the "login_pref"
 * preferences. The request runs on an IO thread and its callbacks return on the main thread, where
 * the dialog is closed and the screen either finishes or reports the failure. onDestroy cancels
 * the kept Subscription.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.model.EmptyInfo;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.IntentUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Submits the payment collected for an accepted order ("提交货款"): confirms its arrival with the
 * order and deliverer ids. Extras: IntentUtil.INTENT_ORDER_ID and IntentUtil.INTENT_DELIVERER_ID.
 * On success the "order" event reloads the order screens and this screen closes.
 */
public class GetedOrderActivity extends BaseActivity {

    /**
     * Set once in onCreate, so every commit sends the same pair; either is null when its extra is
     * missing.
     */
    private String orderId;
    private String delivererId;
    private ProgressDialog progressDialog;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geted_order);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        orderId = getIntent().getStringExtra(IntentUtil.INTENT_ORDER_ID);
        delivererId = getIntent().getStringExtra(IntentUtil.INTENT_DELIVERER_ID);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        TextView tvOrderId = findViewById(R.id.tv_geted_order_id);
        tvOrderId.setText(StringUtils.null2Length0(orderId));
        findViewById(R.id.rl_geted_order_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_geted_order_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Builds the body from a map: orderId "A1" and delivererId "7" give
     * {"order_id":"A1","deliverer_id":"7"}, with key order following HashMap iteration. The call's
     * Observable carries the decoded EmptyInfo, so a non-2xx status arrives as an HttpException in
     * onError rather than in onNext.
     */
    private void commit() {
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("deliverer_id", delivererId);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), json);
        subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop.example/")
                .confirmArrival("application/json", prefs.getString("token", ""), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyInfo>() {
                    // RxJava ends with exactly one of onCompleted or onError, so the dialog is
                    // closed in both; on success this runs after onNext has already called finish.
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
                        // Only a 401 goes to the base class's fetchToken. Other HTTP codes and
                        // network errors just ask the user to retry, and the screen stays open for
                        // another tap.
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            fetchToken();
                        } else {
                            ToastUtil.show(GetedOrderActivity.this, "请重试");
                        }
                    }

                    @Override
                    public void onNext(EmptyInfo emptyInfo) {
                        ToastUtil.show(GetedOrderActivity.this, "提交成功");
                        EventBus.getDefault().post(new EventBusEntity("order"));
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late answer from toasting, posting the event or calling finish on
        // a destroyed screen. The null check covers a screen closed before any commit.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
