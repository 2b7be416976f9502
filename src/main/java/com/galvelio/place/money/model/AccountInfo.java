package com.galvelio.place.money.model;

/**
 * 账户信息
 */
public class AccountInfo {

    /**
     * The account's balance and the part of it that can be cashed out, in yuan ("8288.00").
     */
    private String balance;
    private String can_cash;

    public String getBalance() {
        return balance;
    }

    public String getCan_cash() {
        return can_cash;
    }
}
