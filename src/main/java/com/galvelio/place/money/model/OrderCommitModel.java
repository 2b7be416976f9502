package com.galvelio.place.money.model;

import java.io.Serializable;

/**
 * One order line as sent to the server ({"goods_id":501,"count":3}); passed between screens as a
 * Serializable list.
 */
public class OrderCommitModel implements Serializable {

    private int goods_id;
    private int count;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
