/*
 * Holds an int code with two strings, minutes and distributor_name. Minutes is text rather than a
 * number, so it must be parsed before any time arithmetic; code reads 0 when unset.
 */
package com.galvelio.place.money.model;

public class OrderCancelInfo {

    private int code;
    private String minutes;
    private String distributor_name;

    public int getCode() {
        return code;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }
}
