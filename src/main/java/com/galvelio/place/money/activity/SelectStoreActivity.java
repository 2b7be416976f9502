/*
 * Shows the shops stored as JSON under store_list in the login_pref preferences and lets the user
 * choose one. A tap passes that shop's id and name to selectStore, which posts the stored phone
 * and the shop name. A non-empty token in the reply is saved with the shop id and name before
 * HomeActivity opens and this screen closes. A 401 reply clears the preferences and returns to
 * LoginActivity; onLoginFailure, from the listener registered at start-up, also opens
 * LoginActivity.
 */
package com.galvelio.place.money.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.StoreSelectAdapter;
import com.galvelio.place.money.model.AdminShops;
import com.galvelio.place.money.model.StoreListInfo;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class SelectStoreActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Assigned in initStoreList during onCreate, before any request can read the phone or token
     * from it.
     */
    private SharedPreferences loginPrefs;
    private Subscription subscription;
    private StoreSelectAdapter adapter;
    /**
     * Shared by reference with the adapter, so click positions index straight into it; it starts
     * empty and is filled once from preferences.
     */
    private List<StoreListInfo.ListDTO> storeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store);
        ButterKnife.bind(this);
        initStoreList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 选择店铺，成功后保存 token、shop_id 和 shop_name
     *
     * @param shopId
     * @param shopName
     */
    private void selectStore(String shopId, String shopName) {
        // Only the phone and shop name go to the server; shopId is kept in the closure and saved
        // locally when the reply carries a token.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", loginPrefs.getString("phone", ""));
        params.put("name", shopName);
        // Results are delivered on the main thread, so the callbacks can start activities and show
        // toasts directly.
        subscription = ApiClient.getInstance().createService(this, "https://api.store-backend.example/").chooseShop("application/x-www-form-urlencoded", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Success>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Non-HTTP failures, such as a lost connection, get no reaction at all.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                            // A 401 clears every stored login value, including the store list, and
                            // sends the user to LoginActivity; fetchToken below still runs for
                            // this code as for every other HTTP status.
                            if (code == 401) {
                                SharedPreferences settings = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                                settings.edit().clear().commit();
                                Intent loginIntent = new Intent(SelectStoreActivity.this, LoginActivity.class);
                                startActivity(loginIntent);
                                finish();
                            }
                            fetchToken();
                        }
                    }

                    @Override
                    public void onNext(Success success) {
                        // When StringUtils.isEmpty reports the token empty, nothing is stored and
                        // a retry toast is shown, leaving the list on screen.
                        if (!StringUtils.isEmpty(success.getToken())) {
                            SharedPreferences.Editor editor = getSharedPreferences("login_pref", MODE_PRIVATE).edit();
                            //存入别的数据
                            editor.putString("token", StringUtils.null2Length0(success.getToken()));
                            editor.putString("shop_id", shopId);
                            editor.putString("shop_name", shopName);
                            //提交所有数据
                            editor.commit();

                            Intent intent = new Intent(SelectStoreActivity.this, HomeActivity.class);
                            intent.putExtra("shop_id", shopId);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.show(SelectStoreActivity.this, "请重试");
                        }
                    }
                });
    }


    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {
        // Reached through the login listener set in initStoreList; this screen is closed so back
        // does not return to it.
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }

    /**
     * Requests the admin shop list with the stored token. On an HTTP error the error body is read
     * as JSON, with read or parse failures only printed, and fetchToken is then called.
     */
    private void loadAdminShops() {
        Map<String, String> params = new HashMap<>();
        params.put("code", "App");
        subscription = ApiClient.getInstance().createService(this, "https://api.store-backend.example/").fetchAdminShops("application/x-www-form-urlencoded", loginPrefs.getString("token", ""), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdminShops>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                            try {
                                String errorJsonStr = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorJsonStr);
                            } catch (IOException | JSONException e2) {
                                e2.printStackTrace();
                            }
                            fetchToken();
                        }
                    }

                    @Override
                    public void onNext(AdminShops adminShops) {
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Registers the login listener first, then loads and parses the store list and wires the
     * RecyclerView with the adapter and click handling.
     */
    private void initStoreList() {
        setLoginListener(SelectStoreActivity.this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        loginPrefs = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String storeListJson = loginPrefs.getString("store_list", "");
        // An absent store_list gives the empty string, which Gson parses to null, so the list
        // shows no rows rather than failing.
        List<StoreListInfo.ListDTO> list = new Gson().fromJson(storeListJson, new TypeToken<List<StoreListInfo.ListDTO>>() {
        }.getType());
        if (list != null) {
            storeList.addAll(list);
        }
        adapter = new StoreSelectAdapter(this, storeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(new ColorDrawable(Color.parseColor("#E7E7E7")));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off, so the list does not hand scroll gestures to an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new StoreSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes storeList, the same list the adapter displays, so the
                // tapped row's shop id and name are sent.
                selectStore(storeList.get(position).getShop_id(), storeList.get(position).getName());
            }
        });
    }
}
