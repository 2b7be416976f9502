/*
 * Collects a name and ID fields, then opens a card-number screen for a result when next is tapped.
 * It then posts an unbind request for the returned card number using the stored login token. It
 * finishes on a response and shows the error text in a toast on failure. The latest request's
 * subscription is kept so onDestroy can cancel it.
 */
package com.galvelio.place.money.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.UnbindBankcard;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class UnlinkBankCardActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to pick out the card-number screen's reply.
     */
    private static final int REQUEST_BANK_CARD = 1;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_type)
    EditText etIdcardType;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    /**
     * Overwritten by each unbindBankCard call, so onDestroy cancels only the most recent request.
     */
    private Subscription subscription;

    private void initViews() {
        // Called from onCreate after setContentView, so the layout's views exist when binding.
        ButterKnife.bind(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
    }

    /**
     * Unbinds the card of the given number.
     */
    private void unbindBankCard(String linkedAcctno) {
        // A missing token is passed to the request as an empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        // Form fields sent with the request; password and random_key go out empty.
        Map<String, String> map = new HashMap<>();
        map.put("linked_acctno", linkedAcctno);
        map.put("password", "");
        map.put("random_key", "");

        // Work runs on the io scheduler and callbacks return on the main thread, where finish and
        // Toast must run.
        subscription = ApiClient.getInstance().createApi(this, "https://api.service.example/")
                .unbindBankcard("application/x-www-form-urlencoded", sharedPreferences.getString("token", ""), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnbindBankcard>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Defaults to the exception message; HTTP errors become the response's
                        // status message and code, for example "Not Found (404)".
                        String text = e.getMessage();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                            text = message + " (" + code + ")";
                        }
                        Toast.makeText(UnlinkBankCardActivity.this, text, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UnbindBankcard unbindBankcard) {
                        // Any emitted response counts as success; its content is not inspected.
                        finish();
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_next)
    public void next(View view) {
        // Both name and ID number must be non-empty, while the ID type is not checked; otherwise
        // the tap does nothing.
        if (!"".equals(etName.getText().toString())&&!"".equals(etIdcardNum.getText().toString())){
            Intent intent = new Intent(UnlinkBankCardActivity.this, BankCardNumActivity.class);
            startActivityForResult(intent, REQUEST_BANK_CARD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card-number screen hands back the number of the card to unbind.
        if (requestCode == REQUEST_BANK_CARD && resultCode == RESULT_OK) {
            // A cancelled card screen returns another result code, so no request starts and this
            // screen stays open.
            unbindBankCard(data.getStringExtra("linked_acctno"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlink_bank_card);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the callbacks from calling finish or Toast on a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
