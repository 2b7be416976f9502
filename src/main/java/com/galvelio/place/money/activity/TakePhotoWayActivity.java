/*
 * Shows the photo verification state of two sections, hj and dd, together with today's upload
 * records, and opens the screens for taking photos, appealing, record details and more data.
 * onCreate binds the views, builds the dialog and list adapter in initView, then starts
 * loadVerificationStatus through RxJava and loadTodayRecords through a Retrofit Callback. The
 * status response sets each section card, its status banner and appeal link, stores hjId and ddId,
 * and builds the warning line. The records response refills timeInfos, a list it shares with the
 * adapter. A main-thread EventBus event keyed "photo" reruns both loads, and a 401 on either
 * request calls fetchToken.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.HomePhotoDataAdapter;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.VerificationStatus;
import com.galvelio.place.money.model.VerificationTimeInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.DeviceUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Registers itself both as the login listener and as the adapter's item listener, so row taps and
 * row appeal taps arrive in onItemClick and onAppealClick.
 */
public class TakePhotoWayActivity extends BaseActivity implements BaseActivity.LoginListener, HomePhotoDataAdapter.OnItemActionListener {


    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_hj_btn)
    LinearLayout llHjBtn;
    @BindView(R.id.ll_hj_status)
    LinearLayout llHjStatus;
    @BindView(R.id.tv_hj_status)
    TextView tvHjStatus;
    @BindView(R.id.tv_hj_ss)
    TextView tvHjSs;
    @BindView(R.id.cl_hj)
    ConstraintLayout clHj;
    @BindView(R.id.ll_dd_btn)
    LinearLayout llDdBtn;
    @BindView(R.id.ll_dd_status)
    LinearLayout llDdStatus;
    @BindView(R.id.tv_dd_status)
    TextView tvDdStatus;
    @BindView(R.id.tv_dd_ss)
    TextView tvDdSs;
    @BindView(R.id.cl_dd)
    ConstraintLayout clDd;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.recyclerview_data)
    RecyclerView recyclerviewData;
    /**
     * Each loadVerificationStatus call unsubscribes the previous request and overwrites this, so
     * onDestroy unsubscribes the only request still running.
     */
    private Subscription subscription;
    /**
     * Shared by openAppeal and onItemClick, so the appeal and detail screens receive the id under
     * the same extra name.
     */
    private String idExtraKey = "id";
    /**
     * Set only when the status response reports status 2 for that section; until then they stay
     * null and reach openAppeal as null.
     */
    private String hjId, ddId;
    /**
     * The adapter is given this same instance, so loadTodayRecords clears and refills it in place
     * before notifying; assigning a new list here would leave the adapter showing the old one.
     */
    private List<VerificationTimeInfo> timeInfos = new ArrayList<>();
    private HomePhotoDataAdapter photoAdapter;
    /**
     * Created in initView; it is shown at the start of each status load and dismissed when that
     * request completes or fails.
     */
    ProgressDialog progressDialog;

    //获取货架和地堆的拍照审核状态
    private void loadVerificationStatus() {
        // progressDialog is still null only if this runs before initView.
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The token is read from login_pref on every call, so a token stored after fetchToken is
        // used by the next load; if no token is stored, an empty string is sent.
        SharedPreferences mPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // Cancelling the request still in flight stops an older response from overwriting the
        // views after a newer request has been sent.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The request runs on the io scheduler and every callback below runs on the main thread,
        // which lets them change views directly.
        subscription = ApiClient.getInstance().createService(this, "https://api.photo-app.example/")
                .fetchVerificationStatus("application/x-www-form-urlencoded", mPreferences.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VerificationStatus>() {

                    @Override
                    public void onCompleted() {
                        // Rx ends a subscription with either onCompleted or onError, so both
                        // dismiss the dialog.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // HTTP 401 calls fetchToken; any other HTTP code or other throwable
                        // shows a retry toast.
                        if (e instanceof HttpException) {
                            HttpException he = (HttpException) e;
                            he.response().message();
                            if (he.response().code() == 401) {
                                fetchToken();
                            } else {
                                ToastUtil.show(TakePhotoWayActivity.this, "请重试");
                            }
                        } else {
                            ToastUtil.show(TakePhotoWayActivity.this, "请重试");
                        }
                    }

                    @Override
                    public void onNext(VerificationStatus verificationStatus) {
                        // A flag stays true only for status 1 or when its section is disabled;
                        // every other status, including unknown codes through default, clears it.
                        // Example: hj disabled and dd at status 3 gives hjPass true and ddPass
                        // false.
                        boolean hjPass = true, ddPass = true;
                        // An enable_huojia value of 1 shows the hj card; any other value hides it
                        // and leaves hjPass true, so that section adds nothing to the warning.
                        if (verificationStatus.getEnable_huojia() == 1) {
                            clHj.setVisibility(View.VISIBLE);
                            //需要拍摄货架
                            int hjStatus = verificationStatus.getHuojia().getStatus();
                            switch (hjStatus) {
                                // Status 0 hides the banner and the button row but still counts as
                                // not passed.
                                case 0:
                                    llHjStatus.setVisibility(View.GONE);
                                    tvHjStatus.setVisibility(View.GONE);
                                    llHjBtn.setVisibility(View.GONE);
                                    hjPass = false;
                                    break;
                                case 1://成功
                                    tvHjStatus.setText("货架拍照合格");
                                    llHjStatus.setBackgroundResource(R.mipmap.status_hj_green);
                                    DeviceUtil.setDrawableLeft(TakePhotoWayActivity.this, tvHjStatus, R.mipmap.ico_photo_hg);
                                    llHjStatus.setVisibility(View.VISIBLE);
                                    tvHjStatus.setVisibility(View.VISIBLE);
                                    llHjBtn.setVisibility(View.GONE);
                                    break;
                                case 2://拍照不合格
                                    tvHjStatus.setText("货架拍照不合格");
                                    llHjStatus.setBackgroundResource(R.mipmap.status_hj_red);
                                    DeviceUtil.setDrawableLeft(TakePhotoWayActivity.this, tvHjStatus, R.mipmap.ico_photo_bhg);
                                    llHjStatus.setVisibility(View.VISIBLE);
                                    tvHjStatus.setVisibility(View.VISIBLE);
                                    llHjBtn.setVisibility(View.VISIBLE);
                                    // The appeal link is shown only when getAppealStatus() returns
                                    // 0; the id saved next is what onAppeal sends when tv_hj_ss is
                                    // tapped.
                                    tvHjSs.setVisibility(verificationStatus.getHuojia().getAppealStatus() == 0 ? View.VISIBLE : View.GONE);
                                    hjId = verificationStatus.getHuojia().getId();
                                    hjPass = false;
                                    break;
                                case 3://货架图片审核中
                                    tvHjStatus.setText("货架拍照正在审核...");
                                    llHjStatus.setBackgroundResource(R.mipmap.status_hj_blue);
                                    DeviceUtil.setDrawableLeft(TakePhotoWayActivity.this, tvHjStatus, R.mipmap.ico_photo_shenhe);
                                    llHjStatus.setVisibility(View.VISIBLE);
                                    tvHjStatus.setVisibility(View.VISIBLE);
                                    llHjBtn.setVisibility(View.GONE);
                                    hjPass = false;
                                    break;
                                // Status 4 keeps the button row but hides the appeal link, so an
                                // appeal already in progress cannot be opened again from this
                                // card.
                                case 4://申诉中
                                    tvHjStatus.setText("货架拍照申诉中");
                                    llHjStatus.setBackgroundResource(R.mipmap.status_hj_red);
                                    DeviceUtil.setDrawableLeft(TakePhotoWayActivity.this, tvHjStatus, R.mipmap.ico_photo_shensu);
                                    llHjStatus.setVisibility(View.VISIBLE);
                                    tvHjStatus.setVisibility(View.VISIBLE);
                                    llHjBtn.setVisibility(View.VISIBLE);
                                    tvHjSs.setVisibility(View.GONE);
                                    hjPass = false;
                                    break;
                                default:
                                    hjPass = false;
                                    break;
                            }
                        } else {
                            clHj.setVisibility(View.GONE);
                        }

                        // The dd block uses the same status mapping as the hj block, with the dd
                        // views, the status_dd backgrounds and ddId.
                        if (verificationStatus.getEnable_didui() == 1) {
                            clDd.setVisibility(View.VISIBLE);
                            //需要拍摄地堆
                            int ddStatus = verificationStatus.getDidui().getStatus();
                            switch (ddStatus) {
                                case 0:
                                    llDdStatus.setVisibility(View.GONE);
                                    tvDdStatus.setVisibility(View.GONE);
                                    llDdBtn.setVisibility(View.GONE);
                                    ddPass = false;
                                    break;
                                case 1://成功
                                    tvDdStatus.setText("地堆拍照合格");
                                    llDdStatus.setBackgroundResource(R.mipmap.status_dd_green);
                                    DeviceUtil.setDrawableLeft(TakePhotoWayActivity.this, tvDdStatus, R.mipmap.ico_photo_hg);
                                    llDdStatus.setVisibility(View.VISIBLE);
                                    tvDdStatus.setVisibility(View.VISIBLE);
                                    llDdBtn.setVisibility(View.GONE);
                                    break;
                                case 2://拍照不合格
                                    tvDdStatus.setText("地堆拍照不合格");
                                    llDdStatus.setBackgroundResource(R.mipmap.status_dd_red);
                                    DeviceUtil.setDrawableLeft(TakePhotoWayActivity.this, tvDdStatus, R.mipmap.ico_photo_bhg);
                                    llDdStatus.setVisibility(View.VISIBLE);
                                    tvDdStatus.setVisibility(View.VISIBLE);
                                    llDdBtn.setVisibility(View.VISIBLE);
                                    tvDdSs.setVisibility(verificationStatus.getDidui().getAppealStatus() == 0 ? View.VISIBLE : View.GONE);
                                    ddId = verificationStatus.getDidui().getId();
                                    ddPass = false;
                                    break;
                                case 3://地堆图片审核中
                                    tvDdStatus.setText("地堆拍照正在审核...");
                                    llDdStatus.setBackgroundResource(R.mipmap.status_dd_blue);
                                    DeviceUtil.setDrawableLeft(TakePhotoWayActivity.this, tvDdStatus, R.mipmap.ico_photo_shenhe);
                                    llDdStatus.setVisibility(View.VISIBLE);
                                    tvDdStatus.setVisibility(View.VISIBLE);
                                    llDdBtn.setVisibility(View.GONE);
                                    ddPass = false;
                                    break;
                                case 4://申诉中
                                    tvDdStatus.setText("地堆拍照申诉中");
                                    llDdStatus.setBackgroundResource(R.mipmap.status_dd_red);
                                    DeviceUtil.setDrawableLeft(TakePhotoWayActivity.this, tvDdStatus, R.mipmap.ico_photo_shensu);
                                    llDdStatus.setVisibility(View.VISIBLE);
                                    tvDdStatus.setVisibility(View.VISIBLE);
                                    llDdBtn.setVisibility(View.VISIBLE);
                                    tvDdSs.setVisibility(View.GONE);
                                    ddPass = false;
                                    break;
                                default:
                                    ddPass = false;
                                    break;
                            }
                        } else {
                            clDd.setVisibility(View.GONE);
                        }
                        // The warning names whichever sections failed, and the line is hidden only
                        // when both pass. Example: hjPass true and ddPass false selects the third
                        // message and shows the line.
                        String warning = "";
                        if (!hjPass && !ddPass) {
                            warning = "请您拍摄【货架】和【地堆】两部分照片";
                        } else if (!hjPass) {
                            warning = "请您拍摄【货架】部分照片";
                        } else if (!ddPass) {
                            warning = "请您拍摄【地堆】部分照片";
                        }
                        tvWarning.setText(warning);
                        tvWarning.setVisibility(hjPass && ddPass ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * The id goes through StringUtils.null2Length0 before it is put under idExtraKey, because hjId
     * or ddId is still null if no status 2 response has arrived.
     */
    private void openAppeal(String id) {
        Intent intent = new Intent(TakePhotoWayActivity.this, VerificationAppealActivity.class);
        intent.putExtra(idExtraKey, StringUtils.null2Length0(id));
        startActivity(intent);
    }

    /**
     * Must run after ButterKnife.bind, since it uses tvTitle and recyclerviewData, and before the
     * first load, which shows progressDialog.
     */
    private void initView() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        setLoginListener(this);

        tvTitle.setText("上传拍照");
        //获取数据时 进度框
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // Touching outside only closes the dialog and leaves the request running; the callbacks
        // check isShowing before dismissing it.
        progressDialog.setCanceledOnTouchOutside(true);

        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TakePhotoWayActivity.this);
        recyclerviewData.setNestedScrollingEnabled(false);
        recyclerviewData.setLayoutManager(linearLayoutManager);
        // The adapter receives timeInfos itself, which ties the list's contents to the reloads in
        // loadTodayRecords.
        photoAdapter = new HomePhotoDataAdapter(this, timeInfos);
        recyclerviewData.setAdapter(photoAdapter);
        photoAdapter.setOnItemActionListener(this);
    }

    //获取当天上传记录
    private void loadTodayRecords() {
        SharedPreferences mPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // The filter covers the device's current local day: if long2Str returns D, the request
        // asks for records from "D 00:00:00" to "D 23:59:59", with status "0".
        String date = DateFormatUtils.long2Str(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd");
        Map<String, Object> params = new HashMap<>();
        params.put("start_time", date + " 00:00:00");
        params.put("end_time", date + " 23:59:59");
        params.put("status", "0");
        // This request is a plain Retrofit enqueue, not stored in subscription, and it shows no
        // progress dialog.
        ApiClient.getInstance().createService(this, "https://api.photo-app.example/")
                .fetchVerification("application/x-www-form-urlencoded", mPreferences.getString("token", ""), params)
                .enqueue(new Callback<ResponseBody>() {
                    // Retrofit calls onFailure only for transport or conversion errors; HTTP error
                    // codes arrive in onResponse.
                    @Override
                    public void onFailure(final Call<ResponseBody> call, final Throwable throwable) {
                        ToastUtil.show(TakePhotoWayActivity.this, "请重试");
                    }

                    @Override
                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                        try {
                            // Retrofit leaves body() null when the response is not successful, so
                            // a null body is the path that sends a 401 to fetchToken and any other
                            // code to the retry toast.
                            if (response.body() != null) {
                                // string() reads the whole response body and can throw
                                // IOException, which the catch below turns into the retry toast.
                                String string = response.body().string();
                                Gson gson = new Gson();
                                List<VerificationTimeInfo> list = gson.fromJson(string, new TypeToken<List<VerificationTimeInfo>>() {
                                }.getType());
                                // The list is cleared before adding, so a reload replaces the rows
                                // instead of appending them; a JSON null leaves the list empty.
                                timeInfos.clear();
                                if (list != null) {
                                    timeInfos.addAll(list);
                                }
                                // On Android, Retrofit delivers this callback on the main thread,
                                // so the adapter can be notified here directly.
                                photoAdapter.notifyDataSetChanged();
                            } else if (401 == response.code()) {
                                fetchToken();
                            } else {
                                ToastUtil.show(TakePhotoWayActivity.this, "请重试");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show(TakePhotoWayActivity.this, "请重试");
                        }
                    }
                });
    }


    @OnClick({R.id.cl_hj, R.id.cl_dd, R.id.tv_hj_take_photo, R.id.tv_dd_take_photo})
    public void onViewClicked(View view) {
        // The type extra is "0" for the hj card or its take-photo text and "1" for the dd ones;
        // any other id starts nothing.
        Intent intent = new Intent(TakePhotoWayActivity.this, TakePhotosActivity.class);
        switch (view.getId()) {
            case R.id.cl_hj:
            case R.id.tv_hj_take_photo:
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.cl_dd:
            case R.id.tv_dd_take_photo:
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.tv_hj_ss, R.id.tv_dd_ss})
    public void onAppeal(View view) {
        // Each link sends the id saved for its own section by the last status response that
        // reported status 2.
        switch (view.getId()) {
            case R.id.tv_hj_ss:
                openAppeal(hjId);
                break;
            case R.id.tv_dd_ss:
                openAppeal(ddId);
                break;
        }
    }

    @OnClick(R.id.rl_back)
    public void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_way);
        ButterKnife.bind(this);
        initView();
        // Both loads start together and neither waits for the other; each one updates its own set
        // of views.
        loadVerificationStatus();
        loadTodayRecords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //取消订阅
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.tv_data_more)
    public void onDataMore(View view) {
        startActivity(new Intent(TakePhotoWayActivity.this, TodayDataActivity.class));
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(TakePhotoWayActivity.this, VerificationDetailActivity.class);
        // The row position indexes timeInfos directly; this stays in step with the rows because
        // the adapter displays this same list.
        intent.putExtra(idExtraKey, timeInfos.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onAppealClick(View v, int position) {
        // An appeal from a list row uses that record's id, not hjId or ddId.
        openAppeal(timeInfos.get(position).getId() + "");
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginFailure() {
    }

    /**
     * Delivered on the main thread because both loads touch views and the dialog; any key other
     * than "photo" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        if ("photo".equals(event.getKey())) {
            // Both requests are asynchronous, so this order only decides which one is sent first.
            loadTodayRecords();
            loadVerificationStatus();
        }
    }

}
