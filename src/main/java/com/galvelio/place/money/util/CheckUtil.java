package com.galvelio.place.money.util;

/**
 * Input checks for the count dialogs.
 */
public class CheckUtil {

    /**
     * True when the text parses as an int, so the callers' Integer.parseInt cannot fail.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
