/*
 * Holds one entry with a String amount, an int type, a creation time and the order it belongs to,
 * stored both as a nested OrderDTO and as a separate order_id. All members are plain accessors
 * with no checks.
 */
package com.galvelio.place.money.model;

public class WineCardListInfo {

    /**
     * A String, so callers must parse it before doing arithmetic on it.
     */
    private String amount_value;
    private int type;
    private String created_at;
    /**
     * order and order_id are set independently; nothing keeps order_id equal to order.getId(), and
     * order may be null while order_id is nonzero.
     */
    private OrderDTO order;
    private int order_id;

    public String getAmount_value() {
        return amount_value;
    }

    public String getCreated_at() {
        return created_at;
    }

    public OrderDTO getOrder() {
        return order;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getType() {
        return type;
    }

    public void setAmount_value(String amount_value) {
        this.amount_value = amount_value;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setOrder(OrderDTO order) {
        this.order = order;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class OrderDTO {

        private int id;
        /**
         * The order number is a String, not an int like id.
         */
        private String number;

        public int getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
