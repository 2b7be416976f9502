package com.galvelio.place.money.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay data handed to the pay SDK, plus the order number the following order carries.
 */
public class WxPayInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field takes another name and keeps the JSON key.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String number;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getNumber() {
        return number;
    }
}
