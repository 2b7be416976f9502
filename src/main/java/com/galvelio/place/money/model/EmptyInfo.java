/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.galvelio.place.money.model;

public class EmptyInfo {
}
