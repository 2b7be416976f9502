package com.galvelio.place.money.model;

/**
 * 注销
 */
public class CancelAccount {
}
