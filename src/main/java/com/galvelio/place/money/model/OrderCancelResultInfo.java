/*
 * Stores fields for a cancellation result: an int id, order and reason identifiers as strings,
 * timestamps as strings and an int status, with no logic beyond storing and returning them.
 */
package com.galvelio.place.money.model;

public class OrderCancelResultInfo {
    private int id;
    /**
     * order_id is a String here, while MyCouponInfo.DataDTO keeps its order_id as Object, so
     * matching the two needs a type check and conversion.
     */
    private String order_id;
    private String cancel_time;
    /**
     * cancel_reason is typed Object while cancel_reason_id is a String, so the reason may hold any
     * type or null and needs an instanceof check before casting.
     */
    private Object cancel_reason;
    private String created_at;
    private String updated_at;
    /**
     * cancel_status defaults to 0, so an unset status cannot be told apart from one set to 0.
     */
    private int cancel_status;
    private String cancel_reason_id;


    public Object getCancel_reason() {
        return cancel_reason;
    }

    public String getCancel_reason_id() {
        return cancel_reason_id;
    }

    public int getCancel_status() {
        return cancel_status;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCancel_reason(Object cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public void setCancel_reason_id(String cancel_reason_id) {
        this.cancel_reason_id = cancel_reason_id;
    }

    public void setCancel_status(int cancel_status) {
        this.cancel_status = cancel_status;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
