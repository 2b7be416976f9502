package com.galvelio.place.money;

import static com.galvelio.place.money.AppHost.click;
import static com.galvelio.place.money.AppHost.shown;
import static com.galvelio.place.money.AppHost.texts;
import static com.galvelio.place.money.AppHost.type;
import static com.galvelio.place.money.AppHost.waitFor;
import static com.galvelio.place.money.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.galvelio.place.money.activity.CouponActivity;
import com.galvelio.place.money.activity.CouponResultActivity;
import com.galvelio.place.money.activity.MyCouponActivity;
import com.galvelio.place.money.activity.MyQrActivity;
import com.galvelio.place.money.activity.NewsDetailActivity;
import com.galvelio.place.money.activity.NoticeListActivity;
import com.galvelio.place.money.activity.OrderDetailActivity;
import com.galvelio.place.money.activity.OverUserInfoActivity;
import com.galvelio.place.money.activity.SelectStoreActivity;
import com.galvelio.place.money.model.EventBusEntity;
import com.google.zxing.client.android.Intents;
import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

/** The home tab's jobs, from the app's start through its own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String PHONE = "13800000000";

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /** Logs in, chooses the store and waits until the home tab shows the shop and its news. */
    private static Activity home(String phone, int store) throws Exception {
        Activity home = AppHost.openHome(phone, store);
        RecyclerView news = home.findViewById(R.id.recyclerview_news);
        TextView status = home.findViewById(R.id.tv_status);
        // the news and the shop's info (its state, offer and photo card) have come in
        waitFor(() -> news.getAdapter().getItemCount() > 0 && status.getText().length() > 0);
        return home;
    }

    /** A finger's pull of dy pixels on the view: down, move, up. */
    private static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            MotionEvent event = MotionEvent.obtain(t, t, (int) step[0], view.getWidth() / 2f, view.getHeight() / 2f + step[1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        AppHost.idle(Duration.ZERO);
    }

    /** Taps the home tab's menu button: the popup menu's window. */
    private static View popupMenu(Activity home) {
        click(home, R.id.iv_menu);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        return windows.getRootView(names[names.length - 1]);
    }

    @Test
    public void dashboardShowsTheShopBannerAndMenuAndPagesTheNews() throws Exception {
        Activity home = home(PHONE, 0);
        RecyclerView news = home.findViewById(R.id.recyclerview_news);

        assertTrue(texts(home).containsAll(Arrays.asList("朝阳一店", "已开通", "立即拍照", "您有可领取的优惠券",
                "夏季饮品进货指南", "货架陈列三要点")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_take_photo).getVisibility());
        assertEquals(2, news.getAdapter().getItemCount());

        // load-more at the bottom appends page 2, the last; pull-down refresh starts again at page 1
        home.findViewById(R.id.sv).scrollTo(0, 100000);
        pull(home.findViewById(R.id.refreshView), -200);
        waitFor(() -> news.getAdapter().getItemCount() == 3);
        assertTrue(texts(home).contains("拍照任务积分规则更新"));
        home.findViewById(R.id.sv).scrollTo(0, 0);
        pull(home.findViewById(R.id.refreshView), 200);
        waitFor(() -> news.getAdapter().getItemCount() == 2);
        // a photo upload's message reloads the tab: its news start again at page 1, not repeated
        home.findViewById(R.id.sv).scrollTo(0, 100000);
        pull(home.findViewById(R.id.refreshView), -200);
        waitFor(() -> news.getAdapter().getItemCount() == 3);
        EventBus.getDefault().post(new EventBusEntity("photo"));
        waitFor(() -> news.getAdapter().getItemCount() == 2);

        // the shop's contact information is complete: no "完善信息" item
        View menu = popupMenu(home);
        assertTrue(shown(menu, R.id.ll_change_shop));
        assertFalse(shown(menu, R.id.ll_input_info));
        assertTrue(shown(menu, R.id.ll_qr));
    }

    @Test
    public void leavingHomeWhileTheTabReloadsStopsEachOfItsLoads() throws Exception {
        Activity home = home(PHONE, 0);

        // the session has expired; a photo upload's message starts the tab's loads again, and the
        // shop is left before they answer
        home.getSharedPreferences("login_pref", 0).edit().putString("token", "expired").commit();
        EventBus.getDefault().post(new EventBusEntity("photo"));
        AppHost.destroy(home);
        Thread.sleep(1000);
        AppHost.idle(Duration.ZERO);
    }

    @Test
    public void dashboardOfAStoppedShopWithARetakeHidesShopChangeAndCoupon() throws Exception {
        Activity home = home("13900000000", 0);

        assertTrue(texts(home).containsAll(Arrays.asList("西城三店", "停用", "继续拍照", "拍照不合格，您可以继续拍照~")));
        assertEquals(View.GONE, home.findViewById(R.id.ll_coupon).getVisibility());
        View menu = popupMenu(home);
        assertFalse(shown(menu, R.id.ll_change_shop));
        assertFalse(shown(menu, R.id.ll_input_info));
    }

    @Test
    public void aNewsRowOpensTheItemsDetail() throws Exception {
        Activity home = home(PHONE, 0);
        RecyclerView news = home.findViewById(R.id.recyclerview_news);

        news.getChildAt(1).performClick();
        Activity detail = AppHost.next(home);
        assertEquals(NewsDetailActivity.class, detail.getClass());
        waitFor(() -> texts(detail).contains("货架陈列三要点"));
        assertTrue(texts(detail).containsAll(Arrays.asList("资讯详情", "门店学堂", "8",
                "畅销品放在视线高度，同类商品集中摆放，价签对齐商品。", "2024-05-18 09:30:00")));
    }

    @Test
    public void claimingTheCouponOfferAddsItsCouponsToMyCouponsOnce() throws Exception {
        Activity home = home(PHONE, 0);

        click(home, R.id.tv_show_coupon);
        Intent offer = shadowOf(home).peekNextStartedActivity();
        Activity claim = AppHost.next(home);
        assertEquals(CouponActivity.class, claim.getClass());
        assertTrue(texts(claim).containsAll(Arrays.asList("10.00元*3张 每订单可使用一张", "30.00")));

        click(claim, R.id.iv_commit);
        AppHost.waitForStart(claim);
        Activity result = AppHost.next(claim);
        assertEquals(CouponResultActivity.class, result.getClass());
        assertTrue(claim.isFinishing());
        // the home tab reloads: the offer is claimed, its panel is gone
        waitFor(() -> home.findViewById(R.id.ll_coupon).getVisibility() == View.GONE);

        click(result, R.id.tv_commit);
        Activity mine = AppHost.next(result);
        assertEquals(MyCouponActivity.class, mine.getClass());
        String expires = "有效期至:" + LocalDate.now().plusDays(30);
        waitFor(() -> texts(mine).contains(expires));
        // the usable page: the seed's coupon and the three claimed
        assertEquals(4, ((RecyclerView) mine.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // a second claim (a screen opened before the first) gets the server's refusal
        Activity again = AppHost.open(offer);
        click(again, R.id.iv_commit);
        waitForToast("暂无可领取的优惠券");
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void myQrCodeShowsTheShopsMiniCodeFromHomeAndFromMine() throws Exception {
        Activity home = home(PHONE, 0);

        click(home, R.id.ll_my_qr);
        Activity qr = AppHost.next(home);
        assertEquals(MyQrActivity.class, qr.getClass());
        waitFor(() -> texts(qr).contains("顾客微信扫码，即可进入朝阳一店的小程序下单"));
        waitForCodeImage(qr);

        AppHost.openTab(home, "我的");
        click(home, R.id.tv_to_myqr);
        Activity fromMine = AppHost.next(home);
        waitFor(() -> texts(fromMine).contains("顾客微信扫码，即可进入朝阳一店的小程序下单"));

        // 海淀二店, chosen from the store list, has a code of its own
        Activity other = AppHost.chooseStore(AppHost.open(new Intent(AppHost.context(), SelectStoreActivity.class)), 1);
        // its contact information is incomplete: its goods tab sends the user to complete it first
        AppHost.dismissStart(other, OverUserInfoActivity.class);
        click(other, R.id.ll_my_qr);
        Activity otherQr = AppHost.next(other);
        waitFor(() -> texts(otherQr).contains("顾客微信扫码，即可进入海淀二店的小程序下单"));
        waitForCodeImage(otherQr);
    }

    /** Waits until the code's image is the picture that was loaded (a failed load leaves none). */
    private static void waitForCodeImage(Activity qr) {
        ImageView code = qr.findViewById(R.id.iv_myqr);
        waitFor(() -> code.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void myMessagesListTheShopsNotices() throws Exception {
        Activity home = home(PHONE, 0);

        click(home, R.id.ll_my_news);
        Activity notices = AppHost.next(home);
        assertEquals(NoticeListActivity.class, notices.getClass());
        waitFor(() -> texts(notices).contains("货架拍照审核通过，获得10积分"));
        assertTrue(texts(notices).containsAll(Arrays.asList("我的消息", "您的提现申请已到账：50元", "已完成",
                "您的提现申请正在处理：30元", "处理中")));
    }

    /** The home tab's popup item "完善信息": the contact information screen. */
    private static Activity contactInformation(Activity home) throws Exception {
        View menu = popupMenu(home);
        assertTrue(shown(menu, R.id.ll_input_info));
        menu.findViewById(R.id.ll_input_info).performClick();
        Activity info = AppHost.next(home);
        assertEquals(OverUserInfoActivity.class, info.getClass());
        return info;
    }

    @Test
    public void completingTheContactInformationSavesItAndDropsTheMenuItem() throws Exception {
        Activity home = home(PHONE, 1);
        assertTrue(texts(home).containsAll(Arrays.asList("海淀二店", "未开通")));
        assertEquals(View.GONE, home.findViewById(R.id.ll_take_photo).getVisibility());
        Activity info = contactInformation(home);
        waitFor(() -> texts(info).contains("北京市 北京市 海淀区"));
        assertFalse(info.findViewById(R.id.tv_commit).isEnabled());

        // the name was missing; the loaded address is saved as it is, without the picker
        type(info, R.id.et_name, "赵敏");
        click(info, R.id.tv_commit);
        waitForToast("更新成功");
        assertTrue(info.isFinishing());

        // the home tab reloads: applyCashOut now answers 2xx, so the item is gone
        View menu = popupMenu(home);
        waitFor(() -> !shown(menu, R.id.ll_input_info));
        Activity again = AppHost.open(new Intent(home, OverUserInfoActivity.class));
        waitFor(() -> texts(again).contains("赵敏"));
        assertTrue(texts(again).containsAll(Arrays.asList("13800000000", "中关村大街1号", "北京市 北京市 海淀区")));
    }

    @Test
    public void contactInformationChecksEachEmptyFieldAfterAReLogin() throws Exception {
        Activity home = home(PHONE, 1);
        SharedPreferences prefs = AppHost.context().getSharedPreferences("login_pref", 0);
        prefs.edit().putString("token", "expired").commit();

        // the load answers 401: the screen logs in again and stays empty
        Activity info = contactInformation(home);
        waitFor(() -> !"expired".equals(prefs.getString("token", "")));
        type(info, R.id.et_name, "赵敏");
        type(info, R.id.et_tel, "13700000000");
        type(info, R.id.et_address, "中关村大街2号");
        click(info, R.id.tv_commit);
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast());
        click(info, R.id.tv_address);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(Duration.ZERO);

        int[] fields = {R.id.et_address, R.id.et_name, R.id.et_tel};
        String[] toasts = {"请填写详细地址", "请填写姓名", "请填写手机号码"};
        for (int i = 0; i < fields.length; i++) {
            EditText field = info.findViewById(fields[i]);
            String typed = field.getText().toString();
            field.setText("");
            click(info, R.id.tv_commit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            field.setText(typed);
        }

        // the picker's first choice is saved with the renewed token
        click(info, R.id.tv_commit);
        waitForToast("更新成功");
        Activity again = AppHost.open(new Intent(home, OverUserInfoActivity.class));
        waitFor(() -> texts(again).contains("北京市 北京市 东城区"));
    }

    @Test
    public void scanningAnOrderCodeOpensThatOrdersCollectionAndRefusesOtherText() throws Exception {
        Activity home = home(PHONE, 0);
        ShadowActivity shadow = shadowOf(home);

        popupMenu(home).findViewById(R.id.ll_qr).performClick();
        Intent scanner = shadow.getNextStartedActivity();
        assertEquals(Intents.Scan.ACTION, scanner.getAction());
        shadow.receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "oi_8001di_7t_2v_1"));
        Intent order = shadow.getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("8001", order.getStringExtra("ORDER_ID"));
        assertTrue(order.getBooleanExtra("IS_GETEDORDER", false));

        // a code of another type
        popupMenu(home).findViewById(R.id.ll_qr).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "oi_8001di_7t_1v_1"));
        assertEquals("二维码有误，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.peekNextStartedActivity());
    }

    @Test
    public void homeScreensReLogInOn401AndShowRetryOnOtherErrors() throws Exception {
        Activity home = home("13900000000", 0);
        SharedPreferences prefs = AppHost.context().getSharedPreferences("login_pref", 0);

        // the shop has no mini code yet: 404
        click(home, R.id.ll_my_qr);
        AppHost.next(home);
        waitForToast("请重试");

        // an expired token: the notice list re-logs in and keeps the new token
        prefs.edit().putString("token", "expired").commit();
        AppHost.open(new Intent(home, NoticeListActivity.class));
        waitFor(() -> !"expired".equals(prefs.getString("token", "")));
        assertEquals(32, prefs.getString("token", "").length());
    }
}
