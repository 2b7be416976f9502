package com.galvelio.place.money.model;

/**
 * 申请提现
 */
public class ApplyCashOut {
}
