/*
 * Runs the password step of sign-up: it fetches a random factor from the server, sets up both
 * secure password fields with it, then on submit passes the password and its ciphertext to the
 * host activity. onCreateView binds the views, hides the input area and starts the fetch. onNext
 * sets up the two PassGuardEdit fields and shows the area again, so the fields appear only once
 * they are ready. onViewClicked checks that both entries match before handing openAccountModel to
 * step 7.
 */
package com.galvelio.place.money.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.passguard.PassGuardEdit;

import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.PersonalSignUpActivity;
import com.galvelio.place.money.model.GetRandomFactor;
import com.galvelio.place.money.model.OpenAccountModel;
import com.galvelio.place.money.model.ValidateAccount;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.ToastUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 设置安全手机和密码
 */
public class StepFourPasswordFragment extends Fragment {


    private static final String EMPTY = "";

    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.et_password)
    PassGuardEdit etPassword;
    @BindView(R.id.et_password_check)
    PassGuardEdit etPasswordCheck;
    @BindView(R.id.et_bankcard_tel)
    EditText etBankcardTel;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.rl_checking_input)
    RelativeLayout rlCheckingInput;

    /**
     * Passed to the activity when this step ends, with the password and its ciphertext as the
     * random key.
     */
    private OpenAccountModel openAccountModel = new OpenAccountModel();
    /**
     * Holds whichever request was started last, because each request method overwrites it.
     */
    private Subscription subscription;

    static {
        // Loads the native PassGuard library when the class is first initialised, before any
        // instance can set up a PassGuardEdit.
        System.loadLibrary("PassGuard");
    }

    private void fetchRandomFactor() {

        // The stored login token is read from the private login_pref preferences.
        SharedPreferences preferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, String> getRandomBuilder = new HashMap<>();
        getRandomBuilder.put("flagChannel", "ANDROID");

        // The call runs on the io scheduler and delivers its callbacks on the main thread, which
        // onNext needs because it changes views.
        subscription = ApiClient.getInstance()
                .createService(getActivity(), "https://api.example/")
                .fetchRandomFactor("application/x-www-form-urlencoded", preferences.getString("token", EMPTY), getRandomBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRandomFactor>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP failures are examined, reading the response's status message
                        // and code; any other error returns here.
                        if (!(e instanceof HttpException)) {
                            return;
                        }
                        HttpException exception = (HttpException) e;
                        String message = exception.response().message();
                        int code = exception.response().code();
                    }

                    @Override
                    public void onNext(GetRandomFactor factor) {
                        // Both fields are set up from the same response data, with mLayoutContent
                        // as the scroll view.
                        setupPassGuard(etPassword,
                                factor.getData().getLicense(),
                                factor.getData().getRsa_public_content(),
                                factor.getData().getRandom_value(),
                                mLayoutContent);
                        setupPassGuard(etPasswordCheck,
                                factor.getData().getLicense(),
                                factor.getData().getRsa_public_content(),
                                factor.getData().getRandom_value(),
                                mLayoutContent);
                        // The input area, hidden in onCreateView, is shown only once both fields
                        // are set up.
                        rlCheckingInput.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * 设置安全键盘的
     */
    private void setupPassGuard(PassGuardEdit passwordEdit, String license, String publicKey, String random, View scrollView) {
        // The license is set statically on PassGuardEdit, so the call for the second field sets it
        // again for the whole class rather than for one field.
        PassGuardEdit.setLicense(license);
        passwordEdit.setCipherKey(random);
        passwordEdit.setPublicKey(publicKey);
        // Input is limited to 6 characters matching the regex: letters, digits, @, _ and '.', with
        // the number pad off.
        passwordEdit.setMaxLength(6);
        passwordEdit.setClip(false);
        passwordEdit.setButtonPress(false);
        passwordEdit.setButtonPressAnim(false);
        passwordEdit.setWatchOutside(false);
        passwordEdit.useNumberPad(false);
        passwordEdit.setInputRegex("[a-zA-Z0-9@_\\.]");


        // Without a scroll view the field skips scroll handling; both calls here pass
        // mLayoutContent.
        if (scrollView != null) {
            passwordEdit.needScrollView(true);
            passwordEdit.setScrollView(scrollView);
        }
        // Keyboard initialisation comes last, after every option above has been applied.
        passwordEdit.initPassGuardKeyBoard();
    }

    /**
     * Sends a validation form whose verify_code, password, token, txn_seqno and random_key entries
     * all hold the EMPTY constant.
     */
    private void submitValidation() {

        SharedPreferences preferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, String> builder = new HashMap<>();
        builder.put("verify_code", EMPTY);
        builder.put("password", EMPTY);
        builder.put("token", EMPTY);
        builder.put("txn_seqno", EMPTY);
        builder.put("random_key", EMPTY);

        subscription = ApiClient.getInstance()
                .createService(getActivity(), "https://api.example/")
                .validateAccount("application/x-www-form-urlencoded", preferences.getString("token", EMPTY), builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ValidateAccount>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!(e instanceof HttpException)) {
                            return;
                        }
                        HttpException exception = (HttpException) e;
                        String message = exception.response().message();
                        int code = exception.response().code();
                    }

                    @Override
                    public void onNext(ValidateAccount account) {

                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stepfour_password, container, false);
        ButterKnife.bind(this, view);
        // INVISIBLE keeps the area's space in the layout while the fields are not yet set up.
        rlCheckingInput.setVisibility(View.INVISIBLE);
        fetchRandomFactor();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a request still in flight so its callbacks do not touch views after they are
        // gone; only the subscription held last can be cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.tv_over)
    public void onViewClicked() {


        // The two entries are compared by their getMD5 values; if they differ, the user gets a
        // toast and nothing is passed on.
        if (!TextUtils.equals(etPassword.getMD5(), etPasswordCheck.getMD5())) {
            ToastUtil.show(getActivity(), "两次输入的密码不一致");
            return;
        }
        String result = "密码长度：" + etPassword.getLength() + "\nMD5值：" + etPassword.getMD5() + "\n密码密文：" + etPassword.getRSAAESCiphertext();
        openAccountModel.setPassword(etPassword.getText().toString());
        // The cast that follows requires the host to be a PersonalSignUpActivity, which then
        // receives the model as step 7.
        openAccountModel.setRandom_key(etPassword.getRSAAESCiphertext());

        ((PersonalSignUpActivity) getActivity()).showStep(7, openAccountModel);

    }
}
