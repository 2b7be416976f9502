/*
 * Pairs a code string with a message string; both stay null until their setters run, and the
 * getters return them unchanged.
 */
package com.galvelio.place.money.model;

public class MiniCodeInfo {

    private String miniCode;
    private String message;

    public String getMiniCode() {
        return miniCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMiniCode(String miniCode) {
        this.miniCode = miniCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
