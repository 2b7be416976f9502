/*
 * Carries one status string, shown as "0" in the sample. It stays text, so compare it with equals.
 */
package com.galvelio.place.money.model;

/**
 * 新商城注册开通运营商账户
 */

public class DistributorAccount {


    /**
     * distributorAccountStatus : 0
     */

    private String distributorAccountStatus;

    public String getDistributorAccountStatus() {
        return distributorAccountStatus;
    }

    public void setDistributorAccountStatus(String distributorAccountStatus) {
        this.distributorAccountStatus = distributorAccountStatus;
    }
}
