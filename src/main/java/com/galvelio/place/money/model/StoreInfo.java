/*
 * Holds a store record and its application as nested plain objects. StoreInfo carries the name,
 * code, region codes, address, status and timestamps. A StoreApplyInfoDTO holds the application's
 * ids, type and reply, and its OtherInfoDTO holds the submitted business, identity and bank
 * details, with picture references as text. Data is reached by chaining getters, for example
 * getStore_apply_info().getOther_info().getBank_name(). Each link is null until set, so each step
 * needs a null check. No method validates, formats or derives anything.
 */
package com.galvelio.place.money.model;

public class StoreInfo {

    /**
     * Region codes are kept as text, so leading zeros are preserved. Compare them with equals
     * rather than by numeric order.
     */
    private String province_code;
    private String area_code;
    /**
     * Four fields in this class are typed Object, so each may hold a value of any type or null.
     * Callers must check the value with instanceof before casting it.
     */
    private Object settle_count;
    private Object referrer_name;
    /**
     * An int, so an unset status reads 0 and cannot be told apart from a stored status of 0.
     */
    private int status;
    private String created_at;
    /**
     * Stored by reference from the setter, so changes made through the returned object are visible
     * to every holder of this StoreInfo.
     */
    private StoreApplyInfoDTO store_apply_info;
    private Object payment_qrcode_url;
    private String code;
    private Object referrer_id;
    /**
     * Timestamps are text and are never parsed here. Ordering records by them works only if the
     * strings share a sortable format.
     */
    private String updated_at;
    private String name;
    private String address_details;
    private String city_code;

