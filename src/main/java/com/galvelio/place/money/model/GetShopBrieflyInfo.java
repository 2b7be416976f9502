/*
 * Holds a short shop summary: an int status, a token, int flags for admin and activity, a string
 * cashier flag, a distributor name and an int version. Nothing is computed.
 */
package com.galvelio.place.money.model;

public class GetShopBrieflyInfo {

    private int status;
    private String token;
    private int is_admin;
    private int is_provincial_activity;
    /**
     * A String, while is_admin and is_provincial_activity are ints, so the cashier flag needs a
     * text comparison where the other two need int checks.
     */
    private String is_cashier;
    private String distributor_name;
    /**
     * An int, like the field of the same name in AdminShops.ShopBean, so the two can be compared
     * directly.
     */
    private int mini_version;


    public int getMini_version() {
        return mini_version;
    }

    public void setMini_version(int mini_version) {
        this.mini_version = mini_version;
    }

    public String getIs_cashier() {
        return is_cashier;
    }

    public void setIs_cashier(String is_cashier) {
        this.is_cashier = is_cashier;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_provincial_activity() {
        return is_provincial_activity;
    }

    public void setIs_provincial_activity(int is_provincial_activity) {
        this.is_provincial_activity = is_provincial_activity;
    }
}
