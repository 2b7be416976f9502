package com.galvelio.place.money.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.OrderCommitModel;
import com.galvelio.place.money.model.OrderSuccess;
import com.galvelio.place.money.model.PayTypeEnum;
import com.galvelio.place.money.util.IntentUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class CouponExchangeActivity extends BaseActivity implements BaseActivity.LoginListener {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private Subscription subscription;
    private List<OrderCommitModel> goodList;
    private ProgressDialog progressDialog;
    private String shopId;
    private String couponId;


    /**
     * Filled with the count extra, so an extra of "3" is shown after the label as 3.
     */
    private String countFormat = "兑换数量: %s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_exchange);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setLoginListener(this);
        Window window = getWindow();

        // Clearing the decor padding lets the MATCH_PARENT width set below reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度自适应
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将设置好的属性set回去
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);


        // One dialog serves every submit; touching outside hides it but leaves a running request
        // in place.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // 设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setCanceledOnTouchOutside(true);

        couponId = getIntent().getStringExtra(IntentUtil.INTENT_COUPON_ID);

        // Unchecked cast: the extra must be a serialized List of OrderCommitModel.
        goodList = (List<OrderCommitModel>) getIntent().getSerializableExtra(IntentUtil.INTENT_GOOD_LIST);
        if (null == goodList || goodList.size() == 0) {
            ToastUtil.show(this, "请重试");
            // finish does not return from this method, so the two text views below are still
            // filled.
            finish();
        }
        tvContent.setText(StringUtils.null2Length0(getIntent().getStringExtra(IntentUtil.INTENT_CONTENT)));
        tvCount.setText(String.format(countFormat, StringUtils.null2Length0(getIntent().getStringExtra(IntentUtil.INTENT_COUNT))));
    }


    /**
     * Both login callbacks are empty, so no login result here resubmits the exchange.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        submitExchange();
    }

    /**
     * Order matters: the dialog is shown before the in-flight check, so a second tap while a
     * request runs only re-shows the dialog and returns.
     */
    private void submitExchange() {
        if (null != progressDialog) {
            progressDialog.show();
        }
        if (null != subscription && !subscription.isUnsubscribed()) {
            return;
        }

        SharedPreferences loginPref = getSharedPreferences("login_pref",
                Activity.MODE_PRIVATE);
        // Empty string when no shop id was saved; the request is still sent.
        shopId = loginPref.getString("shop_id", "");
        Map<String, Object> context = new HashMap<>();
        context.put("shop_id", shopId);
        context.put("pay_type", PayTypeEnum.COUPON.getIndex());
        // Gson writes the array as a JSON array of the goods under "data".
        context.put("data", goodList.toArray());
        context.put("activity_shop_id", couponId);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(context));
        // Work runs on the io scheduler and callbacks on the main thread, so the subscriber below
        // may touch the dialog and start activities; a missing token is sent as an empty string.
        subscription = ApiClient.getInstance().createService(this, "https://api.example/")
                .createOrder("application/json", loginPref.getString("token", ""), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderSuccess>() {
                    @Override
                    public void onCompleted() {
                        // Dismissed here for the success path; onError dismisses it itself.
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
                            String msg = ((HttpException) e).response().message();
                            int status = ((HttpException) e).response().code();
                            // A 401 calls fetchToken without retrying; the user must tap commit
                            // again.
                            if (status == 401) {
                                fetchToken();
                            } else {
                                try {
                                    // Other HTTP errors show the "message" field of the JSON error
                                    // body. A body that can't be read or parsed is logged and a
                                    // retry hint is shown, and non-HTTP errors only close the dialog.
                                    JSONObject jsonObject = new JSONObject(((HttpException) e).response().errorBody().string());
                                    ToastUtil.show(CouponExchangeActivity.this, jsonObject.getString("message"));
                                } catch (IOException | JSONException e1) {
                                    e1.printStackTrace();
                                    ToastUtil.show(CouponExchangeActivity.this, "请重试");
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderSuccess order) {
                        //成功
                        String shopName = "";
                        // shopName stays empty when the order has no shop or distributor.
                        if (null != order.getShop() && order.getShop().getDistributor() != null) {
                            shopName = order.getShop().getDistributor().getName();
                        }
                        new IntentUtil().goOrderSuccessActivity(CouponExchangeActivity.this, order.getOrder_number(), shopName);
                        // Posted before finish so subscribers on the default bus learn a coupon
                        // order was placed.
                        EventBus.getDefault().post(new EventBusEntity("coupon"));
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Unsubscribing stops the callbacks from dismissing a dialog or starting screens from a
        // destroyed activity.
        if (null != subscription) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
