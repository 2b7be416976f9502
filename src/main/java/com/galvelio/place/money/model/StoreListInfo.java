package com.galvelio.place.money.model;

import java.util.List;

/**
 * Answer of the login call: the shops the phone may choose from.
 */
public class StoreListInfo {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private String shop_id;
        private String name;

        public String getShop_id() {
            return shop_id;
        }

        public String getName() {
            return name;
        }
    }
}
