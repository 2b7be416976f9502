package com.galvelio.place.money.model;

/**
 *  验证账户信息并修改密码
 */
public class FindPasswordVerify {
}
