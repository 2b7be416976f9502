/*
 * Keeps a process-wide Context in a static field set during onCreate, then starts JPush push
 * delivery and Bugly crash reporting with debug output off. getAppContext returns null until
 * onCreate has run.
 */
package com.galvelio.place.money;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        CrashReport.initCrashReport(getApplicationContext(), AppConfig.BUGLY_APP_ID,
                false);
    }
}
