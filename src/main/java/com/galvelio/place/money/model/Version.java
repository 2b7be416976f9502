package com.galvelio.place.money.model;

/**
 * Answer of ApiService.fetchVersion. No screen reads it (they subscribe to MgdVersion), so it
 * holds no fields.
 */
public class Version {
}
