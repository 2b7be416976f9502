// Stand-in for EasyPay's WXPayInfoImpli (com.xgr.easypay:wechatpay, not served): the WeChat Pay order fields, kept as given.
package com.xgr.wechatpay.wxpay;

/**
 * Setters only, unlike EasyPay's class, which has getters too; nothing reads these fields.
 */
public class WXPayInfoImpli {

    private String timestamp;
    private String sign;
    private String prepayId;
    private String partnerid;
    private String appid;
    private String nonceStr;
    private String packageValue;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
}
