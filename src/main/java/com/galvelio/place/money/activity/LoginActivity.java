/*
 * Drives sign-in with a phone number and an SMS code. getCheckNum validates an 11-character phone
 * and disables the code button; requestCheckNum then sends the SMS request off the main thread,
 * and success starts a 60-second countdown that re-enables the button. login checks the agreement
 * toggle and both inputs before doLogin posts phone and code. On success it stores the phone and
 * the store list in "login_pref" and hands over to SelectStoreActivity. onCreate goes straight
 * there when that preference file already holds a non-empty token, and onDestroy cancels the timer
 * and the current request.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.model.StoreListInfo;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_checknum)
    TextView tvCheckNum;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    /**
     * Holds only the most recent request, because each call of requestCheckNum or doLogin replaces
     * it. onDestroy unsubscribes it so callbacks stop reaching the views after teardown.
     */
    private Subscription subscription;
    /**
     * Starts true, so login is allowed until onAgreeClicked toggles it off.
     */
    private boolean agreed = true;
    private CountDownTimer countDownTimer;

    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Sends the phone text as "phone". The request runs on the IO scheduler and its callbacks run
     * on the main thread, so they can update tvCheckNum directly.
     */
    private void requestCheckNum() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", etTel.getText().toString());
        subscription = ApiClient.getInstance().createService(this,
                "https://login.example/").sendSms(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Success>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            String err = ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                        }
                        // Re-enables the button that getCheckNum disabled, so a failed request can
                        // be retried at once.
                        tvCheckNum.setEnabled(true);
                    }

                    @Override
                    public void onNext(Success s) {
                        // The button stays disabled here; only the countdown's onFinish re-enables
                        // it.
                        startCountDown(60);
                    }
                });
    }

    /**
     * ButterKnife.bind must run before addTextWatcher, which dereferences the bound fields.
     * onCreate calls this after setContentView, so the views exist.
     */
    private void initViews() {
        WindowUtils.setColor(LoginActivity.this, getResources().getColor(R.color.black));
        ButterKnife.bind(LoginActivity.this);
        addTextWatcher(etTel);
        addTextWatcher(etCheckNum);
    }

    private void doLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", etTel.getText().toString());
        params.put("code", etCheckNum.getText().toString());
        subscription = ApiClient.getInstance().createService(this,
                "https://login.example/").login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreListInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors show a message: the error body is read as JSON and its
                        // "msg" value is toasted. A read failure, an unparsable body or a missing
                        // "msg" is caught and only printed, and non-HTTP failures show nothing.
                        if (e instanceof HttpException) {
                            try {
                                String err = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(err);
                                ToastUtil.show(LoginActivity.this, jsonObject.getString("msg"));
                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(StoreListInfo s) {
                        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the values are
                        // stored before the next activity starts and this one finishes.
                        SharedPreferences sharedPreferences = LoginActivity.this.getSharedPreferences("login_pref", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("phone", etTel.getText().toString());
                        Gson gson = new Gson();
                        // The whole store list is saved as one JSON string under "store_list".
                        editor.putString("store_list", gson.toJson(s.getList()));
                        editor.commit();
                        Intent intent = new Intent(LoginActivity.this, SelectStoreActivity.class);
                        LoginActivity.this.startActivity(intent);
                        LoginActivity.this.finish();
                    }
                });
    }

    private void startCountDown(long seconds) {
        // Both arguments are in milliseconds: for seconds = 60 the timer runs 60000 ms and ticks
        // every 1000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 59400 ms shows 59.
                tvCheckNum.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                tvCheckNum.setText("重新发送");
                tvCheckNum.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @OnClick(R.id.tv_checknum)
    public void getCheckNum(View v) {
        // The phone must be exactly 11 characters long. The empty-string case is also caught by
        // the length test, since "" has length 0. A 10-digit entry shows the toast and sends no
        // request.
        if ("".equals(etTel.getText().toString()) || etTel.getText().toString().length() != 11) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled before the request so repeated taps can't send more SMS requests while one is
        // pending or the countdown runs.
        tvCheckNum.setEnabled(false);
        requestCheckNum();

    }

    @OnClick(R.id.btn_login)
    public void login(View v) {
        // Agreement is checked first, so while it is off no input validation message appears.
        if (!agreed) {
            ToastUtil.show(this, "请先勾选同意用户协议和隐私协议");
            return;
        }
        if ("".equals(etTel.getText().toString()) || etTel.getText().toString().length() != 11) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else if ("".equals(etCheckNum.getText().toString())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        doLogin();
    }

    @OnClick(R.id.ll_agree)
    public void onAgreeClicked() {
        // Each tap flips the flag and swaps the checkbox image to match, keeping the image and the
        // flag in step.
        agreed = !agreed;
        if (agreed) {
            ivAgree.setImageResource(R.mipmap.check_box_select);
        } else {
            ivAgree.setImageResource(R.mipmap.check_box_normal);
        }
    }

    @OnClick(R.id.tv_privacy_agreement)
    public void onPrivacyClicked() {
        // Both agreement screens open WebActivity with "title" and "url" extras, the URL pointing
        // at a page bundled in the app's assets.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "隐私协议");
        intent.putExtra("url", "file:///android_asset/yinsizhengce.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_user_agreement)
    public void onUserClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "file:///android_asset/yonghuxieyi.html");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty "token" in the same preference file counts as an existing session and sends
        // the user to store selection.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", 0);
        String token = sharedPreferences.getString("token", "");
        if (!"".equals(token)) {
            Intent intent = new Intent(LoginActivity.this, SelectStoreActivity.class);
            startActivity(intent);
            finish();
        }
        setContentView(R.layout.activity_login);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to tvCheckNum after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
