package com.galvelio.place.money.model;

/**
 * 绑定银行卡
 */
public class BindBankcard {
}
