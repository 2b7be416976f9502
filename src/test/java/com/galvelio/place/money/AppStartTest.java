package com.galvelio.place.money;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.galvelio.place.money.activity.LoginActivity;
import com.galvelio.place.money.activity.SelectStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as the README runs it: without a stored token the app lands on the login screen,
 * with a stored login (its token can be given as -Dtoken=...) on the store choice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void withoutTokenLandsOnLogin() throws Exception {
        Activity landed = AppHost.launch();
        AppHost.report(landed, "start");
        assertEquals(LoginActivity.class, landed.getClass());
    }

    @Test
    public void withStoredTokenLandsOnStoreChoice() throws Exception {
        // what a login leaves: the phone and its store list, then the chosen store's token
        AppHost.context().getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit()
                .putString("phone", "13800000000")
                .putString("store_list", "[{\"shop_id\":\"101\",\"name\":\"朝阳一店\"}]")
                .putString("token", System.getProperty("token", "stored-token")).commit();
        Activity landed = AppHost.launch();
        AppHost.report(landed, "start-with-token");
        assertEquals(SelectStoreActivity.class, landed.getClass());
    }
}
