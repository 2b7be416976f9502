/*
 * Runs a step-by-step personal account opening inside one FrameLayout. Once the OCR access token
 * arrives, the ID card fragment is added, and each fragment then calls showStep with a position
 * and a model; the activity copies chosen fields into its own OpenAccountModel, swaps the fragment
 * and updates the step image. Position 6 posts the collected details through openAccount, whose
 * reply supplies the txn_seqno; position 7 adds the password and key and posts validateAccount,
 * which opens MainActivity on success. The token and shop id come from the login_pref preferences,
 * and the subscription field keeps the latest request so onDestroy can cancel it.
 */
package com.galvelio.place.money.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.galvelio.place.money.R;
import com.galvelio.place.money.fragment.StepFourPasswordFragment;
import com.galvelio.place.money.fragment.StepOneIdCardFragment;
import com.galvelio.place.money.fragment.StepOneIdCardInfoFragment;
import com.galvelio.place.money.fragment.StepThreeTelCheckFragment;
import com.galvelio.place.money.fragment.StepTwoBankCardFragment;
import com.galvelio.place.money.fragment.StepTwoBankCardInfoFragment;
import com.galvelio.place.money.model.OpenAccountModel;
import com.galvelio.place.money.model.PersonalOpenAccount;
import com.galvelio.place.money.model.ValidateAccount;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class PersonalSignUpActivity extends BaseActivity {
    @BindView(R.id.iv_apply_nav)
    ImageView ivApplyNav;
    private static final int REQUEST_CODE_BANK_CARD = 102;
    private static final int REQUEST_CODE_FRONT = 201;
    private static final int REQUEST_CODE_BACK = 202;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_checking)
    ImageView ivChecking;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_checking)
    RelativeLayout rlChecking;
    @BindView(R.id.iv_checking_error)
    ImageView ivCheckingError;
    @BindView(R.id.rl_checking_error)
    RelativeLayout rlCheckingError;
    /**
     * Set at the end of initOcrAndViews; showStep and the openAccount reply both begin
     * transactions from it, so no step may be shown before onCreate has finished.
     */
    private FragmentManager fragmentManager;
    /**
     * The currently open transaction. A transaction can be committed only once, so every later
     * fragment swap first begins a fresh one into this field.
     */
    private FragmentTransaction transaction;
    /**
     * Only the most recent request is held; starting another overwrites it, and onDestroy
     * unsubscribes whichever is current.
     */
    private Subscription subscription;

    /**
     * Accumulates the applicant's data across steps; showStep copies only selected fields from
     * each fragment's model into it, and both requests read from it.
     */
    private OpenAccountModel openAccountModel;
    private PersonalOpenAccount personalOpenAccount;

    private String pendingPhone = "";
    private String pendingName = "";
    private String pendingCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_sign_up);
        ButterKnife.bind(this);
        initOcrAndViews();
    }

    @Override
    protected void onDestroy() {
        // 释放百度OCR相机模块
        com.baidu.ocr.ui.camera.CameraNativeHelper.release();
        super.onDestroy();
        // Cancelling the pending request stops its callbacks from touching the views and fragment
        // manager of an activity that is going away.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Only the back row is bound to this method, and it simply closes the flow.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Posts the collected applicant details as form fields; a value never set by an earlier step
     * is sent as whatever the model's getter returns. On success the reply's sequence number is
     * stored for validateAccount and the password step is shown; on any failure a toast appears
     * and the user stays on the current fragment.
     */
    private void openAccount() {
        // Reads the same preferences SelectStoreActivity writes when a shop is chosen; a missing
        // shop_id or token comes back as an empty string.
        SharedPreferences loginPrefs = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // The account is the chosen shop's: its id is the user id.
        openAccountModel.setUser_id(loginPrefs.getString("shop_id", ""));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", openAccountModel.getUser_id());
        params.put("reg_phone", openAccountModel.getReg_phone());
        params.put("user_name", openAccountModel.getUser_name());
        params.put("id_no", openAccountModel.getId_no());
        params.put("id_exp", openAccountModel.getId_exp());
        params.put("occupation", openAccountModel.getOccupation());
        params.put("linked_acctno", openAccountModel.getLinked_acctno());
        params.put("linked_phone", openAccountModel.getLinned_phone());
        params.put("verify_code", openAccountModel.getVerify_code());

        // Work runs on the io scheduler and results come back on the main thread, which lets the
        // callbacks show toasts and swap fragments directly.
        subscription = ApiClient.getInstance().createService(this, "https://api.store-backend.example/").openAccount("application/x-www-form-urlencoded", loginPrefs.getString("token", ""), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonalOpenAccount>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                        }
                        // Every failure, HTTP or otherwise, ends in this same toast.
                        Toast.makeText(PersonalSignUpActivity.this, "开户失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(PersonalOpenAccount personalOpenAccount) {
                        PersonalSignUpActivity.this.personalOpenAccount = personalOpenAccount;
                        // validateAccount completes the application under this number.
                        openAccountModel.setTxn_seqno(personalOpenAccount.getTxn_seqno());

                        ivApplyNav.setImageResource(R.mipmap.apply_nav4);
                        StepFourPasswordFragment stepFourPasswordFragment = new StepFourPasswordFragment();
                        // 之前的事务已提交，需要重新开启
                        transaction = fragmentManager.beginTransaction();
                        // commitAllowingStateLoss lets the swap go through even if the reply
                        // arrives after the activity saved its state, at the cost of the swap
                        // possibly not surviving a restore.
                        transaction.replace(R.id.framelayout, stepFourPasswordFragment, "stepFourPasswordFragment").commitAllowingStateLoss();
                    }
                });
    }

    /**
     * Order matters here: the OCR token request starts first, the model exists before any step can
     * write into it, and the fragment manager and first transaction are created last, ready for
     * the token callback to commit.
     */
    private void initOcrAndViews() {
        // 百度ocr 初始化 token
        initOcrAccessToken();
        // 初始化 activity & widget
        ButterKnife.bind(this);
        // 开户信息
        openAccountModel = new OpenAccountModel();
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        //抖动动画
        final Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_y);
        //开始抖动动画
        ivScan.startAnimation(shake);
        // 本地质量控制
        com.baidu.ocr.ui.camera.CameraNativeHelper.init(PersonalSignUpActivity.this, OCR.getInstance(PersonalSignUpActivity.this).getLicense(),
                new com.baidu.ocr.ui.camera.CameraNativeHelper.CameraNativeInitCallbacks() {
                    @Override
                    public void onError(int iStatus, Throwable error) {
                        // 按错误码给出提示
                        String msg;
                        // Statuses 10, 11 and 12 get fixed messages; any other status is shown as
                        // its number, so status 7 produces a toast ending in 7.
                        switch (iStatus) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(iStatus);
                        }
                        final String finalMsg = msg;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PersonalSignUpActivity.this, "本地质量控制初始化错误，错误原因： " + finalMsg, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
        fragmentManager = getSupportFragmentManager();
        // 开启事务
        transaction = fragmentManager.beginTransaction();
    }

    private void initOcrAccessToken() {
        // On success the token itself is not used here; its arrival only triggers adding the ID
        // card fragment with add, since the container is still empty. On failure the stack trace
        // is printed, a network toast is posted to the main thread, and no fragment is added,
        // leaving the container blank.
        OCR.getInstance(PersonalSignUpActivity.this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                String token = accessToken.getAccessToken();
                StepOneIdCardFragment stepOneIdCardFragment = new StepOneIdCardFragment();
                // 在framelayout中添加指定Fragment
                transaction.add(R.id.framelayout, stepOneIdCardFragment, "stepOneIdCardFragment").commitAllowingStateLoss();
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败
                error.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PersonalSignUpActivity.this, "初始化失败，请检查网络后重试", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }, getApplicationContext());
    }

    /**
     * Entry point for the step fragments: position picks the next screen, and the argument model
     * carries what that step collected. Positions 3, 5, 6 and 7 copy fields into the activity's
     * own model; 2 and 4 hand the argument straight to the info fragment. Any other position
     * begins a transaction and commits nothing. For example, showStep(5, m) copies m's linked
     * account number and phone, sets apply_nav3 and shows the phone check fragment.
     */
    public void showStep(int position, OpenAccountModel openAccountModel) {
        //2 身份证识别结果 3 银行卡识别 4 银行卡识别结果 5 验证码 6 密码 7 完成
        transaction = fragmentManager.beginTransaction();
        switch (position) {
            case 2:
                // The recognised ID card data goes to the info fragment unmerged; it reaches
                // this.openAccountModel only when that fragment calls showStep(3, ...).
                StepOneIdCardInfoFragment stepOneIdCardInfoFragment = new StepOneIdCardInfoFragment(openAccountModel);
                transaction.replace(R.id.framelayout, stepOneIdCardInfoFragment, "stepOneIdCardInfoFragment").commit();
                break;
            case 3:
                ivApplyNav.setImageResource(R.mipmap.apply_nav2);
                // Only name, id number, expiry and occupation are taken from the id card step;
                // other fields of the argument are ignored.
                this.openAccountModel.setUser_name(openAccountModel.getUser_name());
                this.openAccountModel.setId_no(openAccountModel.getId_no());
                this.openAccountModel.setId_exp(openAccountModel.getId_exp());
                this.openAccountModel.setOccupation(openAccountModel.getOccupation());
                StepTwoBankCardFragment stepTwoBankCardFragment = new StepTwoBankCardFragment();
                transaction.replace(R.id.framelayout, stepTwoBankCardFragment, "stepTwoBankCardFragment").commit();
                break;
            case 4:
                ivApplyNav.setImageResource(R.mipmap.apply_nav2);
                // Likewise the bank card result is merged only when the info fragment calls
                // showStep(5, ...).
                StepTwoBankCardInfoFragment stepTwoBankCardInfoFragment = new StepTwoBankCardInfoFragment(openAccountModel);
                transaction.replace(R.id.framelayout, stepTwoBankCardInfoFragment, "stepTwoBankCardInfoFragment").commit();
                break;
            case 5:
                ivApplyNav.setImageResource(R.mipmap.apply_nav3);
                // Only the linked account number and its phone are taken from the bank card step.
                this.openAccountModel.setLinked_acctno(openAccountModel.getLinked_acctno());
                this.openAccountModel.setLinned_phone(openAccountModel.getLinned_phone());
                StepThreeTelCheckFragment stepThreeTelCheckFragment = new StepThreeTelCheckFragment();
                transaction.replace(R.id.framelayout, stepThreeTelCheckFragment, "stepThreeTelCheckFragment").commit();
                break;
            case 6:
                // reg_phone and verify_code must be copied before openAccount runs, since it
                // builds its parameters from this model at once.
                this.openAccountModel.setReg_phone(openAccountModel.getReg_phone());
                this.openAccountModel.setVerify_code(openAccountModel.getVerify_code());
                // openAccount only starts the request; the password fragment below is shown
                // immediately, and when the reply arrives its onNext replaces it with a new
                // password fragment in a separate transaction.
                openAccount();
                ivApplyNav.setImageResource(R.mipmap.apply_nav4);
                StepFourPasswordFragment stepFourPasswordFragment = new StepFourPasswordFragment();
                transaction.replace(R.id.framelayout, stepFourPasswordFragment, "stepFourPasswordFragment").commit();
                break;
            case 7:
                // validateAccount reads verify_code, password, txn_seqno and random_key from the
                // activity's own model: the password step hands in the password and its key.
                this.openAccountModel.setPassword(openAccountModel.getPassword());
                this.openAccountModel.setRandom_key(openAccountModel.getRandom_key());
                validateAccount();
                break;
        }
    }

    /**
     * Posts the verification code, password, token, sequence number and random key from the
     * activity's model. txn_seqno is filled only by openAccount's reply, so this depends on that
     * request having succeeded first.
     */
    private void validateAccount() {
        SharedPreferences loginPrefs = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("verify_code", openAccountModel.getVerify_code());
        params.put("password", openAccountModel.getPassword());
        // 需要token
        params.put("token", loginPrefs.getString("token", ""));
        params.put("txn_seqno", openAccountModel.getTxn_seqno());
        params.put("random_key", openAccountModel.getRandom_key());

        subscription = ApiClient.getInstance().createService(this, "https://account.payment-backend.example/").validateAccount("application/x-www-form-urlencoded", loginPrefs.getString("token", ""), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ValidateAccount>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                        }
                        // Any failure leaves the user on the password step with a toast.
                        Toast.makeText(PersonalSignUpActivity.this, "验证失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ValidateAccount validateAccount) {
                        // This activity is not finished, so it stays beneath MainActivity on the
                        // back stack.
                        Intent intent = new Intent(PersonalSignUpActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
    }
}
