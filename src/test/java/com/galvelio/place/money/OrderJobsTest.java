/*
 * Places, pays for, cancels and looks up orders through the app's real screens under Robolectric,
 * each test beginning with AppHost.start() and a login through AppHost.openHome. The field home
 * holds the logged-in home screen: openGoods sets it, and tests that skip the goods tab set it
 * directly, because pay() and next(home) start from it. The row lookups, pay(), detail() and
 * orderNumbers() wait for lists and loaded texts before reading them, since each screen fills
 * itself in after its requests answer. Expected order numbers come from number(), relative to
 * today, so they hold on any day the tests run.
 */
package com.galvelio.place.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galvelio.place.money.AppHost.click;
import static com.galvelio.place.money.AppHost.idle;
import static com.galvelio.place.money.AppHost.next;
import static com.galvelio.place.money.AppHost.text;
import static com.galvelio.place.money.AppHost.texts;
import static com.galvelio.place.money.AppHost.waitFor;
import static com.galvelio.place.money.AppHost.waitForToast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.place.money.activity.CancelOrderActivity;
import com.galvelio.place.money.activity.DialogSelectActivity;
import com.galvelio.place.money.activity.GetedOrderActivity;
import com.galvelio.place.money.activity.ImageLoaderActivity;
import com.galvelio.place.money.activity.MyCouponDialogActivity;
import com.galvelio.place.money.activity.OrderCancelResultActivity;
import com.galvelio.place.money.activity.OrderDetailActivity;
import com.galvelio.place.money.activity.OrderListActivity;
import com.galvelio.place.money.activity.OrderStatisticsActivity;
import com.galvelio.place.money.activity.OrderSuccessActivity;
import com.galvelio.place.money.activity.OverUserInfoActivity;
import com.galvelio.place.money.activity.SettingActivity;
import com.galvelio.place.money.fragment.GoodsSelectFragment;
import com.galvelio.place.money.model.OrderCommitModel;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.IntentUtil;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ordering jobs, from the app's start through its own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The login used by most tests; its store 0 can order and its store 1 lacks contact
     * information, while some tests log in with another account.
     */
    private static final String PHONE = "13800000000";

    /**
     * Set by openGoods or directly by a test; pay() and next(home) read it, so it must be set
     * before either is called.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // Each test begins from the state AppHost.start() sets up.
        AppHost.start();
    }

    /** Logs in, chooses the store and opens the goods tab: its view. */
    private View openGoods(int store) throws Exception {
        home = AppHost.openHome(PHONE, store);
        // The tab label is awaited first, because openTab picks the tab by that label.
        waitFor(() -> texts(home).contains("订货"));
        AppHost.openTab(home, "订货");
        // The goods tab is found by its fragment type among the home screen's fragments, and the
        // view of the first match is returned.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsSelectFragment) {
                return f.getView();
            }
        }
        // Fails the test when no GoodsSelectFragment is attached, for example when the home screen
        // shows no 订货 tab.
        throw new AssertionError("no goods tab");
    }

    /** The goods tab's cart icon (each goods row has an image of the same id). */
    private static View cart(View goods) {
        // A plain findViewById on goods could return a row's image, which has the same id;
        // starting from the parent of the count badge finds the cart's own icon.
        return ((View) goods.findViewById(R.id.tv_img_count).getParent()).findViewById(R.id.iv_goods);
    }

    /** The row at that position of a list, scrolled into view as a user would. */
    private static View row(View root, int list, int index) {
        RecyclerView rv = root.findViewById(list);
        // Waits for more than index items first, because scrolling to or reading a row that does
        // not exist yet would fail.
        waitFor(() -> rv.getAdapter().getItemCount() > index);
        rv.scrollToPosition(index);
        // The holder exists only after the layout that follows the scroll has bound it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(index) != null);
        return rv.findViewHolderForAdapterPosition(index).itemView;
    }

    private static View row(Activity screen, int list, int index) {
        // Searches the activity's whole window, dialogs' lists aside.
        return row(screen.getWindow().getDecorView(), list, index);
    }

    /** An order's number: RG, the day it was placed (days from today) and its id. */
    private static String number(int days, int id) {
        // For example, number(-3, 8007) is RG, the date three days ago with its dashes removed,
        // then 8007.
        return "RG" + LocalDate.now().plusDays(days).toString().replace("-", "") + id;
    }

    private static void tap(View view) {
        view.performClick();
        // Lets the work the click posted run before the test reads the views.
        idle(Duration.ZERO);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
    }

    /** The pay screen as the cart opens it, for goods id x count pairs, once its pay options are loaded. */
    private Activity pay(String total, int... goods) throws Exception {
        // goods holds pairs: an id at each even index and that goods' count right after it, so its
        // length must be even.
        List<OrderCommitModel> lines = new ArrayList<>();
        for (int i = 0; i < goods.length; i += 2) {
            OrderCommitModel line = new OrderCommitModel();
            line.setGoods_id(goods[i]);
            line.setCount(goods[i + 1]);
            lines.add(line);
        }
        // Starts the pay screen from home, as the cart does; total is the price text the screen
        // shows.
        new IntentUtil().goPayDialogActivity(home, lines, total, null);
        return loaded(next(home));
    }

    private static Activity loaded(Activity pay) {
        // The pay screen counts as ready once its commit button shows and the coupon label has
        // left its initial "选择优惠券".
        waitFor(() -> pay.findViewById(R.id.tv_commit).getVisibility() == View.VISIBLE
                && !text(pay, R.id.tv_coupon_select).equals("选择优惠券"));
        return pay;
    }

    /** An order's detail as the order list opens it, once it is shown. */
    private static Activity detail(String orderId, boolean scanned) throws Exception {
        Intent intent = new Intent(AppHost.context(), OrderDetailActivity.class).putExtra("ORDER_ID", orderId);
        // When scanned is true, the extra that a scanned order code carries is added, which makes
        // the detail screen go on to the payment submission.
        Activity detail = AppHost.open(scanned ? intent.putExtra(IntentUtil.INTENT_IS_GETEDORDER, true) : intent);
        // The status text stays empty until the order's request answers.
        waitFor(() -> text(detail, R.id.tv_order_status).length() > 0);
        return detail;
    }

    private static void reloaded(Activity detail, String status) {
        // Waits for one specific status, for a detail screen that reloads after an action.
        waitFor(() -> text(detail, R.id.tv_order_status).equals(status));
    }

    private static List<String> orderNumbers(Activity list, int tab) {
        // The order list's pages use the tag FragmentPagerAdapter gives them, built with the pager
        // id R.id.viewPager.
        Fragment page = ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerview);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view to read its number, with the "订单编号:" prefix removed;
            // the numbers come back in adapter order.
            numbers.add(text(row(page.getView(), R.id.recyclerview, i), R.id.tv_order_id).replace("订单编号:", ""));
        }
        return numbers;
    }

    @Test
    public void goodsBuildACartWithItsTotals() throws Exception {
        View goods = openGoods(0);
        // Store 0's goods fall into three categories in the left list.
        waitFor(() -> ((RecyclerView) goods.findViewById(R.id.recyclerview_left)).getAdapter().getItemCount() == 3);
        // the shop orders: no 暂未开通订货功能 over its goods
        assertEquals(View.GONE, goods.findViewById(R.id.cl_open_order).getVisibility());
        assertEquals("雪花勇闯天涯", text(row(goods, R.id.recyclerview_right, 1), R.id.tv_name));

        // Each tap adds one unit: two units of row 1 make 80.0 at the sale price and 90.0 at the
        // raw price, so one unit costs 40 and its raw price is 45.
        tap(row(goods, R.id.recyclerview_right, 1).findViewById(R.id.btn_plus));
        tap(row(goods, R.id.recyclerview_right, 1).findViewById(R.id.btn_plus));
        assertEquals("80.0", text(goods, R.id.tv_all_money));
        assertEquals("90.0", text(goods, R.id.tv_raw_price));

        // a goods of several SKUs opens its SKU choice
        tap(row(goods, R.id.recyclerview_right, 0).findViewById(R.id.btn_select));
        // A goods with several SKUs opens a separate choice screen rather than adding itself to
        // the cart.
        Activity skus = next(home);
        assertEquals(DialogSelectActivity.class, skus.getClass());
        // the first SKU's raw price is struck through beside its price, on opening and on a tap
        assertEquals("¥52.00", text(skus, R.id.tv_sale));
        tap(row(skus, R.id.recyclerview, 0));
        assertEquals("¥52.00", text(skus, R.id.tv_sale));
        tap(row(skus, R.id.recyclerview, 1));
        click(skus, R.id.btn_plus);
        click(skus, R.id.btn_commit);
        // Hands the SKU screen's result back to home, which adds the chosen SKU to the cart.
        AppHost.returnResult(home, skus);
        // 152.0 − 80.0 = 72.0 is the SKU lines' share of the total.
        assertEquals("152.0", text(goods, R.id.tv_all_money));
        assertEquals("3", text(goods, R.id.tv_img_count));

        // the search is on the goods' names, case-sensitive
        EditText search = goods.findViewById(R.id.et_search);
        // The search matches case-sensitively: "u8" leaves the left list empty, while "U8" finds
        // 燕京U8.
        search.setText("u8");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, ((RecyclerView) goods.findViewById(R.id.recyclerview_left)).getAdapter().getItemCount());
        search.setText("U8");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("燕京U8", text(row(goods, R.id.recyclerview_right, 0), R.id.tv_name));
    }

    @Test
    public void aTypedCountIsCheckedAndClampedAndTheCartOpensOnlyWithGoods() throws Exception {
        View goods = openGoods(0);
        tap(cart(goods));
        // With an empty cart, the dialog that appears has no money view, so the cart dialog did
        // not open.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_money) == null);

        View u8 = row(goods, R.id.recyclerview_right, 2);
        tap(u8.findViewById(R.id.btn_plus));
        // One plus tap puts one unit of row 2 at 36.0 in the cart; "12a" is refused and the total
        // stays 36.0, while 2500 is clamped to 2000, so 2000 × 36 = 72000.0.
        for (String typed : new String[]{"12a", "2500"}) {
            tap(row(goods, R.id.recyclerview_right, 2).findViewById(R.id.et_num));
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(typed);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(Duration.ZERO);
            assertEquals(typed.equals("12a") ? "36.0" : "72000.0", text(goods, R.id.tv_all_money));
        }

        tap(cart(goods));
        // The cart dialog shows the clamped count of 2000.
        assertEquals("2000", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_count));
    }

    @Test
    public void aShopWithIncompleteInformationIsSentToCompleteIt() throws Exception {
        // Store 1's missing contact information makes the goods tab toast and start
        // OverUserInfoActivity.
        openGoods(1);
        waitForToast("请先完善门店联系信息");
        assertEquals(OverUserInfoActivity.class, next(home).getClass());
    }

    @Test
    public void anOrderPaidOnDeliveryIsPlacedFromTheCart() throws Exception {
        View goods = openGoods(0);
        // One unit of row 1 (40) and one of row 2 (36) give 76.0 on the pay screen.
        tap(row(goods, R.id.recyclerview_right, 1).findViewById(R.id.btn_plus));
        tap(row(goods, R.id.recyclerview_right, 2).findViewById(R.id.btn_plus));
        tap(goods.findViewById(R.id.btn_commit));
        Activity pay = loaded(next(home));
        assertEquals("76.0", text(pay, R.id.tv_price));

        // rl_arrived_pay chooses payment on delivery, so the commit places the order without a
        // payment step.
        click(pay, R.id.rl_arrived_pay);
        click(pay, R.id.tv_commit);
        AppHost.waitForStart(pay);
        Activity success = next(pay);
        assertEquals(OrderSuccessActivity.class, success.getClass());
        assertEquals(number(0, 8008), text(success, R.id.tv_order_number));
        assertEquals("朝阳配送站", text(success, R.id.tv_order_distributor));
        // The placed order empties the cart, which brings back the goods tab's empty-cart text.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.tv_no_cart).getVisibility());

        click(success, R.id.tv_order_list);
        Activity list = next(success);
        // Tab 1 lists the new order above 8006; both were placed today.
        waitFor(() -> orderNumbers(list, 1).size() == 2);
        assertEquals(List.of(number(0, 8008), number(0, 8006)), orderNumbers(list, 1));
    }

    @Test
    public void theWineCardPaysOnlyWhatItsBalanceCovers() throws Exception {
        home = AppHost.openHome(PHONE, 0);
        // Four units of goods 507 at 128.00 come to 512.00, more than the card's 500.00, so
        // choosing the card toasts and nothing is paid.
        Activity pay = pay("512.00", 507, 4);
        waitFor(() -> text(pay, R.id.tv_wine_tip).contains("500.00"));
        click(pay, R.id.rl_wine_card);
        assertEquals("购酒卡余额不足", ShadowToast.getTextOfLatestToast());

        // Two units cost 256.00, which the balance covers, so the card pays and the order is
        // placed.
        Activity second = pay("256.00", 507, 2);
        waitFor(() -> second.findViewById(R.id.rl_wine_card).getVisibility() == View.VISIBLE);
        click(second, R.id.rl_wine_card);
        click(second, R.id.tv_commit);
        AppHost.waitForStart(second);
        assertEquals(OrderSuccessActivity.class, next(second).getClass());

        Activity third = pay("128.00", 507, 1);
        // 500.00 − 256.00 = 244.00 left, which the next pay screen shows.
        waitFor(() -> text(third, R.id.tv_wine_tip).contains("244.00"));
    }

    @Test
    public void weChatPayWithACouponLeavesTheOrderUnpaidWhenThePaymentIsCancelled() throws Exception {
        home = AppHost.openHome(PHONE, 0);
        Activity pay = pay("128.00", 507, 1);
        // "不使用" is the label before any coupon has been chosen.
        assertEquals("不使用", text(pay, R.id.tv_coupon_select));
        click(pay, R.id.tv_coupon_select);
        Activity coupons = next(pay);
        assertEquals(MyCouponDialogActivity.class, coupons.getClass());
        // Row 0 is this account's 10.00 coupon; once it is committed, its name replaces the label.
        tap(row(coupons, R.id.recyclerView, 0));
        click(coupons, R.id.btn_commit);
        assertEquals("进货立减券", text(pay, R.id.tv_coupon_select));
        // reopened, the list marks that coupon and keeps it
        click(pay, R.id.tv_coupon_select);
        Activity reopened = next(pay);
        // row() only waits until row 0 is bound, with no tap, so the committed choice must carry
        // over into the reopened list.
        row(reopened, R.id.recyclerView, 0);
        click(reopened, R.id.btn_commit);
        assertEquals("进货立减券", text(pay, R.id.tv_coupon_select));

        // The payment is cancelled, yet the order has already been created and its success screen
        // still opens.
        click(pay, R.id.tv_commit);
        waitForToast("支付取消");
        Activity success = next(pay);
        assertEquals(number(0, 8008), text(success, R.id.tv_order_number));

        // the coupon is used, and the order waits for its payment
        assertEquals("无可用优惠券", text(pay("128.00", 507, 1), R.id.tv_coupon_select));
        Activity order = detail("8008", false);
        assertEquals("未付款", text(order, R.id.tv_pay_status));
        // 128.00 − 10.00 = 118.00 left to pay, while the order amount stays at 128.00.
        assertEquals("118.00", text(order, R.id.tv_money));
        assertEquals("¥128.00", text(order, R.id.tv_order_amount));
        assertEquals("进货立减券", text(order, R.id.tv_pay_coupon));
    }

    @Test
    public void aCouponMustBeWorthLessThanThePrice() throws Exception {
        home = AppHost.openHome(PHONE, 0);
        // Goods 511 cost 8.00, below the 10.00 coupon, so the choice is refused and the label goes
        // back to "不使用".
        Activity pay = pay("8.00", 511, 1);
        click(pay, R.id.tv_coupon_select);
        Activity coupons = next(pay);
        tap(row(coupons, R.id.recyclerView, 0));
        click(coupons, R.id.btn_commit);
        assertEquals("抱歉，您的支付金额需大于优惠券金额。请更换一张优惠券或不使用优惠券。", ShadowToast.getTextOfLatestToast());
        assertEquals("不使用", text(pay, R.id.tv_coupon_select));
    }

    @Test
    public void myOrdersArePagedAndFilteredByTab() throws Exception {
        View goods = openGoods(0);
        tap(goods.findViewById(R.id.btn_order));
        Activity list = next(home);
        assertEquals(OrderListActivity.class, list.getClass());
        // The first page holds five orders, the newest being 8007 from three days ago.
        waitFor(() -> orderNumbers(list, 0).size() == 5);
        assertEquals(number(-3, 8007), orderNumbers(list, 0).get(0));

        // a pull up loads the next page
        View page = ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        // An upward drag on the page's refresh view loads the next page.
        pullUp(page.findViewById(R.id.refreshView));
        waitFor(() -> orderNumbers(list, 0).size() == 7);
        // Seven orders in all after the second page; the last is 8001 from twelve days ago.
        assertEquals(number(-12, 8001), orderNumbers(list, 0).get(6));
        // The filtered tabs are read once the full list has loaded: tab 3 holds only 8004, tab 4
        // one order and tab 2 only 8005.
        assertEquals(List.of(number(0, 8004)), orderNumbers(list, 3));
        assertEquals(1, orderNumbers(list, 4).size());
        assertEquals(List.of(number(0, 8005)), orderNumbers(list, 2));

        // Row 2 of tab 0 is order 8005.
        tap(row(page, R.id.recyclerview, 2));
        Activity detail = next(list);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        waitFor(() -> text(detail, R.id.tv_order_number).equals(number(0, 8005)));

        // its collected payment submitted, the lists reload on the "order" message
        click(detail, R.id.tv_commit);
        // Submitting the collected payment moves 8005 out of tab 2 once the lists reload.
        click(next(detail), R.id.tv_geted_order_commit);
        waitFor(() -> orderNumbers(list, 2).isEmpty());
    }

    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        // Down at y 300, a move to y 100 after 50 ms, then up: a 200-pixel upward drag at x 10.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        idle(Duration.ZERO);
    }

    @Test
    public void anOrdersDetailShowsItsStateButtonsAndDeliveryPhotos() throws Exception {
        home = AppHost.openHome(PHONE, 0);
        // Order 8006 waits for its goods, so its cancel, pay and commit controls all show.
        Activity waiting = detail("8006", false);
        assertEquals("订单待配货", text(waiting, R.id.tv_order_status));
        for (int id : new int[]{R.id.tv_cancel_order, R.id.ll_pay, R.id.tv_commit}) {
            assertEquals(View.VISIBLE, waiting.findViewById(id).getVisibility());
        }

        // Order 8002 was paid by wine card, so none of those controls show.
        Activity received = detail("8002", false);
        assertEquals("已付款", text(received, R.id.tv_pay_status));
        assertEquals("购酒卡", text(received, R.id.tv_pay_way));
        for (int id : new int[]{R.id.tv_cancel_order, R.id.ll_pay, R.id.tv_commit}) {
            assertEquals(View.GONE, received.findViewById(id).getVisibility());
        }
        // Tapping the third photo opens the viewer with all three paths and the zero-based index
        // 2.
        click(received, R.id.iv_3);
        Intent photos = shadowOf(received).getNextStartedActivity();
        assertEquals(ImageLoaderActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(3, ((List<?>) photos.getSerializableExtra("IMAGE_PATH")).size());
        assertEquals(2, photos.getIntExtra("IMAGE_INDEX", 0));

        // An unknown id makes the screen toast and finish.
        Activity missing = AppHost.open(new Intent(AppHost.context(), OrderDetailActivity.class).putExtra("ORDER_ID", "9999"));
        waitForToast("未找到对应订单，请稍后重试！");
        assertTrue(missing.isFinishing());
    }

    @Test
    public void aNewOrderIsCancelledAtOnce() throws Exception {
        home = AppHost.openHome(PHONE, 0);
        Activity detail = detail("8006", false);
        // A new order is cancelled right after the confirm dialog, and the detail reloads as
        // cancelled with its cancel button hidden.
        click(detail, R.id.tv_cancel_order);
        confirm();
        waitForToast("取消订单成功");
        reloaded(detail, "订单已取消");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_order).getVisibility());
    }

    @Test
    public void aCancelTheServerRefusesIsNotShownAsDone() throws Exception {
        home = AppHost.openHome(PHONE, 0);
        Activity detail = detail("8006", false);
        // meanwhile the order is cancelled from the shop's other phone
        SharedPreferences prefs = detail.getSharedPreferences("login_pref", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("shop_id", prefs.getString("shop_id", ""));
        params.put("status", "3");
        assertEquals(200, ApiClient.getInstance().createService(detail, "").updateOrder("application/x-www-form-urlencoded",
                prefs.getString("token", ""), "8006", params).execute().code());

        // The screen still shows the old state; the server refuses its cancel and the screen
        // toasts "请重试".
        click(detail, R.id.tv_cancel_order);
        confirm();
        waitForToast("请重试");
    }

    @Test
    public void anOlderOrderIsCancelledWithAReasonForTheDistributorToAgree() throws Exception {
        // Order 7101 of the other account is more than 30 minutes old, so the confirm opens
        // CancelOrderActivity instead of cancelling at once.
        home = AppHost.openHome("13900000000", 0);
        Activity detail = detail("7101", false);
        click(detail, R.id.tv_cancel_order);
        confirm();
        AppHost.waitForStart(detail);
        Activity cancel = next(detail);
        assertEquals(CancelOrderActivity.class, cancel.getClass());
        assertTrue(text(cancel, R.id.tv_cancel_content).contains("已超过30分钟"));
        List<String> shown = texts(cancel);
        // The four reasons follow the prompt text, in this order.
        assertEquals(List.of("操作失误", "缺品缺货", "不能及时配送", "其他原因"),
                shown.subList(shown.indexOf("请选择取消原因") + 1, shown.indexOf("请选择取消原因") + 5));

        // The ll_cancel_4 choice needs a written reason, so committing without one toasts.
        click(cancel, R.id.ll_cancel_4);
        click(cancel, R.id.tv_commit);
        assertEquals("请填写退货原因", ShadowToast.getTextOfLatestToast());
        // With the ll_cancel_2 choice the request goes through, and the result screen names the
        // distributor.
        click(cancel, R.id.ll_cancel_2);
        click(cancel, R.id.tv_commit);
        AppHost.waitForStart(cancel);
        Activity result = next(cancel);
        assertEquals(OrderCancelResultActivity.class, result.getClass());
        assertTrue(texts(result).containsAll(List.of("取消申请已提交给经销商，待其处理", "西城配送站")));

        // The detail reloads with the cancel pending, shows the chosen reason and hides its cancel
        // button.
        waitFor(() -> text(detail, R.id.tv_cancel_status).equals("待处理"));
        assertEquals("不能及时配送", text(detail, R.id.tv_cancel_reason));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_order).getVisibility());
    }

    @Test
    public void anUnpaidOrderIsPaidInCash() throws Exception {
        home = AppHost.openHome(PHONE, 0);
        Activity detail = detail("8004", false);
        click(detail, R.id.ll_pay);
        Activity pay = loaded(next(detail));
        // Paying an existing order hides the coupon choice.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_coupon).getVisibility());

        // WeChat Pay's stand-in cancels: nothing is paid
        click(pay, R.id.tv_commit);
        waitForToast("支付取消");
        assertTrue(pay.isFinishing());
        assertEquals("未付款", text(detail, R.id.tv_pay_status));

        click(detail, R.id.ll_pay);
        Activity cash = loaded(next(detail));
        // Cash on delivery first asks for confirmation in a dialog that shows the amount to hand
        // over.
        click(cash, R.id.rl_arrived_pay);
        click(cash, R.id.tv_commit);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("请您把¥128.00现金，支付给为您送货的配送员", tip.getText().toString());
        confirm();
        // After the confirm, the detail reloads as paid on delivery and hides its pay button.
        waitFor(() -> text(detail, R.id.tv_pay_status).equals("已付款"));
        assertEquals("货到付款", text(detail, R.id.tv_pay_way));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pay).getVisibility());
    }

    @Test
    public void theCollectedPaymentOfADeliveredOrderIsSubmitted() throws Exception {
        home = AppHost.openHome(PHONE, 0);
        // With the scanned flag, the detail starts GetedOrderActivity by itself once it has
        // loaded.
        Activity detail = detail("8005", true);
        AppHost.waitForStart(detail);
        Activity submit = next(detail);
        assertEquals(GetedOrderActivity.class, submit.getClass());
        assertEquals("8005", text(submit, R.id.tv_geted_order_id));

        // After the submission, the detail reloads as received and paid, hides its commit button
        // and starts no further screen.
        click(submit, R.id.tv_geted_order_commit);
        waitForToast("提交成功");
        reloaded(detail, "订单已收货");
        assertEquals("已付款", text(detail, R.id.tv_pay_status));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_commit).getVisibility());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theMonthsStatisticsAreCountedFromTheOrders() throws Exception {
        View goods = openGoods(0);
        tap(goods.findViewById(R.id.btn_statistics));
        Activity stats = next(home);
        assertEquals(OrderStatisticsActivity.class, stats.getClass());
        String month = YearMonth.now().toString();
        waitFor(() -> text(stats, R.id.tv_order_count).length() > 0);
        // order 8001 was placed 12 days ago, in this month or the one before
        boolean inThisMonth = YearMonth.from(LocalDate.now().minusDays(12)).toString().equals(month);
        assertEquals(inThisMonth ? "6" : "5", text(stats, R.id.tv_order_count));
        assertEquals(inThisMonth ? "26" : "23", text(stats, R.id.tv_goods_count));
        // the pie (the chart stand-in keeps its data): the first nine goods and the rest as 其他
        Field data = Chart.class.getDeclaredField("data");
        data.setAccessible(true);
        IDataSet<?> slices = ((ChartData<?>) data.get(stats.findViewById(R.id.pc_order))).getDataSets().get(0);
        // Ten slices: nine goods, then "其他" for everything else.
        assertEquals(10, slices.getEntryCount());
        assertEquals("其他", ((PieEntry) slices.getEntryForIndex(9)).getLabel());

        // tv_next stays on the current month rather than moving past it.
        click(stats, R.id.tv_next);
        assertEquals(month, text(stats, R.id.tv_calendar));
        click(stats, R.id.tv_befor);
        assertEquals(YearMonth.now().minusMonths(1).toString(), text(stats, R.id.tv_calendar));
        // The month before holds 8001 only when it is not in this month, so it shows 0 or 1.
        waitFor(() -> text(stats, R.id.tv_order_count).equals(inThisMonth ? "0" : "1"));
    }

    @Test
    public void theUpdateCheckOpensTheNewVersionsAddress() throws Exception {
        home = AppHost.openHome(PHONE, 0);
        Activity settings = AppHost.open(new Intent(AppHost.context(), SettingActivity.class));
        click(settings, R.id.ll_version);
        AppHost.waitForStart(settings);
        // The version check starts an ACTION_VIEW on the server's download path for version 3.
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(AppHost.server.url() + "download/money-3.apk", download.getDataString());
    }

    @Test
    public void theAppsOwnVersionHidesTheGoodsTabAndOffersNoUpdate() throws Exception {
        // The property is set before the login, and finally clears it so that later tests in the
        // same JVM do not see it.
        System.setProperty("money.version", "2");
        try {
            home = AppHost.openHome(PHONE, 0);
            // The home screen shows 收银台 and no 订货 tab.
            waitFor(() -> texts(home).contains("收银台"));
            assertFalse(texts(home).contains("订货"));
            Activity settings = AppHost.open(new Intent(AppHost.context(), SettingActivity.class));
            click(settings, R.id.ll_version);
            // The check's dialog closes and starts nothing, so there is no download.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(settings).getNextStartedActivity());
        } finally {
            System.clearProperty("money.version");
        }
    }
}
