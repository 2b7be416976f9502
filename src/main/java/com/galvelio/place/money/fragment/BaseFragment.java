/*
 * Provides a shared login flow for fragments. login() reads the stored phone and shop name from
 * the "login_pref" preferences and sends them through ApiClient's chooseShop call on an IO thread.
 * On the main thread it saves the returned token and reports the result to the LoginCallback, so
 * setCallback must be called first because both outcomes invoke the callback. loadShopBrieflyInfo
 * follows the same pattern with a token-authenticated fetch. The last request started is kept in
 * subscription and cancelled in onDestroyView, so results do not arrive after the view is gone.
 */
package com.galvelio.place.money.fragment;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.galvelio.place.money.model.GetShopBrieflyInfo;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class BaseFragment extends Fragment {

    /**
     * Receiver of login outcomes, set through setCallback and always invoked on the main thread
     * from the subscriber methods.
     */
    private LoginCallback callback;
    /**
     * Each request overwrites this field, so only the most recently started request is cancelled
     * in onDestroyView.
     */
    private Subscription subscription;
    public interface LoginCallback {
        /**
         * Receives the login response after its token has been committed to preferences;
         * onFailure2 covers every request error.
         */
        void onSuccess(Success get);

        void onFailure2();
    }

    public void setCallback(LoginCallback c) {
        this.callback = c;
    }


    public void login() {
        // Mode 0 is Context.MODE_PRIVATE; this file holds the phone, shop name and token used here
        // and by subclasses, and missing keys become "".
        final SharedPreferences prefs = getActivity().getSharedPreferences("login_pref", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", prefs.getString("phone", ""));
        map.put("name", prefs.getString("shop_name", ""));
        // subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread)
        // delivers results where preferences, UI and the callback can be touched.
        subscription = ApiClient.getInstance()
                .createService(getContext(), "https://api.maigengduo.com/")
                .chooseShop("application/x-www-form-urlencoded", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Success>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            httpException.response().message();
                            int code = httpException.response().code();
                        }
                        // Both HTTP and network errors end here, with no detail passed to the
                        // callback.
                        callback.onFailure2();
                    }

                    @Override
                    public void onNext(Success success) {
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putString("token", success.getToken());
                        // commit() writes synchronously, so the new token is stored before
                        // onSuccess runs and before any request that the callback starts reads it.
                        edit.commit();
                        callback.onSuccess(success);
                    }
                });
    }


    /**
     * Fetches shop info with the stored token and the given phone, then reports the Success object
     * the caller passed in rather than this response.
     */
    private void loadShopBrieflyInfo(final String phone, final Success get) {
        final SharedPreferences prefs = getActivity().getSharedPreferences("login_pref", 0);
        Map<String, String> map = new HashMap<>();
        map.put("code", "App");
        subscription = ApiClient.getInstance()
                .createService(getActivity(), "https://api.maigengduo.com/")
                .fetchShopBrieflyInfo("application/x-www-form-urlencoded", prefs.getString("token", ""), phone, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetShopBrieflyInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            httpException.response().message();
                            int code = httpException.response().code();
                        }
                    }

                    @Override
                    public void onNext(GetShopBrieflyInfo getShopBrieflyInfo) {
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putString("token", getShopBrieflyInfo.getToken());
                        edit.commit();
                        // The token is saved even when empty; success is reported only for a
                        // non-null, non-empty token, and a missing token maps to onFailure2.
                        if (getShopBrieflyInfo.getToken() == null || "".equals(getShopBrieflyInfo.getToken())) {
                            callback.onFailure2();
                        } else {
                            callback.onSuccess(get);
                        }
                    }
                });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard skips a request that was never started or has already finished.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
