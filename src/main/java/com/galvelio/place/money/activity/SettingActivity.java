/*
 * Runs the settings screen, which shows the app version and the current cache size and offers
 * logout, cache clearing, an update check, back navigation and two agreement pages. onCreate must
 * set the layout and bind the views before initView, because initView writes to the bound text
 * views and creates the progress dialog that loadVersion later shows. The update check sends the
 * version request on an IO thread and handles the result on the main thread. Its subscription is
 * kept in a field, so a repeated check or onDestroy can cancel it. Logout and cache clearing each
 * wait for confirmation in a two-button dialog.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.AppConfig;
import com.galvelio.place.money.model.ClearGoodsEvent;
import com.galvelio.place.money.model.LogOut;
import com.galvelio.place.money.model.MgdVersion;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.DialogUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the latest version request; it stays set after that request finishes.
     */
    private Subscription versionSubscription;
    /**
     * Created in initView and shared by loadVersion's callbacks and onDestroy.
     */
    private ProgressDialog progressDialog;

    private void loadVersion() {
        if (progressDialog!=null){
            progressDialog.show();
        }
        // Cancels an earlier check that is still running, so two responses cannot both open the
        // download page.
        if (versionSubscription != null && !versionSubscription.isUnsubscribed()) {
            versionSubscription.unsubscribe();
        }
        // The request runs on an IO thread, and its callbacks run on the main thread, where they
        // can dismiss the dialog and start an activity.
        versionSubscription = ApiClient.getInstance().createService(this, AppConfig.versionBaseUrl).fetchMgdVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MgdVersion>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError both dismiss the dialog, so the spinner ends
                        // however the request ends.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Apart from closing the dialog, a failed check gives the user no message.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(MgdVersion mgdVersion) {
                        // Example: with an installed version code of 5, a response with
                        // check_version 6, version 7 and a non-empty url opens that url. If
                        // check_version were 5, nothing would happen even though version 7 is
                        // newer.
                        int versionCode = WindowUtils.getVersionCode(SettingActivity.this);
                        // open the download page when the server reports a newer required version
                        if (mgdVersion.getAndroid().getCheck_version() > versionCode && mgdVersion.getAndroid().getVersion() >versionCode &&
                                !StringUtils.isEmpty(mgdVersion.getAndroid().getUrl())){
                            Intent intent = new Intent();
                            // A VIEW intent on the url lets the system choose an app to open the
                            // download page.
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(mgdVersion.getAndroid().getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                });
    }

    private void initView() {
        // Registers this activity as BaseActivity's login listener; both callbacks are empty here.
        setLoginListener(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("设置");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // Touching outside the dialog closes it, but the request keeps running.
        progressDialog.setCanceledOnTouchOutside(true);
        //版本
        try {
            // A flag of 0 asks for no extra package details. If the lookup fails, the version
            // label keeps its layout text.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            tvVersion.setText("版本 " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //缓存
        try {
            // Any failure while measuring the cache is printed, and the label keeps its layout
            // text.
            tvCache.setText(WindowUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_logout)
    public void logOut(View view) {
        DialogUtil.showTwoBtnNoTitleDialog(this, "是否退出登录", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes the cleared login_pref before the next steps run. Removing the
                // token there means SplashActivity will later send the user to login.
                getSharedPreferences("login_pref", MODE_PRIVATE).edit().clear().commit();
                // Both events go to any EventBus subscribers elsewhere in the app before the login
                // screen opens.
                EventBus.getDefault().post(new LogOut());
                EventBus.getDefault().post(new ClearGoodsEvent());
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                startActivity(intent);

                // Finishing here means back from the login screen does not return to settings.
                finish();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the version callbacks from running after the activity is
        // destroyed.
        if (versionSubscription != null && !versionSubscription.isUnsubscribed()) {
            versionSubscription.unsubscribe();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }


    @OnClick(R.id.ll_clear_cache)
    public void clearCache(View view) {
        DialogUtil.showTwoBtnNoTitleDialog(this, "是否清除缓存", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is measured again after clearing, so the label shows what remains.
                WindowUtils.clearAllCache(SettingActivity.this);
                try {
                    tvCache.setText(WindowUtils.getTotalCacheSize(SettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @OnClick(R.id.ll_version)
    public void checkVersion(View view) {
        loadVersion();
    }

    @OnClick(R.id.ll_privacy)
    public void onPrivacyClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "隐私协议");
        // Both agreement pages are bundled HTML assets, which WebActivity opens using the title
        // and url extras.
        intent.putExtra("url", "file:///android_asset/yinsizhengce.html");
        startActivity(intent);
    }

    @OnClick(R.id.ll_user)
    public void onUserClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "file:///android_asset/yonghuxieyi.html");
        startActivity(intent);
    }
}
