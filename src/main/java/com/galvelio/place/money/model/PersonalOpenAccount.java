package com.galvelio.place.money.model;

/**
 * 个人开户
 */
public class PersonalOpenAccount {

    /**
     * The application's number, which validateAccount sends back to complete it.
     */
    private String txn_seqno;

    public String getTxn_seqno() {
        return txn_seqno;
    }
}
