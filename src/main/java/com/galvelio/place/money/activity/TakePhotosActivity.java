/*
 * Collects one photo and uploads it. The camera button starts the system capture activity,
 * onActivityResult keeps the returned Bitmap in photo and shows it, and the commit button refuses
 * to upload until photo is set. upload compresses the Bitmap to JPEG, Base64-encodes it and posts
 * it with the type extra and the stored token. The answer comes as a full retrofit Response, so
 * success, 401 and other statuses are told apart in onNext, and onDestroy cancels the pending
 * request.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Takes one verification photo with the camera app and uploads it. Extra "type": "0" shelf
 * (货架), "1" floor stack (地堆); it is sent as the photo's category. On success the "photo" event
 * reloads the photo-task screens and this screen closes.
 */
public class TakePhotosActivity extends BaseActivity {

    /**
     * Matched in onActivityResult so that only results of the capture activity set the photo.
     */
    private static final int REQUEST_CAMERA = 1;

    private String type;
    /**
     * Null until a capture succeeds. A later capture replaces it, and a cancelled one leaves the
     * previous picture in place.
     */
    private Bitmap photo;
    private ImageView ivPhoto;
    private ProgressDialog progressDialog;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photos);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        type = getIntent().getStringExtra("type");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        TextView tvTitle = findViewById(R.id.tv_take_photos_title);
        // Only "1" gives the floor-stack title; "0", null or any other value shows the shelf
        // title.
        tvTitle.setText("1".equals(type) ? "地堆拍照" : "货架拍照");
        ivPhoto = findViewById(R.id.iv_take_photos_photo);
        findViewById(R.id.rl_take_photos_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_take_photos_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        findViewById(R.id.tv_take_photos_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photo == null) {
                    ToastUtil.show(TakePhotosActivity.this, "请先拍照");
                    return;
                }
                upload();
            }
        });
    }

    /**
     * The camera app returns its picture as the "data" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold. A cancelled capture gives a non-OK code, and a result without
        // extras would otherwise throw on get.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            photo = (Bitmap) data.getExtras().get("data");
            ivPhoto.setImageBitmap(photo);
        }
    }

    /**
     * Sends {"category": type, "photo": "<base64 JPEG>"}.
     */
    private void upload() {
        progressDialog.show();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 on the 0–100 JPEG scale. NO_WRAP keeps line breaks out of the JSON string,
        // and Base64 grows the data by a third: a 30,000-byte JPEG becomes 40,000 characters.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        Map<String, Object> params = new HashMap<>();
        params.put("category", type);
        params.put("photo", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), json);
        SharedPreferences prefs = getSharedPreferences("login_pref", MODE_PRIVATE);
        // The token is read from "login_pref" as in the order screen, and an absent token is sent
        // as the empty default.
        subscription = ApiClient.getInstance()
                .createService(this, "https://api.photo-app.example/")
                .uploadPhoto("application/json", prefs.getString("token", ""), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<Success>>() {
                    @Override
                    public void onCompleted() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for failures with no HTTP answer to inspect, such as a network
                        // error. The screen stays open so the user can tap commit again.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.show(TakePhotosActivity.this, "请重试");
                    }

                    @Override
                    public void onNext(Response<Success> response) {
                        // The Response wrapper carries every status, so errors arrive here too.
                        if (response.isSuccessful()) {
                            ToastUtil.show(TakePhotosActivity.this, "上传成功");
                            EventBus.getDefault().post(new EventBusEntity("photo"));
                            finish();
                        } else if (response.code() == 401) {
                            fetchToken();
                        } else {
                            ToastUtil.show(TakePhotosActivity.this, "请重试");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a late answer from toasting, posting the event or finishing a destroyed screen.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
