// Stand-in for MPAndroidChart's Utils (com.github.PhilJay:MPAndroidChart, not served): the two helpers the app calls.
package com.github.mikephil.charting.utils;

import android.os.Build;

import java.text.NumberFormat;
import java.util.Locale;

public class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The number with digitCount decimals, with thousands separators when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setGroupingUsed(separateThousands);
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        return format.format(number);
    }
}
