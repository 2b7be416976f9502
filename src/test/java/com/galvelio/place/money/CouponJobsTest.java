/*
 * Drives the coupon list, the exchange coupon screen and the wine card screen through the app's
 * real activities under Robolectric, each test beginning with AppHost.start() and a login through
 * AppHost.openHome. The helpers page, rowView and row build on one another: page finds a pager
 * page's fragment and waits for its list, rowView scrolls one row in and waits for its holder, and
 * row reads that row's texts. openFromMine sets the shared field home, which later steps read to
 * look at the home screen or to start the pay screen from it. Expected dates are built from
 * LocalDate.now(), so the checks hold on any day the tests run.
 */
package com.galvelio.place.money;

import static com.galvelio.place.money.AppHost.click;
import static com.galvelio.place.money.AppHost.next;
import static com.galvelio.place.money.AppHost.text;
import static com.galvelio.place.money.AppHost.texts;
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvelio.place.money.activity.CouponExchangeActivity;
import com.galvelio.place.money.activity.CouponExplainActivity;
import com.galvelio.place.money.activity.MyCouponActivity;
import com.galvelio.place.money.activity.OrderListActivity;
import com.galvelio.place.money.activity.OrderSuccessActivity;
import com.galvelio.place.money.activity.OverUserInfoActivity;
import com.galvelio.place.money.activity.WineCardActivity;
import com.galvelio.place.money.activity.WineCardExplainActivity;
import com.galvelio.place.money.model.OrderCommitModel;
import com.galvelio.place.money.util.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** My coupons, the exchange coupon and the wine card, from the app's start through its own screens. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    /**
     * One login shared by every test here; the store argument picks which of that account's stores
     * is opened.
     */
    private static final String PHONE = "13800000000";

    /**
     * Null until openFromMine runs; kept so a test can check the home screen after the opened
     * screen finishes, or start the pay screen from it.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // Each test begins from the state AppHost.start() sets up, not from what the previous test
        // left behind.
        AppHost.start();
    }

    /** Logs in, chooses the store and opens that screen of the 我的 tab. */
    private Activity openFromMine(int store, int item) throws Exception {
        home = AppHost.openHome(PHONE, store);
        if (store == 1) {
            // 海淀二店's contact information is incomplete: its goods tab sends the user to complete it first
            AppHost.dismissStart(home, OverUserInfoActivity.class);
        }
        // The tab is chosen by its label; the item click and next(home) must follow in this order,
        // because next reads the screen the click started.
        AppHost.openTab(home, "我的");
        click(home, item);
        return next(home);
    }

    /** The list of the coupon page at that position (0 usable, 1 used and expired), once it has loaded. */
    private static RecyclerView page(Activity mine, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so a page
        // the pager has not created yet has no fragment under that tag and the lookup fails.
        View page = ((FragmentActivity) mine).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Either rows have arrived or the empty text shows; without the second case, a page with
        // no coupons would never satisfy the wait.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || AppHost.texts(page).contains("暂无优惠券"));
        return list;
    }

    /** The row at that position, scrolled into view as a user would. */
    private static View rowView(RecyclerView list, int position) {
        // A RecyclerView binds holders only for rows laid out on screen, so the row is scrolled to
        // first.
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition answers null until the next layout binds the row, so
        // the test waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The row's texts in the order AppHost.texts gives them; assertEquals on the list depends on
     * that order, while containsAll does not.
     */
    private static List<String> row(RecyclerView list, int position) {
        return AppHost.texts(rowView(list, position));
    }

    @Test
    public void myCouponsShowTheUsableAndTheUsedOnesAndTheirExplanation() throws Exception {
        // With store 0, the usable page holds one coupon, and the used page holds one used coupon
        // and one that expired ten days ago.
        Activity mine = openFromMine(0, R.id.tv_coupon_list);
        assertEquals(MyCouponActivity.class, mine.getClass());

        RecyclerView usable = page(mine, 0);
        assertEquals(1, usable.getAdapter().getItemCount());
        // The expiry is 27 days from today, written in LocalDate's ISO yyyy-MM-dd form after
        // "有效期至:".
        assertEquals(Arrays.asList("¥", "10.00", "进货立减券", "适用平台:门店订货", "有效期至:" + LocalDate.now().plusDays(27),
                "立即使用"), row(usable, 0));
        RecyclerView used = page(mine, 1);
        assertEquals(2, used.getAdapter().getItemCount());
        assertTrue(row(used, 0).containsAll(Arrays.asList("进货立减券", "已使用")));
        assertTrue(row(used, 1).containsAll(Arrays.asList("有效期至:" + LocalDate.now().minusDays(10), "已过期")));

        // The explanation screen closes itself when its close button is tapped.
        click(mine, R.id.tv_explain);
        Activity explain = next(mine);
        assertEquals(CouponExplainActivity.class, explain.getClass());
        click(explain, R.id.tv_close);
        assertTrue(explain.isFinishing());
    }

    @Test
    public void aUsableCouponLeadsToTheGoodsTabAndAUsedOneDoesNothing() throws Exception {
        Activity mine = openFromMine(0, R.id.tv_coupon_list);

        // The used page is tried first: tapping a used row starts no screen and leaves the list
        // open.
        rowView(page(mine, 1), 0).performClick();
        assertNull(shadowOf(mine).peekNextStartedActivity());
        assertFalse(mine.isFinishing());

        rowView(page(mine, 0), 0).performClick();
        // Lets queued work run, so the finish and the tab switch have happened before they are
        // checked.
        AppHost.idle(Duration.ZERO);
        assertTrue(mine.isFinishing());
        // Home shows its goods tab (订货, the second)
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
    }

    /** Taps the usable exchange coupon at that position: the exchange screen it opens. */
    private static Activity exchange(Activity mine, int position) throws Exception {
        // Always reads the usable page (0); position is the row on that page.
        rowView(page(mine, 0), position).performClick();
        return next(mine);
    }

    @Test
    public void anExchangeCouponBecomesAPaidOrderAndIsUsed() throws Exception {
        // With store 1 there are three usable exchange coupons: row 0 exchanges goods, and row 2
        // has none to exchange (see the next test).
        Activity mine = openFromMine(1, R.id.tv_coupon_list);
        RecyclerView usable = page(mine, 0);
        assertEquals(3, usable.getAdapter().getItemCount());
        // The row lists the coupon's goods, spec, platform, count 2 and an expiry 25 days out, in
        // this order.
        assertEquals(Arrays.asList("兑换券", "青岛啤酒兑换券", "兑换产品:青岛啤酒 500ml×12", "产品规格:500ml×12",
                "适用平台:门店订货", "兑换数量:2", "有效期至:" + LocalDate.now().plusDays(25), "立即使用"), row(usable, 0));

        Activity exchange = exchange(mine, 0);
        assertEquals(CouponExchangeActivity.class, exchange.getClass());
        assertEquals("青岛啤酒兑换券", text(exchange, R.id.tv_content));
        assertEquals("兑换数量: 2", text(exchange, R.id.tv_count));
        click(exchange, R.id.btn_commit);
        // The order request answers before the success screen starts, so the test waits for that
        // start before calling next.
        waitForStart(exchange);
        Activity success = next(exchange);
        assertEquals(OrderSuccessActivity.class, success.getClass());
        // An order number is RG, today's date with its dashes removed, then the order id; 8008 is
        // the id the new order is expected to get.
        String number = "RG" + LocalDate.now().toString().replace("-", "") + "8008";
        assertEquals(number, text(success, R.id.tv_order_number));
        assertEquals("海淀配送站", text(success, R.id.tv_order_distributor));
        assertTrue(exchange.isFinishing());

        // both pages reload: the coupon has moved to the used ones
        waitFor(() -> usable.getAdapter().getItemCount() == 2);
        // The former row 1 is now row 0; index 1 of its texts is the title, which follows the
        // "兑换券" tag.
        assertEquals("二锅头兑换券", row(usable, 0).get(1));
        // The used page was empty before and holds the one coupon after its own reload.
        waitFor(() -> page(mine, 1).getAdapter().getItemCount() == 1);
        assertTrue(row(page(mine, 1), 0).containsAll(Arrays.asList("青岛啤酒兑换券", "已使用")));

        // the order of the coupon's goods waits for delivery
        click(success, R.id.tv_order_list);
        Activity orders = next(success);
        assertEquals(OrderListActivity.class, orders.getClass());
        // The list loads after it opens, so the test waits for the new order's number before
        // reading its other texts.
        waitFor(() -> texts(orders).contains("订单编号:" + number));
        assertTrue(texts(orders).containsAll(Arrays.asList("待配货", "共 2 件商品", "青岛啤酒 500ml×12", "数量：2")));
    }

    @Test
    public void anExchangeIsRefusedWithoutGoodsAndForAUsedCoupon() throws Exception {
        Activity mine = openFromMine(1, R.id.tv_coupon_list);

        // Row 2's coupon has no goods to exchange: its screen toasts "请重试" and finishes.
        Activity noGoods = exchange(mine, 2);
        assertEquals("请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(noGoods.isFinishing());

        // a second exchange screen of the same coupon, opened before the first was confirmed
        Activity first = exchange(mine, 1);
        // Opens a second exchange screen from the same intent, so both screens refer to the one
        // coupon before either commits.
        Activity second = AppHost.open(first.getIntent());
        click(first, R.id.btn_commit);
        waitForStart(first);
        assertEquals(OrderSuccessActivity.class, next(first).getClass());
        // The first order has already used the coupon, so this commit gets "优惠券不可用" and starts no
        // screen.
        click(second, R.id.btn_commit);
        waitForToast("优惠券不可用");
        assertNull(shadowOf(second).peekNextStartedActivity());
    }

    @Test
    public void myWineCardShowsItsBalanceAndTheOrdersItPaid() throws Exception {
        Activity card = openFromMine(0, R.id.tv_wine_card);
        assertEquals(WineCardActivity.class, card.getClass());
        // The balance fills in after its request answers, so the formatted text is awaited rather
        // than read at once.
        waitFor(() -> text(card, R.id.tv_wine_card_amount).equals("¥500.00"));
        assertEquals("指定品类：白酒", text(card, R.id.tv_wine_card_type));
        assertEquals("适用平台：门店订货", text(card, R.id.tv_wine_card_platform));
        String today = LocalDate.now().toString();
        RecyclerView history = card.findViewById(R.id.recyclerview);
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        // newest first: order 8002 paid today, then the top-up
        assertEquals("订单号：RG" + today.replace("-", "") + "8002", row(history, 0).get(0));
        assertEquals("¥300.00", row(history, 0).get(2));
        // The top-up row starts with the date 30 days ago and carries its amount at index 1,
        // whereas an order row carries its amount at index 2.
        assertTrue(row(history, 1).get(0).startsWith(LocalDate.now().minusDays(30).toString()));
        assertEquals("¥800.00", row(history, 1).get(1));

        click(card, R.id.tv_explain);
        assertEquals(WineCardExplainActivity.class, next(card).getClass());

        // an order paid with the wine card, from the pay screen as the cart opens it
        OrderCommitModel line = new OrderCommitModel();
        // Goods 507, count 1 and a total of 128.00, passed the way the cart passes them.
        line.setGoods_id(507);
        line.setCount(1);
        new IntentUtil().goPayDialogActivity(home, Collections.singletonList(line), "128.00", null);
        Activity pay = next(home);
        // The wine card option appears only after the pay options have loaded.
        waitFor(() -> pay.findViewById(R.id.rl_wine_card).getVisibility() == View.VISIBLE);
        click(pay, R.id.rl_wine_card);
        click(pay, R.id.tv_commit);
        waitForStart(pay);

        // home is still on the 我的 tab that openFromMine chose, so its wine card item can be
        // clicked again.
        click(home, R.id.tv_wine_card);
        Activity again = next(home);
        // 500.00 − 128.00 = 372.00 after the card pays for the new order.
        waitFor(() -> text(again, R.id.tv_wine_card_amount).equals("¥372.00"));
        RecyclerView after = again.findViewById(R.id.recyclerview);
        // Three rows now: the new order 8008 first, then 8002, then the top-up.
        waitFor(() -> after.getAdapter().getItemCount() == 3);
        assertEquals("订单号：RG" + today.replace("-", "") + "8008", row(after, 0).get(0));
        assertEquals("¥128.00", row(after, 0).get(2));
    }
}
