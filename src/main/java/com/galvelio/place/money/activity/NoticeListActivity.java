/*
 * Shows the user's notices in a vertical list and closes on the back button. onCreate binds the
 * views, builds the progress dialog and the adapter over the notices list, then calls loadNotices.
 * loadNotices reads the shop id and token from the "login_pref" preferences and runs the request
 * on the io scheduler. Results come back on the main thread, where they are appended to notices
 * and the adapter is refreshed. A 401 reply calls fetchToken, and onLoginSuccess runs loadNotices
 * again; onDestroy cancels any request still pending.
 */
package com.galvelio.place.money.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.NoticeListAdapter;
import com.galvelio.place.money.model.CashOutDetails;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class NoticeListActivity extends BaseActivity implements BaseActivity.LoginListener{

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Replaced on every loadNotices call, so onDestroy can only cancel the most recent request.
     */
    private Subscription subscription;

    private ProgressDialog progressDialog;

    private NoticeListAdapter adapter;

    /**
     * The adapter is handed this same list object. Appending to it and calling
     * notifyDataSetChanged updates the screen, so the field must not be reassigned.
     */
    private List<CashOutDetails.CashOutDetailsDTO> notices=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        // Binding must happen before initView, which reads tvTitle and recyclerview.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because it shows progressDialog and its onNext uses adapter.
        loadNotices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops the callbacks, so a late reply cannot touch the dialog or the
        // adapter of a destroyed activity.
        if (subscription != null&&!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void initView() {
        // Registers this activity as BaseActivity's LoginListener, whose onLoginSuccess below
        // repeats the load.
        setLoginListener(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("我的消息");
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // Tapping outside only hides the dialog; the request keeps running.
        progressDialog.setCanceledOnTouchOutside(true);
        adapter=new NoticeListAdapter(this,notices);
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests the notices (answered in the cash-out details shape) for the saved shop id and
     * sends the saved token. Either value is
     * sent as "" when nothing was stored under its key.
     */
    private void loadNotices() {
        // initView always creates the dialog before the first load, so this check only matters for
        // other call orders.
        if (progressDialog!=null){
            progressDialog.show();
        }
        SharedPreferences sp = this.getSharedPreferences("login_pref",
                Activity.MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", sp.getString("shop_id", ""));
        // Work runs on the io scheduler, and observeOn moves the callbacks to the main thread,
        // where views may be touched.
        subscription = ApiClient.getInstance().createService(this, "https://api.shop.example/").fetchNoticeList(
                "application/x-www-form-urlencoded", sp.getString("token", ""), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CashOutDetails>() {
            @Override
            public void onCompleted() {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Only HTTP errors lead to a retry toast or a token fetch. Any other failure, such
                // as a lost connection, just closes the dialog.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    httpException.response().message();
                    int code = httpException.response().code();

                    // 401: the token is no longer valid, fetch a new one
                    if (code == 401) {
                        // 401 is the only status that triggers fetchToken; every other HTTP status
                        // shows the "请重试" toast.
                        fetchToken();
                    } else {
                        ToastUtil.show(NoticeListActivity.this, "请重试");
                    }

                }
                if (e instanceof Exception ){
                    if (progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onNext(CashOutDetails cashOutDetails) {
                // The list is not cleared before appending, so each successful load places its
                // items after any that are already shown.
                notices.addAll(cashOutDetails.getCashOutDetails());
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onLoginSuccess() {
        // Loads again with the token now saved in preferences.
        loadNotices();
    }

    @Override
    public void onLoginFailure() {
    }
}
