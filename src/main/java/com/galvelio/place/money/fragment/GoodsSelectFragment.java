/*
 * Shows a two-pane goods picker, with categories on the left and the goods of the selected
 * category on the right, plus a cart built from per-SKU counts. allGoods is what cart totals, the
 * cart dialog and checkout read, and filteredGoods is what the adapters show, partly rebuilt by
 * search. Both lists hold the same SPU and SKU objects, which is why count edits are often written
 * into both. After any count change the code reruns updateCartSummary and then sets the cart icon,
 * badge and commit button to match. Goods reload each time the page becomes visible, and a 401
 * answer starts a login whose success reloads goods again.
 */
package com.galvelio.place.money.fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.DialogSelectActivity;
import com.galvelio.place.money.activity.OrderListActivity;
import com.galvelio.place.money.activity.OrderStatisticsActivity;
import com.galvelio.place.money.activity.OverUserInfoActivity;
import com.galvelio.place.money.adapter.CartListAdapter;
import com.galvelio.place.money.adapter.GoodsClassAdapter;
import com.galvelio.place.money.adapter.GoodsListAdapter;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.ClearGoodsEvent;
import com.galvelio.place.money.model.GoodsData;
import com.galvelio.place.money.model.GoodsListModel;
import com.galvelio.place.money.model.MyCouponInfo;
import com.galvelio.place.money.model.OrderCommitModel;
import com.galvelio.place.money.model.ShopStatusInfo;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.util.IntentUtil;
import com.galvelio.place.money.util.QRcodeUtils;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class GoodsSelectFragment extends BaseFragment implements BaseFragment.LoginCallback {

    private View rootView;
    @BindView(R.id.refreshView)
    protected XRefreshView refreshView;
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    private GoodsClassAdapter classAdapter;
    private GoodsListAdapter goodsAdapter;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    //获取数据
    private List<GoodsListModel> fetchedGoods = new ArrayList<>();
    //使用列表 购物车确认、修改数据
    private List<GoodsListModel> allGoods = new ArrayList<>();
    //查看修改 搜索数据
    private List<GoodsListModel> filteredGoods = new ArrayList<>();
    /**
     * A one-element list that holds the selected category index into filteredGoods. Both adapters
     * receive this same list object, so set(0, …) changes their view of the selection without
     * handing them anything new, and the list must always keep exactly one element.
     */
    private List<Integer> selectedClassPositions = new ArrayList<>();

    private String keyword = "";

    @BindView(R.id.tv_img_count)
    TextView tvImageCount;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.ll_all_money)
    LinearLayout llAllMoney;

    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    @BindView(R.id.tv_no_cart)
    TextView tvNoCart;

    @BindView(R.id.tv_raw_price)
    TextView tvRawPrice;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.cl_open_order)
    ConstraintLayout clOpenOrder;

    /**
     * Holds the goods request; the shop status request is kept in shopStatusSubscription.
     */
    private Subscription goodsSubscription;
    private Subscription shopStatusSubscription;

    /**
     * The refresh listener in initRefresh updates page and refreshing. Pull refresh and load-more
     * are both disabled there.
     */
    private int page = 1;
    private int pageSize = 1;
    private boolean refreshing = true;
    /**
     * Created in onCreateView before loadShopStatus runs. The subscriber callbacks call isShowing
     * on it directly.
     */
    ProgressDialog loadingDialog;

    /**
     * Adds up the count of each SKU id only at its first occurrence in allGoods. Example: SKU 7
     * with count 2, listed under two SPUs, adds 2, not 4. A first occurrence with count 0 still
     * claims the id, so later occurrences of that id are skipped.
     */
    private int getCartCount() {
        Map<Integer, Integer> map = new HashMap<>();
        int count = 0;
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    GoodsListModel.SpuGoodsBean.SkuGoodsBean skuGoodsBean = allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k);
                    if (!map.containsKey(skuGoodsBean.getId())) {
                        map.put(skuGoodsBean.getId(), skuGoodsBean.getCount());
                        count += skuGoodsBean.getCount();
                    }
                }
            }
        }
        return count;
    }

    /**
     * For each in-cart SKU id, taken at its first occurrence, multiplies price by count in
     * BigDecimal and adds the product to a double. The running sum is then rounded to at most two
     * decimals. Example: 3.5 × 3 = 10.5, plus 2.25 × 1 gives 12.75. A whole total such as 12 ends
     * up displayed as "12.0", because callers append the double to an empty string.
     */
    private double getCartTotalPrice() {
        Map<Integer, Integer> map = new HashMap<>();
        double price = 0;
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    GoodsListModel.SpuGoodsBean.SkuGoodsBean skuGoodsBean = allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k);
                    if (skuGoodsBean.getCount() > 0) {
                        if (!map.containsKey(skuGoodsBean.getId())) {
                            BigDecimal bigDecimal1 = new BigDecimal(skuGoodsBean.getPrice());
                            BigDecimal bigDecimal2 = new BigDecimal(skuGoodsBean.getCount());
                            Double d = bigDecimal1.multiply(bigDecimal2).doubleValue();
                            String s = d + "";
                            price += d;
                            // US symbols keep '.' as the decimal separator. In a locale that
                            // formats "12,75", Double.parseDouble would throw. "#.##" rounds
                            // half-even and drops trailing zeros.
                            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                            price = Double.parseDouble(df.format(price));
                            map.put(skuGoodsBean.getId(), bigDecimal2.intValue());
                        }
                    }
                }
            }
        }
        return price;
    }

    /**
     * Same sum for the original price, shown struck through. Like getCartTotalPrice, each SKU id
     * is added once, at its first occurrence.
     */
    private double getCartRawPrice() {
        Map<Integer, Integer> map = new HashMap<>();
        double price = 0;
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    // Unlike getCartCount, only SKUs with a positive count claim an id here, so a
                    // zero-count first occurrence does not hide a later one.
                    if (allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getCount() > 0
                            && !map.containsKey(allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getId())) {
                        map.put(allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getId(), 0);
                        BigDecimal bigDecimal1 = new BigDecimal(allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getRaw_price());
                        BigDecimal bigDecimal2 = new BigDecimal(allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getCount());
                        Double d = bigDecimal1.multiply(bigDecimal2).doubleValue();
                        price += d;
                        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                        price = Double.parseDouble(df.format(price));
                    }
                }
            }
        }
        return price;
    }

    /**
     * Reports whether any SKU in allGoods has a positive count, and switches between the price row
     * and the empty-cart text to match. The break leaves only the innermost loop, but hasItem
     * stays true from then on. When the cart is empty, the old price texts are left unchanged and
     * only hidden.
     */
    private boolean updateCartSummary() {
        boolean hasItem = false;
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    if (allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getCount() > 0) {
                        hasItem = true;
                        break;
                    }
                }
            }
        }
        if (hasItem) {
            // Writes the current and original totals into the text views. goToPay and the coupon
            // handler later read tvAllMoney's text as the payable amount.
            tvAllMoney.setText(getCartTotalPrice() + "");
            tvRawPrice.setText(getCartRawPrice() + "");
            llAllMoney.setVisibility(View.VISIBLE);
            tvNoCart.setVisibility(View.GONE);
            return true;
        } else {
            llAllMoney.setVisibility(View.GONE);
            tvNoCart.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Builds one order line per distinct in-cart SKU id, using the first occurrence's count. The
     * payable amount passed on is tvAllMoney's current text, not a fresh calculation, so
     * updateCartSummary must have run since the last count change. couponId may be null.
     */
    private void goToPay() {
        Map<Integer, Integer> temp = new HashMap<>();
        List<OrderCommitModel> list = new ArrayList<>();
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    GoodsListModel.SpuGoodsBean.SkuGoodsBean skuGoodsBean = allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k);
                    if (skuGoodsBean.getCount() > 0) {
                        if (!temp.containsKey(skuGoodsBean.getId())) {
                            OrderCommitModel orderCommitModel = new OrderCommitModel();
                            orderCommitModel.setGoods_id(skuGoodsBean.getId());
                            orderCommitModel.setCount(skuGoodsBean.getCount());
                            list.add(orderCommitModel);
                            temp.put(orderCommitModel.getGoods_id(), orderCommitModel.getCount());
                        }
                    }
                }
            }
        }
        IntentUtil intentUtil = new IntentUtil();
        intentUtil.goPayDialogActivity(getContext(), list, tvAllMoney.getText().toString(), couponId);
    }

    private Dialog cartDialog;

    /**
     * 显示购物车详情
     */
    private void showCartDialog() {
        // 在这个获取Dialog的view，注意这里是通过LayoutInflater来获取的
        LayoutInflater factory = getLayoutInflater();
        // Inflated without a parent, and the dialog's size comes from the MATCH_PARENT params
        // given to setContentView and from wl below.
        final View textEntryView = factory.inflate(R.layout.cart_detail_dialog, null);
        // 使用背景透明的主题
        cartDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        cartDialog.setContentView(textEntryView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        //获取window
        Window window = cartDialog.getWindow();
        //添加动画
        window.setWindowAnimations(R.style.dialog_animstyle);
        //获取LayoutParams
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置对话框所在的位置
        //获取屏幕信息
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        //新建一个显示点
        Point point = new Point();
        //获取屏幕尺寸
        d.getSize(point);
        // y is set to the screen height, and height to two thirds of it. Example: a 1920-pixel
        // screen gives a 1280-pixel dialog. These attributes take effect only through
        // onWindowAttributesChanged at the end of this method.
        wl.x = 0;
        wl.y = point.y;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = point.y * 2 / 3;
        TextView tvTotal = textEntryView.findViewById(R.id.tv_dialog_money);
        TextView tvCount = textEntryView.findViewById(R.id.tv_count);
        TextView tvRaw = textEntryView.findViewById(R.id.tv_dialog_raw_price);
        // Adds the strike-through flag to the paint's existing flags, so the original price is
        // shown crossed out.
        tvRaw.getPaint().setFlags(tvRaw.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textEntryView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cartDialog.isShowing()) {
                    cartDialog.dismiss();
                }
                // The dialog is closed before paying, and payment runs even if it was already
                // closed.
                goToPay();
            }
        });
        textEntryView.findViewById(R.id.iv_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss does not fire the cancel listener, so only the icon is reset here and
                // the badge is left as it was.
                cartDialog.dismiss();
                ivGoods.setImageResource(R.mipmap.ico_sp_y);
            }
        });
        RecyclerView recyclerView = textEntryView.findViewById(R.id.recyclerview);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager1);
        //禁止闪屏
        recyclerView.setItemAnimator(null);
        // A snapshot of the distinct in-cart SKU objects. The adapter receives this same list, so
        // the in-place clear and addAll further down update it without creating a new adapter.
        List<GoodsListModel.SpuGoodsBean.SkuGoodsBean> cartSkus = getCartSkus();
        CartListAdapter cartListAdapter = new CartListAdapter(getActivity(), allGoods, cartSkus, getCartKindCount());
        recyclerView.setAdapter(cartListAdapter);
        // position indexes cartSkus. The new count is written to every SKU with that id in
        // filteredGoods, then in allGoods. For each match in allGoods, the SPU totals, both
        // adapters, the four price texts and the item count are refreshed, so this work repeats
        // once per matching occurrence.
        cartListAdapter.setCountChangeListener(new CartListAdapter.CartCountChangeListener() {
            @Override
            public void onCountChange(View view, int position, int count) {
                for (int i = 0; i < filteredGoods.size(); i++) {
                    for (int j = 0; j < filteredGoods.get(i).getSpu_goods().size(); j++) {
                        for (int k = 0; k < filteredGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                            if (filteredGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getId() == cartSkus.get(position).getId()) {
                                filteredGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).setCount(count);
                            }
                        }
                    }
                }
                for (int i = 0; i < allGoods.size(); i++) {
                    for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                        for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                            if (cartSkus.get(position).getId() == allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getId()) {
                                allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).setCount(count);
                                recalculateSpuCounts();
                                goodsAdapter.notifyDataSetChanged();
                                cartListAdapter.notifyDataSetChanged();
                                tvAllMoney.setText(getCartTotalPrice() + "");
                                tvRawPrice.setText(getCartRawPrice() + "");
                                tvTotal.setText(getCartTotalPrice() + "");
                                tvRaw.setText(getCartRawPrice() + "");
                                tvCount.setText(getCartCount() + "");
                                // When the last item drops to zero, the dialog closes and the main
                                // screen switches to its empty-cart state, because dismiss skips
                                // the cancel listener.
                                if (getCartCount() == 0) {
                                    cartDialog.dismiss();
                                    updateCartSummary();
                                    ivGoods.setImageResource(R.mipmap.ico_sp_w);
                                    tvImageCount.setVisibility(View.INVISIBLE);
                                    tvImageCount.setText(getCartCount() + "");
                                    btnCommit.setEnabled(false);
                                }
                            }
                        }
                    }
                }
                // The rebuild has to come after the loops, since they read cartSkus.get(position).
                // It removes the SKU that just reached zero from the dialog list.
                if (count == 0) {
                    cartSkus.clear();
                    cartSkus.addAll(getCartSkus());
                    cartListAdapter.notifyDataSetChanged();
                }
            }
        });
        tvTotal.setText(getCartTotalPrice() + "");
        tvRaw.setText(getCartRawPrice() + "");
        tvCount.setText(getCartCount() + "");
        // Runs on back press or a touch outside the dialog, which setCanceledOnTouchOutside
        // enables. It puts back the icon and the visible badge with the current count.
        cartDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ivGoods.setImageResource(R.mipmap.ico_sp_y);
                tvImageCount.setVisibility(View.VISIBLE);
                tvImageCount.setText(getCartCount() + "");
            }
        });
        // This method only builds the dialog, and the caller must call show afterwards, as
        // openCart does.
        cartDialog.onWindowAttributesChanged(wl);
