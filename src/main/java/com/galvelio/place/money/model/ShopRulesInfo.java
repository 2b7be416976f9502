/*
 * Holds two parallel groups of rule settings, ping and ting, each with an int minimum, an int
 * count and a text rules string, plus a credit value as text. Only getters and setters exist, and
 * nothing checks that a count meets its minimum.
 */
package com.galvelio.place.money.model;

public class ShopRulesInfo {

    /**
     * Kept as a String, so any comparison with the int thresholds below needs parsing by the
     * caller.
     */
    private String credit;
    private int pingMin;
    private int tingMin;
    private String pingRules;
    private String tingRules;
    private int pingCount;
    private int tingCount;

    public String getCredit() {
        return credit;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getPingMin() {
        return pingMin;
    }

    public String getPingRules() {
        return pingRules;
    }

    public int getTingCount() {
        return tingCount;
    }

    public int getTingMin() {
        return tingMin;
    }

    public String getTingRules() {
        return tingRules;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public void setPingMin(int pingMin) {
        this.pingMin = pingMin;
    }

    public void setPingRules(String pingRules) {
        this.pingRules = pingRules;
    }

    public void setTingCount(int tingCount) {
        this.tingCount = tingCount;
    }

    public void setTingMin(int tingMin) {
        this.tingMin = tingMin;
    }

    public void setTingRules(String tingRules) {
        this.tingRules = tingRules;
    }
}
