/*
 * Loads one news item by id and shows its title, date, like count, body, source and picture.
 * onCreate binds views, builds the progress dialog in initView and then calls loadNewsDetail. That
 * call sends the saved token and the id from the intent, runs the request on an IO thread and
 * handles results on the main thread. After the fields are filled, the title's alignment is set
 * from its line count once it has been laid out. onDestroy unsubscribes any pending request.
 */
package com.galvelio.place.money.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.AppConfig;
import com.galvelio.place.money.model.NewInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.GlideUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailActivity extends BaseActivity implements BaseActivity.LoginListener {



@BindView(R.id.rl_top)
RelativeLayout rlTop;
@BindView(R.id.tv_title)
TextView tvTitle;
@BindView(R.id.tv_like)
TextView tvLike;
@BindView(R.id.tv_new_title)
TextView tvNewTitle;
@BindView(R.id.tv_date)
TextView tvDate;
@BindView(R.id.tv_detail)
TextView tvDetail;
@BindView(R.id.iv_image)
ImageView ivImage;
@BindView(R.id.tv_source)
TextView tvSource;

private Subscription subscription;

private ProgressDialog progressDialog;

/**
 * Key of the intent extra holding the news id. A missing extra passes null to fetchInformationDetail.
 */
private String extraInfoId="infoId";

private void initView() {
        setLoginListener(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("资讯详情");
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);
        }

/**
 * The id is read from the launching intent on each call, and the dialog is shown before the
 * request; onCompleted and onError both dismiss it.
 */
private void loadNewsDetail(){
        if (progressDialog != null) {
        progressDialog.show();
        }
        SharedPreferences settings = getSharedPreferences("login_pref", 0);
        subscription = ApiClient
        .getInstance()
        .createService(this, "https://api.service.example/")
        .fetchInformationDetail("application/x-www-form-urlencoded",settings.getString("token",""),getIntent().getStringExtra(extraInfoId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<NewInfo>() {
@Override
public void onCompleted() {
        if(progressDialog.isShowing()) {
        progressDialog.dismiss();
        }
        }

// Failures only close the dialog; no message is shown and the views are left unchanged.
@Override
public void onError(Throwable e) {
        if(progressDialog.isShowing()) {
        progressDialog.dismiss();
        }
        }

@Override
public void onNext(NewInfo newInfo) {
        tvDate.setText(StringUtils.null2Length0(newInfo.getCreated_at()));
        // Concatenating with "" converts the like count to a String for setText.
        tvLike.setText(newInfo.getLikes()+"");
        tvDetail.setText(StringUtils.null2Length0(newInfo.getDetails()));
        tvSource.setText(StringUtils.null2Length0(newInfo.getSource()));
        tvNewTitle.setText(StringUtils.null2Length0(newInfo.getTitle()));
        // The picture path from the response is appended to AppConfig.imageBaseUrl to form the
        // full image address.
        GlideUtil.loadLargeImage(NewsDetailActivity.this,ivImage,AppConfig.imageBaseUrl+newInfo.getDetail_picture());

        // Left-align multi-line titles, center single-line ones
@SuppressLint("RtlHardcoded")
        Runnable newsRunnable=new Runnable() {
@Override
public void run() {
        if(tvNewTitle.getLineCount()>1){
        tvNewTitle.setGravity(Gravity.LEFT);
        }else {
        tvNewTitle.setGravity(Gravity.CENTER);
        }
        }
        };
        // Posting defers the check until the view has been laid out with the new text; read at
        // once, getLineCount could still reflect the old layout.
        tvNewTitle.post(newsRunnable);
        }
        });
        }


@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        initView();
        loadNewsDetail();
        }
/**
 * Unsubscribing keeps onNext from writing to the views of a destroyed activity.
 */
@Override
protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
        subscription.unsubscribe();
        }
        }
@Override
public void onLoginSuccess() {

        }

@Override
public void onLoginFailure() {

        }

@OnClick(R.id.rl_back)
public void onViewClicked() {
        finish();
        }
        }
