package com.galvelio.place.money.model;

/**
 * Holds no fields or methods, so instances carry no data.
 */
public class QueryLinked {
}
