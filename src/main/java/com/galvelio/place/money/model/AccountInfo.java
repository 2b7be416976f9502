package com.galvelio.place.money.model;

/**
 * 账户信息
 */
public class AccountInfo {
}
