package com.galvelio.place.money.model;

/**
 * 商户小程序启动初始化
 */
public class BootInit {
}
