package com.galvelio.place.money.model;

/**
 * Answer of the login-style calls; only the session token is read.
 */
public class Success {

    private String token;

    public String getToken() {
        return token;
    }
}
