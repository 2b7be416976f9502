// Stand-in for the CameraActivity of the camera UI of (Baidu's OCR Android SDK, not served): there is no camera here. It writes a
// plain white JPEG to the file named by the "outputFilePath" extra and returns RESULT_OK with the
// "contentType" extra it was given, as the real screen does after a photo, so the caller's own code
// runs on.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        Bitmap blank = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        try (OutputStream out = new FileOutputStream(path)) {
            blank.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
        setResult(RESULT_OK, result);
        finish();
    }
}
