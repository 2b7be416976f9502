package com.galvelio.place.money.activity;

import android.content.Context;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * Bank-card recognition through the Baidu OCR SDK, which must have its access token already
 * (the screens init it in onCreate).
 */
public class BankCardOcr {

    public interface BankCardOcrCallback {
        /**
         * The card number as recognised, spaces included.
         */
        void onRecognized(String result);
    }

    /**
     * Recognises the card in the image file. A number goes to the callback; a failure only shows
     * the SDK's message, as the ID-card recognition does.
     */
    public static void recognizeBankCard(final Context context, String imagePath, final BankCardOcrCallback callback) {
        BankCardParams params = new BankCardParams();
        params.setImageFile(new File(imagePath));
        OCR.getInstance(context).recognizeBankCard(params, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if (result != null) {
                    callback.onRecognized(result.getBankCardNumber());
                }
            }

            @Override
            public void onError(OCRError error) {
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
