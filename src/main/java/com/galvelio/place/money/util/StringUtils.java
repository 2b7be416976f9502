package com.galvelio.place.money.util;

/**
 * Null-safe string helpers for the text the screens show.
 */
public class StringUtils {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Turns null into "" and returns any other value unchanged.
     */
    public static String null2Length0(String str) {
        return str == null ? "" : str;
    }

    /**
     * True when the text is a plain decimal number such as "10" or "9.9"; false for "" and for
     * text such as "满100减10".
     */
    public static boolean isNumeric(String str) {
        return str.matches("\\d+(\\.\\d+)?");
    }
}
