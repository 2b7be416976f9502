package com.galvelio.place.money.network;

import a.a.a.a.a.f_2;
import a.a.a.a.a.i.j.j;
import a.a.a.a.a.l.h1;
import a.a.a.a.a.l.s1;
import a.a.a.a.a.l.t1;

import android.content.Context;

import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;

/**
 * 图片上传模块（OSS）
 */
public class ImageUploader {

    private Context context;
    private a.a.a.a.a.c_2 ossClient;
    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private boolean publicRead;
    private UploadCallback callback;

    public interface UploadCallback {
        void onSuccesCallback(String url, String tag);
        void onFailureCallback(String tag);
        void onProgress(int progress);
    }

    public ImageUploader(Context context, String accessKeyId, String accessKeySecret,
                         String endpoint, String bucketName, boolean publicRead) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.publicRead = publicRead;
    }

    /**
     * 初始化 OSS 客户端
     */
    public void initClient() {
        // Each request's content is signed locally with the stored key pair.
        a.a.a.a.a.i.i.d_2 credentialProvider = new a.a.a.a.a.i.i.d_2() {
            @Override
            public String b(String signContent) {
                return j.I(accessKeyId, accessKeySecret, signContent);
            }
        };

        a.a.a.a.a.a_2 conf = new a.a.a.a.a.a_2();
        conf.o(15 * 1000);
        conf.x(15 * 1000);
        conf.s(5);
        conf.t(5);
        // Must be called before upload, which uses ossClient without checking it.
        ossClient = new a.a.a.a.a.d_2(context, endpoint, credentialProvider, conf);
    }

    /**
     * The callback is optional. Each use checks for null, so an upload without one still runs but
     * reports nothing.
     */
    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 上传文件
     */
    public void upload(final String objectName, final String uploadFilePath, final String tag) {
        // Both checks toast and return before any request is built, so no failure callback fires
        // for them.
        if (StringUtils.isEmpty(objectName)) {
            ToastUtil.show(context, "文件名不能为空");
            return;
        }
        if (StringUtils.isEmpty(uploadFilePath)) {
            ToastUtil.show(context, "请选择图片");
            return;
        }

        s1 select = new s1(bucketName, objectName, uploadFilePath);
        if (publicRead) {
            h1 headers = new h1();
            // Sets the stored object's access to public-read. Without publicRead, no access header
            // is sent.
            headers.x("x-oss-object-acl", "public-read");
            select.r(headers);
        }

        select.t(new a.a.a.a.a.h.b_2<s1>() {
            @Override
            public void a(s1 request, long currentSize, long totalSize) {
                if (callback != null) {
                    // Computed in float, then truncated. For example, 1023 of 2048 bytes gives 49,
                    // so 100 is reported only when the whole file is sent.
                    callback.onProgress((int) (currentSize * 100.0F / totalSize));
                }
            }
        });

        ossClient.q0(select, new a.a.a.a.a.h.a_2<s1, t1>() {
            @Override
            public void a(s1 request, a.a.a.a.a.b_2 clientException, f_2 serviceException) {
                // Either exception, or both, may be set. The toasts are independent, but
                // onFailureCallback fires once.
                if (clientException != null) {
                    clientException.printStackTrace();
                    ToastUtil.show(context, "网络异常");
                }
                if (serviceException != null) {
                    ToastUtil.show(context, "上传失败");
                }
                if (callback != null) {
                    callback.onFailureCallback(tag);
                }
            }

            @Override
            public void b(s1 request, t1 result) {
                if (callback != null) {
                    // tag is passed back unchanged so the caller can match the result to its
                    // upload.
                    callback.onSuccesCallback(request.i(), tag);
                }
            }
        });
    }
}
