/*
 * Holds one child record of an order as plain mutable fields. These are integer ids named id,
 * order_id, goods_id and shop_id, an int count, text timestamps, the money values price, amount
 * and raw_price as Strings, and a nested GoodsSnapshotDTO with an image path, name, spec and
 * price. Every method only reads or writes its own field, so nothing here derives amount from
 * count and price or checks that they agree. An unset int reads back as 0, and an unset String or
 * snapshot reads back as null.
 */
package com.galvelio.place.money.model;

public class RequireGoodChildOrder {

    private int id;
    private int order_id;
    private int goods_id;
    private int count;
    private String created_at;
    private String updated_at;
    private int shop_id;
    /**
     * Prices and amounts are kept as text, so this class does no rounding or arithmetic. A caller
     * that totals them must parse them and must handle null, because an unset value stays null.
     */
    private String price;
    private String amount;
    private String raw_price;
    /**
     * The setter stores the snapshot by reference, so its price can differ from the price field
     * above. Changes made through the object returned by getGoods_snapshot() are seen by every
     * holder of this instance.
     */
    private GoodsSnapshotDTO goods_snapshot;

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public GoodsSnapshotDTO getGoods_snapshot() {
        return goods_snapshot;
    }

    public int getId() {
        return id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getPrice() {
        return price;
    }

    public String getRaw_price() {
        return raw_price;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_snapshot(GoodsSnapshotDTO goods_snapshot) {
        this.goods_snapshot = goods_snapshot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRaw_price(String raw_price) {
        this.raw_price = raw_price;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Static nested, so it can be built and filled on its own without an enclosing instance. Like
     * the outer class, it has only field accessors.
     */
    public static class GoodsSnapshotDTO {

        private int id;
        private String image_path;
        private String name;
        private String spec;
        private String price;

        public int getId() {
            return id;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSpec() {
            return spec;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }
    }
}
