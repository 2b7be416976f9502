package com.galvelio.place.money.model;

import java.util.List;

/**
 * Answer of ApiService.fetchNewGoods: the goods categories.
 */
public class GoodsData {

    private List<GoodsListModel> data;

    public List<GoodsListModel> getData() {
        return data;
    }
}
