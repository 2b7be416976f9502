/*
 * Gathers twelve String values, named for user identity, ID number and expiry, phone numbers, a
 * linked account number, occupation, password, a random key, a verification code and a transaction
 * sequence number. Every setter stores its argument as given, with no trimming, format check or
 * null check, so any validation has to happen outside this object. No equals, hashCode or toString
 * is overridden, so two instances compare by identity.
 */
package com.galvelio.place.money.model;

public class OpenAccountModel {

    private String random_key;
    private String password;
    private String user_id;
    private String user_name;
    private String verify_code;
    private String txn_seqno;
    private String id_no;
    /**
     * id_exp is a String, so an expiry keeps whatever format it was set with and is never parsed
     * here.
     */
    private String id_exp;
    private String reg_phone;
    private String linked_acctno;
    /**
     * The field and its accessors are spelled linned_phone, unlike linked_acctno; code that reads
     * it by name must use that spelling exactly.
     */
    private String linned_phone;
    private String occupation;


    public String getId_exp() {
        return id_exp;
    }

    public String getId_no() {
        return id_no;
    }

    public String getLinked_acctno() {
        return linked_acctno;
    }

    public String getLinned_phone() {
        return linned_phone;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPassword() {
        return password;
    }

    public String getRandom_key() {
        return random_key;
    }

    public String getReg_phone() {
        return reg_phone;
    }

    public String getTxn_seqno() {
        return txn_seqno;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setId_exp(String id_exp) {
        this.id_exp = id_exp;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public void setLinked_acctno(String linked_acctno) {
        this.linked_acctno = linked_acctno;
    }

    public void setLinned_phone(String linned_phone) {
        this.linned_phone = linned_phone;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRandom_key(String random_key) {
        this.random_key = random_key;
    }

    public void setReg_phone(String reg_phone) {
        this.reg_phone = reg_phone;
    }

    public void setTxn_seqno(String txn_seqno) {
        this.txn_seqno = txn_seqno;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
