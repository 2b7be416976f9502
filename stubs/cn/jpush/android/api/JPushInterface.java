package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's Android SDK (cn.jpush.android.api.JPushInterface), which no registry serves.
 * Push is a cloud service that can't be had here: these calls do nothing.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
