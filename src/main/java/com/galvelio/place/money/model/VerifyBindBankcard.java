/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.galvelio.place.money.model;

public class VerifyBindBankcard {
}
