// Stand-in for XRefreshView's LogUtils (com.huxq17.xrefreshview:xrefreshview, not served): writes
// the message to the Android log.
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String msg) {
        Log.i("XRefreshView", msg);
    }
}
