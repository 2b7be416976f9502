/*
 * Lets the user bind a bank card. The number comes from a camera photo read by the Baidu OCR SDK
 * or is typed in, along with a phone number; a password screen then runs, and its result drives a
 * form POST that binds the card. Control runs onViewClicked → SDK camera → onActivityResult, where
 * recognition fills the inputs → add → InputPassWordActivity → onActivityResult → bindBankCard →
 * BankCardNumActivity on success. The OCR token and local quality control are set up in onCreate,
 * and onDestroy releases quality control and cancels any pending bind request.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.galvelio.place.money.R;
import com.galvelio.place.money.model.BindBankcard;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.FileUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class AddBankCardActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell the camera result apart from the password
     * result.
     */
    private static final int REQUEST_OCR_CAMERA = 111;
    private static final int REQUEST_PASSWORD = 1;
    @BindView(R.id.iv_bankcard_front)
    ImageView ivBankcardFront;
    @BindView(R.id.rl_ocr)
    RelativeLayout rlOcr;
    @BindView(R.id.et_bankcard_tel)
    EditText etBankcardTel;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_bankcard_num)
    EditText etBankcardNum;
    /**
     * The pending bind request, kept so onDestroy can cancel it.
     */
    private Subscription subscription;
    /**
     * The last recognized number with spaces removed; it starts empty.
     */
    private String recognizedNumber = "";

    /**
     * Posts the card number and phone from the inputs, together with the password and key from the
     * password screen. The request is authorized by the token stored in login_pref, or an empty
     * string if there is none. Work runs on the io scheduler and results arrive on the main
     * thread, so the callbacks may touch views and start activities.
     */
    private void bindBankCard(String randomKey, String password) {
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("linked_acctno", etBankcardNum.getText().toString());
        map.put("linked_phone", etBankcardTel.getText().toString());
        map.put("password", password);
        map.put("random_key", randomKey);
        subscription = ApiClient
                .getInstance().createService(this, "https://app-api.example/")
                .bindBankcard("application/x-www-form-urlencoded", preferences.getString("token", ""), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BindBankcard>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            String message = ((HttpException) e).response().message();
                            int code = ((HttpException) e).response().code();
                        }
                        // Every failure, HTTP or otherwise, ends in the same short toast.
                        Toast.makeText(AddBankCardActivity.this, "添加银行卡失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BindBankcard bindBankcard) {
                        // On success, opens BankCardNumActivity titled for adding a card and
                        // finishes this screen, so back does not return here.
                        Intent intent = new Intent(AddBankCardActivity.this, BankCardNumActivity.class);
                        intent.putExtra("title", "添加银行卡");
                        startActivity(intent);
                        finish();
                    }
                });

    }

    /**
     * Starts the token request, binds views a second time, paints the status bar black, and
     * initializes camera quality control with the SDK licence. Errors from that init arrive only
     * through the callback below.
     */
    private void initOcr() {
        initOcrToken();
        ButterKnife.bind(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));

        // 初始化本地质量控制
        com.baidu.ocr.ui.camera.CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new com.baidu.ocr.ui.camera.CameraNativeHelper.CameraNativeInitCallbacks() {

                    @Override
                    public void onError(int status, Throwable t) {
                        String msg;
                        // Status codes 10, 11 and 12 map to fixed messages; any other code is
                        // shown as its number, for example 7 gives "7".
                        switch (status) {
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
                                msg = String.valueOf(status);
                        }
                        final String errorMsg = "本地质量控制初始化错误，错误原因： " + msg;
                        // The toast is posted to the UI thread because this callback is not
                        // assumed to run there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AddBankCardActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
    }

    private void initOcrToken() {
        // Requests the OCR access token asynchronously with the application context. A failure
        // only prints its stack trace.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    @OnClick(R.id.tv_add)
    public void add(View view) {
        // Opens the password screen only when both the card number and the phone fields are
        // non-empty; otherwise the tap does nothing.
        if (!"".equals(etBankcardNum.getText().toString()) && !"".equals(etBankcardTel.getText().toString())) {
            Intent intent = new Intent(this, InputPassWordActivity.class);
            intent.putExtra("title", "添加银行卡");
            intent.putExtra("info", "输入支付密码，以验证身份");
            startActivityForResult(intent, REQUEST_PASSWORD);
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch needs RESULT_OK and non-null data. The password branch below checks
        // only that data is non-null, not the result code.
        if (requestCode == REQUEST_OCR_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                // The photo is read from the same path that onViewClicked passed to the camera as
                // outputFilePath, not from the returned Intent.
                Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());

                ivBankcardFront.setImageBitmap(bitmap);
                // Recognition runs on the saved file; its callback reveals the input area and
                // fills in the number.
                BankCardOcr.recognizeBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(), new BankCardOcr.BankCardOcrCallback() {
                    @Override
                    public void onRecognized(String no) {
                        // Spaces are stripped, e.g. "6222 0000 1111" becomes "622200001111". The
                        // number goes into the input area, where it can also be typed.
                        recognizedNumber = no.replace(" ", "");
                        llInput.setVisibility(View.VISIBLE);
                        etBankcardNum.setText(recognizedNumber);
                    }
                });
            }
        } else if (requestCode == REQUEST_PASSWORD && data != null) {
            String password = data.getStringExtra("password");
            String randomKey = data.getStringExtra("random_key");
            // The argument order is key first, then password, the reverse of the order in which
            // the extras are read.
            bindBankCard(randomKey, password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // initOcr calls ButterKnife.bind again, so the views are bound twice on create.
        ButterKnife.bind(this);
        initOcr();
    }

    @Override
    protected void onDestroy() {
        // 释放本地质量控制
        com.baidu.ocr.ui.camera.CameraNativeHelper.release();
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.tv_start_check)
    public void onViewClicked() {
        // Launches the SDK camera in bank-card mode and tells it where to save the photo; the
        // result returns under REQUEST_OCR_CAMERA.
        Intent intent = new Intent(AddBankCardActivity.this, com.baidu.ocr.ui.camera.CameraActivity.class);
        intent.putExtra("outputFilePath",FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        startActivityForResult(intent, REQUEST_OCR_CAMERA);
    }
}
