/*
 * Tests login by SMS code, store choice, token renewal after a 401 and logout end to end. Results
 * are checked both on the screens and in the login_pref SharedPreferences the app writes. setUp
 * keeps the StubServer that AppHost.start returns, so a test can read the SMS codes it issued.
 * logIn stops at store selection and openHome goes on to choose store 0, so each test builds on
 * those steps.
 */
package com.galvelio.place.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galvelio.place.money.AppHost.click;
import static com.galvelio.place.money.AppHost.type;
import static com.galvelio.place.money.AppHost.waitForToast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.galvelio.place.money.activity.HomeActivity;
import com.galvelio.place.money.activity.LoginActivity;
import com.galvelio.place.money.activity.SelectStoreActivity;
import com.galvelio.place.money.activity.SettingActivity;
import com.galvelio.place.money.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** The session jobs, from the app's start through its own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    private static final String PHONE = "13800000000";

    private StubServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // Mode 0 is MODE_PRIVATE; this is the file the app keeps phone, token, shop_id and
        // shop_name in.
        prefs = AppHost.context().getSharedPreferences("login_pref", 0);
    }

    private static Activity logIn() throws Exception {
        return AppHost.logIn(PHONE);
    }

    private static Activity openHome() throws Exception {
        return AppHost.openHome(PHONE, 0);
    }

    @Test
    public void logInBySmsCodeStoresThePhoneAndTheStoreList() throws Exception {
        Activity stores = logIn();

        assertEquals(SelectStoreActivity.class, stores.getClass());
        assertEquals(PHONE, prefs.getString("phone", null));
        assertTrue(AppHost.texts(stores).containsAll(java.util.Arrays.asList("朝阳一店", "海淀二店")));
        // A token is stored only once a store is chosen, so here it still reads empty.
        assertEquals("", prefs.getString("token", ""));
    }

    @Test
    public void logInChecksItsInputsAndShowsTheServersMessage() throws Exception {
        Activity login = AppHost.launch();

        type(login, R.id.et_tel, "1380000");
        click(login, R.id.btn_login);
        // A seven-digit number fails the phone check on both buttons, and no code is ever
        // requested for it.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_checknum);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("1380000"));

        type(login, R.id.et_tel, PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // A code the server did not issue reaches the server, whose error message is shown as a
        // toast.
        type(login, R.id.et_check_num, "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");

        // Tapping ll_agree unchecks the agreement, so even with valid inputs the login stops on
        // the device and nothing starts.
        click(login, R.id.ll_agree);
        click(login, R.id.btn_login);
        assertEquals("请先勾选同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void choosingAStoreStoresItsTokenAndOpensHomeWithTheServersTabs() throws Exception {
        Activity home = openHome();

        assertEquals(HomeActivity.class, home.getClass());
        // Store 0 in the seed is shop 101.
        assertEquals("101", prefs.getString("shop_id", null));
        assertEquals("朝阳一店", prefs.getString("shop_name", null));
        assertFalse(prefs.getString("token", "").isEmpty());
        // the seed's version differs from the app's, so the goods tab (13) is among them
        AppHost.waitFor(() -> AppHost.texts(home).contains("收银台"));
        assertTrue(AppHost.texts(home).containsAll(java.util.Arrays.asList("首页", "订货", "钱包", "我的")));
        AppHost.openTab(home, "我的");
        // The fifth tab, index 4, is 我的, because 收银台 adds a fifth tab to the four.
        assertEquals(4, ((com.flyco.tablayout.CommonTabLayout) home.findViewById(R.id.tab)).getCurrentTab());
    }

    @Test
    public void aScreenReLogsInWhenTheServerAnswers401() throws Exception {
        openHome();
        // commit writes at once, so the screen opened next reads the expired token.
        prefs.edit().putString("token", "expired").commit();

        // BaseActivity.fetchToken: the menus answer 401
        Intent intent = new Intent(AppHost.context(), HomeActivity.class).putExtra("shop_id", "101");
        AppHost.open(intent);
        AppHost.waitFor(() -> !"expired".equals(prefs.getString("token", "")));
        String renewed = prefs.getString("token", "");
        // The renewed token has the 32 characters the server issues.
        assertEquals(32, renewed.length());

        // BaseFragment.login: the home tab reloads on a "photo" message and gets 401
        prefs.edit().putString("token", "expired").commit();
        EventBus.getDefault().post(new EventBusEntity("photo"));
        AppHost.waitFor(() -> !"expired".equals(prefs.getString("token", "")));
        // The second renewal gives yet another token, different from the first renewal's.
        assertNotEquals(renewed, prefs.getString("token", ""));
    }

    @Test
    public void logOutClearsTheLoginAndReturnsToTheLoginScreen() throws Exception {
        openHome();
        Activity settings = AppHost.open(new Intent(AppHost.context(), SettingActivity.class));

        click(settings, R.id.tv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work queued by the logout run before the checks.
        AppHost.idle(Duration.ZERO);

        // Logout removes every key in login_pref, not just the token.
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(LoginActivity.class, AppHost.next(settings).getClass());
    }
}
