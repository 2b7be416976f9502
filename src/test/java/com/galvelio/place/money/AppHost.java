package com.galvelio.place.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.galvelio.place.money.network.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Does the host's part for the app under Robolectric: the stand-in server on this machine, the
 * launcher activity from the manifest, the main looper's time, the next activity a screen starts,
 * and what a screen shows.
 */
public final class AppHost {

    public static StubServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private AppHost() {
    }

    /**
     * Starts a fresh stand-in server (the seed's state, whatever earlier tests changed) and points
     * ApiClient at it. A crash on the main thread fails the run, instead of reaching the crash
     * reporter, which would end the process.
     */
    public static StubServer start() throws Exception {
        int port = 0;
        if (server != null) {
            // the same port: AppConfig's image URLs keep the address they read when first loaded
            port = new java.net.URL(server.url()).getPort();
            server.stop();
        }
        server = StubServer.start(port);
        controllers.clear();
        // screens of earlier tests are never destroyed: a bus of their own keeps them from this test's messages
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> {
            throw new AssertionError("the app crashed", error);
        });
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches what the manifest names as the launcher and lets the splash fade end. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity splash = open(intent);
        idle(Duration.ofSeconds(3));
        return next(splash);
    }

    /** Builds, starts and shows the activity that an intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle(Duration.ZERO);
        return controller.get();
    }

    /** Closes a screen that open() built for good: it is paused, stopped and destroyed. */
    public static void destroy(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
    }

    /** Opens the activity that the given one started last. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return open(started);
    }

    /** From the start to the store list: the SMS code comes from the server's log. */
    public static Activity logIn(String phone) throws ClassNotFoundException {
        Activity login = launch();
        type(login, R.id.et_tel, phone);
        click(login, R.id.tv_checknum);
        waitFor(() -> server.lastSmsCode(phone) != null);
        type(login, R.id.et_check_num, server.lastSmsCode(phone));
        click(login, R.id.btn_login);
        waitForStart(login);
        return next(login);
    }

    /** Logs in and taps the store at that position of the list: Home opens with the server's tabs. */
    public static Activity openHome(String phone, int store) throws ClassNotFoundException {
        return chooseStore(logIn(phone), store);
    }

    /** Taps the store at that position of the store list: Home opens with the server's tabs. */
    public static Activity chooseStore(Activity stores, int store) throws ClassNotFoundException {
        RecyclerView list = stores.findViewById(R.id.recyclerview);
        list.getChildAt(store).performClick();
        waitForStart(stores);
        Activity home = next(stores);
        ViewGroup tabs = home.findViewById(R.id.tab);
        waitFor(() -> tabs.getChildCount() > 0);
        return home;
    }

    /** Taps Home's tab of that title. */
    public static void openTab(Activity home, String title) {
        ViewGroup bar = home.findViewById(R.id.tab);
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            if (title.equals(((TextView) tab.getChildAt(1)).getText().toString())) {
                tab.performClick();
                idle(Duration.ZERO);
                return;
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(Duration.ZERO);
    }

    /** Waits until the activity starts a screen of that type, and lets the user come back from it. */
    public static void dismissStart(Activity activity, Class<? extends Activity> type) {
        waitFor(() -> {
            Intent started = shadowOf(activity).peekNextStartedActivity();
            return started != null && type.getName().equals(started.getComponent().getClassName());
        });
        shadowOf(activity).getNextStartedActivity();
    }

    public static void waitForStart(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Runs the main looper until the condition holds, while the server's answers come in. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle(Duration.ZERO);
        }
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text of the text view of that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static boolean shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    /** Prints where the app is and saves the screen as target/NAME.png. */
    public static void report(Activity activity, String name) throws IOException {
        System.out.println("Landed on " + activity.getClass().getSimpleName() + ": " + texts(activity));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getPath());
    }

    /** Hands the result that an activity started for a result finished with back to its starter. */
    public static void returnResult(Activity starter, Activity started) {
        shadowOf(starter).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        idle(Duration.ZERO);
    }

    /** The texts of the shown text views under a view (a list's row, a page), in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }
}
