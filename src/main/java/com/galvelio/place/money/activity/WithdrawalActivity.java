/*
 * Lets the user request a cash withdrawal. onCreate binds views, registers itself as login
 * listener and reads login_pref, then loads the withdrawable balance over RxJava and a note text
 * over a Retrofit callback. commit checks the typed amount against a 1 to 5000 range and the
 * loaded balance before submitCashOut sends it; success posts an EventBus event, opens
 * WithdrawalResultActivity and closes this screen. An HTTP 401 from either RxJava call goes to the
 * inherited fetchToken.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.ApplyCashOut;
import com.galvelio.place.money.model.CashDetailsInfo;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalActivity extends BaseActivity implements BaseActivity.LoginListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_withdrawal_credit)
    TextView tvWithdrawalCredit;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_config)
    TextView tvConfig;

    private ProgressDialog progressDialog;
    /**
     * Set in initViews and read by every request, so initViews must run before any load.
     */
    private SharedPreferences preferences;
    /**
     * Shared by the balance load and the submit; onDestroy cancels whichever was assigned last.
     */
    private Subscription subscription;
    /**
     * Stays 0 until the balance request succeeds, so commit rejects every amount of 1 or more
     * until then.
     */
    private double withdrawableCash;

    private void loadWithdrawableCash() {
        if (this.progressDialog != null) {
            this.progressDialog.show();
        }


        Map<String, Object> params = new HashMap<>();
        // Requests the first page of cash details for the shop id saved at login, or an empty id
        // if none is saved.
        params.put("page", "1");
        params.put("shop_id", preferences.getString("shop_id", ""));

        subscription = ApiClient.getInstance().createService(this, "https://api.shop.example/").fetchCashDetails(
                "application/x-www-form-urlencoded",
                preferences.getString("token", ""),
                params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CashDetailsInfo>() {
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
                            ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                            if (code == 401) {
                                fetchToken();
                            }else {
                                ToastUtil.show(WithdrawalActivity.this,"请重试");
                            }
                        }

                        if (e instanceof Exception) {
                            if(progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onNext(CashDetailsInfo cashDetailsInfo) {
                        // Concatenates the raw double, so 12.5 shows as ¥12.5 and 100 shows as
                        // ¥100.0.
                        withdrawableCash = cashDetailsInfo.getWithdrawableCash();
                        tvWithdrawalCredit.setText("¥" + withdrawableCash);
                    }
                });

    }

    private void initViews() {
        setLoginListener(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // Taps outside do not close the dialog; it stays until a request completes or fails.
        progressDialog.setCanceledOnTouchOutside(false);
        tvTitle.setText("申请提现");
        preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        initViews();
        // Both loads start together; only the balance load shows the dialog, and the note fills in
        // whenever its response arrives.
        loadWithdrawableCash();
        loadCashNote();
    }


    private void submitCashOut() {
        if (this.progressDialog != null) {
            this.progressDialog.show();
        }

        Map<String, Object> params = new HashMap<>();
        // Sends the text as typed rather than the parsed BigDecimal, so 5000.00 goes out with its
        // trailing zeros.
        params.put("cash", etAmount.getText().toString());

        subscription = ApiClient.getInstance().createService(this, "https://api.shop.example/").applyCashOut(
                "application/x-www-form-urlencoded",
                preferences.getString("token", ""),
                params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyCashOut>() {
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
                            ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                            if (code == 401) {
                             fetchToken();
                            }else if (code == 403){
                                String msg1 = null;
                                try {
                                    msg1 = ((HttpException) e).response().errorBody().string();
                                    JSONObject jsonObject = null;
                                    jsonObject = new JSONObject(msg1);
                                    ToastUtil.show(WithdrawalActivity.this,jsonObject.getString("message"));

                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }

                            } else {
                                ToastUtil.show(WithdrawalActivity.this,"请重试");
                            }
                        }

                        if (e instanceof Exception) {
                            if(progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onNext(ApplyCashOut applyCashOut) {
                        // Subscribers on the default EventBus learn of the submission through the
                        // applyCashOut tag; finishing afterwards takes this form off the back
                        // stack, so Back from the result screen does not return to it.
                        EventBus.getDefault().post(new EventBusEntity("applyCashOut"));
                        startActivity(new Intent(WithdrawalActivity.this, WithdrawalResultActivity.class));
                        finish();
                    }
                });

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // Each check shows a toast and returns, so only the first failing rule is reported and
        // submitCashOut runs only when all pass.
        if(StringUtils.isEmpty(etAmount.getText().toString())) {
          ToastUtil.show(this,"请输入正确金额");
          return;
        }

        // Parses once only to reject text that BigDecimal cannot read, such as a lone dot or minus
        // sign.
        try {
            new BigDecimal(etAmount.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.show(this,"请输入正确金额");
            return;
        }

        // Caps a single withdrawal at 5000: 5000.01 is rejected while 5000.00 passes, because
        // compareTo ignores scale.
        if (new BigDecimal(etAmount.getText().toString()).compareTo(new BigDecimal("5000")) > 0) {
            ToastUtil.show(this,"最大提现金额为5000元");
            return;
        }

        // BigDecimal.valueOf uses the double's decimal string, so a balance of 12.5 compares
        // exactly: 12.50 passes, 12.51 fails, 0.99 fails the lower bound and 1 passes.
        if(new BigDecimal(etAmount.getText().toString()).compareTo(BigDecimal.valueOf(withdrawableCash)) > 0
                 || new BigDecimal(etAmount.getText().toString()).compareTo(new BigDecimal("1")) < 0) {
            ToastUtil.show(this,"金额必须大于1元，且不能大于可提现金额");
            return;
        }
        submitCashOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses a plain Retrofit callback rather than RxJava and is not stored in subscription, so
     * onDestroy does not cancel it.
     */
    private void loadCashNote() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "note_on_integral_exchange");

        ApiClient.getInstance().createService(this,"https://api.shop.example/")
                .fetchMiniProgramConfig(
                        "application/x-www-form-urlencoded",
                        preferences.getString("token", ""),
                        params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit gives a null body for non-success responses, which leaves the
                        // note unchanged; otherwise the whole body text is shown as it is, with no
                        // JSON parsing.
                        if (response.body() != null) {
                            try {
                                tvConfig.setText(response.body().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Network failures are ignored, and the note keeps its layout text.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Required by BaseActivity.LoginListener, which initViews registers; neither outcome triggers
     * a reload here.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }
}
