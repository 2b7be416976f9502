package com.galvelio.place.money.model;

import java.util.List;

/**
 * The occupation list ({list:[{id, name}, ...]}) offered when opening an account.
 */
public class Work {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
