/*
 * Shows one verification record: shop data, upload time, category, a grid of photos, a status
 * badge and, when present, the appeal with its outcome. onCreate binds the views, builds the photo
 * adapter over photoItems, then configures XRefreshView with auto refresh, whose onRefresh drives
 * loadVerificationDetail. That request runs on the io scheduler and delivers to the main thread,
 * where onNext fills the views and refills photoItems and photoPaths in place. A tap on a photo
 * opens ImageLoaderActivity with all paths and the tapped index; the back control finishes the
 * activity.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;
import com.galvelio.place.money.model.VerificationDetailInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.DeviceUtil;
import com.galvelio.place.money.util.GlideUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class VerificationDetailActivity extends BaseActivity implements BaseActivity.LoginListener, SimpleAdapter.ViewBinder, AdapterView.OnItemClickListener {

    /**
     * Static so it outlives the activity: onDestroy stores the refresh view's last refresh time
     * here and initRefresh restores it into the next instance, so the time carries over between
     * instances in the same process.
     */
    public static long lastRefreshTime;
    /**
     * idExtraKey is read in initViews; the two image keys label the extras sent in onItemClick.
     */
    private String idExtraKey = "id";
    private String imagePathExtraKey = "IMAGE_PATH";
    private String imageIndexExtraKey = "IMAGE_INDEX";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshView)
    XRefreshView refreshView;
    @BindView(R.id.tv_shop_id)
    TextView tvShopId;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_create_at)
    TextView tvCreateAt;
    @BindView(R.id.gv_photo)
    GridView gvPhoto;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.tv_appeal_content)
    TextView tvAppealContent;
    @BindView(R.id.ll_appeal)
    LinearLayout llAppeal;
    @BindView(R.id.tv_appeal_status)
    TextView tvAppealStatus;
    @BindView(R.id.tv_appeal_replay)
    TextView tvAppealReplay;
    @BindView(R.id.tv_appeal_admin)
    TextView tvAppealAdmin;
    @BindView(R.id.ll_appeal_content)
    LinearLayout llAppealContent;
    @BindView(R.id.ll_appeal_result)
    LinearLayout llAppealResult;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private ProgressDialog progressDialog;
    private String verificationId;
    private Subscription subscription;
    private SimpleAdapter photoAdapter;
    /**
     * Backing list handed to the SimpleAdapter in initViews; it is only cleared and refilled,
     * never reassigned, because the adapter keeps this instance. Each map has the single key
     * image, matching the adapter's from array.
     */
    private ArrayList<HashMap<String, Object>> photoItems = new ArrayList<HashMap<String, Object>>();
    /**
     * Holds the same origin paths in the same order as photoItems, so a grid position indexes
     * straight into it.
     */
    private List photoPaths = new ArrayList();

    /**
     * Requests the detail for verificationId with the token stored in login_pref. The call runs on
     * the io scheduler and results arrive on the main thread, which onNext and onError need
     * because they touch views. The Subscription is kept so onDestroy can cancel a request still
     * in flight.
     */
    private void loadVerificationDetail() {
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        subscription = ApiClient.getInstance().createService(this, "https://api.shopapp.example/")
                .fetchVerificationDetail("application/x-www-form-urlencoded", preferences.getString("token", ""), StringUtils.null2Length0(verificationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VerificationDetailInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error stops the refresh indicator; any HTTP error status also
                        // leads to fetchToken.
                        refreshView.stopRefresh();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                            String error = null;
                            try {
                                error = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(error);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }

                            fetchToken();
                        }
                    }

                    @Override
                    public void onNext(VerificationDetailInfo info) {
                        // Shop fields are set only when a shop is present; otherwise they keep
                        // what an earlier refresh left, and that includes creation time and
                        // category, which sit inside this check.
                        VerificationDetailInfo.ShopDTO shop = info.getShop();
                        if (info.getShop() != null) {
                            tvShopName.setText(StringUtils.null2Length0(shop.getName()));
                            // City, area and detailed address are joined with single spaces and
                            // passed through Html.fromHtml, so markup inside the values is
                            // rendered rather than shown literally.
                            tvAddress.setText(Html.fromHtml(String.format("%s %s %s",
                                    StringUtils.null2Length0(shop.getCity()),
                                    StringUtils.null2Length0(shop.getArea()),
                                    StringUtils.null2Length0(shop.getDetails_address()))));
                            tvCreateAt.setText(StringUtils.null2Length0(info.getCreated_at()));
                            // Category 0 gets the first label and every other value gets the
                            // second.
                            tvType.setText(info.getCategory() == 0 ? "货架照片" : "地堆照片");
                            tvShopId.setText(info.getShop().getId() + "");
                        }
                        // A null photo list leaves the grid as it was. A non-null list replaces
                        // both lists completely, so a repeated refresh does not duplicate photos.
                        if (info.getPhoto() != null) {
                            photoItems.clear();
                            photoPaths.clear();
                            for (VerificationDetailInfo.PhotoDTO dto : info.getPhoto()) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("image", dto.getOrigin_path());
                                photoItems.add(map);
                                photoPaths.add(dto.getOrigin_path());
                            }
                            // Needed because the lists were changed without the adapter's
                            // knowledge; without this call the grid would not redraw.
                            photoAdapter.notifyDataSetChanged();
                        }
                        ivStatus.setImageResource(getStatusIcon(info.getStatus()));
                        VerificationDetailInfo.AppealDTO appeal = info.getAppeal();
                        // With an appeal, the section is shown and the status decides the verdict
                        // row. Status 3 gives green text with the success icon and shows both the
                        // content and result blocks; status 2 gives the red variant with the fail
                        // icon. Any other status hides both blocks but leaves the appeal id and
                        // comment visible.
                        if (appeal != null) {
                            tvAppeal.setText(appeal.getId() + "");
                            tvAppealContent.setText(StringUtils.null2Length0(appeal.getComment()));
                            llAppeal.setVisibility(View.VISIBLE);

                            tvAppealReplay.setText(StringUtils.null2Length0(appeal.getReplay()));
                            tvAppealAdmin.setText(StringUtils.null2Length0(appeal.getAdmin_name()));
                            switch (info.getStatus()) {
                                case 2:
                                    tvAppealStatus.setText("不合格");
                                    tvAppealStatus.setTextColor(Color.parseColor("#DC1717"));
                                    DeviceUtil.setDrawableLeft(VerificationDetailActivity.this, tvAppealStatus, R.mipmap.home_take_photo_status_fail);
                                    llAppealContent.setVisibility(View.VISIBLE);
                                    llAppealResult.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    tvAppealStatus.setText("合格");
                                    tvAppealStatus.setTextColor(Color.parseColor("#009B71"));
                                    DeviceUtil.setDrawableLeft(VerificationDetailActivity.this, tvAppealStatus, R.mipmap.home_take_photo_status_success);
                                    llAppealContent.setVisibility(View.VISIBLE);
                                    llAppealResult.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    llAppealContent.setVisibility(View.GONE);
                                    llAppealResult.setVisibility(View.GONE);
                                    break;
                            }
                        } else {
                            llAppeal.setVisibility(View.GONE);
                        }
                        // The indicator is stopped only after every view has been filled.
                        refreshView.stopRefresh();
                    }
                });
    }

    /**
     * Sets the title and progress dialog, tints the window black, reads the record id from the
     * intent, and attaches the photo adapter, with this activity acting as both its view binder
     * and the grid's click listener.
     */
    private void initViews() {
        tvTitle.setText("上传详情");
        setLoginListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        // A missing extra leaves verificationId null; the request passes it through
        // StringUtils.null2Length0 before sending.
        verificationId = getIntent().getStringExtra(idExtraKey);
        // Each row's image value is bound to iv_photo in item_photo; setViewValue takes over that
        // binding to load the path as an image.
        photoAdapter = new SimpleAdapter(this, photoItems, R.layout.item_photo, new String[]{"image"}, new int[]{R.id.iv_photo});
        photoAdapter.setViewBinder(this);
        gvPhoto.setAdapter(photoAdapter);
        gvPhoto.setOnItemClickListener(this);
    }

    /**
     * Enables pull-to-refresh only and disables load-more. Auto refresh makes the first load
     * happen without a pull, and DetailRefreshListener routes each refresh to
     * loadVerificationDetail.
     */
    private void initRefresh() {
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(false);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(true);
        refreshView.setAutoLoadMore(false);
        refreshView.setXRefreshViewListener(new DetailRefreshListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_detail);
        ButterKnife.bind(this);
        // Order matters: views must be bound before initViews uses them, and initViews must create
        // photoAdapter before initRefresh enables auto refresh, whose load ends in onNext calling
        // photoAdapter.
        initViews();
        initRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lastRefreshTime = refreshView.getLastRefreshTime();
        // Unsubscribing keeps a late response from reaching onNext or onError, which would
        // otherwise update views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Opens the viewer only when there are paths. The full list and the tapped position travel
        // together; tapping the third cell, for example, sends index 2 alongside every path.
        if (photoPaths != null && photoPaths.size() > 0) {
            Intent intent = new Intent(VerificationDetailActivity.this, ImageLoaderActivity.class);
            // photoPaths is declared as List but always holds an ArrayList, which is Serializable
            // and so satisfies this putExtra overload.
            intent.putExtra(imagePathExtraKey, (Serializable) photoPaths);
            intent.putExtra(imageIndexExtraKey, i);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean setViewValue(View view, Object content, String text) {
        if (view instanceof ImageView) {
            GlideUtil.loadImageCircle(this, (ImageView) view, (String) content, R.drawable.img_place_holder, 5F);
            return true;
        } else {
            return false;
        }
    }

    // Maps the verification status to its badge icon; unknown values fall back to the first icon.
    private int getStatusIcon(int status) {
        int iconId = R.mipmap.ico_ver_status1;
        switch (status) {
            case 0:
            case 1:
                iconId = R.mipmap.ico_ver_status1;
                break;
            case 2:
                iconId = R.mipmap.ico_ver_status2;
                break;
            case 3:
                iconId = R.mipmap.ico_ver_status3;
                break;
            case 4:
                iconId = R.mipmap.ico_ver_status4;
                break;
            case 5:
                iconId = R.mipmap.ico_ver_status5;
                break;
        }
        return iconId;
    }

    /**
     * Only onRefresh does work here; onRelease defers to the base class.
     */
    private class DetailRefreshListener extends XRefreshView.SimpleXRefreshListener {

        @Override
        public void onRelease(float v) {
            super.onRelease(v);
        }

        @Override
        public void onLoadMore(boolean b) {
        }

        @Override
        public void onRefresh(boolean b) {
            // Runs for both the automatic refresh on open and each pull by the user; every call
            // stores the new request in subscription.
            loadVerificationDetail();
        }
    }
}
