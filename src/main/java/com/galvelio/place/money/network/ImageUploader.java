/*
 * Uploads local image files to an OSS bucket through the OSS Android SDK and reports the result
 * through an UploadCallback. initClient must run before upload, because it creates the client that
 * upload uses. The callback field is read each time a progress, failure or success event fires, so
 * setCallback can be called at any point before those events. Requests are signed on the device
 * from the stored key pair, and publicRead decides whether each object gets a public-read ACL
 * header.
 */
package com.galvelio.place.money.network;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import android.content.Context;

import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;

/**
 * 图片上传模块（OSS）
 */
public class ImageUploader {

    private Context context;
    /**
     * Stays null until initClient runs; upload dereferences it once its argument checks pass, so
     * calling upload first throws NullPointerException.
     */
    private OSS ossClient;
    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private boolean publicRead;
    private UploadCallback callback;

    /**
     * onSuccesCallback is given the object key from request.getObjectKey(), not a full URL; tag is
     * the caller's value, passed back unchanged to tell uploads apart.
     */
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
        // The signer signs each request's string-to-sign locally with the key pair through
        // OSSUtils.sign, so no token service is contacted.
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String signContent) {
                return OSSUtils.sign(accessKeyId, accessKeySecret, signContent);
            }
        };

        // Connect and socket timeouts of 15 seconds, at most 5 concurrent requests, and up to 5
        // retries after an error.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(5);
        ossClient = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 上传文件
     */
    public void upload(final String objectName, final String uploadFilePath, final String tag) {
        // An empty name or path only shows a toast and returns; the callback gets neither success
        // nor failure, so callers waiting on it are not told.
        if (StringUtils.isEmpty(objectName)) {
            ToastUtil.show(context, "文件名不能为空");
            return;
        }
        if (StringUtils.isEmpty(uploadFilePath)) {
            ToastUtil.show(context, "请选择图片");
            return;
        }

        // The object is stored under key objectName in bucketName, with its content read from the
        // local file at uploadFilePath.
        PutObjectRequest select = new PutObjectRequest(bucketName, objectName, uploadFilePath);
        if (publicRead) {
            ObjectMetadata headers = new ObjectMetadata();
            // The ACL is set per object through this header only when publicRead is true;
            // otherwise no ACL header is sent.
            headers.setHeader("x-oss-object-acl", "public-read");
            select.setMetadata(headers);
        }

        select.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percentage from bytes sent: 512 of 2048 bytes gives 512 * 100.0 / 2048 = 25, and
                // the cast to int truncates a value such as 33.3 to 33.
                if (callback != null) {
                    callback.onProgress((int) (currentSize * 100.0F / totalSize));
                }
            }
        });

        ossClient.asyncPutObject(select, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A client exception and a service exception each show their own toast, but
                // onFailureCallback runs once in either case.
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
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (callback != null) {
                    callback.onSuccesCallback(request.getObjectKey(), tag);
                }
            }
        });
    }
}
