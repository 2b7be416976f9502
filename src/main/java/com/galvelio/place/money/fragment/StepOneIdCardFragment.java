/*
 * Runs the first sign-up step: the user photographs the front and back of an ID card, an OCR
 * client reads the name, ID number and expiry from the images, and the start button passes them
 * on. Tapping a card image launches the OCR camera activity with a contentType extra.
 * onActivityResult reads that extra back, previews the saved photo and calls recognizeIdCard,
 * whose callback writes userName, idNumber or idExpiry. These start as "-" and are copied into
 * openAccountModel only when tv_start_check is tapped.
 */
package com.galvelio.place.money.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.PersonalSignUpActivity;
import com.galvelio.place.money.model.OpenAccountModel;
import com.galvelio.place.money.util.FileUtil;

import java.io.File;

/**
 * 第一步：这里是实名认证获取身份证的信息
 */
public class StepOneIdCardFragment extends Fragment {

    /**
     * Both camera launches share this request code, and the side comes back in the result's
     * contentType extra.
     */
    private static final int REQUEST_CAMERA    = 102;
    /**
     * These two codes are matched in onActivityResult for images picked from the device, and the
     * code tells front from back.
     */
    private static final int REQUEST_PICK_FRONT = 201;
    private static final int REQUEST_PICK_BACK  = 202;

    /**
     * Set to true only when initOcr's token request succeeds, and never reset.
     */
    private boolean tokenReady = false;

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_start_check)
    TextView tvStartCheck;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @BindView(R.id.rl_select_img)
    RelativeLayout rlSelectImg;

    private OpenAccountModel openAccountModel = new OpenAccountModel();

    private Unbinder unbinder;

    /**
     * Defaults kept when OCR has not filled a value; for example, if only the front was
     * recognised, idExpiry stays "-" and is passed on as such.
     */
    private String userName = "-", idNumber = "-", idExpiry = "-";

    /**
     * Returns the token flag and, when it is false, also shows a long toast to the user.
     */
    private boolean isTokenReady() {
        if (!tokenReady) {
            Toast.makeText(getActivity().getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return tokenReady;
    }

    /**
     * Resolves a content Uri to a file path: if the query returns no cursor, the Uri's own path is
     * used; otherwise the _data column of the first row is read and the cursor is closed.
     */
    private String getPathFromUri(Uri uri) {
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex("_data");
            path = cursor.getString(columnIndex);
            cursor.close();
        }
        return path;
    }

    private void initOcr() {
        // The success callback marks the token ready; errors only print a stack trace, so
        // tokenReady stays false.
        OCR.getInstance(getActivity()).initAccessToken(new OnResultListener<AccessToken>() {

            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                tokenReady = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getActivity().getApplicationContext());
    }

    // 调用身份证识别
    private void recognizeIdCard(final String side, final String filePath) {

        // Recognition is asynchronous, so the fields are updated later in the callback, not when
        // this method returns.
        IDCardParams params = new IDCardParams();
        params.setImageFile(new File(filePath));
        // 设置身份证正反面
        params.setIdCardSide(side);

        // 设置方向检测
        params.setDetectDirection(true);
        // 设置图像参数压缩质量
        params.setImageQuality(20);

        OCR.getInstance(getActivity()).recognizeIDCard(params, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // 调用成功，返回IDCardResult对象
                if (result != null) {
                    if (side.equals("front")) {
                        // The name and ID number are taken together only if both and their words
                        // are non-null, so a partial front result leaves both at their previous
                        // values.
                        if (result.getName() != null && result.getIdNumber() != null
                                && result.getName().getWords() != null && result.getIdNumber().getWords() != null) {
                            userName    = result.getName().getWords();
                            idNumber    = result.getIdNumber().getWords();
                        }


                    } else if (side.equals("back")) {
                        // The back side supplies only the expiry; a missing expiry keeps the
                        // previous value.
                        if (result.getExpiryDate() != null && result.getExpiryDate().getWords() != null) {
                            idExpiry = result.getExpiryDate().getWords();
                        }

                    }

                }


            }
            @Override
            public void onError(OCRError error) {
                // Errors appear as a short toast with the OCR error message, and the stored values
                // are left as they were.
                Toast.makeText(getActivity(),error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 本地选图，身份证正面识别
        if (requestCode == REQUEST_PICK_FRONT && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getPathFromUri(uri);
            recognizeIdCard("front", filePath);
        }

        // 本地选图，身份证背面识别
        if (requestCode == REQUEST_PICK_BACK && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getPathFromUri(uri);
            recognizeIdCard("back", filePath);
        }

        // 摄像头拍照后识别
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // The photo is read from the same save-file path that onViewClicked passed as
                // outputFilePath, so camera results need no Uri from the intent.
                String filePath = FileUtil.getSaveFile(getActivity().getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    // contentType decides the side: IDCardFront runs front recognition and
                    // previews in ivIdcardFront, IDCardBack does the same for the back, and any
                    // other value does nothing.
                    if ("IDCardFront".equals(contentType)) {
                        recognizeIdCard("front", filePath);
                        // The preview is decoded right after recognition starts, without waiting
                        // for its result.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        ivIdcardFront.setImageBitmap(bitmap);
                    } else if ("IDCardBack".equals(contentType)) {
                        recognizeIdCard("back", filePath);
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        ivIdcardBack.setImageBitmap(bitmap);
                    }

                }
            }
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stepone_idcard, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus reset stops a repeated onDestroyView from calling unbind twice,
        // which would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.iv_idcard_back, R.id.iv_idcard_front, R.id.tv_start_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard_back:
                // The back image opens the camera with contentType IDCardBack and with
                // nativeEnable and nativeEnableManual set true, writing to the app's save file.
                Intent intent2 = new Intent(getActivity(), CameraActivity.class);
                intent2.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getActivity().getApplication()).getAbsolutePath());
                intent2.putExtra("nativeEnable",
                        true);
                intent2.putExtra("nativeEnableManual",
                        true);
                intent2.putExtra("contentType",
                        "IDCardBack");
                startActivityForResult(intent2, REQUEST_CAMERA);
                break;
            case R.id.iv_idcard_front:

                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getActivity().getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("nativeEnableManual",
                        true);
                intent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent, REQUEST_CAMERA);
                break;
            case R.id.tv_start_check:
                // The cast requires the host to be a PersonalSignUpActivity; whatever the three
                // fields hold at the moment of the tap goes to step 2.
                PersonalSignUpActivity activity = (PersonalSignUpActivity) getActivity();

                openAccountModel.setUser_name(userName);
                openAccountModel.setId_no(idNumber);
                openAccountModel.setId_exp(idExpiry);
                activity.showStep(2, openAccountModel);
                break;

        }
    }

}
