/*
 * Shows one goods order for the shop whose id is stored in the login_pref preferences, and lets
 * the user cancel it, pay it, submit payment or open its delivery photos. onCreate binds views and
 * reads the order id from the launching intent. loadOrderDetail then fetches the order,
 * loadShopStatus fetches the shop's status, and bindOrderDetail fills the screen from both,
 * choosing which rows and buttons show. Binding also rebuilds the state the click handlers read:
 * totalPrice, commitModels, delivererId, activityShopId and imagePaths. A successful cancel, or
 * any "order" event on the EventBus, reruns the whole fetch chain.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.OrderGoodChildAdapter;
import com.galvelio.place.money.model.CancleReasonEnum;
import com.galvelio.place.money.model.CancleStatusEnum;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.OrderCancelInfo;
import com.galvelio.place.money.model.OrderCommitModel;
import com.galvelio.place.money.model.OrderInfo;
import com.galvelio.place.money.model.PayStatusEnum;
import com.galvelio.place.money.model.RequireGoodChildOrder;
import com.galvelio.place.money.model.ShopStatusInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.DialogUtil;
import com.galvelio.place.money.util.GlideUtil;
import com.galvelio.place.money.util.IntentUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class OrderDetailActivity extends BaseActivity implements BaseActivity.LoginListener{

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    /**
     * Holds only the subscription of the latest order-detail request, so that onDestroy can cancel
     * it; each loadOrderDetail call replaces it.
     */
    private Subscription subscription;
    /**
     * One dialog is shared by the cancel, detail and shop-status requests. During a reload it is
     * shown by loadOrderDetail and dismissed only by loadShopStatus, or by a detail error, so it
     * stays up across both calls.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_take_over)
    LinearLayout llTakerOver;
    private OrderGoodChildAdapter goodAdapter;
    /**
     * The adapter was given this same list instance, so bindOrderDetail must refill it in place;
     * assigning a new list would leave the RecyclerView showing the old rows.
     */
    private List<RequireGoodChildOrder> goodChildOrders;
    /**
     * Read once from the ORDER_ID extra; passed to both the detail and update calls, and forwarded
     * to every screen opened from here.
     */
    private String orderId;
    /**
     * 店铺ID
     */
    private String shopId;
    /**
     * 快递员ID
     */
    private String delivererId;
    /**
     * 活动ID
     */
    private String activityShopId;
    @BindView(R.id.rl_pay_amount)
    RelativeLayout rlPayAmount;
    @BindView(R.id.rl_pay_coupon)
    RelativeLayout rlPayCoupon;
    @BindView(R.id.rl_pay_order)
    RelativeLayout rlPayOrder;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rv_good_list)
    RecyclerView rvGoodList;
    private SharedPreferences preferences;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_cancel_applicant)
    TextView tvCancelApplicant;
    @BindView(R.id.tv_cancel_data)
    TextView tvCancelData;
    @BindView(R.id.tv_cancel_operator)
    TextView tvCancelOperator;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_cancel_result)
    TextView tvCancelResult;
    @BindView(R.id.tv_cancel_result_reason)
    TextView tvCancelResultReason;
    @BindView(R.id.tv_cancel_result_time)
    TextView tvCancelResultTime;
    @BindView(R.id.tv_cancel_status)
    TextView tvCancelStatus;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_pay_coupon)
    TextView tvPayCoupon;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shoper_name)
    TextView tvShoperName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Amount string from the last bound order, or "" when absent; passed to the cancel screen and,
     * as TOTAL_PRICE, to the payment dialog.
     */
    private String totalPrice;
    /**
     * Holds one entry per child order, with only goods id and count; rebuilt on every bind and
     * sent to the payment dialog.
     */
    private List<OrderCommitModel> commitModels;
    /**
     * 传值时的key
     */
    private String extraOrderId = "ORDER_ID";
    /**
     * Keys for the extras sent to CancelOrderActivity and PayDialogActivity; the receiving screens
     * must read these exact strings.
     */
    private String extraAmount ="ORDER_AMOUNT" ;
    private  String extraMinutes="ORDER_MINUTES";
    private String extraDistributor="ORDER_DISTRIBUTOR";
    private String extraDialog = "ORDER_DIALOG";
    private String extraDelivererId = "ORDER_DELIVERER_ID";
    private String extraCouponId = "COUPON_ID";

    /**
     * Passed to GlideUtil.loadImageCircle for each delivery photo shown in iv1 to iv3.
     */
    private int imageCornerRadius = 8;

    /**
     * Order matters here: the layout must be set before ButterKnife.bind can find views. initViews
     * needs the bound views, and loadOrderDetail needs the orderId, shopId, preferences and dialog
     * that initViews sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setLoginListener(this);
        initViews();
        loadOrderDetail();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    private void initViews() {
        //注册eventBus
        EventBus.getDefault().register(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("订货详情");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // A touch outside hides the dialog but does not stop the request, which is why every
        // callback checks isShowing before dismissing.
        progressDialog.setCanceledOnTouchOutside(true);
        preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        orderId = getIntent().getStringExtra(extraOrderId);//订单ID
        // Falls back to "" when no shop id is stored, and that empty value is then sent as the
        // shop parameter of each request.
        shopId = preferences.getString("shop_id", "");//商铺id
        goodChildOrders = new ArrayList<>();
        rvGoodList.setNestedScrollingEnabled(false);
        rvGoodList.setLayoutManager(new LinearLayoutManager(this));
        goodAdapter = new OrderGoodChildAdapter(this, goodChildOrders);
        rvGoodList.setAdapter(goodAdapter);

    }

    /**
     * Runs on the main thread from loadShopStatus, only after both the order and the shop status
     * have arrived. It rewrites the text and visibility the screen shows, so a reload simply binds
     * again over the earlier values.
     */
    private void bindOrderDetail(final OrderInfo orderInfo,final ShopStatusInfo statusInfo) {
        tvOrderNumber.setText(StringUtils.null2Length0(orderInfo.getNumber()));//订单no
        tvCreateTime.setText(StringUtils.null2Length0(orderInfo.getCreated_at()));//创建时间
        if (orderInfo.getShop() != null) {
            OrderInfo.ShopDTO shopDTO = orderInfo.getShop();
            tvShopName.setText(StringUtils.null2Length0(shopDTO.getName()));
            tvShoperName.setText(StringUtils.null2Length0(shopDTO.getContract_name()));
            // Each address part becomes "" when null, so a missing part just drops out: province
            // A, city null, area B and detail C give "ABC".
            tvShopAddress.setText(StringUtils.null2Length0(shopDTO.getProvince()) +
                    StringUtils.null2Length0(shopDTO.getCity()) +
                    StringUtils.null2Length0(shopDTO.getArea()) +
                    StringUtils.null2Length0(shopDTO.getDetails_address()));
            tvTel.setText(StringUtils.null2Length0(shopDTO.getContract_phone()));
        }
        // Clearing first keeps a reload from appending the same child orders a second time.
        goodChildOrders.clear();
        goodChildOrders.addAll(orderInfo.getRequire_good_child_order());
        goodAdapter.notifyDataSetChanged();
        tvAllCount.setText(String.valueOf(orderInfo.getCount()));
        tvMoney.setText(StringUtils.null2Length0(orderInfo.getAmount()));
        totalPrice = StringUtils.null2Length0(orderInfo.getAmount());
        tvPayWay.setText(StringUtils.null2Length0(orderInfo.getPay_type_string()));
        // Only the exact string "1" takes the paid branch; null or any other value shows the
        // unpaid text with "-" for both time and amount.
        if ("1".equals(orderInfo.getPay_status())) {
            //已付款，付款金额有数据显示
            tvPayStatus.setTextColor(Color.parseColor("#2FA561"));
            tvPayStatus.setText("已付款");
            tvPayTime.setText(StringUtils.isEmpty(orderInfo.getPay_time()) ? "-" : orderInfo.getPay_time());
            tvPayAmount.setText("¥" + StringUtils.null2Length0(orderInfo.getAmount()));
        } else {
            //未付款，付款金额无数据显示
            tvPayStatus.setTextColor(Color.parseColor("#E22B2B"));
            tvPayStatus.setText("未付款");
            tvPayTime.setText("-");
            tvPayAmount.setText("-");
        }
        // Both rows are made visible whichever pay branch ran, so paid and unpaid orders alike
        // show a time and an amount, even if that is "-".
        rlPayTime.setVisibility(View.VISIBLE);
        rlPayAmount.setVisibility(View.VISIBLE);
        tvPayMoney.setText(StringUtils.isEmpty(orderInfo.getAmount()) ? "" : StringUtils.null2Length0(orderInfo.getAmount()));
        //订单状态
        PayStatusEnum payStatus = PayStatusEnum.getName(String.valueOf(orderInfo.getStatus()));
        if (payStatus != null) {
            switch (payStatus) {
                case COMPLETE:
                    tvOrderStatus.setText("订单" + PayStatusEnum.COMPLETE.getName());
                    ivStatus.setImageResource(R.mipmap.ico_detail_wc);
                    String[] imgs = orderInfo.getImages_path();
                    // Each index is guarded by the array length, so at most three photos load. For
                    // example, with two paths iv1 and iv2 load, iv3 is left alone, llTakerOver
                    // shows and imagePaths gains two entries in that order.
                    if (imgs != null && imgs.length >= 1) {
                        GlideUtil.loadImageCircle(this, iv1, imgs[0], R.drawable.img_place_holder,imageCornerRadius);
                        llTakerOver.setVisibility(View.VISIBLE);
                        imagePaths.add(imgs[0]);
                    }
                    if (imgs != null && imgs.length >= 2) {
                        GlideUtil.loadImageCircle(this, iv2, imgs[1], R.drawable.img_place_holder,imageCornerRadius);
                        imagePaths.add(imgs[1]);
                    }
                    if (imgs != null && imgs.length >= 3) {
                        GlideUtil.loadImageCircle(this, iv3, imgs[2], R.drawable.img_place_holder,imageCornerRadius);
                        imagePaths.add(imgs[2]);
                    }
                    // The pay bar shows only when pay_status is exactly "2" and the shop's
                    // view_money is not "2". For example, pay_status "2" with view_money "1" shows
                    // it, while pay_status "1", or view_money "2", hides it. The same rule repeats
                    // in the distribution, to-be-delivered and delivered cases.
                    llPay.setVisibility(!"2".equals(orderInfo.getPay_status())
                            || "2".equals(statusInfo.getView_money())
                            ? View.GONE : View.VISIBLE);
                    break;
                case DISTRIBUTION:
                    tvOrderStatus.setText("订单" + PayStatusEnum.DISTRIBUTION.getName());
                    ivStatus.setImageResource(R.mipmap.ico_detail_dp);
                    llPay.setVisibility(!"2".equals(orderInfo.getPay_status())
                            || "2".equals(statusInfo.getView_money())
                            ? View.GONE : View.VISIBLE);
                    break;
                case TO_BE_DELEVERED:
                    tvOrderStatus.setText("订单" + PayStatusEnum.TO_BE_DELEVERED.getName());
                    ivStatus.setImageResource(R.mipmap.ico_detail_yp);
                    llPay.setVisibility(!"2".equals(orderInfo.getPay_status())
                            || "2".equals(statusInfo.getView_money())
                            ? View.GONE : View.VISIBLE);
                    // The cancel button becomes visible only in this state, and only while the
                    // order carries no cancel record.
                    tvCancelOrder.setVisibility(orderInfo.getCancel_order() == null ? View.VISIBLE : View.GONE);
                    break;
                case CANCEL:
                    tvOrderStatus.setText("订单" + PayStatusEnum.CANCEL.getName());
                    ivStatus.setImageResource(R.mipmap.ico_detail_qx);
                    // A cancelled order hides both the pay bar and the cancel button, whatever its
                    // pay status.
                    llPay.setVisibility(View.GONE);
                    tvCancelOrder.setVisibility(View.GONE);
                    break;
                case DELIVERED:
                    tvOrderStatus.setText("订单" + PayStatusEnum.DELIVERED.getName());
                    ivStatus.setImageResource(R.mipmap.ico_detail_wc);
                    llPay.setVisibility(!"2".equals(orderInfo.getPay_status())
                            || "2".equals(statusInfo.getView_money())
                            ? View.GONE : View.VISIBLE);
                    break;
            }
        }
        // Built from the same child orders as the list, copying only count and goods id, for the
        // payment dialog to receive.
        commitModels = new ArrayList<>();
        for (RequireGoodChildOrder goodChildOrder : orderInfo.getRequire_good_child_order()) {
            OrderCommitModel o = new OrderCommitModel();
            o.setCount(goodChildOrder.getCount());
            o.setGoods_id(goodChildOrder.getGoods_id());
            commitModels.add(o);
        }
        if (orderInfo.getCancel_order() != null) {
            OrderInfo.CancelOrderDTO cancelOrderDTO = orderInfo.getCancel_order();
            // "1" shows the pending text and any other value the completed text, while the result
            // line comes from CancleStatusEnum for the same status value.
            tvCancelStatus.setText("1".equals(cancelOrderDTO.getCancel_status()) ? "待处理" : "已完成");
            tvCancelResult.setText(CancleStatusEnum.getName(cancelOrderDTO.getCancel_status()));
            // A non-empty free-text reason wins; otherwise the reason id is mapped through
            // CancleReasonEnum.
            tvCancelReason.setText(StringUtils.isEmpty(cancelOrderDTO.getCancel_reason()) ? CancleReasonEnum.getName(cancelOrderDTO.getCancel_reason_id()) : cancelOrderDTO.getCancel_reason());
            tvCancelApplicant.setText(orderInfo.getShop() != null ? StringUtils.null2Length0(orderInfo.getShop().getContract_name()) : "");
            tvCancelData.setText(StringUtils.null2Length0(cancelOrderDTO.getCancel_time()));
            llCancel.setVisibility(View.VISIBLE);
        }
        // The commit button shows for status 0 or 4 whatever the shop's config, and for status 1
        // only when the pay config's delivery_status is 0. For example, status 1 with
        // delivery_status 1 hides it, and status 2 always hides it.
        boolean flag = orderInfo.getStatus() == 0 ||orderInfo.getStatus() == 4 ||(orderInfo.getStatus() == 1 && statusInfo.getPay_config().getDelivery_status() == 0);
        tvCommit.setVisibility(flag ? View.VISIBLE : View.GONE);
        // Concatenating with "" stores the deliverer id in string form for the intent extras used
        // by onPayCommit.
        delivererId = orderInfo.getDeliverer_id() + "";
        tvPayCoupon.setText(StringUtils.null2Length0(orderInfo.getActivity_type()));
        rlPayCoupon.setVisibility(StringUtils.isEmpty(orderInfo.getActivity_type()) ? View.GONE : View.VISIBLE);
        // Kept for onPayOrder, which sends it under the COUPON_ID key; it is "" when the order has
        // none.
        activityShopId = StringUtils.null2Length0(orderInfo.getActivity_shop_id());
        //订单金额
        String orderAmount = orderInfo.getOrder_amount();
        tvOrderAmount.setText(StringUtils.isEmpty(orderAmount) ? "-" : "¥" + orderAmount);
        rlPayOrder.setVisibility((StringUtils.isEmpty(orderAmount)) ? View.GONE : View.VISIBLE);
        //是否从已接单列表进入
        boolean isGotOrder = getIntent().getBooleanExtra(IntentUtil.INTENT_IS_GETEDORDER,false);
        if(isGotOrder && tvCommit.getVisibility() == View.VISIBLE){
            //提交货款
            new IntentUtil().goGetedOrderActivity(this, orderId, delivererId);
        }
    }

    //取消订单
    private void cancelOrder() {
        // Sends shop_id and status "3" through updateOrder, with the stored token. Unlike the
        // detail load, this uses a Retrofit Callback, whose results arrive on the main thread, so
        // views and toasts are used directly.
        if (progressDialog != null) {
            progressDialog.show();
        }
        Map<String, Object> parms = new HashMap<>();
        parms.put("shop_id", shopId);
        parms.put("status", "3");
        ApiClient.getInstance().createService(this, "https://api.shop.example/")
                .updateOrder("application/x-www-form-urlencoded",
                        preferences.getString("token", ""),
                        orderId, parms).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    if (response.body() != null) {
                        // string() consumes the body and can throw IOException, which the catch
                        // below turns into the retry toast.
                        String json = response.body().string();
                        OrderCancelInfo info = new Gson().fromJson(json, OrderCancelInfo.class);
                        // A body code of 406 does not reload; instead it opens CancelOrderActivity
                        // with the order id, the amount, and the minutes and distributor name from
                        // the response.
                        if (info != null && 406 == info.getCode()) {
                            Intent intent = new Intent(OrderDetailActivity.this, CancelOrderActivity.class);
                            intent.putExtra(extraOrderId, orderId);
                            intent.putExtra(extraAmount, totalPrice);
                            intent.putExtra(extraMinutes, info.getMinutes());
                            intent.putExtra(extraDistributor, info.getDistributor_name());
                            startActivity(intent);
                        } else {
                            // Any other code is handled as a successful cancel: a toast is shown
                            // and the detail reloads.
                            EventBus.getDefault().post(new EventBusEntity("order"));
                            ToastUtil.show(OrderDetailActivity.this, "取消订单成功");
                            loadOrderDetail();
                        }
                    } else if (401 == response.code()) {
                        fetchToken();
                    } else {
                        // A refused cancel has no body: nothing was cancelled.
                        ToastUtil.show(OrderDetailActivity.this, "请重试");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.show(OrderDetailActivity.this, "请重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when no HTTP response arrived, so there is no code to inspect; the user
                // only sees the retry toast.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.show(OrderDetailActivity.this, "请重试");
            }
        });

    }

    //订单详情
    private void loadOrderDetail() {
        // First step of the fetch chain: the request runs on the io scheduler and results are
        // observed on the main thread. onNext hands the order to loadShopStatus, so the screen is
        // bound only after the second request also succeeds.
        if (progressDialog != null) {
            progressDialog.show();
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("shop_id",shopId);
        subscription = ApiClient.getInstance().createService(this, "https://api.shop.example/")
                .fetchOrderDetail("application/x-www-form-urlencoded",
                        preferences.getString("token", ""),
                        orderId, parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderInfo>() {
                    // Left empty because the dialog must stay up until loadShopStatus finishes.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only an HttpException with status 404 shows the not-found toast and
                        // finishes the screen. The error body is read and parsed as JSON first, so
                        // a read or parse failure skips the 404 check and is only logged.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String msg = exception.response().message();
                            int code = exception.response().code();
                            try {
                                String errString = ((HttpException) e).response().errorBody().string();
                                JSONObject obj = new JSONObject(errString);
                                if (code == 404) {
                                    ToastUtil.show(OrderDetailActivity.this,"未找到对应订单，请稍后重试！");
                                    finish();
                                }
                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // fetchToken runs after every error, HTTP or not, including after a 404
                        // has already called finish.
                        fetchToken();
                    }

                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        loadShopStatus(orderInfo);
                    }
                });
    }

    // 获取对应店铺的信息
    private void loadShopStatus(final OrderInfo orderInfo) {
        // Sends the shop id under the key shopId, with the token; the orderInfo captured here is
        // passed on with the shop status to bindOrderDetail.
        Map<String,String> parms = new HashMap<>();
        parms.put("shopId",shopId);
        ApiClient.getInstance().createService(this,"https://api.shop.example/")
                .fetchShopStatus("application/x-www-form-urlencoded",
                        preferences.getString("token", ""),
                        parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopStatusInfo>() {
                    // Dismissed here, after onNext has bound the screen, which ends the loading
                    // that loadOrderDetail started.
                    @Override
                    public void onCompleted() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String msg = exception.response().message();
                            int code = exception.response().code();
                            try {
                                String errString = ((HttpException) e).response().errorBody().string();
                                JSONObject obj = new JSONObject(errString);
                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // As in loadOrderDetail, fetchToken follows any error; the screen is then
                        // left without a bind for this load.
                        fetchToken();
                    }

                    @Override
                    public void onNext(ShopStatusInfo shopStatusInfo) {
                        bindOrderDetail(orderInfo,shopStatusInfo);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册eventBus
        EventBus.getDefault().unregister(this);
        // Cancelling stops a pending detail result from chaining into loadShopStatus after the
        // activity is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Delivered on the main thread; only the key "order" triggers a reload and any other key is
     * ignored. cancelOrder posts this key after a successful cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity entity) {
        if ("order".equals(entity.getKey())) {
            loadOrderDetail();
        }
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * No request is sent until the user confirms: only the confirm button's listener calls
     * cancelOrder, and the other listener's body is empty.
     */
    @OnClick(R.id.tv_cancel_order)
    public void toCancelOrder() {
        DialogUtil.showTwoBtnNoTitleDialog(this, "您确定要取消此订单吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Uses the delivererId stored by the last bind, so before any bind it passes null.
     */
    @OnClick(R.id.tv_commit)
    public void onPayCommit() {
        new IntentUtil().goGetedOrderActivity(this,orderId,delivererId);
    }
    /**
     * Raw list of photo paths in iv1-to-iv3 order, appended only by the COMPLETE case of
     * bindOrderDetail; its positions match the indices the image handlers pass to the viewer.
     */
    private List imagePaths = new ArrayList();

    /**
     * Each image handler opens the viewer over the full list at its own position, 0, 1 or 2; the
     * guard only checks that the list is non-empty.
     */
    @OnClick(R.id.iv_1)
    public void onImageDetail1() {
        if (imagePaths != null && imagePaths.size() > 0) {
            new IntentUtil().goImageLoaderActivity(OrderDetailActivity.this, imagePaths, 0);
        }
    }

    @OnClick(R.id.iv_2)
    public void onImageDetail2() {
        if (imagePaths != null && imagePaths.size() > 0) {
            new IntentUtil().goImageLoaderActivity(OrderDetailActivity.this, imagePaths, 1);
        }
    }

    @OnClick(R.id.iv_3)
    public void onImageDetail3() {
        if (imagePaths != null && imagePaths.size() > 0) {
            new IntentUtil().goImageLoaderActivity(OrderDetailActivity.this, imagePaths, 2);
        }
    }

    /**
     * Hands the payment dialog the commit models, total price, order id, a true ORDER_DIALOG flag
     * and the activity shop id. The Serializable cast holds because commitModels is only ever
     * built as an ArrayList.
     */
    @OnClick(R.id.ll_pay)
    public void onPayOrder() {
        // 付款
        Intent intent = new Intent(this, PayDialogActivity.class);
        intent.putExtra("data", (Serializable) commitModels);
        intent.putExtra("TOTAL_PRICE", totalPrice);
        intent.putExtra(extraOrderId, orderId);
        intent.putExtra(extraDialog, true);
        intent.putExtra(extraCouponId, activityShopId);
        startActivity(intent);
    }
}
