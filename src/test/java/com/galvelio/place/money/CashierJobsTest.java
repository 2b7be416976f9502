/*
 * Drives the cashier screens through the app's own UI against StubServer, with no mocks between
 * the screens and the server. Each test starts from AppHost.start(), opens a store's home by its
 * index in the store list, and walks tabs, taps and follow-on activities. The helpers below share
 * the server field: shop and setStatus edit a seed shop's JSON in place, so the next screen that
 * loads sees the new state. Because screens load asynchronously, assertions on server answers go
 * through waitFor or waitForToast, while checks made before any request read the latest toast
 * directly.
 */
package com.galvelio.place.money;

import static com.galvelio.place.money.AppHost.idle;
import static com.galvelio.place.money.AppHost.openTab;
import static com.galvelio.place.money.AppHost.shown;
import static com.galvelio.place.money.AppHost.text;
import static com.galvelio.place.money.AppHost.type;
import static com.galvelio.place.money.AppHost.waitFor;
import static com.galvelio.place.money.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.place.money.activity.BillActivity;
import com.galvelio.place.money.activity.OverUserInfoActivity;
import com.galvelio.place.money.fragment.CashierFragment;
import com.galvelio.place.money.fragment.HomeFragment;
import com.galvelio.place.money.fragment.cashier.DayFragment;
import com.galvelio.place.money.fragment.cashier.MonthFragment;
import com.galvelio.place.money.fragment.cashier.WeekFragment;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import server.StubServer;

