package com.galvelio.place.money.model;

/**
 * 申请更换绑定的手机号
 */
public class ApplyMobilePhone {
}
