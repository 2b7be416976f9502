/*
 * Shows the wallet screen and asks the server for the wallet state each time the page becomes
 * visible to the user after its view exists. An HTTP 406 reply with body code "406001" turns the
 * tip into a promotional HTML message. An HTTP 401 reply with body code "401001" starts a login,
 * and its onSuccess stores the new token and repeats the request. Buttons open the bank card and
 * sign-up activities, and onDestroyView cancels the request if it is still running.
 */
package com.galvelio.place.money.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.BankCardActivity;
import com.galvelio.place.money.activity.PersonalSignUpActivity;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.DeviceUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class PurseFragment extends BaseFragment implements com.galvelio.place.money.fragment.BaseFragment.LoginCallback {


    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_purse_approval)
    LinearLayout llPurseApproval;
    @BindView(R.id.ll_is_purse)
    LinearLayout llIsPurse;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    /**
     * Set in onCreateView, and setUserVisibleHint checks it so no request is made before a view
     * exists.
     */
    private View rootView;

    private Subscription requestSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_purse, container, false);

        ButterKnife.bind(this, rootView);
        // Makes this fragment the LoginCallback, so onSuccess runs after the login started by
        // login().
        setCallback(this);
        adjustTopMargin();

        return rootView;
    }

    private void fetchPurseStatus() {

        // The token is read from "login_pref" on every call, so a token saved by onSuccess is
        // picked up by the next request.
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String oldToken = sp.getString("token", "");
        // Each call replaces requestSubscription, so only the most recent request is cancelled in
        // onDestroyView.
        requestSubscription = ApiClient.getInstance().createService(getActivity(), "https://api.shop-service.example/")
                .fetchAvailableBalance("application/x-www-form-urlencoded", oldToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Success>() {

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP error replies change the screen, and other failures are
                        // ignored.
                        if (e instanceof HttpException) {
                            HttpException response = (HttpException) e;
                            String message = response.response().message();
                            int code = response.response().code();
                            String string = null;

                            try {
                                // Reads the error body as text and parses it as JSON, and a body
                                // with no "code" key throws JSONException, which is caught below.
                                string = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonObject = new JSONObject(string);

                                // Html.fromHtml renders the font tag, so part of the tip text is
                                // drawn in the given colour.
                                if ((code == 406)) {
                                    if (jsonObject.getString("code").equals("406001")) {
                                        tvTip.setText(Html.fromHtml("开通钱包后 订货<font color=#FFF094>首单返现10元</font>并有百万订货金疯狂送"));
                                    }
                                }
                                if ((code == 401)) {
                                    if (jsonObject.getString("code").equals("401001")) {
                                        // The login result arrives in onSuccess below because
                                        // onCreateView registered this fragment as the callback.
                                        login();
                                    }
                                }

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // A successful reply leaves the screen as it is.
                    @Override
                    public void onNext(Success time) {
                    }
                });
    }

    /**
     * Replaces rlTop's layout params with wrapped width and height and a top margin of the status
     * bar height, dropping any margins set in the layout XML.
     */
    private void adjustTopMargin() {
        int statusBarHeight = DeviceUtil.getStatusBarHeight(getActivity());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, statusBarHeight, 0, 0);
        rlTop.setLayoutParams(params);
    }

    @OnClick(R.id.tv_bank_card)
    public void bankCard(View view) {
        startActivity(new Intent(getContext(), BankCardActivity.class));
    }

    @OnClick(R.id.tv_open_account)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), PersonalSignUpActivity.class));
    }

    /**
     * The new token is written before fetchPurseStatus runs, because that method reads the token
     * back from the same preferences.
     */
    @Override
    public void onSuccess(Success success) {
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("token", success.getToken());
        // commit writes synchronously on the calling thread before returning.
        editor.commit();

        fetchPurseStatus();
    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels only the request held in requestSubscription.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null) {
            if (isVisibleToUser) {
                fetchPurseStatus();
            }
        }
    }

    /**
     * Having a click listener makes iv_mask clickable, so taps on it are consumed and do nothing.
     */
    @OnClick(R.id.iv_mask)
    public void mask(View view) {
    }
}
