/*
 * Holds a top-level creation time and a list of cash-out records. Each record carries string ids
 * that link it to a shop, a credit and a verification, plus an apply time, cash, credit value and
 * a release flag. Every value is kept as text, and nothing is parsed or checked.
 */
package com.galvelio.place.money.model;

import java.util.List;

/**
 * 提现明细
 */

public class CashOutDetails {


    /**
     * cashOutDetails : [{"apply_time":"2022-09-15 16:08:48","cash":"0","credit_id":"2","credit_value":"0","id":"11","is_release":"1","shop_id":"1410052","verification_id":"45"},{"apply_time":"2022-09-22 09:42:30","cash":"0","credit_id":"5","credit_value":"0","id":"41","is_release":"1","shop_id":"1410052","verification_id":"60"},{"apply_time":"2022-09-22 10:27:37","cash":"0","credit_id":"5","credit_value":"0","id":"54","is_release":"1","shop_id":"1410052","verification_id":"61"},{"apply_time":"2022-09-23 09:43:09","cash":"0","credit_id":"5","credit_value":"0","id":"63","is_release":"1","shop_id":"1410052","verification_id":"65"}]
     * created_at : 2022-09-15 16:08:48
     */

    private List<CashOutDetailsDTO> cashOutDetails;
    /**
     * A timestamp at the top level, separate from the list. In the sample it equals the first
     * record's apply_time, but nothing here keeps the two in step.
     */
    private String created_at;

    public List<CashOutDetailsDTO> getCashOutDetails() {
        return cashOutDetails;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * Stores the given list as is. A null argument leaves the field null, and callers must check
     * for that before iterating.
     */
    public void setCashOutDetails(List<CashOutDetailsDTO> cashOutDetails) {
        this.cashOutDetails = cashOutDetails;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * One cash-out record. All eight fields are strings, so numeric use needs parsing.
     */
    public static class CashOutDetailsDTO {
        /**
         * apply_time : 2022-09-15 16:08:48
         * cash : 0
         * credit_id : 2
         * credit_value : 0
         * id : 11
         * is_release : 1
         * shop_id : 1410052
         * verification_id : 45
         */

        private String apply_time;
        /**
         * cash and credit_value are strings ("0" in the sample), so sums or comparisons need
         * parsing, and a non-numeric value fails there rather than here.
         */
        private String cash;
        private String credit_id;
        private String credit_value;
        private String id;
        /**
         * A string flag, "1" in all sample rows, so compare it as text, not as a boolean or an
         * int.
         */
        private String is_release;
        /**
         * The ids are strings, such as "1410052", so compare them with equals rather than ==,
         * because == checks identity.
         */
        private String shop_id;
        private String verification_id;

        public String getApply_time() {
            return apply_time;
        }

        public String getCash() {
            return cash;
        }

        public String getCredit_id() {
            return credit_id;
        }

        public String getCredit_value() {
            return credit_value;
        }

        public String getId() {
            return id;
        }

        public String getIs_release() {
            return is_release;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getVerification_id() {
            return verification_id;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setCredit_id(String credit_id) {
            this.credit_id = credit_id;
        }

        public void setCredit_value(String credit_value) {
            this.credit_value = credit_value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_release(String is_release) {
            this.is_release = is_release;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setVerification_id(String verification_id) {
            this.verification_id = verification_id;
        }
    }
}
