/*
 * Shows the account balance, the withdrawable amount and a bill list, and routes to the drawer,
 * the menu and the bank card screens. loadAccountInfo runs on each onResume and again from
 * onLoginSuccess. It cancels any pending request, sends the stored token, and writes the formatted
 * amounts into two text views; on specific HTTP error codes it instead opens account opening or
 * calls fetchToken. Registered in initViews as a LoginListener, the activity sends the user back
 * to LoginActivity on login failure. onDestroy cancels the pending request.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.BillListAdapter;
import com.galvelio.place.money.model.AccountInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.BigDecimalUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class MainActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_can_cash)
    TextView tvCanCash;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Built in initViews over the bills list, so the rows it shows come from that list.
     */
    private BillListAdapter billListAdapter;
    private List<String> bills = new ArrayList<>();
    /**
     * The single in-flight account request, kept so a new load can cancel the old one and
     * onDestroy can cancel the last.
     */
    private Subscription subscription;

    private void loadAccountInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", 0);
        new HashMap<>();
        // Unsubscribing first keeps only one load live, so with repeated onResume calls an older
        // response can't overwrite a newer one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The token is read from "login_pref", falling back to an empty string when absent, and is
        // sent with a form-encoded content type.
        subscription = ApiClient.getInstance().createService(this,
                "https://account.example/")
                .fetchAccountInfo("application/x-www-form-urlencoded", sharedPreferences.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            String err = ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                            // The body's "code" string is checked together with the HTTP status.
                            // Status 406 with "2003" shows a toast and opens OpenAccountActivity;
                            // status 401 with "401001" calls fetchToken; any other pair does
                            // nothing visible. A body that can't be read or parsed, or a missing
                            // "code" key, is caught and printed.
                            try {
                                String resp = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(resp);
                                if (code == 406 && jsonObject.getString("code").equals("2003")) {
                                    Toast.makeText(MainActivity.this, "您尚未开户", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(MainActivity.this, OpenAccountActivity.class);
                                    startActivity(intent);
                                }
                                if (code == 401 && jsonObject.getString("code").equals("401001")) {
                                    fetchToken();
                                }
                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AccountInfo s) {
                        // The balance passes through DFF and then changeSize, while the
                        // withdrawable amount goes through DFF only.
                        tvMoney.setText(BigDecimalUtil.changeSize(BigDecimalUtil.DFF(s.getBalance())));
                        tvCanCash.setText(BigDecimalUtil.DFF(s.getCan_cash()));
                    }
                });
    }

    private void initViews() {
        ButterKnife.bind(this);
        // Registers this activity for BaseActivity's login callbacks, which route to
        // onLoginSuccess and onLoginFailure below.
        setLoginListener(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        billListAdapter = new BillListAdapter(this, bills);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(billListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        billListAdapter.setItemClickListener(new BillListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Cleared so no text shows in the amount views until the first load's onNext fills them.
        tvMoney.setText("");
        tvCanCash.setText("");
    }

    @Override
    public void onLoginSuccess() {
        // Reloads the account data, reading the token from preferences again.
        loadAccountInfo();
    }

    @Override
    public void onLoginFailure() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // finish removes this screen, so back from LoginActivity does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this call also performs the first load. Returning from any
        // screen opened here refreshes the amounts.
        loadAccountInfo();
    }

    @OnClick(R.id.rl_user)
    public void onViewClicked() {
        // Gravity.LEFT opens the drawer attached to the left edge.
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.tv_to_detail)
    public void toDetail(View view) {
        startActivity(new Intent(this, MenuActivity.class));
    }

    @OnClick(R.id.ll_bank_card)
    public void toBankCard(View v) {
        startActivity(new Intent(this, BankCardActivity.class));
    }
}
