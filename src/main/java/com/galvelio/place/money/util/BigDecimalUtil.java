package com.galvelio.place.money.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Money formats. Server amounts are in fen; the screens show yuan.
 */
public class BigDecimalUtil {

    /**
     * Fen to yuan with two decimals, rounded half up: 12345 gives 123.45, 333.33 gives 3.33.
     */
    public static BigDecimal fenToYuan(BigDecimal fen) {
        return fen.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * A yuan amount with thousands separators and two decimals: "8288" gives "8,288.00".
     */
    public static String DFF(String amount) {
        return new DecimalFormat("#,##0.00").format(new BigDecimal(amount));
    }

    /**
     * Shows the decimal part (from the point on) smaller than the whole yuan, as in "8,288.00".
     */
    public static CharSequence changeSize(String amount) {
        SpannableString text = new SpannableString(amount);
        int point = amount.indexOf('.');
        if (point >= 0) {
            text.setSpan(new RelativeSizeSpan(0.6f), point, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
