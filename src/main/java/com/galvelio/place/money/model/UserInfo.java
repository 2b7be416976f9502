/*
 * Wraps the shop contact block of the user answer. Every field is a String, and the address comes
 * split into province, city, area and details_address.
 */
package com.galvelio.place.money.model;

/**
 * The shop's contact details. getShop returns null when the answer has no shop.
 */
public class UserInfo {

    private ShopDTO shop;

    public ShopDTO getShop() {
        return shop;
    }

    public static class ShopDTO {

        /**
         * Each part may be null on its own, so code joining the address needs a check for each
         * field.
         */
        private String contract_name;
        private String contract_phone;
        private String details_address;
        private String province;
        private String city;
        private String area;

        public String getContract_name() {
            return contract_name;
        }

        public String getContract_phone() {
            return contract_phone;
        }

        public String getDetails_address() {
            return details_address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }
    }
}