//设置点击外围解散
        cartDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Returns the in-cart SKU bean objects themselves, one per id, in allGoods order. Because they
     * are not copies, a setCount on an entry changes allGoods as well.
     */
    private List<GoodsListModel.SpuGoodsBean.SkuGoodsBean> getCartSkus() {
        Map<Integer, Integer> map = new HashMap<>();
        List<GoodsListModel.SpuGoodsBean.SkuGoodsBean> cartItems = new ArrayList<>();
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    GoodsListModel.SpuGoodsBean.SkuGoodsBean skuGoodsBean = allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k);
                    if (skuGoodsBean.getCount() > 0) {
                        if (!map.containsKey(skuGoodsBean.getId())) {
                            map.put(skuGoodsBean.getId(), skuGoodsBean.getCount());
                            cartItems.add(skuGoodsBean);
                        }
                    }
                }
            }
        }
        return cartItems;
    }

    /**
     * Counts distinct SKU ids with a positive count. Example: id 4 (count 2) listed twice plus id
     * 9 (count 1) gives 2.
     */
    private int getCartKindCount() {
        Map<Integer, Integer> map = new HashMap<>();
        int count = 0;
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    GoodsListModel.SpuGoodsBean.SkuGoodsBean skuGoodsBean = allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k);
                    if (skuGoodsBean.getCount() > 0) {
                        if (!map.containsKey(skuGoodsBean.getId())) {
                            map.put(skuGoodsBean.getId(), 0);
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Static, so the value outlives the fragment's view. onDestroyView saves it and initRefresh
     * restores it into the new refresh view.
     */
    public static long lastRefreshTime = 0;

    /**
     * 加载商品
     */
    private void loadGoods() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // A missing token is sent as an empty string. A 401 answer then calls login(), and
        // its success reloads goods through onSuccess.
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // The request is sent as a form post with an empty parameter map, and the token is passed
        // along as a separate argument.
        String CONTENT_TYPE = "application/x-www-form-urlencoded";
        String token = sp.getString("token", "");
        HashMap<String, String> data = new HashMap<>();
        // The network call runs on an io thread, and its callbacks are delivered on the main
        // thread, which lets them touch views. The subscription is kept so that onDestroyView can
        // cancel it.
        goodsSubscription = ApiClient.getInstance()
                .createService(getActivity(), "https://api.goods.example/")
                .fetchNewGoods(CONTENT_TYPE, token, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsData>() {
                    @Override
                    public void onCompleted() {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // Only HTTP errors produce a login or a toast. Any other failure just
                        // closes the loading dialog.
                        if (e instanceof HttpException) {// 包含500,403等错误
                            HttpException exception = (HttpException) e;
                            String message = exception.response().message();
                            int code = exception.response().code();  // 403,500,503,404...
                            // login comes from BaseFragment. Its success reaches onSuccess through
                            // setCallback(this) and calls loadGoods again.
                            if (code == 401) {
                                login();
                            } else {
                                ToastUtil.show(getActivity(), "请重试");
                            }
                        }
                    }

                    @Override
                    public void onNext(GoodsData singleMaJiaModel) {
                        // All three lists are refilled from the same response elements, so they
                        // share model objects. The search text in etSearch is not reapplied, so
                        // every category is shown until the next search.
                        fetchedGoods.clear();
                        allGoods.clear();
                        fetchedGoods.addAll(singleMaJiaModel.getData());
                        allGoods.addAll(singleMaJiaModel.getData());
                        filteredGoods.clear();
                        filteredGoods.addAll(singleMaJiaModel.getData());
                        classAdapter.notifyDataSetChanged();
                        goodsAdapter.notifyDataSetChanged();
                        // The cart state is recomputed from the counts carried in the freshly
                        // loaded models.
                        if (updateCartSummary()) {
                            ivGoods.setImageResource(R.mipmap.ico_sp_y);
                            tvImageCount.setVisibility(View.VISIBLE);
                            tvImageCount.setText(getCartCount() + "");
                            btnCommit.setEnabled(true);
                        } else {
                            ivGoods.setImageResource(R.mipmap.ico_sp_w);
                            tvImageCount.setVisibility(View.INVISIBLE);
                            tvImageCount.setText(getCartCount() + "");
                            btnCommit.setEnabled(false);
                        }

                    }
                });
    }

    /**
     * 查询开仓情况
     */
    private void loadShopStatus() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String CONTENT_TYPE = "application/x-www-form-urlencoded";
        String token = sp.getString("token", "");
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // An empty string is sent when no shop id is stored.
        hashMap.put("shopId", sp.getString("shop_id", ""));
        shopStatusSubscription = ApiClient.getInstance()
                .createService(getContext(), "https://api.goods.example/")
                .fetchShopStatus(CONTENT_TYPE, token, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopStatusInfo>() {
                    @Override
                    public void onCompleted() {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        if (e instanceof HttpException) {// 包含500,403等错误
                            HttpException exception = (HttpException) e;
                            String message = exception.response().message();
                            int code = exception.response().code();  // 403,500,503,404...
                            if (code == 401) {
                                login();
                            } else if (code == 403) {
                                try {
                                    String errJson = ((HttpException) e).response().errorBody().string();
                                    JSONObject jsonThrows = new JSONObject(errJson);
                                    ToastUtil.show(getContext(), jsonThrows.getString("message"));
                                    Intent intent = new Intent(getContext(), OverUserInfoActivity.class);
                                    startActivity(intent);
                                } catch (IOException | JSONException ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                ToastUtil.show(getContext(), "请重试");
                            }
                        }
                        if (e instanceof Exception) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onNext(ShopStatusInfo singleMaJiaModel) {
                        // "2".equals also handles a null value, which hides the open-order block.
                        clOpenOrder.setVisibility("2".equals(singleMaJiaModel.getOpen_require_goods_order()) ? View.VISIBLE : View.GONE);
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_select, container, false);
        // Binding must come first, because initLists, the loading dialog setup and
        // updateCartSummary all touch the bound views.
        ButterKnife.bind(this, rootView);
        // Paired with the unregister(this) call in onDestroyView; the onEvent methods below are the
        // receivers.
        EventBus.getDefault().register(this);
        setCallback(this);

        // Creates the adapters and their listeners before anything calls notifyDataSetChanged on
        // them. Goods are not loaded here; setUserVisibleHint loads them.
        initLists();
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("信息获取中...");
        loadingDialog.setCanceledOnTouchOutside(true);
        setCallback(this);
        if (updateCartSummary()) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
        initSearch();
        loadShopStatus();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The refresh time is read before super.onDestroyView, while refreshView is still bound,
        // and kept for the next view.
        lastRefreshTime = refreshView.getLastRefreshTime();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancelling both requests stops their callbacks from touching views after the view is
        // gone.
        if (goodsSubscription != null && !goodsSubscription.isUnsubscribed()) {
            goodsSubscription.unsubscribe();
        }
        if (shopStatusSubscription != null && !shopStatusSubscription.isUnsubscribed()) {
            shopStatusSubscription.unsubscribe();
        }
    }

    /**
     * Takes a posted goods list as the new allGoods. The SPU and SKU counts are copied onto
     * objects with matching ids in filteredGoods. The cart icon, badge and commit button are then
     * set as non-empty without checking the counts, and the price texts are not recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<GoodsListModel> data) {
        allGoods.clear();
        allGoods.addAll(data);
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    for (int l = 0; l < filteredGoods.size(); l++) {
                        for (int m = 0; m < filteredGoods.get(l).getSpu_goods().size(); m++) {
                            if (filteredGoods.get(l).getSpu_goods().get(m).getId() == allGoods.get(i).getSpu_goods().get(j).getId()) {
                                filteredGoods.get(l).getSpu_goods().get(m).setCount(allGoods.get(i).getSpu_goods().get(j).getCount());
                            }
                            for (int n = 0; n < filteredGoods.get(l).getSpu_goods().get(m).getSku_goods().size(); n++) {
                                if (filteredGoods.get(l).getSpu_goods().get(m).getSku_goods().get(n).getId() == allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getId()) {
                                    filteredGoods.get(l).getSpu_goods().get(m).getSku_goods().get(n).setCount(allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getCount());
                                }
                            }
                        }
                    }
                }
            }
        }
        ivGoods.setImageResource(R.mipmap.ico_sp_y);
        tvImageCount.setVisibility(View.VISIBLE);
        tvImageCount.setText(getCartCount() + "");
        goodsAdapter.notifyDataSetChanged();
        llAllMoney.setVisibility(View.VISIBLE);
        btnCommit.setEnabled(true);
    }

    /**
     * 初始化
     */
    private void initLists() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(mLayoutManager.VERTICAL);
        recyclerviewLeft.setLayoutManager(mLayoutManager);
//禁止闪屏
        recyclerviewLeft.setItemAnimator(null);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        mLayoutManager1.setOrientation(mLayoutManager1.VERTICAL);
        recyclerviewRight.setLayoutManager(mLayoutManager1);
//禁止闪屏
        recyclerviewRight.setItemAnimator(null);

        // 筛选位置
        selectedClassPositions.add(0);

        // Both adapters get the same three list objects. The fragment changes these lists only in
        // place, with clear, addAll and set, which keeps the adapters in step.
        classAdapter = new GoodsClassAdapter(getActivity(), filteredGoods, allGoods, selectedClassPositions);
        recyclerviewLeft.setAdapter(classAdapter);
        goodsAdapter = new GoodsListAdapter(getActivity(), filteredGoods, allGoods, selectedClassPositions);
        recyclerviewRight.setAdapter(goodsAdapter);
        classAdapter.setItemClickListener(new GoodsClassAdapter.GoodsClassItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only index 0 is used, and it points into filteredGoods, not allGoods.
                selectedClassPositions.set(0, position);
                goodsAdapter.notifyDataSetChanged();
                if (updateCartSummary()) {
                    ivGoods.setImageResource(R.mipmap.ico_sp_y);
                    tvImageCount.setVisibility(View.VISIBLE);
                    tvImageCount.setText(getCartCount() + "");
                    btnCommit.setEnabled(true);
                } else {
                    ivGoods.setImageResource(R.mipmap.ico_sp_w);
                    tvImageCount.setVisibility(View.INVISIBLE);
                    tvImageCount.setText(getCartCount() + "");
                    btnCommit.setEnabled(false);
                }
            }
        });
        goodsAdapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                String s = position + "";
            }
        });
        // position is an SPU index inside the selected category of filteredGoods. Only that SPU's
        // first SKU is matched, and every occurrence of its id in allGoods gets the new count. A
        // negative position changes nothing. The cart state is refreshed afterwards.
        goodsAdapter.setOnCountChangeListener(new GoodsListAdapter.OnCountChangeListener() {
            @Override
            public void onCountChange(View view, int position, int count) {
                String s = position + "||" + count;
                for (int i = 0; i < allGoods.size(); i++) {
                    for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                        for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                            if (position >= 0) {
                                if (filteredGoods.get(selectedClassPositions.get(0)).getSpu_goods().get(position).getSku_goods().get(0).getId() == allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getId()) {
                                    allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).setCount(count);
                                    filteredGoods.get(selectedClassPositions.get(0)).getSpu_goods().get(position).getSku_goods().get(0).setCount(count);
                                }
                            }
                        }
                    }
                }
                goodsAdapter.notifyDataSetChanged();
                if (updateCartSummary()) {
                    ivGoods.setImageResource(R.mipmap.ico_sp_y);
                    tvImageCount.setVisibility(View.VISIBLE);
                    tvImageCount.setText(getCartCount() + "");
                    btnCommit.setEnabled(true);
                } else {
                    ivGoods.setImageResource(R.mipmap.ico_sp_w);
                    tvImageCount.setVisibility(View.INVISIBLE);
                    tvImageCount.setText(getCartCount() + "");
                    btnCommit.setEnabled(false);
                }
            }
        });
        goodsAdapter.setOnSelectClickListener(new GoodsListAdapter.OnSelectClickListener() {
            @Override
            public void onSelect(View view, int position) {
                Intent intent = new Intent(getActivity(), DialogSelectActivity.class);
                Bundle bundle = new Bundle();
                // Both lists are passed as Serializable. Request code 0 makes onActivityResult
                // refresh the cart state when this screen returns.
                bundle.putSerializable("list", (Serializable) allGoods);
                bundle.putSerializable("search_list", (Serializable) filteredGoods);
                bundle.putInt("select_position", selectedClassPositions.get(0));
                bundle.putInt("position", position);
                bundle.putString("title", filteredGoods.get(selectedClassPositions.get(0)).getSpu_goods().get(position).getName());
                intent.putExtras(bundle);
                startActivityForResult(intent,0);
            }
        });
        initRefresh();
        tvRawPrice.getPaint().setFlags(tvRawPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void initSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; any other action returns false,
                // so default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //获取输入法管理器的实例
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        //如果开启，关闭软键盘
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    //按关键字筛选商品
                    filterGoods();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRefresh() {
        // Pull refresh and load-more are both turned off, so the page and refreshing changes in
        // the listener run only if a refresh is triggered some other way.
        refreshView.setPullRefreshEnable(false);
        // 设置是否可以上拉加载
        refreshView.setPullLoadEnable(false);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
// 设置是否可以自动刷新
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(false);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRelease(float offset) {
                super.onRelease(offset);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                refreshing = true;
                page = 1;
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                refreshing = false;
                page++;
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

    /**
     * 遍历商品列表，修改SPU的选中数量
     */
    private boolean recalculateSpuCounts() {
        // Sets each SPU's count to the sum of its SKU counts. The id map is shared across the
        // whole list, so a SKU id counts only toward the first SPU that lists it. Example: SKU 5
        // (count 3) under SPUs A and B gives A 3 and B 0. filteredGoods is then processed
        // separately with its own map. The method always returns true.
        Map<Integer, Integer> temp = new HashMap<>();
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                int spuCount = 0;
                for (int k = 0; k < allGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    GoodsListModel.SpuGoodsBean.SkuGoodsBean skuGoodsBean = allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k);
                    if (!temp.containsKey(skuGoodsBean.getId())) {
                        temp.put(skuGoodsBean.getId(), skuGoodsBean.getCount());
                        spuCount += allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getCount();
                    }
                }
                allGoods.get(i).getSpu_goods().get(j).setCount(spuCount);
            }
        }
        Map<Integer, Integer> temp2 = new HashMap<>();
        for (int i = 0; i < filteredGoods.size(); i++) {
            for (int j = 0; j < filteredGoods.get(i).getSpu_goods().size(); j++) {
                int spuCount = 0;
                for (int k = 0; k < filteredGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    GoodsListModel.SpuGoodsBean.SkuGoodsBean skuGoodsBean = filteredGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k);
                    if (!temp2.containsKey(skuGoodsBean.getId())) {
                        temp2.put(skuGoodsBean.getId(), skuGoodsBean.getCount());
                        spuCount += skuGoodsBean.getCount();
                    }
                }
                filteredGoods.get(i).getSpu_goods().get(j).setCount(spuCount);
            }
        }
        return true;
    }

    /**
     * 重新筛选商品，变更数据的索引
     */
    private void filterGoods() {
        //遍历allGoods，检查一级分类是否已存在于filteredGoods中，不存在的才加入filteredGoods(用name判断)
        //查看商品Spu集合，是否有存在搜索字符的，如果有，将一级分类加入新的集合，并在新的集合中加入搜索到的Spu
        filteredGoods.clear();
        // The selection returns to the first category, because the old index may not exist in the
        // new list.
        selectedClassPositions.clear();
        selectedClassPositions.add(0);
        // Empty search text restores the full category list, using the same objects as allGoods.
        if (etSearch.getText().toString().equals("")) {
            filteredGoods.addAll(allGoods);
            goodsAdapter.notifyDataSetChanged();
            classAdapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                // Matching is a case-sensitive substring test on the SPU name. Example: "Co"
                // matches "Cola" but not "cola".
                if (allGoods.get(i).getSpu_goods().get(j).getName().indexOf(etSearch.getText().toString()) != -1) {
                    // exist stays true when no filtered category has this category's name yet, and
                    // in that case a new wrapper is added.
                    boolean exist = true;
                    // 一级分类下有商品存在
                    List<GoodsListModel.SpuGoodsBean> spuGoodsBeans = new ArrayList<>();
                    int index = -1;
                    GoodsListModel goodsListModel = new GoodsListModel();
                    spuGoodsBeans.add(allGoods.get(i).getSpu_goods().get(j));
                    // The wrapper gets its own new SPU list, so later appends do not change
                    // allGoods' lists, while the SPU objects themselves are shared, which keeps
                    // counts in sync.
                    goodsListModel.setSpu_goods(spuGoodsBeans);
                    for (int k = 0; k < filteredGoods.size(); k++) {
                        if (filteredGoods.get(k).getName().equals(allGoods.get(i).getName())) {
                            exist = false;
                            index = k;
                            break;
                        }
                    }
                    if (exist) {
                        // 搜索集合中不存在
                        goodsListModel.setName(allGoods.get(i).getName());
                        goodsListModel.setId(allGoods.get(i).getId());
                        goodsListModel.setCreated_at(allGoods.get(i).getCreated_at());
                        goodsListModel.setUpdated_at(allGoods.get(i).getUpdated_at());
                        filteredGoods.add(goodsListModel);
                    } else {
                        // 搜索集合中存在
                        if (index != -1) {
                            // Later matches from a category with the same name are added to the
                            // wrapper found by that name.
                            filteredGoods.get(index).getSpu_goods().add(allGoods.get(i).getSpu_goods().get(j));
                        }
                    }
                }
            }
        }
        goodsAdapter.notifyDataSetChanged();
        classAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_goods)
    public void openCart(View v) {
        // The dialog opens only when the cart holds something. A new dialog is built on every
        // open, and the icon switches to ico_sp_e while it is shown.
        if (updateCartSummary()) {
            showCartDialog();
            cartDialog.show();
            ivGoods.setImageResource(R.mipmap.ico_sp_e);
        }
    }

    @OnClick(R.id.btn_order_detail)
    public void toDetail(View v) {
        // Reapplies the current search text and resets the selected category to the first one.
        filterGoods();
    }

    @OnClick(R.id.btn_commit)
    public void commit(View v) {
        // cartDialog stays null until the cart has been opened once, so this check guards against
        // that.
        if (cartDialog != null && cartDialog.isShowing()) {
            cartDialog.dismiss();
        }
        goToPay();
    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onSuccess(Success data) {
        // Called after login succeeds, so goods are fetched again with the new token.
        loadGoods();
    }

    @OnClick(R.id.btn_statistics)
    public void statistics(View v) {
        startActivity(new Intent(getActivity(), OrderStatisticsActivity.class));
    }

    @OnClick(R.id.btn_order)
    public void orderList(View v) {
        startActivity(new Intent(getActivity(), OrderListActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result is first offered to IntentIntegrator.parseActivityResult. Only when that yields a value with a
        // non-null getContents() is it passed to QRcodeUtils; otherwise normal handling runs.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            QRcodeUtils qRcodeUtils = new QRcodeUtils();
            qRcodeUtils.launch(getContext(), result.getContents());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // 0 is the request code used for DialogSelectActivity. The shared lists may hold new
            // counts, so the cart state is recomputed from them.
            if(requestCode == 0){
                if (updateCartSummary()) {
                    ivGoods.setImageResource(R.mipmap.ico_sp_y);
                    tvImageCount.setVisibility(View.VISIBLE);
                    tvImageCount.setText(getCartCount() + "");
                    btnCommit.setEnabled(true);
                } else {
                    ivGoods.setImageResource(R.mipmap.ico_sp_w);
                    tvImageCount.setVisibility(View.INVISIBLE);
                    tvImageCount.setText(getCartCount() + "");
                    btnCommit.setEnabled(false);
                }
            }
        }
    }

    @OnClick(R.id.btn_qr)
    public void qr(View v) {
        // forSupportFragment sends the scan result back to this fragment's onActivityResult, and
        // the scanner is also asked to return a barcode image.
        IntentIntegrator.forSupportFragment(this).setBarcodeImageEnabled(true).initiateScan();
    }

    /**
     * 页面可见时重新加载商品
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is null until onCreateView runs, so a visibility change before that loads
        // nothing. Each time the page becomes visible, the selected coupon is dropped and goods
        // are reloaded.
        if (rootView != null) {
            if (isVisibleToUser) {
                couponId = null;
                loadGoods();
            }
        }
    }

    /**
     * 清空购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearGoodsEvent event) {
        // Zeroes every SPU and SKU count in filteredGoods and then in allGoods. They share most
        // objects, but the filtered wrappers still have to be walked on their own.
        for (int i = 0; i < filteredGoods.size(); i++) {
            for (int j = 0; j < filteredGoods.get(i).getSpu_goods().size(); j++) {
                if (filteredGoods.get(i).getSpu_goods().get(j).getCount() > 0) {
                    filteredGoods.get(i).getSpu_goods().get(j).setCount(0);
                }
                for (int k = 0; k < filteredGoods.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                    if (filteredGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).getCount() > 0) {
                        filteredGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).setCount(0);
                    }
                }
            }
        }
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getSpu_goods().size(); j++) {
                GoodsListModel.SpuGoodsBean spuGoodsBean = allGoods.get(i).getSpu_goods().get(j);
                if (spuGoodsBean.getCount() > 0) {
                    spuGoodsBean.setCount(0);
                }
                for (int k = 0; k < spuGoodsBean.getSku_goods().size(); k++) {
                    if (spuGoodsBean.getSku_goods().get(k).getCount() > 0) {
                        allGoods.get(i).getSpu_goods().get(j).getSku_goods().get(k).setCount(0);
                    }
                }
            }
        }
        // Goes back to the first category, highlights it in the class list, and puts the UI into
        // the empty-cart state. The coupon is cleared as well.
        selectedClassPositions.set(0, 0);
        classAdapter.highlightPosition(0);
        classAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
        ivGoods.setImageResource(R.mipmap.ico_sp_w);
        tvImageCount.setVisibility(View.INVISIBLE);
        tvImageCount.setText(getCartCount() + "");
        btnCommit.setEnabled(false);
        updateCartSummary();
        couponId = null;
    }

    /**
     * Set by the coupon event, cleared on visibility and when the cart is cleared, and sent with
     * the order in goToPay.
     */
    private String couponId;

    /**
     * 优惠券回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyCouponInfo.DataDTO event) {
        if (event == null) {
            return;
        } else {
            // A coupon with a face value is accepted only when the displayed total is at least
            // that value. Example: a total of "12.5" and a face value of "20" returns early, and
            // the previous couponId is kept. A coupon with no activity or an empty face value is
            // accepted without the check.
            if (event != null && event.getActivity() != null && !StringUtils.isEmpty(event.getActivity().getFace_value())) {
                BigDecimal couponValue = new BigDecimal(event.getActivity().getFace_value());
                BigDecimal cartValue = new BigDecimal(tvAllMoney.getText().toString());
                if (cartValue.compareTo(couponValue) < 0) {
                    return;
                }
            }
            couponId = event.getId();
        }
    }
}
