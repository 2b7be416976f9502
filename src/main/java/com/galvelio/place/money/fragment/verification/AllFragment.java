/*
 * Shows today's verification records as a two-level list: one header row per key of the day
 * query's reply, each expandable into its own records. A refresh clears entities and calls
 * loadVerifications, which requests the whole current day and adds a header for every top-level
 * JSON key. Expanding a header calls loadChildren, which fetches that key's day and inserts its
 * records directly after the header, using the header's child size as loading state. The adapter
 * reports item, appeal and expand clicks back through VerificationActionListener, and a "photo"
 * event restarts the refresh.
 */
package com.galvelio.place.money.fragment.verification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.ResponseBody;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.VerificationAppealActivity;
import com.galvelio.place.money.activity.VerificationDetailActivity;
import com.galvelio.place.money.adapter.VerificationAdapter;
import com.galvelio.place.money.fragment.BaseFragment;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.model.VerificationEntity;
import com.galvelio.place.money.model.VerificationTimeInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllFragment extends BaseFragment implements BaseFragment.LoginCallback, VerificationAdapter.VerificationActionListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshView)
    XRefreshView refreshView;

    /**
     * Static, so the last refresh time outlives this fragment and is restored into the next one.
     */
    public static long lastRefreshTime;

    private VerificationAdapter adapter;
    /**
     * One flat list holds headers and their children in display order and is shared with the
     * adapter, so children must sit directly after their header.
     */
    private List<VerificationEntity> entities = new ArrayList<>();

    /**
     * Extra name for the record id sent to the detail and appeal screens.
     */
    private String idKey = "id";

    private void setupRecyclerView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setNestedScrollingEnabled(false);
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VerificationAdapter(getActivity(), entities);
        recyclerView.setAdapter(adapter);
        // The fragment itself receives the adapter's item, appeal and expand clicks.
        adapter.setActionListener(this);
    }

    private void setupRefreshView() {
        refreshView.setPullRefreshEnable(true);
        // The whole day arrives in one request, so load-more is off and onLoadMore() does nothing.
        refreshView.setPullLoadEnable(false);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(true);
        refreshView.setAutoLoadMore(false);

        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clearing removes headers and expanded children together, so the reload rebuilds
                // the list from headers only.
                entities.clear();
                adapter.notifyDataSetChanged();
                loadVerifications();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float v) {
                super.onRelease(v);
            }
        });
        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.i("onScroll");
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }
        });
    }

    private void loadVerifications() {
        SharedPreferences sp = getContext().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map params = new HashMap<String, String>();
        // Both bounds come from the current time with the clock part fixed, so the range runs from
        // the start to the end of today.
        params.put("start_time", DateFormatUtils.long2Str(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd 00:00:00"));
        params.put("end_time", DateFormatUtils.long2Str(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd 23:59:59"));
        params.put("status", "0");
        params.put("type", "all");

        ApiClient.getInstance().createService(getContext(), "https://api.example/")
                .fetchVerificationByTime("application/x-www-form-urlencoded", sp.getString("token", ""), params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {

                                String json = response.body().string();
                                // The reply is read as a JSON object, and each key becomes a
                                // header in the order Gson's map yields them.
                                Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
                                Set<String> keys = map.keySet();
                                for (String key : keys) {


                                    // Each value is serialized back to text and parsed again as an
                                    // object so that its integral field can be read as an int.
                                    JsonObject obj = new JsonParser().parse(map.get(key).toString()).getAsJsonObject();
                                    int integral = obj.get("integral").getAsInt();
                                    String value = "";
                                    // Only a positive integral is shown, so 15 becomes "15" while
                                    // 0 or a negative value leaves the text empty.
                                    if (integral > 0) {
                                        value = "" + integral;
                                    }


                                    entities.add(new VerificationEntity(0, "", true, key, "", -1, value, -1, false));
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // With no body, a 401 goes through login() and any other code
                                // shows a retry toast.
                                if (401 == response.code()) {
                                    login();
                                } else {
                                    ToastUtil.show(getContext(), "请重试");
                                }
                            }
                            // Both animations are stopped on this path, while the failure paths
                            // stop only the refresh because load-more is disabled.
                            refreshView.stopRefresh();
                            refreshView.stopLoadMore();
                        } catch (IOException e) {
                            e.printStackTrace();
                            refreshView.stopRefresh();
                            ToastUtil.show(getContext(), "请重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        refreshView.stopRefresh();
                        ToastUtil.show(getContext(), "请重试");
                    }
                });
    }



    /**
     * Fetches the records for one header's day and splices them in after it. The header's child
     * size acts as state: 0 while loading, the child count on success, and -1 again after any
     * failure so that a new expand is allowed.
     */
    private void loadChildren(String desc, int index) {
        // The header object is kept rather than its index, because the list may shift before the
        // reply arrives.
        final VerificationEntity header = entities.get(index);
        header.setChildSize(0);
        SharedPreferences sp = getContext().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map params = new HashMap<String, String>();
        // desc followed by 00:00:00 and 23:59:59 forms a whole-day range for that header.
        params.put("start_time", desc + " 00:00:00");
        params.put("end_time", desc + " 23:59:59");
        params.put("status", "0");


        ApiClient.getInstance().createService(getContext(), "https://api.example/")
                .fetchVerification("application/x-www-form-urlencoded", sp.getString("token", ""), params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {

                                String json = response.body().string();
                                List<VerificationTimeInfo> list = new Gson().fromJson(json, new TypeToken<List<VerificationTimeInfo>>() {}.getType());

                                List<VerificationEntity> tmp = new ArrayList<>();
                                for (VerificationTimeInfo info : list) {
                                    // Category 0 gets the first fixed label, and any other
                                    // category gets the second.
                                    String desc = info.getCategory() == 0 ? "货架照片上传完成" : "地堆照片上传完成";
                                    // A record without credit details shows an empty value.
                                    String value = info.getCredits_detail() != null ? info.getCredits_detail().getCredit_value() : "";

                                    // The appeal action is offered only when the appeal status is
                                    // 0.
                                    boolean appealAccessible = info.getAppealStatus() == 0;

                                    tmp.add(new VerificationEntity(1, info.getId(), true, desc, info.getCreated_at(), info.getStatus(), value, -1, appealAccessible));
                                }

                                // The header is looked up again because a refresh may have cleared
                                // entities in the meantime, and if it is gone the children are
                                // dropped.
                                int headerIndex = entities.indexOf(header);
                                if (headerIndex < 0) {
                                    return;
                                }
                                header.setChildSize(tmp.size());
                                // Inserting at headerIndex + 1 keeps children under their header;
                                // a header at 2 with 3 children puts them at 3, 4 and 5 and moves
                                // later rows down by 3.
                                entities.addAll(headerIndex + 1, tmp);

                                adapter.notifyDataSetChanged();
                            } else {
                                // Resetting to -1 lets the user expand again after an error.
                                header.setChildSize(-1);
                                if (401 == response.code()) {
                                    login();
                                } else {
                                    ToastUtil.show(getContext(), "请重试");
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            header.setChildSize(-1);
                            ToastUtil.show(getContext(), "请重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        header.setChildSize(-1);
                        ToastUtil.show(getContext(), "请重试");
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification, container, false);
        ButterKnife.bind(this, view);
        setCallback(this);
        setupRecyclerView();
        setupRefreshView();
        return view;
    }

    @Override
    public void onDestroy() {
        // Stored in the static field so that the next instance can restore it.
        lastRefreshTime = refreshView.getLastRefreshTime();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, and only the "photo" key triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity entity) {
        String key = entity.getKey();
        if ("photo".equals(key)) {
            refreshView.startRefresh();
        }
    }

    /**
     * The LoginCallback hooks do nothing here.
     */
    @Override
    public void onSuccess(Success success) {

    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onItemClick(View view, int index) {
        Intent intent = new Intent(getContext(), VerificationDetailActivity.class);
        // index points into the flat entities list, so the id sent is that of whichever row,
        // header or child, was tapped.
        intent.putExtra(idKey, entities.get(index).getId());
        startActivity(intent);
    }

    @Override
    public void onAppealClick(View view, int index) {
        Intent intent = new Intent(getContext(), VerificationAppealActivity.class);
        intent.putExtra(idKey, entities.get(index).getId());
        startActivity(intent);
    }

    @Override
    public void onExpandClick(View view, int index) {
        VerificationEntity verificationEntity = entities.get(index);
        String desc = verificationEntity.getDesc();
        // A fetch happens only for rows with a non-empty desc whose child size is -1. A row that
        // is loading (0) or already expanded falls through to the toast instead.
        if (!StringUtils.isEmpty(desc) && (verificationEntity.getChildSize() == -1)) {
            loadChildren(desc, index);
        } else {
            ToastUtil.show(getContext(), "请重试");
        }
    }
}
