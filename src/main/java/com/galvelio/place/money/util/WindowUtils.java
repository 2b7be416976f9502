/*
 * Window and storage helpers: status-bar colour, installed version code, and measuring or emptying
 * the internal and external cache folders. Sizing and clearing each walk the folder trees
 * recursively; sizing sums file lengths and formats the total in KB, MB or GB with two decimals.
 */
package com.galvelio.place.money.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.math.BigDecimal;

/**
 * Status-bar colour, the installed version and the app's cache.
 */
public class WindowUtils {

    /**
     * Paints the status bar in the colour, replacing a translucent status bar.
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system-bar background drawing enabled before
        // setStatusBarColor has a visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * The installed versionCode, or 0 when the package cannot be looked up.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The size of the internal and (when mounted) external cache folders, e.g. "0.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes the contents of the internal and (when mounted) external cache folders.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Depth first: children go before their folder, and the first child that fails stops the walk
     * and returns false. A null folder counts as done, and the given folder itself is deleted
     * after its contents.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                if (!deleteDir(new File(dir, child))) {
                    return false;
                }
            }
        }
        return dir == null || dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        // listFiles gives null for a plain file or an unreadable folder, and then that file's own
        // length stands as its size.
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Each step divides by 1024: 1310720 bytes is 1280 KB, not under 1024, so it becomes 1.25MB.
     * Below 1024 bytes the result is a fraction of a KB, and 0 bytes gives 0.00KB.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gigaByte = megaByte / 1024;
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
