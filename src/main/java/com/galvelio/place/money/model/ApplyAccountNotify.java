package com.galvelio.place.money.model;

/**
 * 申请账户通知
 */
public class ApplyAccountNotify {
}
