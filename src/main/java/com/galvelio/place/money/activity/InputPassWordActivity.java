/*
 * Collects a six-character password in a PassGuardEdit and returns it to the caller as an activity
 * result. onCreate binds views and attaches a text watcher, then requests a random factor whose
 * license, RSA public content and random value configure the field and make the content layout
 * visible. Once the text reaches six characters and the field yields a non-empty ciphertext, the
 * result intent carries the text under password and the ciphertext under random_key, and the
 * activity finishes with RESULT_OK.
 */
package com.galvelio.place.money.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.passguard.PassGuardEdit;

import com.galvelio.place.money.R;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.GetRandomFactor;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class InputPassWordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.et_password)
    PassGuardEdit etPassword;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private Subscription subscription;
    /**
     * Starts empty and is only assigned once the field reaches length six.
     */
    private String rsaCiphertext = "";

    static {
        // Loads the native PassGuard library once, when this class is initialized, before any
        // PassGuardEdit call in this activity.
        System.loadLibrary("PassGuard");
    }

    private void requestRandomFactor() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("flagChannel", "ANDROID");
        // Posts flagChannel ANDROID with the login token from login_pref, which is an empty string
        // when absent.
        subscription = ApiClient.getInstance()
                .createService(this, "https://wallet.payments.example/")
                .fetchRandomFactor("application/x-www-form-urlencoded",
                        sharedPreferences.getString("token", ""),
                        map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRandomFactor>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error configurePassGuard is not called, so the field keeps its
                        // unconfigured state.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            exception.response().message();
                            exception.response().code();
                        }
                    }

                    @Override
                    public void onNext(GetRandomFactor getRandomFactor) {
                        // Passes the license, then rsa_public_content, then random_value, which
                        // configurePassGuard applies as license, cipher key and public key in that
                        // order; llContent is also passed as the scroll view.
                        configurePassGuard(etPassword, getRandomFactor.getData().getLicense(), getRandomFactor.getData()
                                        .getRsa_public_content(),
                                getRandomFactor.getData()
                                        .getRandom_value(), llContent);
                        llContent.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setupViews() {
        ButterKnife.bind(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        // Title and info come from the title and info extras; missing extras show empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvInfo.setText(getIntent().getStringExtra("info"));
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked after every edit, and only an exact length of six triggers;
                // setMaxLength(6) keeps the text from going past that. A six-character entry that
                // yields an empty ciphertext leaves the activity open.
                if (etPassword.getText()
                        .toString()
                        .length() == 6) {
                    rsaCiphertext = etPassword.getRSAAESCiphertext();
//                        返回密码原文的密文。
                    if (!"".equals(rsaCiphertext)) {
                        Intent intent = new Intent();
                        intent.putExtra("password", etPassword.getText()
                                .toString());
                        intent.putExtra("random_key", rsaCiphertext);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
            }
        });
    }

    /**
     * The license is set statically first, and initPassGuardKeyBoard runs last, after every option
     * is applied.
     */
    private void configurePassGuard(PassGuardEdit passGuardEdit, String license, String cipherKey, String publicKey, View
            view) {
        PassGuardEdit.setLicense(license);
        passGuardEdit.setCipherKey(cipherKey);
//        设置公钥
        passGuardEdit.setPublicKey(publicKey);
//        设置密码框输入最大长度
        passGuardEdit.setMaxLength(6);
//        设置是否禁用剪切板
        passGuardEdit.setClip(false);
//        是否按下切换键盘大小写
        passGuardEdit.setButtonPress(false);
//              设置是否开启切换键盘大小写的动画效果
        passGuardEdit.setButtonPressAnim(false);
        passGuardEdit.setWatchOutside(false);
        passGuardEdit.useNumberPad(true);
        //        设置输入正则
        passGuardEdit.setInputRegex("[a-zA-Z0-9@_\\.]");
        // A non-null view turns on scrolling of that view with the keyboard; requestRandomFactor
        // passes llContent.
        if (view != null) {
            passGuardEdit.needScrollView(true);
            passGuardEdit.setScrollView(view);
        }
        passGuardEdit.initPassGuardKeyBoard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pass_word);
        ButterKnife.bind(this);
        setupViews();
        requestRandomFactor();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending random-factor request so its onNext cannot configure the views of a
        // destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