    public String getAddress_details() {
        return address_details;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCode() {
        return code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getName() {
        return name;
    }

    public Object getPayment_qrcode_url() {
        return payment_qrcode_url;
    }

    public String getProvince_code() {
        return province_code;
    }

    public Object getReferrer_id() {
        return referrer_id;
    }

    public Object getReferrer_name() {
        return referrer_name;
    }

    public Object getSettle_count() {
        return settle_count;
    }

    public int getStatus() {
        return status;
    }

    public StoreApplyInfoDTO getStore_apply_info() {
        return store_apply_info;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAddress_details(String address_details) {
        this.address_details = address_details;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayment_qrcode_url(Object payment_qrcode_url) {
        this.payment_qrcode_url = payment_qrcode_url;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setReferrer_id(Object referrer_id) {
        this.referrer_id = referrer_id;
    }

    public void setReferrer_name(Object referrer_name) {
        this.referrer_name = referrer_name;
    }

    public void setSettle_count(Object settle_count) {
        this.settle_count = settle_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStore_apply_info(StoreApplyInfoDTO store_apply_info) {
        this.store_apply_info = store_apply_info;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Static nested application record. Nothing compares its store_id with the outer record, which
     * has no integer id field to compare against.
     */
    public static class StoreApplyInfoDTO {

        /**
         * This reply is typed Object, while OtherInfoDTO has its own reply field typed String. The
         * two share a name but not a type, and each must be read from its own object.
         */
        private Object reply;
        private String created_at;
        private String updated_at;
        private int id;
        /**
         * Null until setOther_info is called, so the second link of the getter chain can fail even
         * when the application itself is present.
         */
        private OtherInfoDTO other_info;
        private int type;
        /**
         * Defaults to 0 when unset, so 0 cannot be told apart from a missing store id.
         */
        private int store_id;

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public OtherInfoDTO getOther_info() {
            return other_info;
        }

        public Object getReply() {
            return reply;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOther_info(OtherInfoDTO other_info) {
            this.other_info = other_info;
        }

        public void setReply(Object reply) {
            this.reply = reply;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Holds submitted details as text fields: business names, license and identity numbers,
         * terms, a mobile number, the bank's province, city and district, the bank name and card
         * account, a referrer code, and several picture references. Category is the only int. No
         * field has a format check, so each accepts any string or null.
         */
        public static class OtherInfoDTO {

            /**
             * The bank area is split into district, province and city fields that are set
             * independently, and nothing keeps them consistent with each other.
             */
            private String bank_area_district;
            private String business_name;
            /**
             * Picture fields are plain Strings, with no check that they refer to anything.
             */
            private String corporate_identity_person_pic;
            private String bank_name;
            private String corporate_identity_account;
            /**
             * Kept as text, so formatting such as a leading plus sign or leading zeros is
             * preserved.
             */
            private String mobile;
            private String business_license_pic;
            /**
             * The only int in this class, so it reads 0 when unset while every other field reads
             * null.
             */
            private int category;
            private String corporate_identity_term;
            private String referrer_code;
            private String store_cashier_pic;
            private String corporate_identity_front_pic;
            private String business_term;
            private String store_panorama_pic;
            private String business_license_type;
            private String bank_area_province;
            private String corporate_identity_back_pic;
            private String business_license_account;
            private String bank_card_pic;
            private String corporate_identity_name;
            /**
             * Account numbers are Strings, so leading zeros and long digit runs are kept exactly,
             * which an int or long would not do.
             */
            private String bank_card_account;
            private String bank_area_city;
            private String store_front_pic;
            /**
             * A String here, unlike the Object-typed reply on the enclosing application record.
             */
            private String reply;

            public String getBank_area_city() {
                return bank_area_city;
            }

            public String getBank_area_district() {
                return bank_area_district;
            }

            public String getBank_area_province() {
                return bank_area_province;
            }

            public String getBank_card_account() {
                return bank_card_account;
            }

            public String getBank_card_pic() {
                return bank_card_pic;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBusiness_license_account() {
                return business_license_account;
            }

            public String getBusiness_license_pic() {
                return business_license_pic;
            }

            public String getBusiness_license_type() {
                return business_license_type;
            }

            public String getBusiness_name() {
                return business_name;
            }

            public String getBusiness_term() {
                return business_term;
            }

            public int getCategory() {
                return category;
            }

            public String getCorporate_identity_account() {
                return corporate_identity_account;
            }

            public String getCorporate_identity_back_pic() {
                return corporate_identity_back_pic;
            }

            public String getCorporate_identity_front_pic() {
                return corporate_identity_front_pic;
            }

            public String getCorporate_identity_name() {
                return corporate_identity_name;
            }

            public String getCorporate_identity_person_pic() {
                return corporate_identity_person_pic;
            }

            public String getCorporate_identity_term() {
                return corporate_identity_term;
            }

            public String getMobile() {
                return mobile;
            }

            public String getReferrer_code() {
                return referrer_code;
            }

            public String getReply() {
                return reply;
            }

            public String getStore_cashier_pic() {
                return store_cashier_pic;
            }

            public String getStore_front_pic() {
                return store_front_pic;
            }

            public String getStore_panorama_pic() {
                return store_panorama_pic;
            }

            public void setBank_area_city(String bank_area_city) {
                this.bank_area_city = bank_area_city;
            }

            public void setBank_area_district(String bank_area_district) {
                this.bank_area_district = bank_area_district;
            }

            public void setBank_area_province(String bank_area_province) {
                this.bank_area_province = bank_area_province;
            }

            public void setBank_card_account(String bank_card_account) {
                this.bank_card_account = bank_card_account;
            }

            public void setBank_card_pic(String bank_card_pic) {
                this.bank_card_pic = bank_card_pic;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public void setBusiness_license_account(String business_license_account) {
                this.business_license_account = business_license_account;
            }

            public void setBusiness_license_pic(String business_license_pic) {
                this.business_license_pic = business_license_pic;
            }

            public void setBusiness_license_type(String business_license_type) {
                this.business_license_type = business_license_type;
            }

            public void setBusiness_name(String business_name) {
                this.business_name = business_name;
            }

            public void setBusiness_term(String business_term) {
                this.business_term = business_term;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setCorporate_identity_account(String corporate_identity_account) {
                this.corporate_identity_account = corporate_identity_account;
            }

            public void setCorporate_identity_back_pic(String corporate_identity_back_pic) {
                this.corporate_identity_back_pic = corporate_identity_back_pic;
            }

            public void setCorporate_identity_front_pic(String corporate_identity_front_pic) {
                this.corporate_identity_front_pic = corporate_identity_front_pic;
            }

            public void setCorporate_identity_name(String corporate_identity_name) {
                this.corporate_identity_name = corporate_identity_name;
            }

            public void setCorporate_identity_person_pic(String corporate_identity_person_pic) {
                this.corporate_identity_person_pic = corporate_identity_person_pic;
            }

            public void setCorporate_identity_term(String corporate_identity_term) {
                this.corporate_identity_term = corporate_identity_term;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setReferrer_code(String referrer_code) {
                this.referrer_code = referrer_code;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public void setStore_cashier_pic(String store_cashier_pic) {
                this.store_cashier_pic = store_cashier_pic;
            }

            public void setStore_front_pic(String store_front_pic) {
                this.store_front_pic = store_front_pic;
            }

            public void setStore_panorama_pic(String store_panorama_pic) {
                this.store_panorama_pic = store_panorama_pic;
            }
        }
    }
}
