/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.galvelio.place.money.model;

public class ValidateAccount {
}
