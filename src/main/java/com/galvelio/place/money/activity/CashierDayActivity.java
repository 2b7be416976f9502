/*
 * Fetches per-day bill totals and lays them out as a calendar grid, month by month, so the user
 * can pick one day. onCreate binds the views, then initViews reads the pre-selected date from the
 * intent, then loadCalendarData requests the data with the stored token. onNext flattens the
 * response into dateEntities as a title row for each month, then blank padding cells, then one
 * cell per day, and setupRecycler shows the list in a seven-column grid. Tapping a day posts its
 * CashierDateEntity on the default EventBus and closes the screen, and onDestroy dismisses the
 * dialog and cancels a pending request.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.CashierDayAdapter;
import com.galvelio.place.money.model.BillCalendarInfo;
import com.galvelio.place.money.model.CashierDateEntity;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Day picker. It shows bill totals per day in a seven-column calendar, hands the chosen day to
 * EventBus.getDefault().post, then closes.
 */
public class CashierDayActivity extends BaseActivity implements BaseActivity.LoginListener {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_calendar)
    RecyclerView mRvCalendar;
    /**
     * Intent extra key for the date to pre-select; onNext compares each day's "yyyy-MM-dd" string
     * with the value.
     */
    private String selectDayKey="selectDay";
    private CashierDayAdapter adapter;
    /**
     * Flat list that backs the grid. View type 0 entries are month titles and view type 1 entries
     * are day or blank cells. It is only appended to, so list order is display order.
     */
    private List<CashierDateEntity> dateEntities=new ArrayList<>();
    private String selectedDate;
    private ProgressDialog progressDialog;
    private Subscription subscription;

    private void loadCalendarData(){

        // initViews creates progressDialog, and onCreate runs initViews before this method, so the
        // dialog exists here.
        if(progressDialog!=null){
            progressDialog.show();
        }
        // The token saved under login_pref is sent with the request, or an empty string when none
        // is stored.
        SharedPreferences sharedPreferences=getSharedPreferences("login_pref",MODE_PRIVATE);
        Map<String, Object> map=new HashMap<>();
        // CashierMonthActivity calls the same endpoint with 3. Here 1 is sent and each returned
        // item is read as one day in "yyyy-MM-dd" form.
        map.put("type",1);
        // The request runs on the io scheduler and its callbacks on the main thread, so onNext can
        // change the list and the views directly. The Subscription is kept so onDestroy can cancel
        // it.
        subscription=ApiClient.getInstance().createService(this,"https://pay-api.example/")
                .fetchBillCalendar("application/x-www-form-urlencoded", sharedPreferences.getString("token",""),map)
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
                        // Only an HTTP error leads to fetchToken. Any other failure just closes
                        // the dialog and shows nothing.
                        if(e instanceof HttpException) {
                            HttpException httpException=(HttpException)e;
                            httpException.response().message();
                            int code = httpException.response().code();
                            try {
                                String errorStr=((HttpException)e).response().errorBody().string();
                                JSONObject errorObjectParam= new JSONObject(errorStr);
                            } catch (IOException | JSONException ie) {
                                ie.printStackTrace();
                            }
                            fetchToken();
                        }

                    }

                    @Override
                    public void onNext(BillCalendarInfo billCalendarInfo) {

                        Map<String,String> tempMap=new HashMap<>();
                        // The title and padding for a month are added when the loop reaches the
                        // first day of that month in the response, so the padding comes from that
                        // day's weekday.
                        for(BillCalendarInfo.DataDTO data:billCalendarInfo.getData()){
                            Calendar c= DateFormatUtils.str2Calendar(data.getDate(),"yyyy-MM-dd");
                            String dateDesc=DateFormatUtils.long2Str(c.getTimeInMillis(),"yyyy年M月");
                            int type=0;
                            if(data.getDate().equals(selectedDate)){
                                type=1;
                            }
                            if(!tempMap.containsKey(dateDesc)){//防重复
                                CashierDateEntity titleDate =new CashierDateEntity();
                                titleDate.setViewType(0);
                                titleDate.setDesc(dateDesc);
                                dateEntities.add(titleDate);
                                //补齐几号空位
                                int dayInWeek=c.get(Calendar.DAY_OF_WEEK);
                                if(dayInWeek==1){
                                    dayInWeek=6;
                                }else{
                                    dayInWeek-=2;
                                }
                                // This adds one blank cell per column before the day so that it
                                // lands under its weekday. For a Thursday (5) it adds three
                                // blanks, one each for Monday to Wednesday.
                                for(int i=0;i<dayInWeek;i++){
                                    CashierDateEntity emptyDate=new CashierDateEntity();
                                    emptyDate.setType(0);
                                    emptyDate.setViewType(1);
                                    emptyDate.setDesc("");
                                    emptyDate.setCalendar(null);
                                    dateEntities.add(emptyDate);
                                }
                                // Only the key matters here; the null value just marks the month
                                // label as already titled.
                                tempMap.put(dateDesc,null);
                            }
                            CashierDateEntity cashierDateEntity =new CashierDateEntity();
                            cashierDateEntity.setViewType(1);
                            cashierDateEntity.setType(type);
                            // A null or empty amount is shown as 0. Otherwise the text must parse
                            // as a BigDecimal, or the constructor throws NumberFormatException.
                            String amountAll=StringUtils.null2Length0(data.getAmountAll());
                            cashierDateEntity.setDesc("¥"+ BigDecimalUtil.fenToYuan(new BigDecimal(amountAll.isEmpty()?"0":amountAll)));
                            cashierDateEntity.setTabIndex(0);
                            cashierDateEntity.setCalendar(c);
                            dateEntities.add(cashierDateEntity);
                        }

                        // The adapter is built only after every entry has been appended, once per
                        // response.
                        setupRecycler();

                    }

                });
    }

    private void initViews() {
        setLoginListener(this);
        WindowUtils.setColor(this,getResources().getColor(R.color.black));
        tvTitle.setText("时间选择");
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);
        selectedDate=getIntent().getStringExtra(selectDayKey);
    }

    private void setupRecycler() {
        adapter=new CashierDayAdapter(this,dateEntities);
        // Seven columns, one for each weekday.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanForPosition(position);
            }
        });
        mRvCalendar.setLayoutManager(gridLayoutManager);
        mRvCalendar.setHasFixedSize(true);
        mRvCalendar.setAdapter(adapter);

        // The adapter passes the tapped position and the previously selected index. The flags move
        // from the old cell to the new one, and both cells are redrawn before the result is
        // posted.
        adapter.setOnDateSelectListener(new CashierDayAdapter.DateSelectListener() {
            @Override
            public void onDateSelected(View view, int position,int oldIndex) {
                dateEntities.get(oldIndex).setType(0);
                dateEntities.get(position).setType(1);
                adapter.notifyItemChanged(oldIndex);
                adapter.notifyItemChanged(position);
                // Subscribers get the whole entity, including its Calendar, and the screen closes
                // right after.
                EventBus.getDefault().post(dateEntities.get(position));
                finish();
            }

        });
    }


    /**
     * Month titles take all 7 spans so each one starts its own row, while day and blank cells take
     * one span each.
     */
    private int spanForPosition(int position) {
        return dateEntities.get(position).getViewType() ==0?7:1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_day);
        // Binding has to come before initViews, which writes to tvTitle.
        ButterKnife.bind(CashierDayActivity.this);
        initViews();
        // Runs last because loadCalendarData needs the progressDialog and selectedDate that
        // initViews sets.
        loadCalendarData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Cancelling the request stops its callbacks from touching the views after the activity is
        // gone.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * initViews registers this listener, and a successful login does nothing here.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }
}
