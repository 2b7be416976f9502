/*
 * Holds the list of shops for an account. Each entry pairs a shop id and a survey flag with a
 * nested shop record that has an id, a name and an int version. Every class only stores and
 * returns what is set, and nothing is computed.
 */
package com.galvelio.place.money.model;

import java.util.List;

/**
 * 账户拥有的所有店铺列表
 */
public class AdminShops {

    /**
     * Null until set, since no empty list is created here, so check it before iterating.
     */
    private List<ShopsBean> shops;

    public List<ShopsBean> getShops() {
        return shops;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    public static class ShopsBean {

        /**
         * Kept as a string rather than a boolean, so compare its text with equals.
         */
        private String isSurvey;
        private ShopBean shop;
        private String shop_id;

        public String getIsSurvey() {
            return isSurvey;
        }

        public ShopBean getShop() {
            return shop;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setIsSurvey(String isSurvey) {
            this.isSurvey = isSurvey;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public static class ShopBean {

            private String id;
            private int mini_version;
            private String name;

            public String getId() {
                return id;
            }

            public int getMini_version() {
                return mini_version;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMini_version(int mini_version) {
                this.mini_version = mini_version;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