/**
 * The cashier jobs from the app's start through its own screens, against the stand-in
 * server. Store 102 (海淀二店, index 1) has an approved cashier with no QR stand bound; its seed bills
 * of today are 7 payments: wechat 79.70, alipay 69.00, quick_pass 12.00 yuan; yesterday's 103.00.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierJobsTest {

    /**
     * The login phone stored by AppHost.openHome; store index 0 is shop 101 and index 1 is shop
     * 102.
     */
    private static final String PHONE = "13800000000";
    /**
     * Today's seed takings of store 102: 79.70 + 69.00 + 12.00 = 160.70, the figure the dashboard
     * and daily report both show.
     */
    private static final String TODAY_TOTAL = "160.70";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    /** A seed shop's state on the server, as another job or the back office leaves it. */
    @SuppressWarnings("unchecked")
    private JsonObject shop(String id) throws Exception {
        // StubServer's private shops map, keyed by shop id, is read by reflection so a test can
        // set a shop's state without a request.
        Field shops = StubServer.class.getDeclaredField("shops");
        shops.setAccessible(true);
        return ((Map<String, JsonObject>) shops.get(server)).get(id);
    }

    private void setStatus(String id, String isCashier) throws Exception {
        // The cashier status lives under the shop's "briefly" object as a string; the status test
        // shows "3" giving the failure panel, "4" the sign-up panel and "1" the pending panel.
        shop(id).getAsJsonObject("briefly").addProperty("is_cashier", isCashier);
    }

    private static View viewOf(Activity activity, Class<? extends Fragment> type) {
        // Only fragments added directly to the activity's support manager are searched; the first
        // match wins and its root view is returned.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Failing loudly here makes a missing tab or report page show as a clear assertion rather
        // than a later NullPointerException.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void tap(View root, int id) {
        // performClick runs the listener synchronously, so toasts raised before any request can be
        // read right after tap returns.
        root.findViewById(id).performClick();
        // The click is followed by AppHost.idle with a zero duration, as every other helper does,
        // before the caller reads the screen.
        idle(Duration.ZERO);
    }

    private static String started(Activity from) {
        // Peeking does not consume the recorded intent; null means the click started nothing.
        Intent next = shadowOf(from).peekNextStartedActivity();
        // The greedy ".*\." strips everything up to the last dot, so
        // ".activity.OpenAccountActivity" becomes "OpenAccountActivity".
        return next == null ? null : next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** Shows the home page, then the cashier tab again: the tab loads the cashier's status. */
    private static void reshowCashier(Activity home) {
        // Moving to the home tab first is what makes the cashier tab show again and reload its
        // status.
        openTab(home, "首页");
        openTab(home, "收银台");
    }

    /** Store 102's cashier tab with its QR stand bound: today's dashboard is shown. */
    private Activity boundCashier() throws Exception {
        // Index 1 picks store 102, whose cashier is approved but has no QR stand bound yet.
        Activity home = AppHost.openHome(PHONE, 1);
        // 海淀二店's contact information is incomplete: its goods tab sends the user to complete it first
        AppHost.dismissStart(home, OverUserInfoActivity.class);
        return bind(home);
    }

    private static Activity bind(Activity home) {
        // The tab first shows the binding panel; "20240601" is an 8-digit code the server accepts.
        openTab(home, "收银台");
        View cashier = viewOf(home, CashierFragment.class);
        waitFor(() -> shown(cashier, R.id.ll_cashier_code));
        ((TextView) cashier.findViewById(R.id.et_code)).setText("20240601");
        tap(cashier, R.id.tv_code_commit);
        // The dashboard counts as loaded only when the refresh view shows and the total equals
        // today's 160.70, which proves the bind reached the server.
        waitFor(() -> shown(cashier, R.id.refreshView) && TODAY_TOTAL.equals(text(cashier, R.id.tv_syt_price)));
        return home;
    }

    /** The row of a list whose view of that id shows the text, once the list has laid it out. */
    private static View row(RecyclerView list, int id, String text) {
        // A one-slot array lets the lambda hand the found row back out.
        View[] found = new View[1];
        waitFor(() -> {
            if (list.getAdapter() != null) {
                // Each poll scrolls to the last item so rows added by a later page get laid out;
                // only currently attached children are searched.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                TextView t = list.getChildAt(i).findViewById(id);
                // The row is kept only when its view of that id exists and its text matches
                // exactly, so "¥15.80" will not match "¥115.80".
                found[0] = t != null && text.equals(t.getText().toString()) ? list.getChildAt(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A drag up at the bottom of a pull-to-refresh list: it loads the next page. */
    private static void pullUp(ViewGroup refresh) {
        // The list is scrolled far past its end first, so the drag happens at the bottom and the
        // refresh layout treats it as load-more, not refresh.
        refresh.getChildAt(0).scrollTo(0, 100_000);
        // Dragging from y 300 up to y 100 is an upward swipe of 200 pixels.
        drag(refresh, 300, 100);
        idle(Duration.ZERO);
    }

    /** A finger's drag on the view from one height to another: down, move, up. */
    private static void drag(ViewGroup refresh, float fromY, float toY) {
        // All three events share one down time and are spaced 50 ms apart, at the view's
        // horizontal centre, so they read as one gesture.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    private static List<? extends IDataSet<?>> chartSets(View root, int id) throws Exception {
        // The chart's entries are read by reflection from its "data" field rather than from its
        // drawing.
        Field data = Chart.class.getDeclaredField("data");
        data.setAccessible(true);
        return ((ChartData<?>) data.get(root.findViewById(id))).getDataSets();
    }

    private static float lastY(IDataSet<?> set) {
        // The last entry is the newest period, this week in the six-week charts.
        return set.getEntryForIndex(set.getEntryCount() - 1).getY();
    }

    @Test
    public void homeShortcutWithoutAnAccountOpensAccountOpening() throws Exception {
        // Store 101 starts with no wallet account.
        Activity home = AppHost.openHome(PHONE, 0);
        View homePage = viewOf(home, HomeFragment.class);
        waitFor(() -> shown(homePage, R.id.iv_syt));

        tap(homePage, R.id.iv_syt);

        // The shortcut both toasts and opens account opening instead of the cashier.
        waitForToast("您尚未开户");
        assertEquals("OpenAccountActivity", started(home));
    }

    @Test
    public void statusShowsIntroFailurePendingAndSignUpPanels() throws Exception {
        // With the wallet opened but no cashier status, the tab shows the intro page from the
        // app's assets and the open button.
        shop("101").addProperty("wallet_opened", true);
        Activity home = AppHost.openHome(PHONE, 0);
        openTab(home, "收银台");
        View cashier = viewOf(home, CashierFragment.class);
        waitFor(() -> shown(cashier, R.id.webview) && shown(cashier, R.id.tv_open_pay));
        assertEquals("file:android_asset/2.html", shadowOf((WebView) cashier.findViewById(R.id.webview)).getLastLoadedUrl());

        // Each status is set on the server and the tab reshown; each panel checks that the
        // previous one is hidden, so the panels replace each other.
        setStatus("101", "3");
        reshowCashier(home);
        waitFor(() -> shown(cashier, R.id.ll_approval_fail));
        assertEquals("审核失败", text(cashier, R.id.tv_fail_reason));
        assertFalse(shown(cashier, R.id.webview));
        tap(cashier, R.id.tv_reset);
        // From the failure panel, the reset button sends the user to sign up again.
        assertEquals("CashierSignActivity", started(home));

        setStatus("101", "4");
        reshowCashier(home);
        waitFor(() -> shown(cashier, R.id.ll_cashier_sign));
        assertFalse(shown(cashier, R.id.ll_approval_fail));
        tap(cashier, R.id.ll_open_pay);
        assertEquals("OpenPayActivity", started(home));

        setStatus("101", "1");
        reshowCashier(home);
        waitFor(() -> shown(cashier, R.id.ll_approval));
        assertFalse(shown(cashier, R.id.ll_cashier_sign));
    }

    @Test
    public void applyWithMobileAndSmsCodeLeavesTheCashierPendingReview() throws Exception {
        shop("101").addProperty("wallet_opened", true);
        Activity home = AppHost.openHome(PHONE, 0);
        openTab(home, "收银台");
        View cashier = viewOf(home, CashierFragment.class);
        waitFor(() -> shown(cashier, R.id.tv_open_pay));
        tap(cashier, R.id.tv_open_pay);
        Activity sign = AppHost.next(home);

        // Seven digits fail the length check before any request, so the toast is read at once.
        type(sign, R.id.et_sign_mobile, "1370000");
        AppHost.click(sign, R.id.tv_checknum);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Eleven characters pass the length check but not the format one; that toast comes
        // asynchronously, hence waitForToast.
        type(sign, R.id.et_sign_mobile, "1370000000x");
        AppHost.click(sign, R.id.tv_checknum);
        waitForToast("手机号码格式有误");
        AppHost.click(sign, R.id.iv_close);
        // The close icon finishes the sign-up screen, so the button must open a fresh one.
        assertTrue(sign.isFinishing());
        tap(cashier, R.id.tv_open_pay);
        sign = AppHost.next(home);
        type(sign, R.id.et_sign_mobile, "13700000000");
        AppHost.click(sign, R.id.tv_checknum);
        waitForToast("验证码发送成功");
        // The server records the code it sent to that mobile; the test reads it back instead of
        // guessing it.
        String code = server.lastSmsCode("13700000000");

        AppHost.click(sign, R.id.tv_commit);
        // An empty code is refused before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Typing "222222" when the sent code is "111111", and "111111" otherwise, guarantees a
        // wrong code.
        type(sign, R.id.et_sign_code, code.equals("111111") ? "222222" : "111111");
        AppHost.click(sign, R.id.tv_commit);
        waitForToast("验证码错误");
        // A rejected code still closes the screen and leaves the server status empty, so nothing
        // was applied.
        assertTrue(sign.isFinishing());
        assertEquals("", shop("101").getAsJsonObject("briefly").get("is_cashier").getAsString());

        tap(cashier, R.id.tv_open_pay);
        sign = AppHost.next(home);
        type(sign, R.id.et_sign_mobile, "13700000000");
        type(sign, R.id.et_sign_code, code);
        AppHost.click(sign, R.id.tv_commit);
        waitForToast("提交成功");
        assertTrue(sign.isFinishing());
        waitFor(() -> shown(cashier, R.id.ll_approval) && !shown(cashier, R.id.webview));
        // A correct code sets the status to "0", and the tab switches to the pending panel without
        // the intro page.
        assertEquals("0", shop("101").getAsJsonObject("briefly").get("is_cashier").getAsString());
    }

    @Test
    public void bindingTheQrStandChecksItsCodeAndShowsTheDashboard() throws Exception {
        Activity home = AppHost.openHome(PHONE, 1);
        // 海淀二店's contact information is incomplete: its goods tab sends the user to complete it first
        AppHost.dismissStart(home, OverUserInfoActivity.class);
        openTab(home, "收银台");
        View cashier = viewOf(home, CashierFragment.class);
        waitFor(() -> shown(cashier, R.id.ll_cashier_code));
        // The binding panel shows a contact number in its message.
        assertTrue(text(cashier, R.id.tv_code_msg).contains("400-000-0000"));

        tap(cashier, R.id.tv_code_commit);
        // Empty and 7-digit codes are refused locally and synchronously; "2024O601" has eight
        // characters but a letter O, so only the server's answer refuses it and the binding panel
        // stays.
        assertEquals("请输入二维码编码", ShadowToast.getTextOfLatestToast());
        ((TextView) cashier.findViewById(R.id.et_code)).setText("2024060");
        tap(cashier, R.id.tv_code_commit);
        assertEquals("请输入8位二维码编码", ShadowToast.getTextOfLatestToast());
        ((TextView) cashier.findViewById(R.id.et_code)).setText("2024O601");
        tap(cashier, R.id.tv_code_commit);
        waitForToast("二维码编码须为8位数字");
        assertTrue(shown(cashier, R.id.ll_cashier_code));

        ((TextView) cashier.findViewById(R.id.et_code)).setText("20240601");
        tap(cashier, R.id.tv_code_commit);
        waitFor(() -> shown(cashier, R.id.refreshView) && !shown(cashier, R.id.ll_cashier_code));
        assertEquals(TODAY_TOTAL, text(cashier, R.id.tv_syt_price));

        // the server keeps the code: shown again, the tab goes straight to the dashboard and bills
        reshowCashier(home);
        RecyclerView bills = cashier.findViewById(R.id.rv_bill_list);
        // The first page holds 5 of the 7 bills.
        waitFor(() -> bills.getAdapter().getItemCount() == 5);
        assertFalse(shown(cashier, R.id.ll_cashier_code));
    }

    @Test
    public void todaysTakingsAverageChannelsAndBillPages() throws Exception {
        Activity home = boundCashier();
        View cashier = viewOf(home, CashierFragment.class);
        assertEquals("7", text(cashier, R.id.tv_syt_order_count));
        // 160.70 / 7 = 22.957..., shown rounded to 22.96.
        assertEquals("22.96", text(cashier, R.id.tv_syt_average_price));
        assertEquals("79.70", text(cashier, R.id.tv_wechat_amount));
        assertEquals("69.00", text(cashier, R.id.tv_alipay_amount));
        assertEquals("12.00", text(cashier, R.id.tv_quick_pass_amount));

        reshowCashier(home);
        RecyclerView bills = cashier.findViewById(R.id.rv_bill_list);
        waitFor(() -> bills.getAdapter().getItemCount() == 5);
        // The newest bill comes first on the page, a WeChat payment of 15.80 paid at 19:12:30.
        View newest = row(bills, R.id.tv_price, "¥15.80");
        assertEquals("微信支付", text(newest, R.id.tv_label));
        assertTrue(text(newest, R.id.tv_date).endsWith(" 19:12:30"));

        // Loading more brings the remaining two bills, 5 + 2 = 7, including one of 18.50.
        pullUp(cashier.findViewById(R.id.refreshView));
        waitFor(() -> bills.getAdapter().getItemCount() == 7);
        row(bills, R.id.tv_price, "¥18.50");
        // shown again, the tab lists the first page again, without repeating the second
        reshowCashier(home);
        // Reshowing resets to the first page: 5 rows, not the second page appended again.
        waitFor(() -> bills.getAdapter().getItemCount() == 5);
    }

    @Test
    public void leavingTheCashierWhileItReloadsStopsEachOfItsLoads() throws Exception {
        Activity home = boundCashier();
        ViewGroup refresh = viewOf(home, CashierFragment.class).findViewById(R.id.refreshView);

        // the session has expired; a drag down reloads the dashboard and the bills, and the shop is
        // left before they answer
        home.getSharedPreferences("login_pref", 0).edit().putString("token", "expired").commit();
        // Dragging down from y 100 to y 300 triggers a pull-to-refresh of both the dashboard and
        // the bills.
        drag(refresh, 100, 300);
        AppHost.destroy(home);
        // The sleep lets the server's replies arrive, and the idle runs their callbacks on the
        // destroyed screen; the test has no assertion and passes if nothing throws.
        Thread.sleep(1000);
        idle(Duration.ZERO);
    }

    @Test
    public void billsByChannelForTheDayWeekAndMonth() throws Exception {
        Activity home = boundCashier();
        View cashier = viewOf(home, CashierFragment.class);
        tap(cashier, R.id.ll_wx_order);
        Activity wechat = AppHost.next(home);
        RecyclerView rows = wechat.findViewById(R.id.recyclerview);
        // The WeChat bill list shows 4 rows, one of them for 9.90.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("微信账单", text(wechat.getWindow().getDecorView(), R.id.tv_title));
        row(rows, R.id.tv_price, "¥9.90");

        tap(cashier, R.id.tv_all_bill);
        Activity reports = AppHost.next(home);
        View week = viewOf(reports, WeekFragment.class);
        tap(week, R.id.tv_bill_list);
        // The week report sends its range as a JSON array of this week's Monday and the Sunday six
        // days later.
        Intent weekBills = shadowOf(reports).peekNextStartedActivity();
        String monday = LocalDate.now().with(DayOfWeek.MONDAY).toString();
        assertEquals("[\"" + monday + "\",\"" + LocalDate.parse(monday).plusDays(6) + "\"]",
                weekBills.getStringExtra("date"));
        Activity all = AppHost.next(reports);
        RecyclerView allRows = all.findViewById(R.id.recyclerview);
        // All bills for the week show the first page of 5.
        waitFor(() -> allRows.getAdapter().getItemCount() == 5);
        assertEquals("全部账单", text(all.getWindow().getDecorView(), R.id.tv_title));

        tap(viewOf(reports, MonthFragment.class), R.id.ll_union_order);
        Activity union = AppHost.next(reports);
        RecyclerView unionRows = union.findViewById(R.id.recyclerview);
        waitFor(() -> unionRows.getAdapter().getItemCount() > 0);
        row(unionRows, R.id.tv_price, "¥12.00");
        // Every laid-out row of the QuickPass list from the month report carries the QuickPass
        // label, so the list is filtered by channel.
        for (int i = 0; i < unionRows.getChildCount(); i++) {
            assertEquals("云闪付支付", text(unionRows.getChildAt(i), R.id.tv_label));
        }
        assertEquals(BillActivity.class, union.getClass());
    }

    @Test
    public void pickedDayReachesTheTabAndItReloadsForIt() throws Exception {
        Activity home = boundCashier();
        View cashier = viewOf(home, CashierFragment.class);
        tap(cashier, R.id.tv_calendar);
        Activity days = AppHost.next(home);
        // The day picker opens on today, passed as the "selectDay" extra.
        assertEquals(LocalDate.now().toString(), days.getIntent().getStringExtra("selectDay"));

        // The row showing 103.00 is yesterday's takings; choosing it closes the picker and hands
        // the day back to the tab.
        row(days.findViewById(R.id.rv_calendar), R.id.tv_desc, "¥103.00").performClick();

        assertTrue(days.isFinishing());
        waitFor(() -> "103.00".equals(text(cashier, R.id.tv_syt_price)));
        assertEquals(LocalDate.now().minusDays(1).toString(), text(cashier, R.id.tv_calendar));
        // Yesterday's seed bills are 3 orders totalling 103.00.
        assertEquals("3", text(cashier, R.id.tv_syt_order_count));
    }

    @Test
    public void pickedWeekAndMonthReachTheirReports() throws Exception {
        Activity home = boundCashier();
        tap(viewOf(home, CashierFragment.class), R.id.tv_all_bill);
        Activity reports = AppHost.next(home);
        View week = viewOf(reports, WeekFragment.class);
        tap(week, R.id.tv_date);
        Activity weeks = AppHost.next(reports);
        LocalDate thisMonday = LocalDate.now().with(DayOfWeek.MONDAY);
        // The picked week starts two Mondays back; its row label is "M.d-M.d", Monday to Sunday.
        LocalDate pickedMonday = thisMonday.minusWeeks(2);
        DateTimeFormatter md = DateTimeFormatter.ofPattern("M.d");
        View pickedWeek = row(weeks.findViewById(R.id.recyclerview), R.id.tv_week,
                pickedMonday.format(md) + "-" + pickedMonday.plusDays(6).format(md));
        // substring(1) drops the leading "¥" so the amount can be compared with the report's
        // figure.
        String amount = text(pickedWeek, R.id.tv_desc).substring(1);

        pickedWeek.performClick();

        assertTrue(weeks.isFinishing());
        DateTimeFormatter label = DateTimeFormatter.ofPattern("MM月dd日");
        assertEquals(pickedMonday.format(label) + "-" + pickedMonday.plusDays(6).format(label), text(week, R.id.tv_week_date));
        waitFor(() -> amount.equals(text(week, R.id.tv_transaction_amount)));
        // 下一周 steps up to this week, and no further
        for (int i = 0; i < 3; i++) {
            tap(week, R.id.tv_next);
        }
        assertEquals("只支持查询当前月份之前的数据", ShadowToast.getTextOfLatestToast());
        assertEquals(thisMonday.format(label) + "-" + thisMonday.plusDays(6).format(label), text(week, R.id.tv_week_date));

        View month = viewOf(reports, MonthFragment.class);
        tap(month, R.id.tv_date);
        Activity months = AppHost.next(reports);
        YearMonth last = YearMonth.now().minusMonths(1);
        // The month picker groups months under year rows, so the year of last month is found
        // first; in January that is the previous year.
        RecyclerView years = row(months.findViewById(R.id.recyclerview), R.id.tv_cal_title, last.getYear() + "年")
                .findViewById(R.id.rv_cal);
        View lastMonth = row(years, R.id.tv_month, last.getMonthValue() + "月");
        String monthAmount = text(lastMonth, R.id.tv_desc).substring(1);

        lastMonth.performClick();

        assertTrue(months.isFinishing());
        assertEquals(last.toString(), text(month, R.id.tv_date));
        waitFor(() -> monthAmount.equals(text(month, R.id.tv_transaction_amount)));
    }

    @Test
    public void dailyReportShowsTotalsFeeAndChartsAndRefusesThePastToday() throws Exception {
        Activity home = boundCashier();
        tap(viewOf(home, CashierFragment.class), R.id.tv_all_bill);
        Activity reports = AppHost.next(home);
        View day = viewOf(reports, DayFragment.class);
        View week = viewOf(reports, WeekFragment.class);
        waitFor(() -> TODAY_TOTAL.equals(text(day, R.id.tv_transaction_amount)));
        // The net figure is the total less the fee: 160.70 - 0.61 = 160.09.
        assertEquals("160.09", text(day, R.id.tv_total_real));
        assertEquals("¥0.61", text(day, R.id.tv_handling_fee));
        assertEquals("7", text(day, R.id.tv_syt_order_count));
        assertEquals("¥22.96", text(day, R.id.tv_syt_average_price));
        assertEquals("79.70", text(day, R.id.tv_wechat_amount));

        // the charts: the last six weeks, the last one this week's takings, per channel too
        waitFor(() -> !"0.00".equals(text(week, R.id.tv_transaction_amount)));
        float thisWeek = Float.parseFloat(text(week, R.id.tv_transaction_amount));
        List<? extends IDataSet<?>> amounts = chartSets(day, R.id.chart_jh);
        // The amount chart has one series of six weekly points; the channel chart has three series
        // whose last points add up to this week's total within 0.01.
        assertEquals(1, amounts.size());
        assertEquals(6, amounts.get(0).getEntryCount());
        assertEquals(thisWeek, lastY(amounts.get(0)), 0.001);
        List<? extends IDataSet<?>> channels = chartSets(day, R.id.chart_channel);
        assertEquals(3, channels.size());
        assertEquals(thisWeek, lastY(channels.get(0)) + lastY(channels.get(1)) + lastY(channels.get(2)), 0.01);

        // Moving past today is refused with a toast and the date stays; stepping back shows
        // yesterday's 103.00.
        tap(day, R.id.tv_next);
        assertEquals("只支持查询当前月份之前的数据", ShadowToast.getTextOfLatestToast());
        assertEquals(LocalDate.now().toString(), text(day, R.id.tv_date));
        tap(day, R.id.tv_befor);
        assertEquals(LocalDate.now().minusDays(1).toString(), text(day, R.id.tv_date));
        waitFor(() -> "103.00".equals(text(day, R.id.tv_transaction_amount)));

        View month = viewOf(reports, MonthFragment.class);
        // The month report refuses to go past the current month the same way, then steps back and
        // forward by one.
        tap(month, R.id.tv_next);
        assertEquals("只支持查询当前月份之前的数据", ShadowToast.getTextOfLatestToast());
        tap(month, R.id.tv_befor);
        assertEquals(YearMonth.now().minusMonths(1).toString(), text(month, R.id.tv_date));
        tap(month, R.id.tv_next);
        assertEquals(YearMonth.now().toString(), text(month, R.id.tv_date));
    }

    @Test
    public void payQrCodeIsSavedWithTheStoragePermissionAndSubscribeFlips() throws Exception {
        Activity home = AppHost.openHome(PHONE, 1);
        // 海淀二店's contact information is incomplete: its goods tab sends the user to complete it first
        AppHost.dismissStart(home, OverUserInfoActivity.class);
        openTab(home, "收银台");
        View cashier = viewOf(home, CashierFragment.class);
        // before a dashboard has come, the settings screen has no code to show
        tap(cashier, R.id.iv_cashier_setting);
        Activity noCode = AppHost.next(home);
        AppHost.click(noCode, R.id.tv_pay_code);
        assertEquals("付款码有误，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noCode).peekNextStartedActivity());

        bind(home);
        tap(cashier, R.id.iv_cashier_setting);
        Activity settings = AppHost.next(home);
        // After binding, the settings screen gets the pay QR image URL on the server as its "URL"
        // extra.
        assertEquals(server.url() + "images/cashier/pay_qr.png", settings.getIntent().getStringExtra("URL"));
        // The subscribe switch is stored in login_pref: the icon turns it on and the row turns it
        // off.
        AppHost.click(settings, R.id.iv_subscribe);
        assertTrue(AppHost.context().getSharedPreferences("login_pref", 0).getBoolean("subscribe", false));
        AppHost.click(settings, R.id.rl_subscribe);
        assertFalse(AppHost.context().getSharedPreferences("login_pref", 0).getBoolean("subscribe", true));

        AppHost.click(settings, R.id.tv_pay_code);
        Activity qr = AppHost.next(settings);
        // The storage permission is granted before saving, so the save proceeds without a
        // permission prompt.
        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.click(qr, R.id.tv_save);
        waitForToast("图片保存成功，请到相册查看");
        // Exactly one non-empty PNG lands in external storage.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
