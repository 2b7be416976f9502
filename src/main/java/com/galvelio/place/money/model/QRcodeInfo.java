/*
 * Holds four text fields read from a recognised QR code. Each is stored and returned as given,
 * with no parsing or checks, and an unset field reads as null.
 */
package com.galvelio.place.money.model;

/**
 * 识别二维码返回结果
 */
public class QRcodeInfo {
    private String di;
    private String oi;
    private String t;
    private String v;

    public String getDi() {
        return di;
    }

    public String getOi() {
        return oi;
    }

    public String getT() {
        return t;
    }

    public String getV() {
        return v;
    }

    public void setDi(String di) {
        this.di = di;
    }

    public void setOi(String oi) {
        this.oi = oi;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setV(String v) {
        this.v = v;
    }

}
