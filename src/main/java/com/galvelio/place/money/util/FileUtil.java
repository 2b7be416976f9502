package com.galvelio.place.money.util;

import android.content.Context;

import java.io.File;

/**
 * The one file the camera screens write a photo to and the OCR reads it back from.
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
