/*
 * Collects a phone number and an SMS code, asks a server to send the code, and then hands both
 * values to the host activity's step 6. Text watchers on both inputs enable the next button only
 * when both are non-empty. `checknum` accepts only an 11-character number, disables the code
 * button and calls `sendSmsCode`. On success, a 60-second countdown re-enables the button when it
 * ends; on an error, the button is re-enabled at once. The countdown and the request are kept in
 * fields so `onDestroyView` can cancel them.
 */
package com.galvelio.place.money.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.PersonalSignUpActivity;
import com.galvelio.place.money.model.ApplyMobilePhone;
import com.galvelio.place.money.model.OpenAccountModel;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.ToastUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 手机验证
 */
public class StepThreeTelCheckFragment extends Fragment {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.tv_checknum)
    TextView tvChecknum;
    @BindView(R.id.iv_cb)
    ImageView ivCb;

    /**
     * Nothing here reads from the host, so the account handed to step 6 holds only the phone
     * number and code set on this step.
     */
    private OpenAccountModel account = new OpenAccountModel();

    /**
     * Holds the checkbox's shown state; `CheckBox` flips it and picks the image, and the next step
     * does not read it.
     */
    private boolean agreed = false;
    private CountDownTimer countDownTimer;
    /**
     * Holds only the latest request; a new send overwrites it.
     */
    private Subscription subscription;


    /**
     * Both inputs get a watcher, so editing either one checks the two fields together.
     */
    private void watchInput(EditText e) {
        e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when neither field is empty; for example, a phone
                // number with an empty code keeps it disabled.
                if(!"".equals(etTel.getText().toString()) && !"".equals(etCheckNum.getText().toString())){
                    tvNext.setEnabled(true);
                }else{
                    tvNext.setEnabled(false);
                }
            }
        });
    }

    private void sendSmsCode() {

        // The token is read from the "login_pref" store, and an empty string is sent when no token
        // is saved.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, String> params = new HashMap<>();
        params.put("reg_phone", etTel.getText().toString());

        // The request runs on the IO scheduler and its callbacks run on the main thread, so
        // `onError` and `onNext` can touch views directly.
        subscription = ApiClient.getInstance()
                .createService(getActivity(), "https://api.example/")
                .applyMobilePhone("application/x-www-form-urlencoded", sharedPreferences.getString("token", ""), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyMobilePhone>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException){
                            String reason = ((HttpException) e).response().message();
                            int statusCode = ((HttpException) e).response().code();
                        }
                        // Whatever the error, the user sees a retry message and the code button is
                        // enabled again, because `checknum` disabled it.
                        ToastUtil.show(getContext(), "请重试");
                        tvChecknum.setEnabled(true);
                    }

                    @Override
                    public void onNext(ApplyMobilePhone s) {
                        // The code button stays disabled during the countdown; only `onFinish`
                        // enables it again.
                        startCountDown(60);
                    }
                });
    }

    private void initViewState() {
        watchInput(etTel);
        watchInput(etCheckNum);
        tvNext.setEnabled(false);
    }

    private void startCountDown(long seconds) {
        // The total time is given in milliseconds with one tick per second; with 60, that is 60000
        // ms, and a tick with 59999 ms left shows 59 because of integer division.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvChecknum.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                tvChecknum.setText("重新发送");
                tvChecknum.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stepthree_tel_check, container, false);
        ButterKnife.bind(this, view);
        initViewState();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks from writing into `tvChecknum` after its view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Drops the pending response so its callbacks do not touch destroyed views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick({R.id.rl_cb})
    public void CheckBox(View view){
        // `agreed =! agreed` assigns the negation and then tests the new value; for example, false
        // becomes true and the selected image is shown.
        if(agreed =! agreed){
            ivCb.setImageResource(R.mipmap.check_box_select);
        }else{
            ivCb.setImageResource(R.mipmap.check_box_normal);
        }
    }

    @OnClick(R.id.tv_checknum)
    public void checknum(){
        // Only the length is checked, and it must be exactly 11; a 10- or 12-character entry shows
        // the prompt instead.
        if(!"".equals(etTel.getText().toString()) && etTel.getText().toString().length() == 11){
            tvChecknum.setEnabled(false);
            sendSmsCode();
        }else{
            Toast toast = Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        PersonalSignUpActivity activity = (PersonalSignUpActivity) getActivity();
        account.setReg_phone(etTel.getText().toString());
        account.setVerify_code(etCheckNum.getText().toString());
        // Moves the host to step 6 with the phone number and code; the cast needs the host to be a
        // `PersonalSignUpActivity`.
        activity.showStep(6, account);
    }
}
