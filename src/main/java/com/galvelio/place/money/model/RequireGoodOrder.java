/*
 * Holds a month's totals in mixed types, with amountAll and goodsCount as strings and orderCount
 * as an int, plus one row per goods with its count, price and spec.
 */
package com.galvelio.place.money.model;

import java.util.List;

/**
 * A month of order statistics: totals and one row per goods.
 */
public class RequireGoodOrder {

    private String amountAll;
    private int orderCount;
    private String goodsCount;
    private List<DataDTO> data;

    public String getAmountAll() {
        return amountAll;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * This is a boxed Integer, so it can be null, and unboxing it into an int without a check
         * throws NullPointerException.
         */
        private Integer total_count;
        private String price;
        private GoodsDTO goods;

        public Integer getTotal_count() {
            return total_count;
        }

        public String getPrice() {
            return price;
        }

        public GoodsDTO getGoods() {
            return goods;
        }

        public static class GoodsDTO {

            private String spu_name;
            private String spec;

            public String getSpu_name() {
                return spu_name;
            }

            public String getSpec() {
                return spec;
            }
        }
    }
}
