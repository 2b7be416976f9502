/*
 * Shows a bottom-anchored payment dialog for a shop order, lets the user choose a pay method and a
 * coupon, and sends the order or payment to the shop backend. initData reads the order from the
 * intent and the shop id from login prefs, then requests the shop's pay config and the usable
 * coupons. The config response decides which method rows are visible, sets a default payType and
 * may start a wine-card balance lookup. Row clicks rewrite payType and the checkbox images. commit
 * either confirms an existing order for cash, creates a new order, or fetches WeChat pay data that
 * leads to order creation or straight to the payment SDK. A coupon picked elsewhere comes back
 * through EventBus into onEvent.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.ApplyCashOut;
import com.galvelio.place.money.model.ClearGoodsEvent;
import com.galvelio.place.money.model.EmptyInfo;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.GetShopBrieflyInfo;
import com.galvelio.place.money.model.MyCouponInfo;
import com.galvelio.place.money.model.MyWineCardInfo;
import com.galvelio.place.money.model.OrderCommitModel;
import com.galvelio.place.money.model.OrderSuccess;
import com.galvelio.place.money.model.PayTypeEnum;
import com.galvelio.place.money.model.ShopStatusInfo;
import com.galvelio.place.money.model.WxPayInfo;
import com.galvelio.place.money.util.DeviceUtil;
import com.galvelio.place.money.util.DialogUtil;
import com.galvelio.place.money.util.IntentUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class PayDialogActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_cb_1)
    ImageView ivCb1;
    @BindView(R.id.tv_open_account)
    TextView tvOpenAccount;
    @BindView(R.id.rl_purse_pay)
    RelativeLayout rlPursePay;
    @BindView(R.id.iv_cb_2)
    ImageView ivCb2;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.iv_cb_3)
    ImageView ivCb3;
    @BindView(R.id.rl_arrived_pay)
    RelativeLayout rlArrivedPay;
    @BindView(R.id.iv_cb_4)
    ImageView ivCb4;
    @BindView(R.id.rl_card_pay)
    RelativeLayout rlCardPay;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_select)
    TextView tvCouponSelect;
    @BindView(R.id.rl_wine_card)
    RelativeLayout rlWineCard;
    @BindView(R.id.iv_cb_5)
    ImageView ivCb5;
    @BindView(R.id.tv_wine_tip)
    TextView tvWineTip;
    /**
     * Set in initData from the same login pref file the requests read their token from; requests
     * fall back to an empty token when none is stored.
     */
    private SharedPreferences prefs;
    /**
     * Created in initData; the request callbacks call isShowing on it without a null check, so
     * they depend on initData having run.
     */
    private ProgressDialog progressDialog;
    /**
     * Every request but the pay config one assigns to this field, so it holds only the most
     * recently started one, and onDestroy cancels that one together with the pay config request.
     */
    private Subscription subscription; // 声明请求对象
    /**
     * Kept apart from subscription because initData starts loadPayConfig and loadCoupons back to
     * back, and one shared field would keep only the later request.
     */
    private Subscription payConfigSubscription;
    /**
     * Holds a PayTypeEnum index string; an empty or null value means no method is chosen, and
     * commit then refuses with a toast.
     */
    private String payType; // 支付方式
    private String shopId; // 店铺ID
    private String orderId; // 下单ID
    private boolean isAdmin; // 是否为店铺管理员
    private boolean fromOrderDialog; // 是否为确认订单弹窗进入
    private String couponId; // 选择的优惠券ID
    /**
     * True after showCoupon and false after showNoCoupon; selectCoupon opens the picker only when
     * it is true.
     */
    private boolean couponAvailable;

    /**
     * Never null after initData, which swaps a missing extra for an empty list, so size and
     * toArray can be called freely.
     */
    private List<OrderCommitModel> goods;

    /**
     * The extra keys are plain instance strings; EXTRA_COUPON_ID is also the key used when sending
     * the current coupon to the coupon picker.
     */
    private String EXTRA_SHOP_ID = "SHOP_ID";
    private String EXTRA_TOTAL_PRICE = "TOTAL_PRICE";
    private String EXTRA_ORDER_NUMBER = "ORDER_NUMBER";
    private String EXTRA_ORDER_DISTRIBUTOR = "ORDER_DISTRIBUTOR";
    private String EXTRA_ORDER_DIALOG = "ORDER_DIALOG";
    private String EXTRA_ORDER_ID = "ORDER_ID";
    private String EXTRA_COUPON_ID = "COUPON_ID";

    /**
     * Set by requestWxPayInfo. submitOrder sends its number and launchWechatPay reads its fields,
     * so both depend on that request having succeeded first.
     */
    private WxPayInfo wxPayInfo; // 微信支付信息
    /**
     * Null until loadWineCardBalance receives a non-empty amount.
     */
    private BigDecimal wineBalance; // 购酒卡余额
    /**
     * The single %s receives the price text in commit before the string is shown in the cash tip
     * dialog.
     */
    private String cashPayTipFormat = "请您把<font color='#3065EE'>¥%s</font>现金，</br>支付给为您送货的配送员";
    /**
     * Shown by onEvent when the chosen coupon's face value is not below the pay amount.
     */
    private String couponTooLargeTip = "抱歉，您的支付金额需大于优惠券金额。请更换一张优惠券或不使用优惠券。";
    /**
     * Holds the last coupon list response from loadCoupons.
     */
    private MyCouponInfo couponInfo;

    /**
     * 获取优惠券列表
     */
    private void loadCoupons() {
        // A local copy of the same login prefs, read here rather than through the field.
        SharedPreferences prefs = getSharedPreferences("login_pref", MODE_PRIVATE);
        String unionId = "";
        Map<String, Object> params = new HashMap<>();
        params.put("code", "App");
        // Asks the server only for coupons marked usable.
        params.put("prop", "usable");
        subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop.example/")
                .fetchMyCoupons("application/x-www-form-urlencoded", prefs.getString("token", unionId), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponInfo>() {
                            @Override
                            public void onNext(MyCouponInfo couponInfo) {
                                // 查找可用的优惠券
                                if (couponInfo.getData() != null && couponInfo.getData().size() > 0) {
                                    String selectedCouponName = "";
                                    for (MyCouponInfo.DataDTO item : couponInfo.getData()) {
                                        // Only the item whose id equals the preselected couponId
                                        // is examined, so with no couponId the name stays empty
                                        // and showCoupon shows the not-used label.
                                        if (!StringUtils.isEmpty(couponId) && StringUtils.null2Length0(item.getId()).equals(couponId)) {
                                            if (item.getActivity() != null) {
                                                // An empty face value or an empty price counts as 0.
                                                // Example: price "50" and face "20" give 50 > 20, so
                                                // the coupon name is kept; face "50" is not below
                                                // the price, so the coupon is dropped.
                                                BigDecimal couponAmount = new BigDecimal(StringUtils.isEmpty(item.getActivity().getFace_value()) ? "0" : item.getActivity().getFace_value());
                                                BigDecimal payAmount = new BigDecimal(StringUtils.isEmpty(tvPrice.getText().toString()) ? "0" : tvPrice.getText().toString());
                                                // When the coupon is dropped, an empty DataDTO is
                                                // posted, which reaches onEvent in this activity on
                                                // the main thread.
                                                if (payAmount.compareTo(couponAmount)>0) {
                                                    selectedCouponName = item.getActivity().getName();
                                                } else {
                                                    // 已选择优惠券金额不小于支付金额
                                                    EventBus.getDefault().post(new MyCouponInfo.DataDTO());
                                                }
                                            }
                                        }
                                    }
                                    // Called whenever the list is non-empty, even with no match,
                                    // so the picker stays enabled and the user can still choose a
                                    // coupon.
                                    showCoupon(selectedCouponName);
                                } else {
                                    showNoCoupon();
                                }
                                PayDialogActivity.this.couponInfo = couponInfo;
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any failure, HTTP or not, ends in fetchToken. The parsed error body
                                // is never shown to the user.
                                if (e instanceof HttpException) {
                                    // We had non-2XX http error
                                    HttpException httpException = (HttpException) e;
                                    String message = httpException.response().message();
                                    int statusCode = httpException.response().code();

                                    try {
                                        String response = ((HttpException) e).response().errorBody().string();
                                        JSONObject jsonObject = new JSONObject(response);
                                    } catch (IOException | JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                fetchToken();
                            }
                        }
                );
    }

    /**
     * 查询提现信息，成功后获取店铺信息
     */
    private void checkAccountStatus() {
        // Success chains into loadShopInfo, so shop info and the pay options it shows load only
        // after this check passes. A 401 triggers fetchToken. A 403 shows the server message and
        // opens OverUserInfoActivity. Other HTTP codes ask the user to retry, and non-HTTP errors
        // only close the dialog.
        if (progressDialog != null) {
            // Only shown here; onCompleted and onError both dismiss it.
            progressDialog.show();
        }
        subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop.example/")
                .fetchApplyCashOut("application/x-www-form-urlencoded", prefs.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyCashOut>() {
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
                                // We had non-2XX http error
                                HttpException httpException = (HttpException) e;
                                String message = httpException.response().message();
                                int statusCode = httpException.response().code();
                                if (statusCode == 401) {
                                    fetchToken();
                                    return;
                                } else if (statusCode == 403) {
                                    try {
                                        String response = ((HttpException) e).response().errorBody().string();
                                        JSONObject jsonObject = new JSONObject(response);
                                        // If the error body has no "message" key, JSONException is
                                        // caught and printed, and OverUserInfoActivity is not
                                        // opened, because the launch sits later in the same try.
                                        ToastUtil.show(PayDialogActivity.this, jsonObject.getString("message"));
                                        Intent intent = new Intent(PayDialogActivity.this, OverUserInfoActivity.class);
                                        PayDialogActivity.this.startActivity(intent);
                                    } catch (IOException | JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                    return;
                                } else {
                                    ToastUtil.show(PayDialogActivity.this, "请重试");
                                }
                            }
                        }

                        @Override
                        public void onNext(ApplyCashOut applyCashOutInfo) {
                            // Shop info is requested only after this account check succeeds.
                            loadShopInfo();
                        }
                    }
                );
    }

    /**
     * 显示优惠券信息
     */
    private void showCoupon(String couponName) {
        // An empty name shows the not-used label in black; a real coupon name is shown in red.
        tvCouponSelect.setText(StringUtils.isEmpty(couponName) ? "不使用" : couponName);
        tvCouponSelect.setTextColor(Color.parseColor(StringUtils.isEmpty(couponName) ? "#000000" : "#E22B2B"));
        // The red frame and the arrow mark the coupon row as tappable.
        llCoupon.setBackgroundResource(R.drawable.red_frame_coupon_pay);
        //设置文字右侧为图片
        DeviceUtil.setDrawableRight(this, tvCouponSelect, R.mipmap.ico_right);
        // Set to true even for the not-used label, since coupons exist to pick from.
        couponAvailable = true;
    }

    /**
     * 显示没有优惠券
     */
    private void showNoCoupon() {
        tvCouponSelect.setText("无可用优惠券");
        tvCouponSelect.setTextColor(Color.parseColor("#9A9A9A"));
        llCoupon.setBackgroundResource(R.drawable.gray_frame_coupon_pay);
        // Passing zero for every side removes all compound drawables, so the arrow that showCoupon
        // adds disappears.
        tvCouponSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        couponAvailable = false;
    }

    /**
     * 获取当前店铺信息，判断是否为管理员
     */
    private void loadShopInfo() {
        // prepare the Request
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("code", "App");
        subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop.example/")
                .fetchShopBrieflyInfo("application/x-www-form-urlencoded", prefs.getString("token", ""), shopId, queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetShopBrieflyInfo>() {
                            @Override
                            public void onNext(GetShopBrieflyInfo shopInfo) {
                                // The server flag is 1 for an admin. Admins go on to
                                // loadPayConfig; everyone else sees only the cash row and the
                                // commit button.
                                isAdmin = (1 == shopInfo.getIs_admin());
                                if (isAdmin) {
                                    loadPayConfig(); // 检查店铺支付配置状态
                                } else {
                                    // 非管理员，显示货到付款
                                    rlArrivedPay.setVisibility(View.VISIBLE);
                                    tvCommit.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }
                );
    }

    /**
     * 查询当前店铺支付状态，是否开启购酒卡功能
     */
    private void loadPayConfig() {
        // Sets the visibility of the WeChat row, the cash row and the commit button. Starts the
        // wine-card balance lookup when that card is enabled. Then preselects a method in the
        // order WeChat, wine card, cash. Any failure, HTTP or not, ends in fetchToken.
        Map<String, String> queryMap = new HashMap<>();
        // The shop id is sent as a query parameter.
        queryMap.put("shopId", shopId);
        payConfigSubscription = ApiClient.getInstance()
                .createService(this, "https://api.shop.example/")
                .fetchShopStatus("application/x-www-form-urlencoded", prefs.getString("token", ""), queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopStatusInfo>() {
                            @Override
                            public void onNext(ShopStatusInfo shopStatusInfo) {
                                // Each pay_config flag turns a method on only when it equals 1.
                                boolean printPayEnabled = (1 == shopStatusInfo.getPay_config().getIs_weixin());
                                // The cash row also appears when the dialog was opened from the
                                // order dialog with a coupon id, even if the shop has cash on
                                // delivery turned off.
                                boolean arrivedPayEnabled = (1 == shopStatusInfo.getPay_config().getIs_arrive()) ||  // 开通货到付款
                                        (fromOrderDialog && !StringUtils.isEmpty(couponId));                        // 从下单入口过来且选择或使用了优惠券
                                boolean wineCardEnabled = (1 == shopStatusInfo.getPay_config().getIs_wine_card());
                                rlWxPay.setVisibility(printPayEnabled ? View.VISIBLE : View.GONE);
                                rlArrivedPay.setVisibility(arrivedPayEnabled ? View.VISIBLE : View.GONE);
                                tvCommit.setVisibility(View.VISIBLE); // 显示确认支付按钮
                                if (wineCardEnabled) {
                                    // The balance arrives asynchronously. Until it does, the
                                    // wine-card row stays as the layout left it, even if wine card
                                    // becomes the default below.
                                    loadWineCardBalance(); // 查询购酒卡余额
                                }
                                // Example: is_weixin 0 and is_wine_card 1 skip the first branch,
                                // so payType becomes WINE and box 5 is checked. Box 3 and cash are
                                // chosen only when both flags are off.
                                if (printPayEnabled) {
                                    // 如果支持微信支付，默认选择微信支付
                                    ivCb2.setImageResource(R.mipmap.blue_checkbox_selected);
                                    payType = PayTypeEnum.WECHAT.getIndex();
                                    // The coupon row is offered for WeChat only when the dialog
                                    // was not opened from the order dialog.
                                    llCoupon.setVisibility(fromOrderDialog ? View.GONE : View.VISIBLE);
                                } else if (wineCardEnabled) {
                                    // 如果支持购酒卡支付，优先购酒卡支付
                                    payType = PayTypeEnum.WINE.getIndex();
                                    ivCb5.setImageResource(R.mipmap.blue_checkbox_selected);
                                } else {
                                    ivCb3.setImageResource(R.mipmap.blue_checkbox_selected);
                                    payType = PayTypeEnum.OFFLINE.getIndex();
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof HttpException) {
                                    // We had non-2XX http error
                                    HttpException httpException = (HttpException) e;
                                    String message = httpException.response().message();
                                    int statusCode = httpException.response().code();

                                    try {
                                        String response = ((HttpException) e).response().errorBody().string();
                                        JSONObject jsonObject = new JSONObject(response);
                                    } catch (IOException | JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                fetchToken();
                            }
                        }
                );
    }

    /**
     * 获取微信支付信息
     */
    private void requestWxPayInfo() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        // For an existing order, only its id is sent. Otherwise the goods array and the coupon id
        // go in, with an empty string when there is no coupon.
        if (!StringUtils.isEmpty(orderId)) {
            // 已有订单，传入订单id
            params.put("require_good_order_id", orderId);
        } else {
            // 传入订单商品信息和优惠券信息
            params.put("data", goods.toArray());
            params.put("activity_shop_id", StringUtils.isEmpty(couponId) ? "" : couponId);
        }
        // Gson turns the map into a JSON object, and the goods list is written as a JSON array.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), json);
        subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop.example/")
                .fetchWxPayInfo("application/json", prefs.getString("token", ""), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WxPayInfo>() {
                    @Override
                    public void onNext(WxPayInfo wxPayInfo) {
                        PayDialogActivity.this.wxPayInfo = wxPayInfo;
                        // A new order is created after the pay data arrives, so submitOrder can
                        // send wxPayInfo's number. An existing order goes straight to payment with
                        // an empty distributor name.
                        if (StringUtils.isEmpty(orderId)) {
                            submitOrder(); // 提交订单
                        } else {
                            launchWechatPay(""); // 直接调起微信支付
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Dismissed after onNext has run, so submitOrder's own show has already
                        // happened and this dismiss closes it.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A 401 triggers fetchToken. A 403 or 500 shows the server's message field.
                        // Other HTTP codes ask the user to retry, and non-HTTP errors only close
                        // the dialog.
                        if (e instanceof HttpException) {
                            // We had non-2XX http error
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int statusCode = httpException.response().code();
                            if (statusCode == 401) {
                                fetchToken();
                                return;
                            } else if (statusCode == 500 ||
                                    statusCode == 403) {
                                try {
                                    String response = ((HttpException) e).response().errorBody().string();
                                    JSONObject jsonObject = new JSONObject(response);
                                    ToastUtil.show(PayDialogActivity.this, jsonObject.getString("message"));
                                } catch (IOException | JSONException e1) {
                                    e1.printStackTrace();
                                }
                            } else {
                                ToastUtil.show(PayDialogActivity.this, "请重试");
                            }
                        }
                    }
                });
    }

    private void initData() {
        // Registered before any request starts, so the empty DataDTO that loadCoupons may post
        // reaches onEvent.
        EventBus.getDefault().register(this);
        prefs = getSharedPreferences("login_pref", MODE_PRIVATE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // Touching outside closes only the progress dialog; the request behind it keeps running.
        progressDialog.setCanceledOnTouchOutside(true);
        // The shop id comes from login prefs, not from the EXTRA_SHOP_ID intent extra.
        shopId = prefs.getString("shop_id", "");
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);                       // 获取订单ID
        // A missing price extra becomes an empty string in tvPrice, which later code reads back as
        // the pay amount.
        tvPrice.setText(StringUtils.null2Length0(getIntent().getStringExtra(EXTRA_TOTAL_PRICE)));           // 订单总金额
        // Unchecked cast of the serializable "data" extra; the list must hold OrderCommitModel
        // items.
        goods = (List<OrderCommitModel>) getIntent().getSerializableExtra("data");  // 确认订单商品数据
        goods = (goods == null ? new ArrayList<>() : goods);
        // The count shown is the number of list entries.
        tvCount.setText(goods.size() + "");                                                     // 订单商品件数
        fromOrderDialog = getIntent().getBooleanExtra(EXTRA_ORDER_DIALOG, false);   // 是否为确认订单弹窗进入
        couponId = getIntent().getStringExtra(EXTRA_COUPON_ID);                     // 获取优惠券ID
        // Without a stored shop id no request starts, and payType stays unset until a row is
        // tapped.
        if (!StringUtils.isEmpty(shopId)) {
            // 检查店铺支付配置状态，并获取优惠券
            loadPayConfig();
            loadCoupons();
        }
    }

    @OnClick(R.id.rl_wine_card)
    public void changeWineCard() {
        // Refuses when the balance is zero or below the price. Example: balance 30 and price 45
        // compare below zero, so the user gets the toast; balance 45 and price 45 pass.
        int point = wineBalance.compareTo(new BigDecimal("0"));
        if (point == 0 || wineBalance.compareTo(new BigDecimal(tvPrice.getText().toString())) < 0) {
            ToastUtil.show(this, "购酒卡余额不足");
            return;
        }
        clearCheckboxes();
        ivCb5.setImageResource(R.mipmap.blue_checkbox_selected);
        payType = PayTypeEnum.WINE.getIndex();
        // The coupon row is hidden for wine card, and commit clears couponId for this method as
        // well.
        llCoupon.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // Covers both no row tapped yet and the card row, which sets payType to null.
        if (StringUtils.isEmpty(payType)) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_LONG).show();
            return;
        }
        // The cash tip dialog plus confirmOrderPayment apply only to an order that came from the
        // order dialog; every other case goes through the switch below.
        if (fromOrderDialog && PayTypeEnum.OFFLINE.getIndex() == payType) {
            // 订单弹窗进入且货到付款，显示现金支付提示
            DialogUtil.showTipsDialog(this, "请您支付现金：", String.format(cashPayTipFormat, tvPrice.getText().toString()), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmOrderPayment();  // 确认订单付款
                        }
                    }
            );
        } else {
            // PayTypeEnum.get maps the stored index back to a constant. Only OFFLINE, WINE and
            // WECHAT have cases here.
            switch (PayTypeEnum.get(payType)) {
                case OFFLINE:
                    // A coupon is dropped for cash and wine card, so submitOrder sends an empty
                    // activity_shop_id.
                    couponId = null;
                    submitOrder();  // 现金支付
                    break;
                case WINE:
                    couponId = null;
                    submitOrder();  // 酒卡支付
                    break;
                case WECHAT:
                    requestWxPayInfo(); // 微信在线支付
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every way of closing, including those from request and payment callbacks, plays the same
        // bottom-sheet exit animation.
        overridePendingTransition(R.anim.anim_bottom_dialog_in, R.anim.anim_bottom_dialog_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind so that the required views exist,
        // and binding has to happen before initData writes tvPrice and tvCount.
        setContentView(R.layout.activity_pay_dialog);
        ButterKnife.bind(this);
        setupDialogWindow();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initData. The two unsubscribes stop the
        // tracked requests from calling back into a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (payConfigSubscription != null && !payConfigSubscription.isUnsubscribed()) {
            payConfigSubscription.unsubscribe();
        }
    }

    /**
     * 使用优惠券
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyCouponInfo.DataDTO data) {
        if (data != null) {
            // A coupon without a face value skips the amount check and is accepted.
            if (data != null && data.getActivity() != null && !StringUtils.isEmpty(data.getActivity().getFace_value())) {
                BigDecimal couponAmount = new BigDecimal(data.getActivity().getFace_value());
                BigDecimal payAmount = new BigDecimal(tvPrice.getText().toString());
                // Example: price 30 and face value 30 compare at or below zero, so couponId is
                // cleared and the tip is shown; the row keeps whatever label it had before.
                if (payAmount.compareTo(couponAmount)<=0) {
                    couponId = null;
                    // 已选择优惠券金额不小于支付金额
                    ToastUtil.show(this, couponTooLargeTip);
                    return;
                }
            }
            // The label is updated first and then couponId is stored, so a later commit or
            // requestWxPayInfo sends this coupon.
            showCoupon(data.getActivity() == null ? "" : data.getActivity().getName());
            couponId = data.getId();
        }
    }

    @OnClick({R.id.rl_purse_pay, R.id.rl_wx_pay, R.id.rl_arrived_pay, R.id.rl_card_pay})
    public void onViewClicked(View view) {
        // Each case clears all five checkboxes, checks its own box and rewrites payType, so only
        // one method is ever marked.
        switch (view.getId()) {
            case R.id.rl_purse_pay:
                clearCheckboxes();
                ivCb1.setImageResource(R.mipmap.blue_checkbox_selected);
                payType = PayTypeEnum.WALLET.getIndex();
                llCoupon.setVisibility(View.GONE);
                break;
            case R.id.rl_wx_pay:
                clearCheckboxes();
                ivCb2.setImageResource(R.mipmap.blue_checkbox_selected);
                payType = PayTypeEnum.WECHAT.getIndex();
                // The same coupon visibility rule as the WeChat default in loadPayConfig.
                llCoupon.setVisibility(fromOrderDialog ? View.GONE : View.VISIBLE);
                break;
            case R.id.rl_arrived_pay:
                clearCheckboxes();
                ivCb3.setImageResource(R.mipmap.blue_checkbox_selected);
                payType = PayTypeEnum.OFFLINE.getIndex();
                llCoupon.setVisibility(View.GONE);
                break;
            case R.id.rl_card_pay:
                clearCheckboxes();
                ivCb4.setImageResource(R.mipmap.blue_checkbox_selected);
                // The card row is selectable, but it leaves payType null, so commit then asks the
                // user to choose a method.
                payType = null;
                llCoupon.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_open_account)
    public void openAccount() {
        startActivity(new Intent(this, OpenAccountActivity.class)); // 跳转到开通账户页面
    }

    @OnClick(R.id.tv_coupon_select)
    public void selectCoupon() {
        // When no coupons are available, the tap is ignored.
        if (couponAvailable) {
            Intent intent = new Intent(this, MyCouponDialogActivity.class);
            // Sends the current coupon id so the picker can show it as already selected; it is
            // null when none is set.
            intent.putExtra(EXTRA_COUPON_ID, couponId);
            // Started without asking for a result; onEvent is where this activity picks up a
            // coupon choice.
            startActivity(intent);
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The body carries the shop, the chosen method, the goods array and the coupon id, with an
        // empty string when there is no coupon.
        Map<String, Object> params = new HashMap<>();
        params.put("shop_id", shopId);
        params.put("pay_type", payType);
        params.put("data", goods.toArray());
        params.put("activity_shop_id", StringUtils.isEmpty(couponId) ? "" : couponId);
        // After requestWxPayInfo, the order carries the number returned with the WeChat pay data.
        if (wxPayInfo != null) {
            params.put("number", wxPayInfo.getNumber());
        }
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), json);
        subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop.example/")
                .createOrder("application/json", prefs.getString("token", ""), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderSuccess>() {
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
                            // A 401 triggers fetchToken. Every other HTTP code shows the server's
                            // message field, and non-HTTP errors only close the dialog.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                String message = httpException.response().message();
                                int statusCode = httpException.response().code();
                                if (statusCode == 401) {
                                    fetchToken();
                                } else {
                                    try {
                                        String response = ((HttpException) e).response().errorBody().string();
                                        JSONObject jsonObject = new JSONObject(response);
                                        ToastUtil.show(PayDialogActivity.this, jsonObject.getString("message"));
                                    } catch (IOException | JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNext(OrderSuccess orderSuccess) {
                            // The order refresh event is posted before branching, so listeners
                            // hear about the new order whichever method was used.
                            EventBus.getDefault().post(new EventBusEntity("order"));
                            // Falls back to an empty name when the response has no shop or the
                            // shop has no distributor.
                            String distributorName = (orderSuccess.getShop() != null
                                    && orderSuccess.getShop().getDistributor() != null) ? orderSuccess.getShop().getDistributor().getName() : "";
                            switch (PayTypeEnum.get(payType)) {
                                case WECHAT:
                                    // For WeChat, the created order is followed by the payment
                                    // SDK. Goods clearing and navigation then happen in the pay
                                    // callbacks.
                                    launchWechatPay(distributorName);
                                    break;
                                case OFFLINE:
                                case WINE:
                                    // Cash and wine-card orders need no further step: the cart is
                                    // cleared, the success screen opens with the order number, and
                                    // the dialog closes.
                                    EventBus.getDefault().post(new ClearGoodsEvent());
                                    new IntentUtil().goOrderSuccessActivity(PayDialogActivity.this, orderSuccess.getOrder_number(), distributorName);
                                    finish();
                                    break;
                            }
                        }
                    }
                );
    }

    /**
     * 确认订单付款
     */
    private void confirmOrderPayment() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        // Only the shop and the method are sent; the order id goes into the call as its own
        // argument, so orderId must already be set on this path.
        params.put("shop_id", shopId);
        params.put("pay_type", payType);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), json);
        subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop.example/")
                .updateNewOrder("application/json", prefs.getString("token", ""), orderId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyInfo>() {
                        @Override
                        public void onCompleted() {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        // Errors just close the progress dialog, and the pay dialog stays open.
                        @Override
                        public void onError(Throwable e) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onNext(EmptyInfo emptyInfo) {
                            // 广播更新订单
                            EventBus.getDefault().post(new EventBusEntity("order"));
                            finish();
                        }
                    }
                );
    }

    /**
     * Required by LoginListener; neither login outcome does anything in this dialog.
     */
    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginFailure() {
    }

    /**
     * 清空所有支付类型选择
     */
    private void clearCheckboxes() {
        // Resets all five method boxes, including the wine-card box, before a caller checks its
        // own.
        ivCb1.setImageResource(R.mipmap.color_checkbox_normal);
        ivCb2.setImageResource(R.mipmap.color_checkbox_normal);
        ivCb3.setImageResource(R.mipmap.color_checkbox_normal);
        ivCb4.setImageResource(R.mipmap.color_checkbox_normal);
        ivCb5.setImageResource(R.mipmap.color_checkbox_normal);
    }

    /**
     * 查询购酒卡余额
     */
    private void loadWineCardBalance() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // A local prefs copy, as in loadCoupons.
        SharedPreferences prefs = getSharedPreferences("login_pref", MODE_PRIVATE);
        String unionId = "";
        Map<String, Object> params = new HashMap<>();
        params.put("code", "App");
        subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop.example/")
                .fetchMyWineCard("application/x-www-form-urlencoded", prefs.getString("token", unionId), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyWineCardInfo>() {
                            @Override
                            public void onNext(MyWineCardInfo myWineCardInfo) {
                                // An empty amount hides both the wine-card row and its tip, so the
                                // method cannot be tapped.
                                if (!StringUtils.isEmpty(myWineCardInfo.getWinRecordAmount())) {
                                    PayDialogActivity.this.wineBalance = new BigDecimal(myWineCardInfo.getWinRecordAmount());
                                    // A zero balance shows the insufficient-balance text; any
                                    // other value shows the amount as returned by the server.
                                    int point = wineBalance.compareTo(new BigDecimal("0"));
                                    tvWineTip.setText(Html.fromHtml(point == 0 ?
                                            "<font color='#313131'>余额不足</font>" :
                                            String.format("<font color='#313131'>余额:</font> <font color='#E22B2B'>¥%s</font>", myWineCardInfo.getWinRecordAmount())));
                                    tvWineTip.setVisibility(View.VISIBLE);
                                    // The row is shown even at zero balance, and changeWineCard
                                    // then refuses the selection.
                                    rlWineCard.setVisibility(View.VISIBLE);
                                } else {
                                    tvWineTip.setText("");
                                    tvWineTip.setVisibility(View.GONE);
                                    rlWineCard.setVisibility(View.GONE);
                                }
                            }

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
                                    // We had non-2XX http error
                                    HttpException httpException = (HttpException) e;
                                    String message = httpException.response().message();
                                    int statusCode = httpException.response().code();
                                    // A 401 triggers fetchToken and other HTTP codes ask the user to
                                    // retry. Non-HTTP errors only close the dialog.
                                    if (statusCode == 401) {
                                        fetchToken();
                                    } else {
                                        ToastUtil.show(PayDialogActivity.this, "请重试");
                                    }
                                }
                                if (e instanceof Exception) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * 调起微信支付
     *
     * @param distributorName 配送商名称
     */
    private void launchWechatPay(String distributorName) {
        com.xgr.wechatpay.wxpay.WXPay payApi = com.xgr.wechatpay.wxpay.WXPay.getInstance();
        com.xgr.wechatpay.wxpay.WXPayInfoImpli payInfo = new com.xgr.wechatpay.wxpay.WXPayInfoImpli();
        // Seven fields are copied one to one from the server's pay data into the SDK's pay info,
        // so wxPayInfo must be non-null here.
        payInfo.setTimestamp(wxPayInfo.getTimestamp());
        payInfo.setSign(wxPayInfo.getSign());
        payInfo.setPrepayId(wxPayInfo.getPrepayid());
        payInfo.setPartnerid(wxPayInfo.getPartnerid());
        payInfo.setAppid(wxPayInfo.getAppid());
        payInfo.setNonceStr(wxPayInfo.getNoncestr());
        payInfo.setPackageValue(wxPayInfo.getPackageX());
        // EasyPay runs the payment from this activity and reports back through exactly one of
        // failed, success or cancel.
        com.xgr.easypay.EasyPay.pay(payApi, this, payInfo, new com.xgr.easypay.callback.IPayCallback() {
            @Override
            public void failed(int code, String msg) {
                ToastUtil.show(PayDialogActivity.this, "支付失败");
                // All three outcomes clear the goods and refresh orders; they differ only in their
                // toast.
                EventBus.getDefault().post(new ClearGoodsEvent());
                // 通知订单页刷新
                EventBus.getDefault().post(new EventBusEntity("order"));
                if (!fromOrderDialog) {
                    // 非订单弹窗进入，跳转到下单成功页面
                    new IntentUtil().goOrderSuccessActivity(PayDialogActivity.this, wxPayInfo.getNumber(), distributorName);
                }
                finish();
            }

            @Override
            public void success() {
                ToastUtil.show(PayDialogActivity.this, "支付成功");
                EventBus.getDefault().post(new ClearGoodsEvent());
                // 通知订单页刷新
                EventBus.getDefault().post(new EventBusEntity("order"));
                if (!fromOrderDialog) {
                    // 非订单弹窗进入，跳转到下单成功页面
                    new IntentUtil().goOrderSuccessActivity(PayDialogActivity.this, wxPayInfo.getNumber(), distributorName);
                }
                finish();
            }

            @Override
            public void cancel() {
                ToastUtil.show(PayDialogActivity.this, "支付取消");
                EventBus.getDefault().post(new ClearGoodsEvent());
                // 通知订单页刷新
                EventBus.getDefault().post(new EventBusEntity("order"));
                if (!fromOrderDialog) {
                    // 非订单弹窗进入，跳转到下单成功页面
                    new IntentUtil().goOrderSuccessActivity(PayDialogActivity.this, wxPayInfo.getNumber(), distributorName);
                }
                finish();
            }
        });
    }

    /**
     * Turns the activity window into a bottom sheet: full width, height fitted to content,
     * anchored at the bottom, with the screen behind dimmed to 0.6.
     */
    private void setupDialogWindow() {
        // 窗口设置
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Clearing the decor view padding lets the content reach both screen edges, so
        // MATCH_PARENT fills the full width.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowlp = window.getAttributes();
        windowlp.width = LinearLayout.LayoutParams.MATCH_PARENT; // 设置宽度
        windowlp.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 设置高度
        windowlp.gravity = Gravity.BOTTOM; // 设置重心
        windowlp.dimAmount = 0.6f; // 设置对话框的遮罩透明度
        // The changed attributes take effect only once they are passed back to the window.
        window.setAttributes(windowlp);
        // 设置动画
        overridePendingTransition(R.anim.anim_bottom_dialog_in, R.anim.anim_bottom_dialog_out);
    }
}
