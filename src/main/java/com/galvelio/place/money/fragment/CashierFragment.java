/*
 * Shows a merchant's cashier screen and switches it between onboarding panels and a daily sales
 * dashboard. When the fragment becomes visible, or an EventBus event with key "cashier" arrives,
 * loadCashierStatus asks the server for the shop's cashier state and shows the review, failure,
 * sign-up or intro web panel, or for state "2" hands over to loadStoreInfo. loadStoreInfo either
 * shows the code-binding form or starts loadDashboard and loadBills, which fill the totals and the
 * paged bill list. The text of tvCalendar is the shared date for these requests and for the bill
 * screens opened by click; a CashierDateEntity event replaces it and triggers a refresh. The load
 * methods add their requests to requestSubscription so onDestroy can cancel them.
 */
package com.galvelio.place.money.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.BillActivity;
import com.galvelio.place.money.activity.CashierSettingActivity;
import com.galvelio.place.money.activity.CashierSignActivity;
import com.galvelio.place.money.activity.CashierStatisticsActivity;
import com.galvelio.place.money.activity.OpenAccountActivity;
import com.galvelio.place.money.activity.OpenPayActivity;
import com.galvelio.place.money.adapter.BillAdapter;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.AppConfig;
import com.galvelio.place.money.model.BillDashboardInfo;
import com.galvelio.place.money.model.BillInfo;
import com.galvelio.place.money.model.CashierDateEntity;
import com.galvelio.place.money.model.EmptyInfo;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.ShopIsCashier;
import com.galvelio.place.money.model.StoreInfo;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.util.BigDecimalUtil;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.IntentUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 商家收银台
 */

