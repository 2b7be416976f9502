/*
 * Works as a bottom-anchored chooser for one usable coupon. initView stretches the window to full
 * width at the screen bottom, connects the adapter to the coupons list, and reads a preselected
 * coupon id from the intent. loadCoupons then fetches coupons on an IO thread and, on the main
 * thread, marks the item with that id. Selection is kept in three places that each click handler
 * updates together: the item check flags, selectedCoupon, and the icon on the remove row. commit
 * posts selectedCoupon through EventBus and closes, and onDestroy cancels the request if it is
 * still running.
 */
package com.galvelio.place.money.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.CouponDialogListAdapter;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.MyCouponInfo;
import com.galvelio.place.money.util.StringUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 选择优惠券的底部弹窗
 */
public class MyCouponDialogActivity extends BaseActivity implements BaseActivity.LoginListener, CouponDialogListAdapter.OnCouponClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_coupon_select)
    ImageView ivCouponSelect;
    private CouponDialogListAdapter couponAdapter;

    /**
     * Intent extra key for the id of a coupon that should appear already chosen.
     */
    private String couponIdExtra = "COUPON_ID";
    /**
     * Given to the adapter in initView. onNext appends fetched items to it, and onCouponSelected
     * indexes it by the adapter position it receives.
     */
    private List<MyCouponInfo.DataDTO> coupons = new ArrayList<>();
    private String selectedCouponId;
    /**
     * Starts as an empty DataDTO, which stands for "no coupon". commit posts whatever object is
     * held here.
     */
    private MyCouponInfo.DataDTO selectedCoupon;
    private Subscription subscription;

    private void initView() {

        setLoginListener(this);

        // Window attributes are changed after the content is set, so the dialog-style window spans
        // the full width and sits at the bottom.
        Window window = getWindow();
        // 去掉Dialog的默认边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置宽度为屏宽, 靠近屏幕底部。
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        couponAdapter = new CouponDialogListAdapter(this, coupons);
        // Clicks on list rows come back to this activity through onCouponSelected.
        couponAdapter.setClickListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);

        // Must be read before loadCoupons, because onNext compares each fetched id against it.
        selectedCouponId = StringUtils.null2Length0(getIntent().getStringExtra(couponIdExtra));
        selectedCoupon = new MyCouponInfo.DataDTO();
    }


    private void loadCoupons() {
        // The token comes from the "login_pref" preferences and is an empty string when none has
        // been stored.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("code", "App");
        requestMap.put("prop", "usable");
        requestMap.put("type", "4");
        // Work runs on the IO scheduler and results come back on the main thread, because onNext
        // updates the adapter and an ImageView. The Subscription is kept so that onDestroy can
        // cancel it.
        subscription = ApiClient.getInstance().createService(this, "https://api.app.example/")
                .fetchMyCoupons("application/x-www-form-urlencoded",
                        sharedPreferences.getString("token", ""), requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, HTTP or not, ends in fetchToken.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String message = exception.response().message();
                            int code = exception.response().code();
                            try {
                                String response = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(response);
                            } catch (IOException | JSONException exception1) {
                                exception1.printStackTrace();
                            }
                        }
                        fetchToken();
                    }

                    @Override
                    public void onNext(MyCouponInfo info) {
                        // Only the first item whose id equals the preselected id is checked and
                        // becomes selectedCoupon. The break stops the search there.
                        for (MyCouponInfo.DataDTO item : info.getData()) {
                            if (selectedCouponId.equals(item.getId())) {
                                item.setChecked(true);
                                selectedCoupon = item;
                                break;
                            }
                        }
                        // Every fetched item is appended, matched or not, and then the list is
                        // redrawn.
                        coupons.addAll(info.getData());
                        couponAdapter.notifyDataSetChanged();

                        // With no preselected id, the remove row shows the select icon, so "no
                        // coupon" appears chosen.
                        if (StringUtils.isEmpty(selectedCouponId)) {
                            ivCouponSelect.setImageResource(R.mipmap.ico_select_red);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_dialog);
        ButterKnife.bind(this);

        initView();
        // Runs after initView because the response handler needs the adapter and selectedCouponId.
        loadCoupons();
    }


    @OnClick(R.id.btn_commit)
    public void commit() {
        // Receivers get either a list item or the empty DataDTO set by initView or couponRemove.
        EventBus.getDefault().post(selectedCoupon);
        finish();
    }

    @OnClick(R.id.cl_coupon_remove)
    public void couponRemove() {
        ivCouponSelect.setImageResource(R.mipmap.ico_select_red);
        couponAdapter.uncheckAll();
        couponAdapter.notifyDataSetChanged();
        selectedCoupon = new MyCouponInfo.DataDTO();
    }


    @Override
    public void onCouponSelected(View v, int pos) {
        // Shows the remove row as unselected, calls uncheckAll, and then flips the tapped item's
        // flag. selectedCoupon becomes that item whatever its flag ends up as.
        ivCouponSelect.setImageResource(R.mipmap.ico_un_select_gray);
        couponAdapter.uncheckAll();
        this.coupons.get(pos).setChecked(!this.coupons.get(pos).isChecked());
        selectedCoupon = this.coupons.get(pos);
        couponAdapter.notifyDataSetChanged();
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
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
