/*
 * Holds a shop's details as plain mutable fields: a name, status and type ints, latitude and
 * longitude as text, a contact phone, a credit sum string, one CouponDTO and a list of
 * VerificationsDTO. Each verification may carry a CreditsDetailDTO. Data goes in through the
 * setters and out through the getters, with no checks and no derived values. The three nested
 * classes implement Serializable and ShopInfo does not, so a coupon or a verification can be
 * written with Java serialization on its own. Writing a whole ShopInfo to an ObjectOutputStream
 * throws NotSerializableException.
 */
package com.galvelio.place.money.model;

import java.io.Serializable;
import java.util.List;

public class ShopInfo {

    /**
     * Coordinates are kept as text, so any distance or map work must parse lat and lng first and
     * treat null as unset.
     */
    private String lng;
    private int shopStatus;
    private String coupon_status;
    private String name;
    private CouponDTO coupon;
    private String lat;
    private int opening;
    /**
     * Names mix camelCase (ceditSum, shopStatus) with underscored ones, and each accessor copies
     * its field's spelling exactly. Anything that maps these properties by name must match each
     * spelling as written.
     */
    private String ceditSum;
    private int type;
    private String contract_phone;
    private int activity_status;
    private String rule_type;
    /**
     * The setter stores the list reference it receives and the getter returns that same reference,
     * so callers share it and can mutate it. If the list was never set, getVerifications() returns
     * null rather than an empty list.
     */
    private List<VerificationsDTO> verifications;

    public int getActivity_status() {
        return activity_status;
    }

    public String getCeditSum() {
        return ceditSum;
    }

    public String getContract_phone() {
        return contract_phone;
    }

    public CouponDTO getCoupon() {
        return coupon;
    }

    public String getCoupon_status() {
        return coupon_status;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public int getOpening() {
        return opening;
    }

    public String getRule_type() {
        return rule_type;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public int getType() {
        return type;
    }

    public List<VerificationsDTO> getVerifications() {
        return verifications;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public void setCeditSum(String ceditSum) {
        this.ceditSum = ceditSum;
    }

    public void setContract_phone(String contract_phone) {
        this.contract_phone = contract_phone;
    }

    public void setCoupon(CouponDTO coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpening(int opening) {
        this.opening = opening;
    }

    public void setRule_type(String rule_type) {
        this.rule_type = rule_type;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerifications(List<VerificationsDTO> verifications) {
        this.verifications = verifications;
    }

    /**
     * Static nested coupon record; face_value and limit_count are Strings, so numeric checks on
     * them need parsing. No serialVersionUID is declared, so the JVM computes one from the class
     * shape. Adding or renaming fields changes that value, and coupons serialized before the
     * change no longer read back.
     */
    public static class CouponDTO implements Serializable {

        private int use_days;
        private String description;
        private String limit_count;
        private String name;
        private String face_value;
        private int type;
        private String updated_at;
        private int id;
        private int pay_type;
        private int status;
        private String created_at;

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public String getFace_value() {
            return face_value;
        }

        public int getId() {
            return id;
        }

        public String getLimit_count() {
            return limit_count;
        }

        public String getName() {
            return name;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getUse_days() {
            return use_days;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFace_value(String face_value) {
            this.face_value = face_value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLimit_count(String limit_count) {
            this.limit_count = limit_count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUse_days(int use_days) {
            this.use_days = use_days;
        }
    }

    /**
     * Static nested verification record. Scores is text, while review_status, status and category
     * are ints that read 0 when unset, so a stored 0 cannot be told apart from a missing value.
     */
    public static class VerificationsDTO implements Serializable {

        private String created_at;
        private int id;
        private int review_status;
        /**
         * Null until setCredits_detail is called. Because CreditsDetailDTO is also Serializable,
         * serializing a verification writes this detail along with it.
         */
        private CreditsDetailDTO credits_detail;
        private int category;
        private int status;
        private String scores;

        public int getCategory() {
            return category;
        }

        public String getCreated_at() {
            return created_at;
        }

        public CreditsDetailDTO getCredits_detail() {
            return credits_detail;
        }

        public int getId() {
            return id;
        }

        public int getReview_status() {
            return review_status;
        }

        public String getScores() {
            return scores;
        }

        public int getStatus() {
            return status;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCredits_detail(CreditsDetailDTO credits_detail) {
            this.credits_detail = credits_detail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Pairs a text credit value with an integer verification id. Nothing links verification_id
         * to the enclosing verification's id, so the two can hold different values.
         */
        public static class CreditsDetailDTO implements Serializable {

            private String credit_value;
            private int verification_id;

            public String getCredit_value() {
                return credit_value;
            }

            public int getVerification_id() {
                return verification_id;
            }

            public void setCredit_value(String credit_value) {
                this.credit_value = credit_value;
            }

            public void setVerification_id(int verification_id) {
                this.verification_id = verification_id;
            }
        }
    }
}
