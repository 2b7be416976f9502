package com.galvelio.place.money.model;

/**
 * 个人开户
 */
public class PersonalOpenAccount {
}
