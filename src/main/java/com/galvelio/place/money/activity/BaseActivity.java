/*
 * Base activity for the app's screens: it hides the soft keyboard when a touch lands outside the
 * focused EditText, and it can request a shop token for the stored phone and shop name.
 * dispatchTouchEvent checks each ACTION_DOWN through isTouchOutsideEditText and hideKeyboard
 * before passing the event on. fetchToken saves the returned token in the "login_pref" preferences
 * and reports the outcome to the single LoginListener set by a subclass. The login request is held
 * in loginSubscription so that onDestroy can cancel it and no callback runs on a destroyed
 * activity.
 */
package com.galvelio.place.money.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.model.Success;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import retrofit2.adapter.rxjava.HttpException;

public class BaseActivity extends AppCompatActivity {
    public static void initSslContext() {
        try {
            // Use the platform's default trust managers and hostname verification
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            // This replaces the process-wide default factory for every later HttpsURLConnection;
            // if any step above throws, the exception is swallowed and the previous default stays
            // in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }


    //隐藏键盘
    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to detach the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //判断点击的区域是否是edittext,不是则返回true
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // A null view or one that is not an EditText yields false, so the caller never hides the
        // keyboard for it.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are compared with strict inequalities, so a touch exactly on an edge
            // counts as outside. Example: EditText at (100,200) sized 300x50 gives right=400,
            // bottom=250; a touch at (50,220) is outside and returns true.
            boolean res = !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
            return res;
        }
        return false;
    }

    private void enableTranslucentStatus() {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        winParams.flags |= bits;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger-down of a gesture is checked, so moves and ups inside the same
        // gesture do not re-trigger hiding.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // v is non-null here because isTouchOutsideEditText returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    private Subscription loginSubscription;

    public void fetchToken() {
        SharedPreferences prefs = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        // Missing preferences are sent as empty strings rather than omitted.
        params.put("phone", prefs.getString("phone", ""));
        params.put("name", prefs.getString("shop_name", ""));
        loginSubscription = ApiClient.getInstance().createService(this, "https://api.merchant.example/")
                .chooseShop("application/x-www-form-urlencoded", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Success>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            String message = exception.response().message();
                            int code = exception.response().code();
                        }
                        if (loginListener != null) {
                            loginListener.onLoginFailure();
                        }
                    }

                    @Override
                    public void onNext(Success success) {
                        // The token is written synchronously with commit before the listener runs,
                        // even when it is null or empty, so any later read of "token" sees this
                        // response.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("token", success.getToken());
                        editor.commit();
                        if (loginListener != null) {
                            // A response with a null or empty token is reported as a failure even
                            // though the request itself succeeded.
                            if (null == success.getToken() || "".equals(success.getToken())) {
                                loginListener.onLoginFailure();
                            } else {
                                loginListener.onLoginSuccess();
                            }
                        }
                    }
                });
    }

    public interface LoginListener {
        void onLoginSuccess();

        void onLoginFailure();
    }

    /**
     * Only one listener is held; each call to setLoginListener replaces the previous one, and null
     * disables notifications.
     */
    private LoginListener loginListener;

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels an unfinished fetchToken request so that neither onNext nor onError runs
        // after the activity is gone.
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }
    }
}
