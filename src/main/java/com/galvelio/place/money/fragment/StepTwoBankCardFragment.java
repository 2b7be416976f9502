/*
 * Captures a bank-card photo and reads its number for the sign-up flow. Tapping the front image
 * starts the camera activity, which writes to the file path from `FileUtil.getSaveFile`. When it
 * returns OK with data, `onActivityResult` decodes that same file into the front image and passes
 * the path to `BankCardOcr`. The recognized number, with spaces removed, is kept in `bankCardNo`,
 * and the start button writes it into `account` and moves the host to step 4.
 */
package com.galvelio.place.money.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.BankCardOcr;
import com.galvelio.place.money.activity.PersonalSignUpActivity;
import com.galvelio.place.money.model.OpenAccountModel;
import com.galvelio.place.money.util.FileUtil;

/**
 * 錢包綁定
 */
public class StepTwoBankCardFragment extends Fragment {

    @BindView(R.id.tv_start_check)
    TextView tvStartCheck;
    @BindView(R.id.iv_bankcard_front)
    ImageView ivBankcardFront;
    @BindView(R.id.iv_bankcard_back)
    ImageView ivBankcardBack;

    private OpenAccountModel account = new OpenAccountModel();

    /**
     * This request code ties the camera result back to this fragment's check in
     * `onActivityResult`.
     */
    private static final int REQUEST_CODE_CAMERA = 111;

    /**
     * Stays "-" when no card was recognized, and then "-" is what goes into the account.
     */
    private String bankCardNo = "-";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a cancel, or null data change nothing.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bitmap bitmap = null;
                // Decodes the same path given to the camera as `outputFilePath`, so the image
                // shows what was just captured.
                bitmap = BitmapFactory.decodeFile(FileUtil.getSaveFile(getActivity().getApplicationContext()).getAbsolutePath());
                ivBankcardFront.setImageBitmap(bitmap);
                BankCardOcr.recognizeBankCard(getActivity(),
                        FileUtil.getSaveFile(getActivity().getApplicationContext()).getAbsolutePath(),
                        new BankCardOcr.BankCardOcrCallback() {
                    @Override
                    public void onRecognized(String bankCard) {
                        // Spaces are stripped before storing; for example, "1234 5678" becomes
                        // "12345678".
                        bankCardNo = bankCard.replace(" ", "");
                    }
                });
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_steptwo_bankcard, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_bankcard_front, R.id.iv_bankcard_back})
    public void onViewClicked(View view) {
        // Only the front image has a case; a tap on the back image reaches this switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_bankcard_front:
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getActivity().getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
        }
    }

    @OnClick(R.id.tv_start_check)
    public void onViewClicked() {
        PersonalSignUpActivity activity = (PersonalSignUpActivity) getActivity();
        account.setLinked_acctno(bankCardNo);
        // Moves the host to step 4 with the linked account number; the cast needs the host to be a
        // `PersonalSignUpActivity`.
        activity.showStep(4, account);
    }
}
