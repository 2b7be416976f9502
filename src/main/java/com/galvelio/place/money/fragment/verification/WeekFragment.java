/*
 * Shows verification records from the last 7 days as one row per day, and loads a day's individual
 * records beneath its row when that row is expanded. onCreateView binds the views, registers for
 * EventBus and builds the adapter over verificationEntities, then configures XRefreshView, whose
 * auto refresh clears the list and runs loadWeekData. onExpandClick checks the tapped row and
 * calls loadChildItems, whose callback inserts records after their parent. A "photo" event
 * restarts the refresh, and onDestroy keeps the last refresh time in a static field for the next
 * instance.
 */
package com.galvelio.place.money.fragment.verification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.ResponseBody;

import com.andview.refreshview.XRefreshView;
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

public class WeekFragment extends BaseFragment implements BaseFragment.LoginCallback, VerificationAdapter.VerificationActionListener {

    /**
     * Intent extra key under which onItemClick and onAppealClick pass the tapped row's id.
     */
    private String idKey = "id";
    private VerificationAdapter adapter;
    /**
     * Static, so the value is shared by every instance of this fragment, separately from
     * MonthFragment.lastRefreshTime.
     */
    public static long lastRefreshTime;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshView)
    XRefreshView refreshView;

    /**
     * Handed to the adapter in initRecyclerView; refreshes and loads change this list and then
     * call adapter.notifyDataSetChanged().
     */
    private List<VerificationEntity> verificationEntities = new ArrayList<>();

    /**
     * LoginCallback hooks are empty here, so the outcome of a login() started on a 401 does not
     * reload anything in this fragment.
     */
    @Override
    public void onSuccess(Success success) {

    }

    @Override
    public void onFailure2() {

    }

    /**
     * The isRegistered guard matters because onCreateView can run again for the same fragment
     * instance, and EventBus rejects a second registration of the same subscriber.
     */
    private void initRecyclerView(){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager sgl = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(sgl);

        adapter = new VerificationAdapter(getActivity(), verificationEntities);
        recyclerView.setAdapter(adapter);
        adapter.setActionListener(this);
    }

    /**
     * Only pull-down refresh is used; pull-up loading is off, so onLoadMore stays empty and the
     * whole 7-day window is fetched at once.
     */
    private void initRefreshView(){
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(false);
        //设置时间
        refreshView.restoreLastRefreshTime(lastRefreshTime);

        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        // Auto refresh fires onRefresh once the view is ready, which performs the first load;
        // nothing else in this class calls loadWeekData.
        refreshView.setAutoRefresh(true);
        refreshView.setAutoLoadMore(false);

        //刷新监听
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRelease(float fraction) {
                super.onRelease(fraction);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                // Clearing before the fetch keeps new day rows from being appended after the old
                // ones; a pending loadChildItems response then finds its parent gone and returns
                // early.
                verificationEntities.clear();
                adapter.notifyDataSetChanged();
                loadWeekData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
    }

    /**
     * Requests one summary per day for the 7 calendar days ending today and appends a row per day
     * to verificationEntities; the refresh animation is stopped on every outcome.
     */
    private void loadWeekData(){
        SharedPreferences sp = getContext().getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Calendar beginDay = Calendar.getInstance(); // calender 日期
        // 6 days back plus today is 7 days: if today is the 7th of a month, the window starts on
        // the 1st.
        beginDay.add(Calendar.DATE, -6); // 开始时间
        long start_time = beginDay.getTimeInMillis(); // 时间戳格式的开始时间

        Map<String, Object> params = new HashMap<>();
        // The patterns carry fixed times, so the range runs from 00:00:00 on the first day to
        // 23:59:59 today.
        params.put("start_time", DateFormatUtils.long2Str(start_time, "yyyy-MM-dd 00:00:00"));
        params.put("end_time", DateFormatUtils.long2Str(Calendar.getInstance().getTimeInMillis() , "yyyy-MM-dd 23:59:59"));
        params.put("status", "0");
        params.put("type", "time");

        // The token from the login_pref preferences is sent with the request, or an empty string
        // when none is stored.
        ApiClient.getInstance().createService(getContext(), "https://api.example/")
                .fetchVerificationByTime("application/x-www-form-urlencoded", sp.getString("token", ""), params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body means a non-success response; a 401 starts login() and
                            // any other code shows the retry toast.
                            if (response.body() != null) {
                                String responseJsonString = response.body().string();

                                // The reply is read as an object keyed by day, and one row is
                                // added per key in the order the parsed map returns its keys.
                                Map<String, Object> retMap = new Gson().fromJson(
                                        responseJsonString, new TypeToken<Map<String, Object>>() {
                                        }.getType());

                                Set<String> da = retMap.keySet();

                                for (String date : da) {
                                    JsonParser parser = new JsonParser();
                                    // Each day's value is turned back into text and parsed again
                                    // as a JsonObject so its integral field can be read as an int.
                                    JsonObject obj = parser.parse(retMap.get(date).toString()).getAsJsonObject();
                                    int integral = obj.get("integral").getAsInt();

                                    String desc = "";

                                    // desc stays empty for an integral of 0 or less, e.g. 5 gives
                                    // "5" and 0 gives ""; onExpandClick will not expand a row
                                    // whose desc is empty.
                                    if(integral>0){
                                        desc += integral;
                                    }

                                    verificationEntities.add(new VerificationEntity(0, "",
                                            true, date, "", -1, desc, -1, false));
                                }

                                adapter.notifyDataSetChanged();
                            }else{
                                if (401 == response.code()) {
                                    login();
                                }else{
                                    ToastUtil.show(getContext(), "请重试");
                                }
                            }

                            // Both stop calls run whether or not a body came back, so the header
                            // closes after error codes too.
                            refreshView.stopRefresh();
                            refreshView.stopLoadMore();
                        }catch (IOException e){
                            // Reading the body can throw IOException; the refresh is stopped but,
                            // unlike the other error paths in this method, no toast is shown.
                            e.printStackTrace();
                            refreshView.stopRefresh();
                            refreshView.stopLoadMore();
                        }
                    }

                    // Network failure gets the same cleanup as the error path, so the pull header
                    // closes.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        refreshView.stopRefresh();
                        refreshView.stopLoadMore();
                        ToastUtil.show(getContext(), "请重试");
                    }
                });
    }

    /**
     * Inserts one day's records directly after the parent that was at parentIndex when the request
     * was made, wherever that parent is in verificationEntities when the response arrives.
     */
    private void loadChildItems(String date, int parentIndex){
        SharedPreferences sp = getContext().getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, Object> params = new HashMap<>();
        // The date text is suffixed with fixed times so the request spans that one day from
        // 00:00:00 to 23:59:59.
        params.put("start_time", date + " 00:00:00");
        params.put("end_time", date + " 23:59:59");
        params.put("status", "0");

        // Read before enqueue, so parentIndex still refers to the list as it was at the tap; the
        // callback then looks this object up again.
        final VerificationEntity parent = verificationEntities.get(parentIndex);

        ApiClient.getInstance().createService(getContext(), "https://api.example/")
                .fetchVerification("application/x-www-form-urlencoded", sp.getString("token", ""), params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {
                                String responseJsonString = response.body().string();

                                List<VerificationTimeInfo> infos = new Gson().fromJson(
                                        responseJsonString, new TypeToken<List<VerificationTimeInfo>>() {
                                        }.getType());

                                List<VerificationEntity> list = new ArrayList<>();

                                // One record row per returned record; category 0 gets the
                                // shelf-photo title, any other category the floor-stack title.
                                for (VerificationTimeInfo i : infos) {
                                    //0 货架，其他为地堆
                                    String title = "地堆照片上传完成";
                                    if (i.getCategory() == 0) {
                                        title = "货架照片上传完成";
                                    }

                                    String desc = "";
                                    // Without credits detail the record row's desc stays empty.
                                    if(i.getCredits_detail()!=null){
                                        desc=i.getCredits_detail().getCredit_value();
                                    }

                                    // hasAppeal is true only when appealStatus is exactly 0.
                                    boolean hasAppeal = i.getAppealStatus() == 0;

                                    list.add(new VerificationEntity(1,i.getId(),
                                            true, title,
                                            i.getCreated_at(), i.getStatus(), desc, -1, hasAppeal));
                                }

                                // Moving childSize away from -1 blocks a second load for this day.
                                // Inserting at index+1 shifts every later row down by
                                // list.size().
                                int index = verificationEntities.indexOf(parent);
                                // Early return when the parent has left the list, e.g. after a
                                // refresh; this also skips the adapter notify below.
                                if (index < 0) {
                                    return;
                                }
                                parent.setChildSize(list.size());
                                verificationEntities.addAll(index+1, list);

                                adapter.notifyDataSetChanged();
                            }else {
                                // Same 401 handling as loadWeekData; this request has no refresh
                                // animation to stop.
                                if(401 == response.code()){
                                    login();
                                }else{
                                    ToastUtil.show(getContext(), "请重试");
                                }
                            }

                        }catch (IOException e){
                            e.printStackTrace();

                            ToastUtil.show(getContext(), "请重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.show(getContext(), "请重试");
                    }
                });
    }

    /**
     * pos indexes verificationEntities, which holds both day rows and inserted record rows.
     */
    @Override
    public void onItemClick(View view, int pos) {
        Intent intent = new Intent(getContext(), VerificationDetailActivity.class);
        intent.putExtra(idKey, verificationEntities.get(pos).getId());
        startActivity(intent);
    }

    @Override
    public void onAppealClick(View view, int pos) {
        Intent intent = new Intent(getContext(), VerificationAppealActivity.class);
        intent.putExtra(idKey, verificationEntities.get(pos).getId());
        startActivity(intent);
    }

    //点击扩展
    @Override
    public void onExpandClick(View view, int pos) {
        // Expansion needs a non-empty desc and a childSize still at -1; the desc text is passed as
        // loadChildItems's date argument. A tap on a day with empty desc, or on a day whose
        // children have arrived, only shows the retry toast.
        VerificationEntity item = verificationEntities.get(pos);
        String appealStatusDesc = item.getDesc();

        if(!StringUtils.isEmpty(appealStatusDesc) && item.getChildSize()==-1)
            loadChildItems(appealStatusDesc, pos);
        else
            ToastUtil.show(getContext(), "请重试");
    }

    /**
     * Views must be bound before initRecyclerView and initRefreshView use recyclerView and
     * refreshView, and the adapter must exist before auto refresh reaches onRefresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification, container, false);
        ButterKnife.bind(this, view);
        setCallback(this);

        initRecyclerView();
        initRefreshView();

        return view;
    }

    @Override
    public void onDestroy() {
        // The refresh time is read while refreshView is still bound and saved to the static field
        // for the next instance.
        lastRefreshTime = refreshView.getLastRefreshTime();
        //注销 eventbus
        super.onDestroy();
        // Pairs with the guarded register in initRecyclerView; after this, "photo" events no
        // longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches the refresh view; a "photo" event starts a
     * refresh that clears the list and reloads through onRefresh, and other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity entity) {
        if("photo".equals(entity.getKey())){
            refreshView.startRefresh();
        }
    }
}
