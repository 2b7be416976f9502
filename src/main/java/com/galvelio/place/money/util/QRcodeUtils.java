/*
 * Parses a scanned code string of the form oi_<digits>di_<digits>t_<digits>v_<digits> into a
 * QRcodeInfo and acts on its type: type 2 calls goGetedOrderActivity with the oi digits, and any
 * other type shows an error toast.
 */
package com.galvelio.place.money.util;

import android.content.Context;

import com.galvelio.place.money.model.QRcodeInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 二维码解析
 */
public class QRcodeUtils {
    /**
     * Groups 2, 4, 6 and 8 capture the digits after each prefix, and matches() needs the whole
     * string to fit, so any extra character fails it.
     */
    private String CODE_REGEX = "(oi_(\\d+))(di_(\\d+))(t_(\\d+))(v_(\\d+))";

    private QRcodeInfo getQRcodeInfo(String number){
        QRcodeInfo info = new QRcodeInfo();
        Pattern pattern = Pattern.compile(CODE_REGEX);
        Matcher matcher = pattern.matcher(number);
        // On no match an info with unset fields is still returned, never null, so launch reaches
        // its switch anyway.
        if (matcher.matches()) {
            info.setOi(matcher.group(2));
            info.setDi(matcher.group(4));
            info.setT(matcher.group(6));
            info.setV(matcher.group(8));
        }
        return info;
    }
    public void launch(Context context, String number){
        QRcodeInfo info = getQRcodeInfo(number);
        if(info != null){
            String t = StringUtils.null2Length0(info.getT());
            // For "oi_12di_3t_2v_1", t is "2" and the order screen opens with "12".
            switch (t) {
                case "2":
                    new IntentUtil().goGetedOrderActivity(context,StringUtils.null2Length0(info.getOi()));
                    break;
                default:
                    ToastUtil.show(context, "二维码有误，请稍后重试");
                    break;
            }
        }
    }
}
