/*
 * Drives the points and cash-out screens end to end under Robolectric. Each test logs in through
 * AppHost, picks a store by index and goes from the 我的 tab into 我的积分, and from there into
 * withdrawal, cash history or the subsidy coupon lists. openMyPoints and openWithdrawal chain
 * together, and each waits until the next screen has loaded its figures before returning, so the
 * assertions never read values that are still loading. commitOf and find locate a coupon row's
 * button through the title text shown inside that row.
 */
package com.galvelio.place.money;

import static com.galvelio.place.money.AppHost.click;
import static com.galvelio.place.money.AppHost.next;
import static com.galvelio.place.money.AppHost.text;
import static com.galvelio.place.money.AppHost.texts;
import static com.galvelio.place.money.AppHost.type;
import static com.galvelio.place.money.AppHost.waitFor;
import static com.galvelio.place.money.AppHost.waitForStart;
import static com.galvelio.place.money.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.place.money.activity.CashHistoryActivity;
import com.galvelio.place.money.activity.MyPointActivity;
import com.galvelio.place.money.activity.OverUserInfoActivity;
import com.galvelio.place.money.activity.WithdrawalActivity;
import com.galvelio.place.money.activity.WithdrawalResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

/** The points and cash-out jobs, from the app's start through its own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    /**
     * The phone whose store 0 in the seed has 40000 points, 28000 of them withdrawable;
     * "13900000000" is a phone with only 50.
     */
    private static final String PHONE = "13800000000";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the figures asserted below are the seed's values at each
        // test's start.
        AppHost.start();
    }

    /** Logs in, chooses the store and opens 我的积分 from the 我的 tab, once its totals are in. */
    private static Activity openMyPoints(String phone, int store) throws Exception {
        Activity home = AppHost.openHome(phone, store);
        AppHost.openTab(home, "我的");
        click(home, R.id.tv_credits_details);
        // The activity is read with next only after waitForStart has seen the tap start it.
        waitForStart(home);
        Activity points = next(home);
        // Waits while the sum still reads "0", which this helper treats as not yet loaded.
        waitFor(() -> !"0".equals(text(points, R.id.tv_credits_value_sum)));
        return points;
    }

    /** Taps 申请提现 on 我的积分: the gate lets it open the withdrawal screen with what can be withdrawn. */
    private static Activity openWithdrawal(Activity points) throws Exception {
        click(points, R.id.tv_with_draw);
        waitForStart(points);
        Activity withdrawal = next(points);
        // Returns only once the withdrawable field is non-empty, so callers can assert on it at
        // once.
        waitFor(() -> !text(withdrawal, R.id.tv_withdrawal_credit).isEmpty());
        return withdrawal;
    }

    @Test
    public void myPointsShowTheTotalsAndTheHistory() throws Exception {
        Activity points = openMyPoints(PHONE, 0);

        assertEquals(MyPointActivity.class, points.getClass());
        assertEquals("40000", text(points, R.id.tv_credits_value_sum));
        // 28000 points at 100 points per yuan is the ¥280.0 the withdrawal screen shows.
        assertEquals("28000", text(points, R.id.tv_withdrawal_credit));
        assertEquals(View.VISIBLE, points.findViewById(R.id.tv_with_draw).getVisibility());
        // newest first
        assertTrue(texts(points).containsAll(Arrays.asList("货架拍照奖励", "20000", "地堆拍照奖励", "15000")));
        // Comparing indexes checks that 货架拍照奖励 is listed above 地堆拍照奖励.
        assertTrue(texts(points).indexOf("货架拍照奖励") < texts(points).indexOf("地堆拍照奖励"));
    }

    @Test
    public void theWithdrawButtonShowsOnlyWhenAYuanCanBeWithdrawn() throws Exception {
        Activity points = openMyPoints("13900000000", 0);

        // 50 points at 100 points per yuan is half a yuan, below the one-yuan threshold, so the
        // button is gone.
        assertEquals("50", text(points, R.id.tv_withdrawal_credit));
        assertEquals(View.GONE, points.findViewById(R.id.tv_with_draw).getVisibility());
    }

    @Test
    public void withdrawPointsAsCash() throws Exception {
        Activity points = openMyPoints(PHONE, 0);
        Activity withdrawal = openWithdrawal(points);

        assertEquals(WithdrawalActivity.class, withdrawal.getClass());
        assertEquals("¥280.0", text(withdrawal, R.id.tv_withdrawal_credit));
        // The exchange rate text arrives separately from the credit, so it is polled for before
        // typing.
        waitFor(() -> text(withdrawal, R.id.tv_config).startsWith("100积分可兑换1元"));
        // 120.5 yuan at 100 points per yuan is 12050 points.
        type(withdrawal, R.id.et_amount, "120.5");
        click(withdrawal, R.id.tv_commit);
        waitForStart(withdrawal);

        assertEquals(WithdrawalResultActivity.class, next(withdrawal).getClass());
        // The withdrawal screen finishes itself once the result screen starts.
        assertTrue(withdrawal.isFinishing());
        // the points screen reloads on the "applyCashOut" message
        waitFor(() -> "15950".equals(text(points, R.id.tv_withdrawal_credit)));
        assertEquals("40000", text(points, R.id.tv_credits_value_sum));
    }

    @Test
    public void theAmountIsCheckedBeforeItIsSent() throws Exception {
        Activity withdrawal = openWithdrawal(openMyPoints(PHONE, 0));

        // Empty and "." are not amounts; 5000.01 hits the 5000-yuan cap before the check against
        // the 280 available, so the cap is checked first; 0.99 is under one yuan; 280.01 is one
        // fen over what is available.
        for (String[] amountAndToast : new String[][]{
                {"", "请输入正确金额"},
                {".", "请输入正确金额"},
                {"5000.01", "最大提现金额为5000元"},
                {"0.99", "金额必须大于1元，且不能大于可提现金额"},
                {"280.01", "金额必须大于1元，且不能大于可提现金额"}}) {
            type(withdrawal, R.id.et_amount, amountAndToast[0]);
            click(withdrawal, R.id.tv_commit);
            assertEquals(amountAndToast[1], ShadowToast.getTextOfLatestToast());
            // No progress dialog is showing, so the amount was refused before any request went
            // out.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void theServerRefusesMoreThanIsLeft() throws Exception {
        Activity points = openMyPoints(PHONE, 0);
        // Both screens show 280 available, so the second passes the app's own checks and only the
        // server can refuse it.
        Activity first = openWithdrawal(points);
        Activity second = openWithdrawal(points);

        type(first, R.id.et_amount, "280");
        click(first, R.id.tv_commit);
        waitForStart(first);
        assertEquals(WithdrawalResultActivity.class, next(first).getClass());
        type(second, R.id.et_amount, "280");
        click(second, R.id.tv_commit);

        // The first 280 used everything up, so the server answers the second with this toast and
        // no result screen opens.
        waitForToast("可提现金额不足");
        assertNull(shadowOf(second).peekNextStartedActivity());
    }

    @Test
    public void withdrawingNeedsTheShopsContactInfo() throws Exception {
        // Store 1 in the seed lacks shop contact info, so 申请提现 sends the user to complete it
        // instead of opening withdrawal.
        Activity points = openMyPoints(PHONE, 1);

        click(points, R.id.tv_with_draw);
        waitForToast("请先完善门店联系信息");
        // getNextStartedActivity gives the intent and not an instance, so the component's class
        // name is compared.
        assertEquals(OverUserInfoActivity.class.getName(),
                shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cashHistoryListsTheCashOuts() throws Exception {
        Activity points = openMyPoints(PHONE, 0);

        click(points, R.id.tv_cash_hisory);
        waitForStart(points);
        Activity history = next(points);
        assertEquals(CashHistoryActivity.class, history.getClass());
        // At 100 points per yuan, 2000 points is 20.00 yuan and 10000 points is 100.00 yuan.
        waitFor(() -> texts(history).contains("2000积分提现20.00元"));
        LocalDate today = LocalDate.now();
        // Dates are relative to today, two and ten days back. The sublist from the first title to
        // 已完成 holds exactly two entries of title, date and status, newest first.
        assertEquals(Arrays.asList("2000积分提现20.00元", today.minusDays(2).toString(), "处理中",
                        "10000积分提现100.00元", today.minusDays(10).toString(), "已完成"),
                texts(history).subList(texts(history).indexOf("2000积分提现20.00元"), texts(history).indexOf("已完成") + 1));
    }

    /** The commit button of the subsidy coupon row with that title. */
    private static View commitOf(Activity points, String title) {
        // The title must be on screen; find searches the whole window for it.
        View row = find(points.getWindow().getDecorView(), title);
        // Climbs from the title view until its parent is the RecyclerView, so row is the whole
        // item view and the button is found inside that item only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_coupon_commit);
    }

    /**
     * Depth-first in child order: returns the first TextView whose text equals text exactly, or
     * null when there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition skips the loop for a view that has no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void withdrawASubsidyCoupon() throws Exception {
        Activity points = openMyPoints(PHONE, 0);
        // Switches to the subsidy coupon lists; the tab labels count 2 not withdrawn and 3
        // withdrawn.
        click(points, R.id.tv_integral);
        waitFor(() -> texts(points).containsAll(Arrays.asList("未提现(2)", "已提现(3)", "夏季冷饮补贴", "新品进店补贴")));

        // Withdrawing moves one coupon across, so the counts go from 2 and 3 to 1 and 4.
        commitOf(points, "夏季冷饮补贴").performClick();
        waitForStart(points);

        assertEquals(WithdrawalResultActivity.class, next(points).getClass());
        // both lists reload: the coupon is under review among those withdrawn
        waitFor(() -> texts(points).containsAll(Arrays.asList("未提现(1)", "已提现(4)")));
    }

    @Test
    public void onlyANotWithdrawnSubsidyCouponIsSentAndOnlyOnce() throws Exception {
        Activity points = openMyPoints(PHONE, 0);
        click(points, R.id.tv_integral);
        waitFor(() -> texts(points).containsAll(Arrays.asList("端午堆头补贴", "夏季冷饮补贴")));

        // a coupon under review sends nothing: no progress dialog comes up
        commitOf(points, "端午堆头补贴").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        View commit = commitOf(points, "新品进店补贴");
        // Two taps in a row: the second ends in the toast saying the coupon was already applied
        // for.
        commit.performClick();
        commit.performClick();
        waitForToast("该补贴券已申请提现");
    }
}