public class CashierFragment extends BaseFragment implements BaseFragment.LoginCallback {
    /**
     * The fields below are assigned by CashierFragment$$ViewBinder during ButterKnife.bind in
     * onCreateView and nulled by its unbinder, so they are usable only between those points; they
     * are package-private because the binder writes them directly.
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_syt_price)
    TextView tvSytPrice;
    @BindView(R.id.tv_syt_order_count)
    TextView tvSytOrderCount;
    @BindView(R.id.tv_syt_average_price)
    TextView tvSytAveragePrice;
    @BindView(R.id.tv_wechat_amount)
    TextView tvWechatAmount;
    @BindView(R.id.tv_alipay_amount)
    TextView tvAlipayAmount;
    @BindView(R.id.tv_quick_pass_amount)
    TextView tvQuickPassAmount;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_open_pay)
    TextView tvOpenPay;
    @BindView(R.id.ll_cashier)
    LinearLayout llCashier;
    @BindView(R.id.ll_approval)
    LinearLayout llApproval;
    @BindView(R.id.ll_cashier_code)
    LinearLayout llcashierCode;
    @BindView(R.id.ll_approval_fail)
    LinearLayout llApprovalFail;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.tv_code_msg)
    TextView tvCodeMsg;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rv_bill_list)
    RecyclerView rvBillList;
    @BindView(R.id.refreshView)
    XRefreshView refreshView;
    @BindView(R.id.ll_cashier_sign)
    LinearLayout llCashierSign;
    /**
     * Set to the current time in initData and used only to seed tvCalendar and calendar; later
     * date changes rewrite tvCalendar's text, not this field.
     */
    Date selectedDate;
    /**
     * Four-digit year, two-digit month and two-digit day, the form of the date string the
     * dashboard and bill requests read back from tvCalendar.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar;

    /**
     * Stays null until onCreateView inflates the layout; setUserVisibleHint uses that to skip
     * loading before the views are bound.
     */
    private View rootView;//缓存
    private ProgressDialog progressDialog;
    /**
     * Each load method adds its request here, and onDestroy unsubscribes all of them.
     */
    private CompositeSubscription requestSubscription = new CompositeSubscription();
    /**
     * The bill list is paged from 1. Pull refresh and each store-info load reset this to 1, and
     * load more increments it before requesting.
     */
    private int page = 1;
    private List<BillInfo.DataDTO> bills = new ArrayList<>();
    private BillAdapter billAdapter;
    /**
     * Built in loadDashboard's onNext and handed to the settings screen; it is null until a
     * dashboard response carrying data has arrived.
     */
    private String paymentCodeUrl;
    /**
     * Static so it outlives the fragment: onDestroy stores the refresh view's last refresh time
     * here and initRefreshView restores it into the next instance.
     */
    public static long lastRefreshTime;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cashier, container, false);
        // Binding has to come first, because initData and initRefreshView use tvCalendar,
        // refreshView and rvBillList.
        ButterKnife.bind(this, rootView);
        // Registers this fragment as BaseFragment's LoginCallback; its onSuccess and onFailure2
        // are empty here.
        setCallback(this);
        initData();
        initRefreshView();
        return rootView;
    }


    private void initRefreshView() {
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(false);
        // onRefresh restarts from page 1 and reloads the dashboard; onLoadMore bumps page before
        // requesting, and loadBills' onError rolls it back. Example: on page 2, load more sets
        // page to 3; if that call fails page returns to 2, so the next attempt asks for 3 again.
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRelease(float marginTop) {
                super.onRelease(marginTop);

            }

            @Override
            public void onRefresh(boolean isSilence) {
                // The list is emptied before the request goes out, so old rows disappear at once
                // instead of staying until the response lands.
                bills.clear();
                billAdapter.notifyDataSetChanged();
                page = 1;
                loadBills();
                loadDashboard();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                page++;
                loadBills();
            }
        });
        // bills is passed to the adapter and later changed in place, with notifyDataSetChanged
        // after each change to redraw the rows.
        billAdapter = new BillAdapter(getContext(), bills, 0);
        // Keeps the list from taking part in nested scrolling with the refresh view that contains
        // it.
        this.rvBillList.setNestedScrollingEnabled(false);
        this.rvBillList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rvBillList.setAdapter(billAdapter);
    }

    private void initData() {
        // Pairs with the unregister in onDestroy; both onEvent methods are delivered on the main
        // thread.
        EventBus.getDefault().register(this); //订阅
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("信息获取中...");
        // A touch outside cancels only the dialog; the request keeps running and its callbacks
        // still check isShowing before dismissing.
        progressDialog.setCanceledOnTouchOutside(true);
        // Seeds tvCalendar with today's date, which loadDashboard, loadBills and the click
        // handlers read as their date.
        selectedDate = new Date(System.currentTimeMillis());
        tvCalendar.setText(dateFormat.format(selectedDate));
        calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //userVisibleHint这个方法执行的时候可能Fragment的视图还没有初始化
        //所以需要先判断fragment视图是否初始化完成（是否为null）
        if (rootView == null) {
            return;
        }
        // Status is reloaded every time the page becomes visible, never when it is hidden.
        if (isVisibleToUser) {
            loadCashierStatus();
        }
    }

    @Override
    public void onDestroy() {
        // Saved into the static field so the next instance can restore the last refresh time.
        lastRefreshTime = refreshView.getLastRefreshTime();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unsubscribing cancels every request added to the composite, so their callbacks no longer
        // run against this fragment's views; in RxJava 1 anything added after this is unsubscribed
        // immediately.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        //在这里对event做判断，ui改变
        String key = event.getKey();
        // Comparing from the literal means a null key simply falls through; every other key is
        // ignored.
        if ("cashier".equals(key)) {
            loadCashierStatus();
        }
    }

    /**
     * Injected script that limits every img element to the page width and sets height to auto so
     * the aspect ratio holds; it runs from onPageFinished, when the images are in the document.
     */
    private void scaleWebImages() {
        webview.loadUrl(
                "javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
    }


    private void loadCashierStatus() {
        SharedPreferences sh1 = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // token and shop_id come from the login_pref preferences; a missing value is sent as an
        // empty string.
        String token = sh1.getString("token", "");
        String shop_id = sh1.getString("shop_id", "");
        requestSubscription.add(ApiClient.getInstance().createService(getActivity(), "https://api.cashier.example/").fetchShopIsCashier("application/x-www-form-urlencoded", token, shop_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopIsCashier>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are examined; any other failure ends here with nothing
                        // shown.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String errorMsg = exception.response().message();
                            int errorCode = exception.response().code();
                            try {
                                // The error body is read once into a string and parsed; an
                                // unreadable or non-JSON body lands in the catch and nothing is
                                // shown.
                                String error = ((HttpException) e).response().errorBody().string();
                                JSONObject json = new JSONObject(error);
                                // Both the HTTP status and the body's code must match: 406 with
                                // "406001" opens OpenAccountActivity, 401 with "401001" calls
                                // login, and any other pair is ignored.
                                if (errorCode == 406 && json.getString("code").equals("406001")) { ///未开户
                                    Toast.makeText(getActivity(), "您尚未开户", Toast.LENGTH_LONG).show();
                                    Intent intent1 = new Intent(getActivity(), OpenAccountActivity.class);
                                    startActivity(intent1);
                                }
                                if (errorCode == 401 && json.getString("code").equals("401001")) {
                                    login();
                                }
                            } catch (IOException | JSONException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ShopIsCashier shopIsCashierEntity) {
                        // An empty is_cashier goes to the else branch and loads the intro web
                        // page; a value outside "0" to "4" matches no case and leaves the panels
                        // as they were.
                        if (!StringUtils.isEmpty(shopIsCashierEntity.getIs_cashier())) {
                            switch (shopIsCashierEntity.getIs_cashier()) {
                                // "0" and "1" show the same pending-review panel and hide all
                                // others.
                                case "0":  //审核中
                                    webview.setVisibility(View.GONE);//h5
                                    tvOpenPay.setVisibility(View.GONE);
                                    llCashier.setVisibility(View.GONE);
                                    llApproval.setVisibility(View.VISIBLE);
                                    llApprovalFail.setVisibility(View.GONE);
                                    refreshView.setVisibility(View.GONE);
                                    llCashierSign.setVisibility(View.GONE);
                                    break;
                                case "1": //开户未审核完毕，且已经提交审核
                                    webview.setVisibility(View.GONE);//h5
                                    tvOpenPay.setVisibility(View.GONE);
                                    llCashier.setVisibility(View.GONE);
                                    llApproval.setVisibility(View.VISIBLE);
                                    llApprovalFail.setVisibility(View.GONE);
                                    refreshView.setVisibility(View.GONE);
                                    llCashierSign.setVisibility(View.GONE);
                                    break;
                                // For "2" only the sign-up panel is hidden now; the remaining
                                // panels are set by loadStoreInfo once its response arrives.
                                case "2":
                                    loadStoreInfo();
                                    llCashierSign.setVisibility(View.GONE);
                                    break;
                                case "3": //审核失败
                                    tvFailReason.setText("审核失败");
                                    webview.setVisibility(View.GONE);//h5
                                    tvOpenPay.setVisibility(View.GONE);
                                    llCashier.setVisibility(View.GONE);
                                    llApproval.setVisibility(View.GONE);
                                    llApprovalFail.setVisibility(View.VISIBLE);
                                    refreshView.setVisibility(View.GONE);
                                    llCashierSign.setVisibility(View.GONE);
                                    break;
                                case "4": //未开户 未申请开户
                                    // Only the sign-up panel stays visible; its tv_reset and
                                    // ll_open_pay views lead to the sign and open-pay screens.
                                    llCashierSign.setVisibility(View.VISIBLE);
                                    webview.setVisibility(View.GONE);//h5
                                    tvOpenPay.setVisibility(View.GONE);
                                    llCashier.setVisibility(View.GONE);
                                    llApproval.setVisibility(View.GONE);
                                    llApprovalFail.setVisibility(View.GONE);
                                    refreshView.setVisibility(View.GONE);
                                    break;
                            }
                        } else {
                            //未申请开户
                            //加载h5
                            webview.loadUrl("file:android_asset/2.html");
                            webview.getSettings().setJavaScriptEnabled(true);
                            webview.setWebViewClient(new CashierWebViewClient());
                            webview.setVisibility(View.VISIBLE);
                            tvOpenPay.setVisibility(View.VISIBLE);
                            llCashier.setVisibility(View.GONE);
                            llApproval.setVisibility(View.GONE);
                            llApprovalFail.setVisibility(View.GONE);
                            refreshView.setVisibility(View.GONE);
                            llCashierSign.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Shows the progress dialog; on an error it is dismissed here, and on success it can also be
     * dismissed by the loadDashboard callbacks started from onNext.
     */
    private void loadStoreInfo() {
        if (progressDialog != null)
            progressDialog.show();
        SharedPreferences sh1 = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String token = sh1.getString("token", "");
        requestSubscription.add(ApiClient.getInstance().createService(getContext(), "https://pay.cashier.example/").fetchStoreInfo("application/json", token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreInfo>() {
                    @Override
                    public void onCompleted() {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String errorMsg = exception.response().message();
                            int errorCode = exception.response().code();
                            // Any 401 status calls login here, without checking the body's code as
                            // the other requests do.
                            if (errorCode == 401) {
                                login();
                            }
                        }
                    }

                    @Override
                    public void onNext(StoreInfo storeInfo) {
                        // A non-empty store code selects the dashboard path; an empty one shows
                        // the code-binding form inside llCashier with the bill list hidden.
                        if (!StringUtils.isEmpty(storeInfo.getCode())) {
                            //请求数据, the bills again from page 1
                            loadDashboard();
                            // page must be reset before loadBills, which reads it while building
                            // its parameters.
                            page = 1;
                            loadBills();

                            webview.setVisibility(View.GONE);//h5
                            tvOpenPay.setVisibility(View.GONE);
                            // refreshView is not made visible here; loadDashboard's onNext does
                            // that once data arrives.
                            llCashier.setVisibility(View.VISIBLE);
                            llApproval.setVisibility(View.GONE);
                            llApprovalFail.setVisibility(View.GONE);
                        } else {
                            tvCodeMsg.setText(Html.fromHtml("您需要先绑定二维码后，才能正常使用收银台功能。请联系当地推荐人或致电<font color='#3065EE'>400-000-0000</font>获取二维码立牌并在下方输入二维码编号进行绑定。"));
                            llcashierCode.setVisibility(View.VISIBLE);
                            //输入二维码编号
                            webview.setVisibility(View.GONE);//h5
                            tvOpenPay.setVisibility(View.GONE);
                            llCashier.setVisibility(View.VISIBLE);
                            llApproval.setVisibility(View.GONE);
                            llApprovalFail.setVisibility(View.GONE);
                            refreshView.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    private void commitCashierCode() {
        if (progressDialog != null)
            progressDialog.show();
        SharedPreferences sh1 = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String token = sh1.getString("token", "");
        Map<String, String> params = new HashMap<>();
        // The text is sent as typed; toCodeCommit has already checked it is non-empty and exactly
        // 8 characters long.
        params.put("code", etCode.getText().toString());
        // Gson turns the map into a one-field JSON object holding the entered code.
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(params));
        ApiClient.getInstance().createService(getActivity(), "https://pay.cashier.example/").bindApplyCode("application/json", token, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String errorMsg = exception.response().message();
                            int errorCode = exception.response().code();
                            try {
                                String error = ((HttpException) e).response().errorBody().string();
                                JSONObject json = new JSONObject(error);
                                // The server's message is shown for every HTTP error with a
                                // parseable body, before the 401 check.
                                ToastUtil.show(getContext(), json.getString("message"));
                                if (errorCode == 401&&json.getString("code").equals("401001")) {
                                    login();
                                }
                            } catch (IOException | JSONException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(EmptyInfo storeInfo) {
                       // A successful bind only reloads the dashboard; its onNext hides
                       // llcashierCode and shows refreshView, which moves the screen from the code
                       // form to the dashboard and closes the progress dialog.
                       loadDashboard();
                    }
                });
    }

    private void loadDashboard() {
        SharedPreferences sh1 = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String token = sh1.getString("token", "");
        Map<String, Object> params = new HashMap<>();
        // The date is read back from tvCalendar, so whatever date is shown there is the date
        // requested.
        params.put("date", tvCalendar.getText().toString());
        params.put("type", "day");
        requestSubscription.add(ApiClient.getInstance().createService(getActivity(), "https://pay.cashier.example/")
                .fetchBillDashboard("application/x-www-form-urlencoded", token, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillDashboardInfo>() {
                    @Override
                    public void onCompleted() {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String errorMsg = exception.response().message();
                            int errorCode = exception.response().code();
                            try {
                                String error = ((HttpException) e).response().errorBody().string();
                                JSONObject json = new JSONObject(error);
                                ToastUtil.show(getContext(), json.getString("message"));
                                if (errorCode == 401&&json.getString("code").equals("401001")) {
                                    login();
                                }
                            } catch (IOException | JSONException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BillDashboardInfo billDashboardInfo) {
                        if (billDashboardInfo.getData() != null) {
                            BillDashboardInfo.DataDTO data = billDashboardInfo.getData();
                            // Amounts go through BigDecimalUtil.fenToYuan before display, while
                            // the order count is shown unchanged.
                            tvSytPrice.setText(BigDecimalUtil.fenToYuan(data.getTotal_amount()) + "");
                            tvSytOrderCount.setText(data.getTotal_count() + "");
                            // The average is computed only when both total and count are nonzero,
                            // dividing before conversion. Example: total 1000 and count 3 give
                            // 333.33 (two decimals, rounded half up), which is then passed to
                            // fenToYuan; a zero on either side shows "0".
                            if (data.getTotal_amount().compareTo(BigDecimal.ZERO) != 0 && data.getTotal_count().compareTo(BigDecimal.ZERO) != 0) {
                                tvSytAveragePrice.setText(BigDecimalUtil.fenToYuan(data.getTotal_amount().divide(data.getTotal_count(), 2, BigDecimal.ROUND_HALF_UP)) + "");
                            } else {
                                tvSytAveragePrice.setText("0" + "");
                            }
                            // Without a style object the three payment amounts keep their previous
                            // text.
                            if (data.getStyle() != null) {
                                BillDashboardInfo.DataDTO.StyleDTO style = data.getStyle();
                                tvWechatAmount.setText(BigDecimalUtil.fenToYuan(style.getWechat_amount()) + "");
                                tvAlipayAmount.setText(BigDecimalUtil.fenToYuan(style.getAlipay_amount()) + "");
                                tvQuickPassAmount.setText(BigDecimalUtil.fenToYuan(style.getQuick_pass_amount()) + "");
                            }
                            // Without a payment code the concatenation still runs, so the URL is
                            // the base followed by "null".
                            paymentCodeUrl = AppConfig.juheImageBaseUrl + data.getMy_payment_code();
                            // This is the step that reveals the dashboard and bill list and hides
                            // the review, failure and code panels, whichever path led here.
                            refreshView.setVisibility(View.VISIBLE);
                            llApprovalFail.setVisibility(View.GONE);
                            llApproval.setVisibility(View.GONE);
                            llcashierCode.setVisibility(View.GONE);


                        }
                    }
                }));
    }

    private void loadBills() {
        SharedPreferences sh1 = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String token = sh1.getString("token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("type", "all");
        params.put("date", tvCalendar.getText().toString());
        // page is read when the call is made, so onRefresh and onLoadMore set it before calling.
        params.put("page", page);
        params.put("date_type", "day");
        requestSubscription.add(ApiClient.getInstance().createService(getActivity(), "https://pay.cashier.example/")
                .fetchBills("application/x-www-form-urlencoded", token, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String errorMsg = exception.response().message();
                            int errorCode = exception.response().code();
                            try {
                                String error = ((HttpException) e).response().errorBody().string();
                                JSONObject json = new JSONObject(error);
                            } catch (IOException | JSONException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        // Both indicators are stopped because the same method serves pull refresh
                        // and load more.
                        refreshView.stopRefresh();
                        refreshView.stopLoadMore();
                        // Undoes the increment from onLoadMore; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Every failure here, HTTP or not, ends in a call to login.
                        login();
                    }

                    @Override
                    public void onNext(BillInfo billInfo) {
                        // A first-page response replaces the list and later pages append, so a
                        // reply for page 1 cannot pile onto stale rows.
                        if (billInfo.getCurrent_page() == 1) {
                            bills.clear();
                        }
                        bills.addAll(billInfo.getData());
                        billAdapter.notifyDataSetChanged();
                        refreshView.stopLoadMore();
                        refreshView.stopRefresh();
                        // Load more stays enabled while the local page is below last_page; on page
                        // 3 of 3 it is switched off.
                        refreshView.setPullLoadEnable(page < billInfo.getLast_page());
                    }
                }));

    }

    @OnClick({R.id.iv_cashier_setting, R.id.ll_wx_order, R.id.ll_alipay_order, R.id.ll_union_order})
    public void onViewClicked(View view) {
        // The three payment rows open BillActivity for the shown date with showType 1, 2 or 3; the
        // settings icon passes paymentCodeUrl, which is null until the dashboard has loaded.
        switch (view.getId()) {
            //微信
            case R.id.ll_wx_order:
                Intent intentWx = new Intent(getActivity(), BillActivity.class);
                intentWx.putExtra("showType", 1);
                intentWx.putExtra("date", tvCalendar.getText().toString());
                intentWx.putExtra("dateType", "day");
                startActivity(intentWx);
                break;
            //支付宝
            case R.id.ll_alipay_order:
                Intent intentZfb = new Intent(getActivity(), BillActivity.class);
                intentZfb.putExtra("showType", 2);
                intentZfb.putExtra("date", tvCalendar.getText().toString());
                intentZfb.putExtra("dateType", "day");
                startActivity(intentZfb);
                break;
            //银联
            case R.id.ll_union_order:
                Intent intentYl = new Intent(getActivity(), BillActivity.class);
                intentYl.putExtra("showType", 3);
                intentYl.putExtra("date", tvCalendar.getText().toString());
                intentYl.putExtra("dateType", "day");
                startActivity(intentYl);
                break;
            case R.id.iv_cashier_setting:
                Intent goSetting = new Intent(getActivity(), CashierSettingActivity.class);
                goSetting.putExtra(urlExtraKey, paymentCodeUrl);
                startActivity(goSetting);
                break;

            default:
        }
    }

    /**
     * Assigned at construction like any instance field, so it is set before any click can read it.
     */
    private String urlExtraKey = "URL";

    @OnClick(R.id.tv_code_commit)
    public void toCodeCommit(View view) {
        // Empty text is rejected first; any other length than 8 is rejected next, so "1234567" is
        // refused and "12345678" is submitted. Spaces count as characters because the text is not
        // trimmed.
        if (StringUtils.isEmpty(etCode.getText().toString())) {
            ToastUtil.show(getContext(), "请输入二维码编码");
            return;
        }
        if (etCode.getText().length() != 8) {
            ToastUtil.show(getContext(), "请输入8位二维码编码");
            return;
        }
        commitCashierCode();
    }

    @OnClick(R.id.ll_open_pay)
    public void onOpenPay(View view) {
        startActivity(new Intent(getContext(), OpenPayActivity.class));
    }

    @OnClick({R.id.tv_reset, R.id.tv_open_pay})
    public void onSign(View view) {
        // Shared by tv_reset and tv_open_pay; the clicked view is not used.
        startActivity(new Intent(getContext(), CashierSignActivity.class));
    }

    @OnClick(R.id.tv_all_bill)
    public void goCashierStatistics(View view) {
        startActivity(new Intent(getActivity(), CashierStatisticsActivity.class));
    }

    @OnClick(R.id.tv_calendar)
    public void goCashierDayActivity(View view) {
        IntentUtil intentUtil = new IntentUtil();
        // The current date text is passed on; a date picked there comes back as a
        // CashierDateEntity event.
        intentUtil.goCashierDayActivity(getContext(), tvCalendar.getText().toString());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CashierDateEntity event) {
        //在这里对event做判断，ui改变
        if (event.getTabIndex() == 0) {
            // Only events for tab 0 are handled; the event's calendar time is formatted into
            // tvCalendar, and startRefresh then runs onRefresh, which reloads bills and dashboard
            // for that new text.
            tvCalendar.setText(DateFormatUtils.long2Str(event.getCalendar().getTime().getTime(), "yyy-MM-dd"));
            refreshView.startRefresh();
        }
    }

    @Override
    public void onSuccess(Success success) {

    }

    @Override
    public void onFailure2() {

    }

    /**
     * Used only for the intro page loaded in loadCashierStatus's else branch.
     */
    private class CashierWebViewClient extends WebViewClient {
        /**
         * 重写此方法表明点击网页里面的链接还是在当前的WebView里跳转，不跳到浏览器那边
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);
            // Runs after every finished page, including pages reached through links, so images on
            // each of them are rescaled.
            scaleWebImages();//webview计算
        }
    }
}
