/*
 * Shows the shelf photo rules for a store. onCreate binds the views, sets the title and progress
 * dialog, and then requests the rules with the saved login token. The request runs on an IO
 * thread, and the result is handled on the main thread, where onNext fills the credit line, the
 * PingMin and TingMin counts and the two bulleted rule lists. A 401 response calls BaseActivity's
 * fetchToken, and other HTTP errors show a retry toast. onDestroy cancels the request and
 * dismisses the dialog.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.ShopRulesInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import retrofit2.adapter.rxjava.HttpException;

public class ShopRulesActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_ping_min)
    TextView tvPingMin;
    @BindView(R.id.tv_ting_rules)
    TextView tvTingRules;
    @BindView(R.id.tv_ping_rules)
    TextView tvPingRules;
    @BindView(R.id.tv_ting_min)
    TextView tvTingMin;

    private ProgressDialog progressDialog;
    /**
     * Kept so that onDestroy can cancel a request that is still running.
     */
    private Subscription rulesSubscription;

    private void loadRules() {
        if (progressDialog!=null){
            progressDialog.show();
        }
        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
        // A missing token is sent as an empty string; the server's response decides what happens
        // next.
        String token = pref.getString("token", "");
        rulesSubscription = ApiClient.getInstance().createService(this, "https://api.store-service.example/")
                .fetchShopRules("application/x-www-form-urlencoded",token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopRulesInfo>() {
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
                        // Only HTTP errors are inspected; any other error just closes the dialog
                        // without a message.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            exception.response().message();
                            // A 401 means the token was rejected, so fetchToken is called instead
                            // of showing the toast.
                            if (exception.response().code() == 401) {
                                fetchToken();
                            } else {
                                ToastUtil.show(ShopRulesActivity.this, "请重试");
                            }
                        }
                        if (e instanceof Exception && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ShopRulesInfo shopRulesInfo) {
                        // A null body is treated like a failure: a retry toast is shown and no
                        // field is changed.
                        if (shopRulesInfo == null) {
                            ToastUtil.show(ShopRulesActivity.this, "请重试");
                            return;
                        }

                        tvCredit.setText(StringUtils.null2Length0(shopRulesInfo.getCredit()));
                        tvPingMin.setText("货架必须陈列以下瓶品类的" + shopRulesInfo.getPingMin() + "种");
                        tvTingMin.setText("货架必须陈列以下听品类的" + shopRulesInfo.getTingMin() + "种");

                        // Example: rules "A B C" split on single spaces into three items, which
                        // gives "· A<br />· B<br />· C<br />", and Html.fromHtml shows this as
                        // three bulleted lines. Two spaces in a row produce an empty bullet. Empty
                        // rules leave the view with its layout text.
                        if (!StringUtils.isEmpty(shopRulesInfo.getPingRules())) {
                            String[] pingRules = shopRulesInfo.getPingRules().split(" ");
                            String pingContent = "";
                            for (String rules : pingRules) {
                                pingContent = pingContent + "· " + rules + "<br />";
                            }
                            tvPingRules.setText(Html.fromHtml(pingContent));
                        }

                        // Built the same way as the Ping list, from the Ting rules.
                        if (!StringUtils.isEmpty(shopRulesInfo.getTingRules())) {
                            String[] tingRules = shopRulesInfo.getTingRules().split(" ");
                            String tingContent = "";
                            for (String rules : tingRules) {
                                tingContent = tingContent + "· " + rules + "<br />";
                            }
                            tvTingRules.setText(Html.fromHtml(tingContent));
                        }
                    }
                });
    }

    private void initView() {
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        // The dialog must exist before loadRules runs, because loadRules shows it only when it is
        // non-null.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);
        tvTitle.setText("拍照规范");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_rules);
        ButterKnife.bind(this);
        // initView runs before loadRules, because loadRules uses the dialog and its callbacks
        // write to the bound views.
        initView();
        loadRules();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onNext from writing to views after the activity is destroyed.
        if (rulesSubscription != null && !rulesSubscription.isUnsubscribed()) {
            rulesSubscription.unsubscribe();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
