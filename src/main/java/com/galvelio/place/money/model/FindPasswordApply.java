package com.galvelio.place.money.model;

/**
 *  提交账号信息
 */
public class FindPasswordApply {
}
