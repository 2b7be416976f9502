/*
 * Shows a payment code image loaded from a URL passed in the intent, and can save it to external
 * storage. initView loads the URL into the image view with Glide, or shows a toast and finishes
 * when the URL is empty. save downloads the image again as a Bitmap,
 * requestStoragePermissionAndSave asks for WRITE_EXTERNAL_STORAGE, and saveBitmap writes a PNG to
 * the storage root. saveBitmap then broadcasts a media-scan intent for the new file. The progress
 * dialog made in initView is shown while the file is written and dismissed on both success and
 * failure.
 */
package com.galvelio.place.money.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.galvelio.place.money.R;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.functions.Action1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * 支付码页面
 */
public class MyPayQrActivity extends BaseActivity {

    /**
     * Intent extra key that carries the payment code image URL.
     */
    private String urlExtra = "URL";
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_payment_code)
    ImageView ivPaymentCode;

    private String payCodeUrl;
    private ProgressDialog progressDialog;
    private String saveDirectory;

    private void initView() {
        // The storage root with a trailing slash appended. saveBitmap puts every saved image
        // directly in it.
        saveDirectory = Environment.getExternalStorageDirectory().toString() + "/";
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("我的付款码");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        // A tap outside the dialog dismisses it.
        progressDialog.setCanceledOnTouchOutside(true);

        payCodeUrl = getIntent().getStringExtra(urlExtra);

        // Only a URL that StringUtils.isEmpty reports as non-empty is loaded. Otherwise the screen
        // shows an error toast and closes.
        if (!StringUtils.isEmpty(payCodeUrl)) {
            Glide.with(this).load(payCodeUrl).into(ivPaymentCode);
        } else {
            ToastUtil.show(this, "付款码有误，请稍后重试");
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay_qr);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_save)
    public void save() {
        // Checks the URL again so that a tap on save never starts a load with an empty URL.
        if (StringUtils.isEmpty(payCodeUrl)) {
            ToastUtil.show(MyPayQrActivity.this, "付款码有误，请稍后重试");
            return;
        }
        // asBitmap makes Glide deliver a decoded Bitmap instead of setting a view, and
        // DiskCacheStrategy.NONE skips Glide's disk cache for this request.
        Glide.with(MyPayQrActivity.this).load(payCodeUrl).asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Permission is asked for only after the image is ready, so a denial
                        // discards the downloaded bitmap.
                        requestStoragePermissionAndSave(bitmap);
                    }
                }
        );
    }


    @SuppressLint("CheckResult")
    private void requestStoragePermissionAndSave(Bitmap bitmap) {
        RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                // Writes the file only when the user grants the permission, and shows a separate
                // toast for denial and for a null bitmap.
                if (granted) {
                    if (bitmap != null) {
                        saveBitmap(bitmap);
                    } else {
                        ToastUtil.show(MyPayQrActivity.this, "图片下载失败");
                    }
                } else {
                    ToastUtil.show(MyPayQrActivity.this, "权限获取失败");
                }
            }
        });
    }

    private void saveBitmap(Bitmap bitmap) {
        // progressDialog is created in initView, which runs before any save can be triggered.
        if (progressDialog != null) {
            progressDialog.show();
        }
        Random random = new Random();
        // num ranges from 65 to 9999: nextInt(9935) gives 0 to 9934, plus 65. The result looks
        // like <millis>_4321.png.
        int num = random.nextInt(9935) + 65;
        String fileName = System.currentTimeMillis() + "_" + num;

        // For example, a name of <millis>_4321 becomes <root>/<millis>_4321.png.
        File file = new File(saveDirectory, fileName + ".png");

        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            // The media-scan broadcast for the new file lets gallery apps list the image.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);

            // The dialog is dismissed on the success path and again in the catch block, so it
            // never stays on screen after a save attempt.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.show(MyPayQrActivity.this, "图片保存成功，请到相册查看");
        } catch (Exception e) {
            String message = "exception:" + e;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.show(MyPayQrActivity.this, "图片保存失败");
        }
    }
}
