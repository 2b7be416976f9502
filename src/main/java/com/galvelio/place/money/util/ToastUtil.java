/*
 * Shows a short toast with the given text in the given context.
 */
package com.galvelio.place.money.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
   public static void show(Context mContext, String info){
       Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
   }
}
