/*
 * Wraps one flag, is_cashier, stored as a String rather than a boolean, so an unset flag reads
 * null.
 */
package com.galvelio.place.money.model;

public class ShopIsCashier {

    private String is_cashier;

    public String getIs_cashier() {
        return is_cashier;
    }

    public void setIs_cashier(String is_cashier) {
        this.is_cashier = is_cashier;
    }
}
