/*
 * Runs a dialog-sized screen where a cashier enters a mobile number, requests an SMS code and
 * submits that code to sign up. getCheckNum validates the number and calls sendCode, which posts
 * it through Retrofit's enqueue; on a 200 reply it starts a 60 second countdown on the code
 * button. commit validates both fields and calls submitSign, which posts them through an RxJava
 * observable; on success it posts an EventBus event and closes the screen. Both requests send the
 * token stored in login_pref, share one progress dialog, and are cancelled in onDestroy through
 * the sendCall and subscription fields.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.model.EmptyInfo;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class CashierSignActivity extends BaseActivity implements BaseActivity.LoginListener {

    @BindView(R.id.et_sign_mobile)
    EditText etSignMobile;
    @BindView(R.id.et_sign_code)
    EditText etSignCode;
    @BindView(R.id.tv_checknum)
    TextView tvCheckNum;

    private CountDownTimer countDownTimer;
    private ProgressDialog progressDialog;
    private Subscription subscription;
    private Call<ResponseBody> sendCall;

    private void initViews() {
        ButterKnife.bind(this);
        setLoginListener(this);
        // Sizes the window to full width and only as tall as its content.
        getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // A tap outside cancels only the dialog, not the request behind it, so the callbacks check
        // isShowing before dismissing.
        progressDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_sign);
        initViews();
    }

    /**
     * Both login callbacks do nothing on this screen.
     */
    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginFailure() {
    }

    private void sendCode() {
        if (progressDialog != null) progressDialog.show();
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> data = new HashMap<>();
        // The body is a JSON object with the single key mobile, serialised from the map by Gson.
        data.put("mobile", etSignMobile.getText().toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(data));
        // The token falls back to an empty string when none is stored, and the call is kept in
        // sendCall so onDestroy can cancel it.
        sendCall = ApiClient.getInstance().createService(CashierSignActivity.this, "https://cashier-api.example/").sendApplySms("application/json", preferences.getString("token", ""), requestBody);
        sendCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only exactly 200 counts as sent. Any other status re-enables the button and
                // shows the message field of the error body.
                if (200 == response.code()) {
                    ToastUtil.show(CashierSignActivity.this, "验证码发送成功");
                    // On this path the button stays disabled from getCheckNum through the whole 60
                    // seconds.
                    startCountDown(60);
                } else {
                    tvCheckNum.setEnabled(true);
                    try {
                        // If the error body is not JSON or has no message key, the catch shows a
                        // generic retry toast instead.
                        String errorStr = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorStr);
                        ToastUtil.show(CashierSignActivity.this, jsonObject.getString("message"));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        ToastUtil.show(CashierSignActivity.this, "请重试");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A request cancelled in onDestroy has no screen left to tell.
                if (call.isCanceled()) {
                    return;
                }
                tvCheckNum.setEnabled(true);
                ToastUtil.show(CashierSignActivity.this, "请重试");
            }
        });
    }

    private void submitSign() {
        if (progressDialog != null) progressDialog.show();
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> data = new HashMap<>();
        // The body carries code and mobile as JSON, read from the fields at submit time, so an
        // edited number is sent rather than the one the code went to.
        data.put("code", etSignCode.getText().toString());
        data.put("mobile", etSignMobile.getText().toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(data));
        subscription = ApiClient.getInstance().createService(CashierSignActivity.this, "https://cashier-api.example/")
                .signApply("application/json", preferences.getString("token", ""), requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<EmptyInfo>() {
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
                            HttpException httpException = (HttpException) e;
                            httpException.response().message();
                            int code = httpException.response().code();
                            // A 401 calls fetchToken, a 422 shows the server's message field, and
                            // any other HTTP code shows a generic retry toast. In every HTTP case
                            // the screen then closes.
                            if (code == 401) {
                                fetchToken();
                            } else if (code == 422) {
                                try {
                                    String result = ((HttpException) e).response().errorBody().string();//这里获取的是服务端返回来的异常信息json
                                    JSONObject jsonObject = new JSONObject(result);
                                    ToastUtil.show(CashierSignActivity.this, jsonObject.getString("message"));
                                } catch (IOException | JSONException ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                ToastUtil.show(CashierSignActivity.this, "请重试");
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onNext(EmptyInfo emptyInfo) {
                        ToastUtil.show(CashierSignActivity.this, "提交成功");
                        // Posts an event tagged "cashier" on the default bus so its subscribers
                        // learn of the sign-up, then closes the screen.
                        EventBus.getDefault().post(new EventBusEntity("cashier"));
                        finish();
                    }
                });
    }

    private void startCountDown(long leftTime) {
        // Ticks once a second, and the label shows whole seconds left by integer division. For
        // leftTime 60, 60000 ms shows 60 and 59999 ms shows 59.
        countDownTimer = new CountDownTimer(leftTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCheckNum.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                tvCheckNum.setText("重新发送");
                // The resend button comes back here once the countdown ends.
                tvCheckNum.setEnabled(true);
            }
        }.start();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked(View view) {
        finish();
    }

    @OnClick(R.id.tv_checknum)
    public void getCheckNum(View view) {
        // The number must be non-empty and exactly 11 characters, so a 10-digit entry gets the
        // prompt toast and no request. The button is disabled before sending so a second tap
        // cannot start a parallel request.
        if (!StringUtils.isEmpty(etSignMobile.getText().toString()) && etSignMobile.getText().toString().length() == 11) {
            tvCheckNum.setEnabled(false);
            sendCode();
        } else {
            Toast.makeText(CashierSignActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // Only emptiness is checked here, not the 11-character rule used before sending a code.
        if (StringUtils.isEmpty(etSignMobile.getText().toString())) {
            ToastUtil.show(CashierSignActivity.this, "请输入手机号码");
            return;
        }
        if (StringUtils.isEmpty(etSignCode.getText().toString())) {
            ToastUtil.show(CashierSignActivity.this, "请输入验证码");
            return;
        }
        submitSign();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, any pending code request and any pending submit so their callbacks
        // stop running against this screen.
        if (countDownTimer != null) countDownTimer.cancel();
        if (sendCall != null) sendCall.cancel();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
