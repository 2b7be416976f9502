/*
 * Converts dp and sp to whole pixels, scaling by display density or font scale and rounding to
 * nearest.
 */
package com.galvelio.place.money.util;

import android.content.Context;

/**
 * Unit conversions for sizes set from code.
 */
public class CommonUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // At density 2.75, 10dp gives 27.5, plus 0.5 makes 28.0, and truncation gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
