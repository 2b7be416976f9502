/*
 * Models coupon records as nested plain objects: the outer data list holds DataDTO entries, each
 * DataDTO may point to an ActivityDTO, that may point to an AtivityduijiusDTO, and that may point
 * to a GoodsDTO. The classes only store and return values, so every reference in the chain is null
 * until set and readers must check each level before going deeper.
 */
package com.galvelio.place.money.model;

import java.util.List;

public class MyCouponInfo {

    /**
     * Stored by reference and null until set, so a missing list and an empty list are different
     * states for callers.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One coupon record; its id is a String while ActivityDTO.id is an int, so comparing the two
     * needs a conversion.
     */
    public static class DataDTO {

        private String id;
        /**
         * activity_id sits beside the nested activity object, and nothing here keeps the two in
         * step, so they can disagree if set separately.
         */
        private int activity_id;
        private String use_type;
        /**
         * created_at, expires and updated_at are raw strings; any expiry or ordering check must
         * parse them first, since string comparison only orders them if the format sorts
         * lexically.
         */
        private String created_at;
        private String expires;
        /**
         * used_time, using_time and order_id are typed Object, so they can hold any value or null;
         * test with instanceof before casting.
         */
        private Object used_time;
        private String updated_at;
        private Object using_time;
        private String platform;
        private int shop_id;
        private Object order_id;
        private ActivityDTO activity;
        /**
         * Defaults to false and is changed only by setChecked; the field name isChecked and the
         * parameter checked differ, so the assignment needs no this.
         */
        private boolean isChecked;

        public String getId() {
            return id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public String getUse_type() {
            return use_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getExpires() {
            return expires;
        }

        public Object getUsed_time() {
            return used_time;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public Object getUsing_time() {
            return using_time;
        }

        public String getPlatform() {
            return platform;
        }

        public int getShop_id() {
            return shop_id;
        }

        public Object getOrder_id() {
            return order_id;
        }

        public ActivityDTO getActivity() {
            return activity;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setExpires(String expires) {
            this.expires = expires;
        }

        public void setUsed_time(Object used_time) {
            this.used_time = used_time;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUsing_time(Object using_time) {
            this.using_time = using_time;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setOrder_id(Object order_id) {
            this.order_id = order_id;
        }

        public void setActivity(ActivityDTO activity) {
            this.activity = activity;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Details reached through DataDTO.activity; type, pay_type and status are plain ints with
         * no named constants here, so their meaning comes from whatever fills them.
         */
        public static class ActivityDTO {

            private int id;
            private int type;
            private String name;
            private String description;
            /**
             * face_value is a String, so arithmetic on it requires parsing and handling text that
             * does not parse.
             */
            private String face_value;
            /**
             * use_days and limit_count read 0 when never set, the same as an explicit 0.
             */
            private int use_days;
            private int limit_count;
            private int pay_type;
            private int status;
            private String created_at;
            private String updated_at;
            /**
             * AtivityduijiusDTO is declared as a sibling inside DataDTO, not inside ActivityDTO;
             * as static nested classes of the same outer class they can name each other directly.
             */
            private AtivityduijiusDTO activityduijius;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getFace_value() {
                return face_value;
            }

            public int getUse_days() {
                return use_days;
            }

            public int getLimit_count() {
                return limit_count;
            }

            public int getPay_type() {
                return pay_type;
            }

            public int getStatus() {
                return status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public AtivityduijiusDTO getActivityduijius() {
                return activityduijius;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFace_value(String face_value) {
                this.face_value = face_value;
            }

            public void setUse_days(int use_days) {
                this.use_days = use_days;
            }

            public void setLimit_count(int limit_count) {
                this.limit_count = limit_count;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setActivityduijius(AtivityduijiusDTO activityduijius) {
                this.activityduijius = activityduijius;
            }
        }

        /**
         * Links to goods by both good_id and a nested GoodsDTO; good_id is an int while
         * GoodsDTO.id is a String, and nothing ties the two together.
         */
        public static class AtivityduijiusDTO {

            private int good_id;
            private int good_num;
            private GoodsDTO goods;

            public int getGood_id() {
                return good_id;
            }

            public int getGood_num() {
                return good_num;
            }

            public GoodsDTO getGoods() {
                return goods;
            }

            public void setGood_id(int good_id) {
                this.good_id = good_id;
            }

            public void setGood_num(int good_num) {
                this.good_num = good_num;
            }

            public void setGoods(GoodsDTO goods) {
                this.goods = goods;
            }
        }

        /**
         * Last level of the chain: an id and a name, both strings and null until set.
         */
        public static class GoodsDTO {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
