package com.galvelio.place.money.model;

/**
 * An EventBus message named by its key ("photo", "order", "cashier", ...); receivers compare the
 * key and reload.
 */
public class EventBusEntity {

    private String key;

    public EventBusEntity(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
