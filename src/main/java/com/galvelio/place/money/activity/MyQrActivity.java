/*
 * Shows the user's QR code image and a message fetched from the server. onCreate binds views,
 * builds the progress dialog in initView, then calls requestQrCode. That call sends the stored
 * login token, runs on an IO thread and delivers results on the main thread. A result loads the
 * image from AppConfig.imageBaseUrl plus the returned code and fills the message; a 401 error
 * calls fetchToken, and other errors show a retry toast. onDestroy unsubscribes so a late result
 * does not reach the destroyed views.
 */
package com.galvelio.place.money.activity;

import com.bumptech.glide.Glide;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.AppConfig;
import com.galvelio.place.money.model.MiniCodeInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import retrofit2.adapter.rxjava.HttpException;

public class MyQrActivity extends BaseActivity implements BaseActivity.LoginListener {



@BindView(R.id.rl_top)
RelativeLayout rlTop;
@BindView(R.id.tv_title)
TextView tvTitle;
@BindView(R.id.tv_message)
TextView tvMessage;
@BindView(R.id.iv_myqr)
ImageView ivMyQr;
/**
 * Created in initView. The subscriber callbacks use it without a null check, so initView must run
 * before requestQrCode.
 */
private ProgressDialog progressDialog;

private Subscription subscription;

private void requestQrCode() {
        if (progressDialog != null) {
        progressDialog.show();
        }
        // Reads the value saved under "token" in the private "login_pref" preferences; mode 0 is
        // Context.MODE_PRIVATE.
        SharedPreferences settings = getSharedPreferences("login_pref", 0);
        subscription = ApiClient
        .getInstance()
        .createService(this, "https://api.service.example/")
        .fetchMiniCode("application/x-www-form-urlencoded", settings.getString("token", ""))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<MiniCodeInfo>() {
// Closes the dialog after a successful response; isShowing guards against a dialog already
// dismissed by a tap outside.
@Override
public void onCompleted() {
        if(progressDialog.isShowing()) {
        progressDialog.dismiss();
        }
        }

@Override
public void onError(Throwable e) {
        if(progressDialog.isShowing()) {
        progressDialog.dismiss();
        }
        // Only HTTP errors trigger fetchToken. Other failures close the dialog and show a
        // toast.
        if(e instanceof HttpException){
        HttpException exception=  (HttpException)e;
        exception.response().message();
        // Unauthorized: fetch a new token
        if(exception.response().code()==401){
        fetchToken();
        }else{
        ToastUtil.show(MyQrActivity.this,"请重试");
        }
        }else{
        ToastUtil.show(MyQrActivity.this,"请重试");
        }
        if(e instanceof Exception){
        if(progressDialog.isShowing()) {
        progressDialog.dismiss();
        }
        }
        }

@Override
public void onNext(MiniCodeInfo miniCodeInfo) {
        Glide.with(MyQrActivity.this)
        .load(AppConfig.imageBaseUrl+miniCodeInfo.getMiniCode())
        .into(ivMyQr);
        tvMessage.setText(StringUtils.null2Length0(miniCodeInfo.getMessage()));
        }
        });
        }

/**
 * Canceling on outside touch lets the user hide the dialog while the request keeps running.
 */
private void initView() {
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("我的二维码");
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);
        }


@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        ButterKnife.bind(this);
        initView();
        requestQrCode();
        }

/**
 * Unsubscribing stops onNext and onError from running after the activity is gone, if the request
 * is still pending.
 */
@Override
protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
        subscription.unsubscribe();
        }
        }

@OnClick(R.id.rl_back)
public void onViewClicked() {
        finish();
        }

@Override
public void onLoginSuccess() {

        }

@Override
public void onLoginFailure() {

        }
        }
