/*
 * Drives the wallet screens end to end: the wallet tab's state for each store, opening an account
 * through the sign-up steps, the account home's balances, and binding and unbinding bank cards.
 * Store 0 in the seed has no wallet and store 1 has one, so openSignUp logs in to store 0 and
 * openCards to store 1. Photo recognition steps are passed by handing the started screen's result
 * back with AppHost.returnResult, after which the NO_OCR toast shows and the fields are typed by
 * hand. letRequestsEnd gives answers that could still come time to arrive, so a test can then
 * check that nothing happened. serverAnswer reads what the server now holds.
 */
package com.galvelio.place.money;

import static com.galvelio.place.money.AppHost.click;
import static com.galvelio.place.money.AppHost.next;
import static com.galvelio.place.money.AppHost.text;
import static com.galvelio.place.money.AppHost.type;
import static com.galvelio.place.money.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galvelio.place.money.activity.AddBankCardActivity;
import com.galvelio.place.money.activity.BankCardActivity;
import com.galvelio.place.money.activity.BankCardNumActivity;
import com.galvelio.place.money.activity.MainActivity;
import com.galvelio.place.money.activity.MenuActivity;
import com.galvelio.place.money.activity.OpenAccountActivity;
import com.galvelio.place.money.activity.OverUserInfoActivity;
import com.galvelio.place.money.activity.PersonalSignUpActivity;
import com.galvelio.place.money.activity.SelectStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** The wallet jobs, from the app's start through its own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static final String PHONE = "13800000000";
    /**
     * The bank phone typed during sign-up, kept apart from PHONE so that its SMS code is looked up
     * on its own.
     */
    private static final String BANK_PHONE = "13700000000";
    /** Shop 102's payment password in the seed. */
    private static final String PASSWORD = "135790";
    /**
     * The toast expected whenever a photo is handed back for recognition.
     */
    private static final String NO_OCR = "文字识别服务在此不可用";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    @Test
    public void theWalletShowsWhetherTheShopHasOpenedIt() throws Exception {
        Activity home = AppHost.openHome(PHONE, 0);
        AppHost.openTab(home, "钱包");
        // Store 0 has no wallet: the cash-back tip and 未开通 show, and the limit row is hidden.
        waitFor(() -> text(home, R.id.tv_tip).startsWith("开通钱包后 订货首单返现10元"));
        waitFor(() -> "未开通".equals(text(home, R.id.tv_available_balance)));
        assertEquals(View.GONE, home.findViewById(R.id.rl_limit).getVisibility());

        // 海淀二店 has a wallet
        Activity opened = AppHost.chooseStore(AppHost.open(new Intent(AppHost.context(), SelectStoreActivity.class)), 1);
        AppHost.openTab(opened, "钱包");
        // Nothing on store 1's tab can be polled for, so the test waits a fixed time before
        // checking the tip and the empty balance.
        letRequestsEnd();
        assertEquals("开通钱包后可使用余额订货", text(opened, R.id.tv_tip));
        assertEquals("", text(opened, R.id.tv_available_balance));
    }

    /** Under the README start's graphics mode, where the ID card photo is decoded for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openingAnAccountSendsWhatIsTypedAtEachStepAndOpensTheAccountHome() throws Exception {
        Activity signUp = openSignUp();
        click(signUp, R.id.iv_idcard_front);
        AppHost.returnResult(signUp, next(signUp));
        // The ID card photo is decoded but not recognised, so the identity fields are typed by
        // hand.
        assertEquals(NO_OCR, ShadowToast.getTextOfLatestToast());
        typeIdentityAndCard(signUp);

        type(signUp, R.id.et_tel, BANK_PHONE);
        click(signUp, R.id.tv_checknum);
        // The code is read from the server once it has issued one, so the test types the real
        // code.
        waitFor(() -> server.lastSmsCode(BANK_PHONE) != null);
        type(signUp, R.id.et_check_num, server.lastSmsCode(BANK_PHONE));
        // Registered before tv_next is tapped, so every password step view created from then on is
        // counted.
        List<Fragment> passwordSteps = passwordSteps(signUp);
        click(signUp, R.id.tv_next);
        // the step shows at once, and again when the server has taken the application
        waitFor(() -> passwordSteps.size() == 2 && passwordKeyboardShows(signUp));
        type(signUp, R.id.et_password, "a1b2c3");
        type(signUp, R.id.et_password_check, "a1b2c4");
        click(signUp, R.id.tv_over);
        // A confirmation that differs is refused on the device with the mismatch toast.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.et_password_check, "a1b2c3");
        click(signUp, R.id.tv_over);

        AppHost.waitForStart(signUp);
        Activity main = next(signUp);
        assertEquals(MainActivity.class, main.getClass());
        // A newly opened account shows 0.00 withdrawable.
        waitFor(() -> "0.00".equals(text(main, R.id.tv_can_cash)));
        click(main, R.id.ll_bank_card);
        Activity cards = next(main);
        // The card typed at sign-up is bound and listed under its bank.
        waitFor(() -> AppHost.texts(cards).contains("中国工商银行"));
    }

    @Test
    public void aWrongBankSmsCodeOpensNoAccountAndTheAccountHomeThenAsksToOpenOne() throws Exception {
        Activity signUp = openSignUp();
        typeIdentityAndCard(signUp);

        type(signUp, R.id.et_tel, "1370000");
        click(signUp, R.id.tv_checknum);
        // A seven-digit number is refused before any code is requested.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("1370000"));
        type(signUp, R.id.et_tel, BANK_PHONE);
        // With no code typed yet, tv_next stays disabled.
        assertFalse(signUp.findViewById(R.id.tv_next).isEnabled());
        click(signUp, R.id.tv_checknum);
        waitFor(() -> server.lastSmsCode(BANK_PHONE) != null);
        // Picks a code that cannot equal the issued one: 111111 if 000000 was issued, otherwise
        // 000000.
        type(signUp, R.id.et_check_num, server.lastSmsCode(BANK_PHONE).equals("000000") ? "111111" : "000000");
        List<Fragment> passwordSteps = passwordSteps(signUp);
        click(signUp, R.id.tv_next);
        waitFor(() -> passwordKeyboardShows(signUp));
        letRequestsEnd();
        // Only one password step view is made, against two in the successful sign-up, because the
        // server did not take the application.
        assertEquals(1, passwordSteps.size());
        type(signUp, R.id.et_password, "a1b2c3");
        type(signUp, R.id.et_password_check, "a1b2c3");
        click(signUp, R.id.tv_over);
        letRequestsEnd();
        // No screen starts after the password, so no account was opened.
        assertNull(shadowOf(signUp).peekNextStartedActivity());

        Activity main = AppHost.open(new Intent(AppHost.context(), MainActivity.class));
        AppHost.waitForToast("您尚未开户");
        Activity openAccount = next(main);
        assertEquals(OpenAccountActivity.class, openAccount.getClass());
        click(openAccount, R.id.tv_open_account);
        assertEquals(PersonalSignUpActivity.class, next(openAccount).getClass());
    }

    @Test
    public void theAccountHomeShowsTheAccountsBalance() throws Exception {
        AppHost.openHome(PHONE, 1);
        Activity main = AppHost.open(new Intent(AppHost.context(), MainActivity.class));

        // Amounts show thousands separators and two decimals, as in 1,200.00 and 1,520.50.
        waitFor(() -> "1,200.00".equals(text(main, R.id.tv_can_cash)));
        assertEquals("1,520.50", text(main, R.id.tv_money));
        click(main, R.id.tv_to_detail);
        assertEquals(MenuActivity.class, next(main).getClass());
    }

    @Test
    public void theCardListShowsEachCardsBankAndARowToAddOne() throws Exception {
        Activity cards = openCards();

        // The title bar's two texts, then the two seeded cards' bank names, then the add row.
        assertEquals(Arrays.asList("返回", "我的银行卡", "中国农业银行", "招商银行", "添加银行卡"), AppHost.texts(cards));
    }

    @Test
    public void bindingACardTakesTheTypedNumberAndTheAccountsPaymentPassword() throws Exception {
        Activity cards = openCards();
        // Index 2 is the add row, after the two seeded cards.
        row(cards, 2).findViewById(R.id.btn_add_bank_card).performClick();
        Activity add = next(cards);
        assertEquals(AddBankCardActivity.class, add.getClass());
        click(add, R.id.tv_start_check);
        AppHost.returnResult(add, next(add));
        assertEquals(NO_OCR, ShadowToast.getTextOfLatestToast());

        type(add, R.id.et_bankcard_num, "6217000012345678");
        click(add, R.id.tv_add);
        // Without a phone number, 确认添加 starts nothing.
        assertNull(shadowOf(add).peekNextStartedActivity());
        type(add, R.id.et_bankcard_tel, PHONE);
        // The wrong password is tried first, then the seed's password.
        enterPassword(add, "000000");
        enterPassword(add, PASSWORD);

        AppHost.waitForStart(add);
        assertEquals(BankCardNumActivity.class, next(add).getClass());
        // the wrong password bound nothing: the right one bound the card once
        assertNull(shadowOf(add).peekNextStartedActivity());
        // The sublist from 2 to 5 skips the title bar texts; the new card follows the two seeded
        // ones.
        assertEquals(Arrays.asList("中国农业银行", "招商银行", "中国建设银行"),
                AppHost.texts(reopenCards("中国建设银行")).subList(2, 5));
    }

    @Test
    public void unbindingACardTakesTheNumberTypedAfterTheHoldersIdentity() throws Exception {
        Activity cards = openCards();
        // Index 0 is the first seeded card.
        row(cards, 0).findViewById(R.id.iv_unlink).performClick();
        Activity unlink = next(cards);
        type(unlink, R.id.et_name, "王海");
        click(unlink, R.id.tv_next);
        // A name alone does not pass; the ID number is needed too.
        assertNull(shadowOf(unlink).peekNextStartedActivity());
        type(unlink, R.id.et_idcard_num, "110108198501012345");
        click(unlink, R.id.tv_next);

        Activity number = next(unlink);
        // tv_next stays disabled until a card number is typed.
        assertFalse(number.findViewById(R.id.tv_next).isEnabled());
        type(number, R.id.et_bankcard, "6228480012345678");
        click(number, R.id.tv_next);
        assertTrue(number.isFinishing());
        // The number screen finishes itself; returnResult hands its result to the unlink screen,
        // which then sends the unbind.
        AppHost.returnResult(unlink, number);

        waitFor(unlink::isFinishing);
        // The server's linked cards no longer include the number typed.
        assertFalse(serverAnswer("api/queryLinked").contains("6228480012345678"));
        // back on the card list, as the user comes back to it
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cards);
        waitFor(() -> !AppHost.texts(cards).contains("中国农业银行"));
        assertEquals(Arrays.asList("招商银行", "添加银行卡"), AppHost.texts(cards).subList(2, 4));
    }

    /** Logs in to 朝阳一店, which has no wallet, and taps the wallet tab's 立即开通. */
    private static Activity openSignUp() throws Exception {
        Activity home = AppHost.openHome(PHONE, 0);
        AppHost.openTab(home, "钱包");
        click(home, R.id.tv_open_account);
        Activity signUp = next(home);
        // Waits for the sign-up layout to be made before the caller taps on it.
        waitFor(() -> signUp.findViewById(R.id.iv_idcard_front) != null);
        return signUp;
    }

    /** Steps one and two with no photo recognised: the user types over the "-" shown. */
    private static void typeIdentityAndCard(Activity signUp) {
        click(signUp, R.id.tv_start_check);
        // With nothing recognised the field shows "-", which typing replaces.
        assertEquals("-", text(signUp, R.id.et_idcard_num));
        type(signUp, R.id.et_name, "张三");
        type(signUp, R.id.et_idcard_num, "110101199001011234");
        type(signUp, R.id.et_idcard_end_date, "2035-01-01");
        click(signUp, R.id.et_work);
        // Picks item 1 of the occupation list, which shows as 公务员.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        AppHost.idle(java.time.Duration.ZERO);
        assertEquals("公务员", text(signUp, R.id.et_work));
        click(signUp, R.id.tv_next);
        click(signUp, R.id.tv_start_check);
        assertEquals("-", text(signUp, R.id.et_bankcard_num));
        type(signUp, R.id.et_bankcard_num, "6222020012345678");
        type(signUp, R.id.et_bankcard_tel, BANK_PHONE);
        click(signUp, R.id.tv_next);
    }

    /** The password steps whose views are made from now on. */
    private static List<Fragment> passwordSteps(Activity signUp) {
        // Filled by the callback as step views are created, so callers poll its size instead of
        // reading it once.
        List<Fragment> steps = new ArrayList<>();
        ((FragmentActivity) signUp).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        steps.add(f);
                    }
                }, false);
        return steps;
    }

    private static boolean passwordKeyboardShows(Activity signUp) {
        return signUp.findViewById(R.id.rl_checking_input).getVisibility() == View.VISIBLE;
    }

    /** 海淀二店's cards, from the wallet tab's 我的银行卡. */
    private static Activity openCards() throws Exception {
        // Store 1 has a wallet and two seeded cards.
        Activity home = AppHost.openHome(PHONE, 1);
        // 海淀二店's contact information is incomplete: its goods tab sends the user to complete it first
        AppHost.dismissStart(home, OverUserInfoActivity.class);
        AppHost.openTab(home, "钱包");
        click(home, R.id.tv_bank_card);
        Activity cards = next(home);
        assertEquals(BankCardActivity.class, cards.getClass());
        // The add row's text shows only once the list has loaded.
        waitFor(() -> AppHost.texts(cards).contains("添加银行卡"));
        return cards;
    }

    /** The card list opened again, as the server now has it, once it shows that text. */
    private static Activity reopenCards(String shown) throws Exception {
        // A new instance, so the list is fetched from the server again.
        Activity cards = AppHost.open(new Intent(AppHost.context(), BankCardActivity.class));
        waitFor(() -> AppHost.texts(cards).contains(shown));
        return cards;
    }

    private static View row(Activity cards, int index) {
        // getChildAt counts only the rows laid out, so index must be a row on screen.
        return ((RecyclerView) cards.findViewById(R.id.recyclerview)).getChildAt(index);
    }

    /** Taps 确认添加 and types the password on the screen it opens, which hands it back. */
    private static void enterPassword(Activity add, String password) throws Exception {
        click(add, R.id.tv_add);
        Activity input = next(add);
        // Waits until the password layout shows before typing into it.
        waitFor(() -> input.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        type(input, R.id.et_password, password);
        AppHost.returnResult(add, input);
    }

    /** Runs the main looper for a while, so that answers that could still come have come. */
    private static void letRequestsEnd() {
        // The deadline is on the wall clock, 500 ms after the call, and waitFor is polled until it
        // passes.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The server's answer to a GET of path with the app's stored token. */
    private String serverAnswer(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            // Sends the token the app stored, under the header name x-token, so the answer is what
            // the app would get.
            c.setRequestProperty("x-token", AppHost.context().getSharedPreferences("login_pref", 0).getString("token", ""));
            // On a status of 400 or more, the error body is read instead, so a refusal comes back
            // as text.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wrapped as unchecked so the helper can be called inside assertions without a throws
            // clause.
            throw new UncheckedIOException(e);
        }
    }
}
