/*
 * Fetches per-month bill totals and shows them as one row per year, so the user can pick a month.
 * onCreate sets the layout, then initViews binds the views and reads the pre-selected date, then
 * loadMonthData requests the data with the stored token. onNext groups the months by year into
 * monthEntities, and setupRecycler shows that list. Tapping a month that passes the index check
 * posts a MonthEntity with that year and month on the default EventBus and closes the screen.
 * onDestroy cancels a pending request.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.CashierMonthAdapter;
import com.galvelio.place.money.model.BillCalendarInfo;
import com.galvelio.place.money.model.DateEntity;
import com.galvelio.place.money.model.MonthEntity;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.BigDecimalUtil;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Month picker. It groups monthly totals by year, one row per year, and passes the chosen year and
 * month to EventBus.getDefault().post before closing.
 */
public class CashierMonthActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * One entry per year, in the order the year first appears in the response, and each entry
     * holds that year's DateEntity list.
     */
    private List<MonthEntity> monthEntities=new ArrayList<>();
    private String selectDayKey="selectDay";
    private CashierMonthAdapter adapter;
    private String selectedDate;
    private ProgressDialog progressDialog;
    private Subscription subscription;

    /**
     * Clears the selection flag on every month of every year, so at most one month is marked after
     * a tap.
     */
    private void resetDateTypes(){
        for(int i=0;i<monthEntities.size();i++){
            for(int j=0;j<monthEntities.get(i).getList().size();j++){
                monthEntities.get(i).getList().get(j).setType(0);
            }
        }
    }

    private void loadMonthData(){
        if(progressDialog!=null){
            progressDialog.show();
        }
        SharedPreferences sharedPreferences=getSharedPreferences("login_pref",MODE_PRIVATE);
        Map<String, Object> map=new HashMap<>();
        // The same endpoint as the day picker, but with 3. Each returned item is read as one month
        // in "yyyy-MM" form.
        map.put("type",3);
        subscription=ApiClient.getInstance().createService(this,"https://pay-api.example/")
                .fetchBillCalendar("application/x-www-form-urlencoded",sharedPreferences.getString("token",""),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillCalendarInfo>() {
                    @Override
                    public void onCompleted() {
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                        // HTTP errors lead to fetchToken, and any other failure shows a short
                        // toast.
                        if(e instanceof HttpException) {
                            HttpException httpException=(HttpException)e;
                            httpException.response().message();;
                            int code = httpException.response().code();
                            try {
                                String errorStr=((HttpException)e).response().errorBody().string();
                                JSONObject errorObjectParam= new JSONObject(errorStr);
                            } catch (IOException | JSONException ie) {
                                ie.printStackTrace();
                            }
                            fetchToken();
                        }else{
                            Toast.makeText(CashierMonthActivity.this,"信息获取失败",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(BillCalendarInfo billCalendarInfo) {
                        // LinkedHashMap keeps years in first-seen order, and that order becomes
                        // the row order. If the response has a month of year A, then one of year
                        // B, then another of A, the rows are A (two months) followed by B.
                        Map<Integer, List<DateEntity>> dateMap=new LinkedHashMap<>();
                        for(BillCalendarInfo.DataDTO data:billCalendarInfo.getData()){
                            // The loop stops at the first entry with an empty date, so none of the
                            // entries after it are shown.
                            if(StringUtils.isEmpty(data.getDate())){
                                break;
                            }
                            Calendar c=DateFormatUtils.str2Calendar(data.getDate(),"yyyy-MM");
                            int year=c.get(Calendar.YEAR);
                            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
                            int month=c.get(Calendar.MONTH)+1;

                            //是否是选中的
                            int type=0;
                            // A month is pre-marked only when the intent value is exactly the same
                            // "yyyy-MM" string.
                            if(data.getDate().equals(selectedDate)){
                                type=1;
                            }
                            String amountAll=StringUtils.null2Length0(data.getAmountAll());
                            DateEntity dateEntity=new DateEntity().setDate(month).setDesc("¥"+BigDecimalUtil.fenToYuan(new BigDecimal(StringUtils.isEmpty(amountAll)?"0":amountAll))).setType(type);
                            // Appends the month to its year's list, or starts a new list the first
                            // time that year appears.
                            List<DateEntity> dateEntities=dateMap.get(year);
                            if(dateEntities!=null){
                                dateEntities.add(dateEntity);
                            }else{
                                List<DateEntity> temp=new ArrayList<>();
                                temp.add(dateEntity);
                                dateMap.put(year,temp);
                            }
                        }

                        for(int year:dateMap.keySet()){
                            MonthEntity yearTitle =new MonthEntity();
                            yearTitle.setTitle(year+"年");
                            yearTitle.setYear(year);
                            yearTitle.setList(dateMap.get(year));
                            monthEntities.add(yearTitle);

                        }

                        setupRecycler();

                    }

                });
    }

    private void initViews() {
        // Views are bound here, not in onCreate, and this has to come before tvTitle is used.
        ButterKnife.bind(this);
        tvTitle.setText("时间选择");
        WindowUtils.setColor(this,getResources().getColor(R.color.black));
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);
        selectedDate=getIntent().getStringExtra(selectDayKey);
    }

    private void setupRecycler() {
        adapter=new CashierMonthAdapter(this,monthEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnMonthClickListener(new CashierMonthAdapter.MonthClickListener() {
            @Override
            public void onMonthClick(View view, int yearIndex, int monthIndex) {
                // Runs before the index check, so every flag is cleared even if the tap is then
                // ignored.
                resetDateTypes();
                // The month is marked, posted and the screen closed only when both indexes pass
                // this check. Otherwise only the row is redrawn.
                if(yearIndex>=0&&monthIndex>=0&&yearIndex<=monthEntities.size()&&monthIndex<monthEntities.get(yearIndex).getList().size()){
                    DateEntity dateEntity=monthEntities.get(yearIndex).getList().get(monthIndex);
                    dateEntity.setType(1);
                    // A new MonthEntity carries the chosen year and month with tab index 1, while
                    // the day picker posts its entity with tab index 0.
                    MonthEntity monthEntity=new MonthEntity();
                    monthEntity.setMonth(dateEntity.getDate());
                    monthEntity.setYear(monthEntities.get(yearIndex).getYear());
                    monthEntity.setTabIndex(1);
                    EventBus.getDefault().post(monthEntity);
                    finish();
                }
                // Only the tapped year's row is redrawn.
                adapter.notifyItemChanged(yearIndex);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_month);
        initViews();
        loadMonthData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request if it is still running, so its callbacks do not touch a destroyed
        // activity.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
