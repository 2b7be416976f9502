// Stand-in for EasyPay's IPayStrategy (com.xgr.easypay:EasyPay, not served): a way of paying (WeChat Pay here) for a kind of pay info.
package com.xgr.easypay.base;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public interface IPayStrategy<T> {

    void pay(Activity activity, T payInfo, IPayCallback payCallback);
}
