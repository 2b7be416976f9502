/*
 * Holds withdrawable cash as a double and two ints, each read and written through a plain
 * accessor.
 */
package com.galvelio.place.money.model;

public class CashDetailsInfo {
    // 可提现现金
    private double withdrawableCash;
    // 积分提现
    private int creditsExchange;
    // 提现期
    private int applyCashDay;

    public int getApplyCashDay() {
        return applyCashDay;
    }

    public int getCreditsExchange() {
        return creditsExchange;
    }

    public double getWithdrawableCash() {
        return withdrawableCash;
    }

    public void setApplyCashDay(int applyCashDay) {
        this.applyCashDay = applyCashDay;
    }

    public void setCreditsExchange(int creditsExchange) {
        this.creditsExchange = creditsExchange;
    }

    /**
     * A double cannot hold every decimal exactly: 0.1 + 0.2 gives 0.30000000000000004, so round
     * before showing amounts.
     */
    public void setWithdrawableCash(double withdrawableCash) {
        this.withdrawableCash = withdrawableCash;
    }
}
