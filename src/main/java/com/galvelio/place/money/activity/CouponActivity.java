/*
 * Shows a coupon passed in the intent in a full-width window and lets the user claim it. initView
 * reads the coupon and shows its face value, its count and their product. Tapping commit sends a
 * claim request on the IO thread; on success it posts an EventBusEntity with the text photo, opens
 * CouponResultActivity and closes this screen. HTTP errors show the server's message and call
 * fetchToken, and other errors show a retry toast.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.EmptyInfo;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.ShopInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class CouponActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private String couponKey = "coupon";
    /**
     * Filled with the face value and then the limit count, in that order.
     */
    private String moneyTipFormat = "%s元*%s张 每订单可使用一张";
    private ShopInfo.CouponDTO coupon;
    private ProgressDialog progressDialog;
    private Subscription subscription;

    private void initView() {
        ButterKnife.bind(this);
        // Width matches the parent and height wraps the content, so the window spans the full
        // width and is only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);

        coupon = (ShopInfo.CouponDTO) getIntent().getSerializableExtra(couponKey);
        // Without a coupon extra, both text views keep their layout text.
        if (coupon != null) {
            tvTip.setText(String.format(moneyTipFormat, StringUtils.null2Length0(coupon.getFace_value()), StringUtils.null2Length0(coupon.getLimit_count())));

            // Total = face value × limit count, rounded half up to 2 decimals; for example, face
            // value 5 and count 3 give 15.00, and 2.345 × 1 gives 2.35.
            BigDecimal limit_count = new BigDecimal(StringUtils.null2Length0(coupon.getLimit_count()));
            BigDecimal face_value = new BigDecimal(StringUtils.null2Length0(coupon.getFace_value()));
            tvMoney.setText(face_value.multiply(limit_count).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    @OnClick(R.id.iv_close)
    public void close(View view) {
        finish();
    }

    private void submitCoupon() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The token is read from login_pref and defaults to an empty string; the only parameter
        // sent is code, with the value App.
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, Object> pars = new HashMap<>();
        pars.put("code", "App");
        subscription = ApiClient.getInstance().createService(this, "https://api.shop.example/")
                .receiveActivity("application/x-www-form-urlencoded", sp.getString("token", ""), pars)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyInfo>() {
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
                            String errorJsonString = null;
                            // fetchToken runs only when the error body parses as JSON with a
                            // message field. If reading or parsing fails, the exception is printed
                            // and neither the toast nor fetchToken runs.
                            try {
                                errorJsonString = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorJsonString);
                                ToastUtil.show(CouponActivity.this, jsonObject.getString("message"));
                                fetchToken();
                            } catch (IOException | JSONException ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            ToastUtil.show(CouponActivity.this, "请重试");
                        }

                    }

                    @Override
                    public void onNext(EmptyInfo emptyInfo) {
                        EventBus.getDefault().post(new EventBusEntity("photo"));
                        startActivity(new Intent(CouponActivity.this, CouponResultActivity.class));
                        finish();
                    }
                });
    }

    @OnClick(R.id.iv_commit)
    public void commit(View view) {
        submitCoupon();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops the callbacks from showing toasts or starting
        // an activity after this one is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
