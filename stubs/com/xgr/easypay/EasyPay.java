// Stand-in for EasyPay (com.xgr.easypay:EasyPay, not served): hands a payment to its strategy. No
// payment service is reachable here, so the strategies answer cancel() (unpaid).
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public final class EasyPay {

    private EasyPay() {
    }

    public static <T> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
