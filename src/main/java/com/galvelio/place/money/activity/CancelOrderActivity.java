/*
 * Lets the user cancel an order by choosing a reason and submitting it to the server. onCreate
 * inflates and binds the layout, then fills the title, refund amount and a waiting-time tip from
 * the launching intent's extras. The four reason rows act as one single-choice group: a click
 * checks its own radio button, unchecks the other three and sets cancelReasonId. cancelCommit
 * blocks a second submit while one is running and requires text for reason 4, then submitCancel
 * posts the reason with the stored token. On success it broadcasts an "order" event, opens the
 * result screen and finishes; on error it calls fetchToken; onDestroy cancels a pending request.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.OrderCancelResultInfo;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.WindowUtils;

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

public class CancelOrderActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.et_others)
    EditText etOther;
    @BindView(R.id.ll_cancel_0)
    LinearLayout llCancel0;
    @BindView(R.id.ll_cancel_1)
    LinearLayout llCancel1;
    @BindView(R.id.ll_cancel_2)
    LinearLayout llCancel2;
    @BindView(R.id.ll_cancel_4)
    LinearLayout llCancel4;
    @BindView(R.id.rb_cancel_0)
    RadioButton rbCancel0;
    @BindView(R.id.rb_cancel_1)
    RadioButton rbCancel1;
    @BindView(R.id.rb_cancel_2)
    RadioButton rbCancel2;
    @BindView(R.id.rb_cancel_4)
    RadioButton rbCancel4;
    @BindView(R.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R.id.tv_cancel_content)
    TextView tvCancelContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Holds the latest cancel request. It is non-null and still subscribed only while that request
     * is running.
     */
    private Subscription subscription;
    /**
     * Starts at "0", so submitting before tapping any row sends reason 0. Each row click
     * overwrites it with "0", "1", "2" or "4".
     */
    private String cancelReasonId = "0";

    private String orderId;
    /**
     * Keys of the launching intent's extras, so callers must use the same strings. The distributor
     * key is also reused to forward that extra to OrderCancelResultActivity.
     */
    private String orderIdExtra = "ORDER_ID";
    private String orderAmountExtra = "ORDER_AMOUNT";
    private String orderMinutesExtra = "ORDER_MINUTES";
    private String orderDistributorExtra = "ORDER_DISTRIBUTOR";

    /**
     * Tip shown in tvCancelContent. Its %s receives the minutes extra, so "30" gives a sentence
     * containing 已超过30分钟.
     */
    private String cancelTipFormat = "此订单距离下单成功，已超过%s分钟，取消此单将由经销商人工审核，周期较长，请您耐心等待，具体事益请咨询您的经销商。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        // initView needs them bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("取消订单");

        // Stored for submitCancel, which passes it to cancelOrder unchanged.
        orderId = getIntent().getStringExtra(orderIdExtra);
        tvBackMoney.setText("¥" + getIntent().getStringExtra(orderAmountExtra));
        tvCancelContent.setText(String.format(cancelTipFormat, StringUtils.null2Length0(getIntent().getStringExtra(orderMinutesExtra))));
    }

    private void submitCancel() {
        // The token is read fresh on every submit. If none was stored, an empty string is sent.
        SharedPreferences perferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        String token = perferences.getString("token", "");
        Map<String, String> params = new HashMap<>();
        // Both reason fields are always sent. cancel_reason is empty unless row 4 is chosen,
        // because rows 0 to 2 clear etOther.
        params.put("cancel_reason_id", cancelReasonId);
        params.put("cancel_reason", etOther.getText().toString());

        // The request runs on the io scheduler, and its callbacks return to the main thread so
        // they can start activities and call finish.
        subscription = ApiClient.getInstance().createService(this, "https://api.example/")
                .cancelOrder("application/x-www-form-urlencoded", token, orderId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderCancelResultInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // For an HTTP error, the response message and code are read and the error
                        // body is parsed as JSON. Read or parse failures are only printed and do
                        // not stop the handler.
                        if (e instanceof HttpException) {
                            String message = ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                            String error = null;

                            try {
                                error = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(error);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }

                        }
                        // Runs for every error type, including ones that are not HTTP errors.
                        fetchToken();
                    }

                    @Override
                    public void onNext(OrderCancelResultInfo orderCancelResultInfo) {
                        // Subscribers of the EventBus receive an EventBusEntity carrying "order"
                        // before this screen closes. finish removes it so Back from the result
                        // screen does not return here.
                        EventBus.getDefault().post(new EventBusEntity("order"));
                        Intent intent = new Intent(CancelOrderActivity.this, OrderCancelResultActivity.class);
                        intent.putExtra(orderDistributorExtra, getIntent().getStringExtra(orderDistributorExtra));
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @OnClick(R.id.tv_commit)
    public void cancelCommit(View view) {
        // RxJava 1 unsubscribes a Subscriber after onCompleted or onError, so this blocks only
        // while a request is still in flight. A finished or failed request does not block a retry.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        // The check uses rbCancel4's state rather than cancelReasonId. Text is required only for
        // reason 4.
        if (rbCancel4.isChecked() && StringUtils.isEmpty(etOther.getText().toString())) {
            Toast.makeText(this, "请填写退货原因", Toast.LENGTH_LONG).show();
            return;
        }
        submitCancel();
    }

    /**
     * The rows are separate layouts rather than one RadioGroup, so each handler keeps the choice
     * single by hand. Rows 0, 1 and 2 also disable and clear the text field.
     */
    @OnClick(R.id.ll_cancel_0)
    public void llCancel0(View view) {
        rbCancel0.setChecked(true);
        rbCancel2.setChecked(false);
        rbCancel1.setChecked(false);
        rbCancel4.setChecked(false);
        cancelReasonId = "0";
        etOther.setEnabled(false);
        etOther.setText("");
    }

    @OnClick(R.id.ll_cancel_1)
    public void llCancel1(View view) {
        rbCancel1.setChecked(true);
        rbCancel2.setChecked(false);
        rbCancel4.setChecked(false);
        rbCancel0.setChecked(false);
        cancelReasonId = "1";
        etOther.setEnabled(false);
        etOther.setText("");
    }

    @OnClick(R.id.ll_cancel_2)
    public void llCancel2(View view) {
        rbCancel2.setChecked(true);
        rbCancel4.setChecked(false);
        rbCancel1.setChecked(false);
        rbCancel0.setChecked(false);
        cancelReasonId = "2";
        etOther.setEnabled(false);
        etOther.setText("");
    }

    /**
     * Unlike the other rows, this one enables the field and leaves any text already typed.
     */
    @OnClick(R.id.ll_cancel_4)
    public void llCancel4(View view) {
        rbCancel4.setChecked(true);
        rbCancel2.setChecked(false);
        rbCancel1.setChecked(false);
        rbCancel0.setChecked(false);
        cancelReasonId = "4";
        etOther.setEnabled(true);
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

    /**
     * Unsubscribing keeps a late onNext from starting the result screen after this activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
