/*
 * Holds shop status settings as plain mutable fields: int flags for activation, activity display
 * and promote-price display, an int shop type, two String settings, and a nested PayConfigDTO. The
 * nested object holds a cancel time and several int payment flags. Values only pass through
 * setters and getters, and nothing interprets a flag or ties the pay config to the shop type.
 * Unlike the nested types in ShopInfo, PayConfigDTO does not implement Serializable.
 */
package com.galvelio.place.money.model;

public class ShopStatusInfo {

    private int is_show_activity;
    private int shop_type;
    /**
     * view_money and open_require_goods_order are Strings even though they sit among int flags.
     * Callers comparing them must handle text and null rather than 0.
     */
    private String view_money;
    private String open_require_goods_order;
    /**
     * Null until setPay_config is called, so reading any payment flag through getPay_config()
     * needs a null check first.
     */
    private PayConfigDTO pay_config;
    private int is_activate;
    private int view_promote_price;

    public int getIs_activate() {
        return is_activate;
    }

    public int getIs_show_activity() {
        return is_show_activity;
    }

    public String getOpen_require_goods_order() {
        return open_require_goods_order;
    }

    public PayConfigDTO getPay_config() {
        return pay_config;
    }

    public int getShop_type() {
        return shop_type;
    }

    public String getView_money() {
        return view_money;
    }

    public int getView_promote_price() {
        return view_promote_price;
    }

    public void setIs_activate(int is_activate) {
        this.is_activate = is_activate;
    }

    public void setIs_show_activity(int is_show_activity) {
        this.is_show_activity = is_show_activity;
    }

    public void setOpen_require_goods_order(String open_require_goods_order) {
        this.open_require_goods_order = open_require_goods_order;
    }

    public void setPay_config(PayConfigDTO pay_config) {
        this.pay_config = pay_config;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public void setView_money(String view_money) {
        this.view_money = view_money;
    }

    public void setView_promote_price(int view_promote_price) {
        this.view_promote_price = view_promote_price;
    }

    /**
     * Static nested, so it can be created without a ShopStatusInfo. Every flag in it is an int
     * that reads 0 when unset.
     */
    public static class PayConfigDTO {

        /**
         * The only text field in this class, so any time arithmetic on it needs parsing by the
         * caller.
         */
        private String cancel_time;
        private int is_wine_card;
        private int is_wallet;
        private int is_deposit;
        private int is_weixin;
        private int is_arrive;
        private int is_sign;
        private int delivery_status;

        public String getCancel_time() {
            return cancel_time;
        }

        public int getDelivery_status() {
            return delivery_status;
        }

        public int getIs_arrive() {
            return is_arrive;
        }

        public int getIs_deposit() {
            return is_deposit;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public int getIs_wallet() {
            return is_wallet;
        }

        public int getIs_weixin() {
            return is_weixin;
        }

        public int getIs_wine_card() {
            return is_wine_card;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public void setDelivery_status(int delivery_status) {
            this.delivery_status = delivery_status;
        }

        public void setIs_arrive(int is_arrive) {
            this.is_arrive = is_arrive;
        }

        public void setIs_deposit(int is_deposit) {
            this.is_deposit = is_deposit;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setIs_wallet(int is_wallet) {
            this.is_wallet = is_wallet;
        }

        public void setIs_weixin(int is_weixin) {
            this.is_weixin = is_weixin;
        }

        public void setIs_wine_card(int is_wine_card) {
            this.is_wine_card = is_wine_card;
        }
    }
}
