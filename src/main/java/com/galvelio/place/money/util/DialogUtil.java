package com.galvelio.place.money.util;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm and tip dialogs. Each button closes the dialog, then runs its listener with the button.
 */
public class DialogUtil {

    /**
     * A message with two buttons and no title; the first button is the positive one.
     */
    public static void showTwoBtnNoTitleDialog(Context context, String message,
                                               String leftText, View.OnClickListener leftListener,
                                               String rightText, View.OnClickListener rightListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(leftText, null)
                .setNegativeButton(rightText, null)
                .show();
        bind(dialog, AlertDialog.BUTTON_POSITIVE, leftListener);
        bind(dialog, AlertDialog.BUTTON_NEGATIVE, rightListener);
    }

    /**
     * A title, a message in HTML and one "确定" button.
     */
    public static void showTipsDialog(Context context, String title, String message, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(Html.fromHtml(message))
                .setPositiveButton("确定", null)
                .show();
        bind(dialog, AlertDialog.BUTTON_POSITIVE, listener);
    }

    private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
    }
}
