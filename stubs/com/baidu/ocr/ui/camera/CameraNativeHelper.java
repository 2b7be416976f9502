// Stand-in for the CameraNativeHelper of the camera UI of (Baidu's OCR Android SDK, not served): the local quality control of the
// camera needs Baidu's native library, which is not here; init and release do nothing and report
// no error.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public static void init(Context context, String token, CameraNativeInitCallbacks callbacks) {
    }

    public static void release() {
    }

    public interface CameraNativeInitCallbacks {

        void onError(int errorCode, Throwable e);
    }
}
