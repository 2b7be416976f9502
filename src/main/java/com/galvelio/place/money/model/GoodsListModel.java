/*
 * Holds the goods catalogue as a three-level tree, from category to SPU to SKU, with cart
 * quantities kept on the SPU and SKU nodes through their count setters. All three classes are
 * Serializable, so a list of categories, counts included, can be put into an Intent.
 */
package com.galvelio.place.money.model;

import java.io.Serializable;
import java.util.List;

/**
 * A goods category with its SPUs, each with its SKUs. Counts are the units in the cart. The whole
 * tree is Serializable because screens pass lists of categories as Intent extras.
 */
public class GoodsListModel implements Serializable {

    private int id;
    private String name;
    private String created_at;
    private String updated_at;
    /**
     * May be null or empty, so code walking the tree has to check it before iterating.
     */
    private List<SpuGoodsBean> spu_goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public List<SpuGoodsBean> getSpu_goods() {
        return spu_goods;
    }

    public void setSpu_goods(List<SpuGoodsBean> spu_goods) {
        this.spu_goods = spu_goods;
    }

    /**
     * Only count has a setter here, so the cart quantity is the one field screens change after
     * loading. A new object starts with count 0.
     */
    public static class SpuGoodsBean implements Serializable {

        private int id;
        private String name;
        private int count;
        /**
         * Price is kept as the text received, so any total needs parsing before arithmetic.
         */
        private String price;
        private String image_path;
        private List<SkuGoodsBean> sku_goods;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPrice() {
            return price;
        }

        public String getImage_path() {
            return image_path;
        }

        public List<SkuGoodsBean> getSku_goods() {
            return sku_goods;
        }

        /**
         * A SPU's count and its SKUs' counts are separate fields. Nothing here derives one from
         * the others, so a SPU total does not follow SKU changes by itself.
         */
        public static class SkuGoodsBean implements Serializable {

            private int id;
            private String name;
            private String spec;
            private int count;
            private String price;
            private String raw_price;
            /**
             * promote is the only numeric price-related field; price and raw_price stay strings.
             */
            private double promote;
            private String image_path;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSpec() {
                return spec;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getPrice() {
                return price;
            }

            public String getRaw_price() {
                return raw_price;
            }

            public double getPromote() {
                return promote;
            }

            public String getImage_path() {
                return image_path;
            }
        }
    }
}
