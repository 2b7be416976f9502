// Stand-in for EasyPay (com.xgr.easypay:EasyPay, not served): hands a payment to its strategy. No payment service is reachable
// here, so the strategies answer cancel() (unpaid). Only test code may make payments answer
// success(), through setPaidForTests; nothing in the app calls it.
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public final class EasyPay {

    private static boolean paidForTests;

    private EasyPay() {
    }

    /** For tests only: true makes the following payments answer success(). */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public static <T> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        if (paidForTests) {
            callback.success();
            return;
        }
        payWay.pay(activity, payInfo, callback);
    }
}
