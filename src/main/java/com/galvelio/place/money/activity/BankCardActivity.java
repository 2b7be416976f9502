/*
 * Shows the user's linked bank cards by bank name. The list is fetched from the server every time
 * the screen resumes and always ends with an empty entry. cardList is shared with the adapter, so
 * the response handler refills it in place and notifies the adapter instead of replacing it.
 * Tapping unlink on any row opens UnlinkBankCardActivity without passing the row. The pending
 * query is cancelled in onDestroy.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.BankCardListAdapter;
import com.galvelio.place.money.model.QueryLinked;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class BankCardActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private BankCardListAdapter adapter;
    /**
     * The same list instance the adapter reads. notifyDataSetChanged only shows changes made to
     * this object.
     */
    private List<String> cardList = new ArrayList<>();
    private Subscription querySubscription;

    /**
     * Fetches linked cards using the stored login token, or an empty string if there is none; it
     * runs on io and delivers on the main thread. Each call overwrites querySubscription, so
     * onDestroy cancels only the latest request.
     */
    private void queryLinkedCards() {
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        querySubscription = ApiClient
                .getInstance().createService(this, "https://bank-gateway.example/")
                .fetchQueryLinked("application/x-www-form-urlencoded", preferences.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QueryLinked>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            String message = ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                        }
                        // Every failure shows the exception's own message as a toast.
                        Toast.makeText(BankCardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(QueryLinked queryLinked) {
                        // One row per card by its bank, then the "" row that offers to add one.
                        cardList.clear();
                        // A reply with two cards gives [bank1, bank2, ""]; a reply with none gives
                        // just [""].
                        for (QueryLinked.ListDTO card : queryLinked.getList()) {
                            cardList.add(card.getBank_name());
                        }
                        cardList.add("");
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    private void initView() {
        // Registers this screen as the login listener; both of its callbacks are empty.
        setLoginListener(this);
        ButterKnife.bind(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        adapter = new BankCardListAdapter(this, cardList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
        adapter.setUnlinkListener(new BankCardListAdapter.OnUnlinkClickListener() {
            @Override
            public void onUnlinkClick(View view, int position) {
                String click = "click:" + position;
                Intent intent = new Intent(BankCardActivity.this, UnlinkBankCardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query starts only after initView has built the adapter and the list, and again
        // whenever the list is shown (after an unlink, say).
        queryLinkedCards();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late response from refilling the list after the screen is gone.
        if (querySubscription != null && !querySubscription.isUnsubscribed()) {
            querySubscription.unsubscribe();
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Closes the screen with no result.
        finish();
    }
}
