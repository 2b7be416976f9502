/*
 * Lets the user submit an appeal comment for the appeal whose id arrives in the launching intent.
 * commit rejects an empty comment, then submitAppeal shows a progress dialog and posts the comment
 * with the stored token. On success it posts an EventBusEntity, shows a toast and finishes. On
 * failure it dismisses the dialog and reacts to the HTTP status. The activity registers itself as
 * BaseActivity's login listener, whose callbacks here are empty.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import retrofit2.adapter.rxjava.HttpException;

public class VerificationAppealActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.et_appeal_comment)
    EditText etAppealComment;
    private ProgressDialog progressDialog;
    private Subscription subscription;
    private String appealId;
    /**
     * The intent extra read in initView; appealId stays null when the launcher omitted it.
     */
    private String EXTRA_ID_KEY = "id";

    private void initView() {
        ButterKnife.bind(this);
        // 401 responses call fetchToken on BaseActivity; because onLoginSuccess is empty, the
        // appeal is not resent afterwards.
        this.setLoginListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // Touching outside hides the dialog, but the request keeps running.
        progressDialog.setCanceledOnTouchOutside(true);

        appealId = getIntent().getStringExtra(EXTRA_ID_KEY);
    }

    private void submitAppeal() {
        if (progressDialog != null) {
            progressDialog.show();
        }

        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        // The comment is the only body field; the appeal id is sent as a separate argument after
        // passing through StringUtils.null2Length0.
        map.put("comment", etAppealComment.getText().toString());

        // Network work runs on io and callbacks on the main thread, where the dialog, toasts and
        // finish must run.
        subscription = ApiClient.getInstance().createApi(this, "https://api.service.example/").submitAppeal("application/x-www-form-urlencoded",
                sharedPreferences.getString("token", ""), StringUtils.null2Length0(appealId), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyInfo>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the dialog after a normal completion; onError dismisses it
                        // separately on the failure path.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // 401 refreshes the token, 403 shows the server's "message" field, and
                        // other HTTP codes show a retry toast; every HTTP error then closes the
                        // screen. Non-HTTP errors such as network failures only show a toast and
                        // keep the screen open for another try.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                            if (code == 401) {
                                VerificationAppealActivity.this.fetchToken();
                            } else if (code == 403) {
                                try {
                                    // If reading or parsing the error body fails, the trace is
                                    // only printed and no toast is shown.
                                    String string = ((HttpException) e).response().errorBody().string();
                                    JSONObject object = new JSONObject(string);
                                    ToastUtil.show(VerificationAppealActivity.this, object.getString("message"));
                                } catch (IOException | JSONException e1) {
                                    e1.printStackTrace();
                                }
                            } else {
                                ToastUtil.show(VerificationAppealActivity.this, "请重试");
                            }
                            VerificationAppealActivity.this.finish();
                        } else {
                            ToastUtil.show(VerificationAppealActivity.this, "请重试");
                        }
                    }

                    @Override
                    public void onNext(EmptyInfo emptyInfo) {
                        // Notifies any EventBus subscribers of EventBusEntity before this screen
                        // closes.
                        EventBus.getDefault().post(new EventBusEntity("photo"));
                        ToastUtil.show(VerificationAppealActivity.this, "您的申诉已提交成功");
                        VerificationAppealActivity.this.finish();
                    }
                });
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // The request starts only when the comment is non-empty.
        if (StringUtils.isEmpty(etAppealComment.getText().toString())) {
            ToastUtil.show(this, "请填写申诉内容");
            return;
        }

        submitAppeal();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_appeal);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unsubscribing stops callbacks from touching the dialog or calling finish after
        // destruction.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Both login callbacks do nothing, so a token refresh triggered by a 401 has no follow-up on
     * this screen.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }
}
