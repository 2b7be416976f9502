/*
 * Holds a credit summary: a list of credit records, a sum of values, a withdrawable amount and a
 * flag for whether withdrawal is allowed. Each record carries string ids and values plus a nested
 * CreditDTO with a name, value, icon path and max count. The summary fields are ints and a
 * boolean, while the record values are strings. Nothing here computes the sum from the records, so
 * the two can disagree.
 */
package com.galvelio.place.money.model;

import java.util.List;

/**
 *     积分明细
 */

public class CreditsDetails {


    /**
     * creditsDetails : [{"created_at":"2022-09-22 10:31:12","credit":{"credit_name":"分享","credit_value":0,"icon_image":"galvelio/shopNS/agencyIcon/fx.png","id":"5","max_count":"40"},"credit_id":"5","credit_value":"5","credit_value_fake":"0","id":"56","shop_id":"1410055","verification_id":"69"}]
     * creditsValueSum : 90
     * isCanWithdraw : true
     * withdrawableCredit : 90
     */

    private List<CreditsDetailsDTO> creditsDetails;
    /**
     * An int that is set directly. In the sample it reads 90, and it is not summed from
     * creditsDetails here.
     */
    private int creditsValueSum;
    /**
     * Read through isIsCanWithdraw, the getter name built from this field name, and written
     * through setIsCanWithdraw.
     */
    private boolean isCanWithdraw;
    /**
     * In the sample it equals creditsValueSum (both 90), but nothing here keeps the two in step.
     */
    private int withdrawableCredit;

    /**
     * Null until set, so check it before iterating.
     */
    public List<CreditsDetailsDTO> getCreditsDetails() {
        return creditsDetails;
    }

    public int getCreditsValueSum() {
        return creditsValueSum;
    }

    public int getWithdrawableCredit() {
        return withdrawableCredit;
    }

    public boolean isIsCanWithdraw() {
        return isCanWithdraw;
    }

    public void setCreditsDetails(List<CreditsDetailsDTO> creditsDetails) {
        this.creditsDetails = creditsDetails;
    }

    public void setCreditsValueSum(int creditsValueSum) {
        this.creditsValueSum = creditsValueSum;
    }

    public void setIsCanWithdraw(boolean isCanWithdraw) {
        this.isCanWithdraw = isCanWithdraw;
    }

    public void setWithdrawableCredit(int withdrawableCredit) {
        this.withdrawableCredit = withdrawableCredit;
    }

    /**
     * Describes the credit that a record points to. In the sample, its id ("5") equals the
     * record's credit_id.
     */
    public static class CreditDTO {
        /**
         * credit_name : 分享
         * credit_value : 0
         * icon_image : galvelio/shopNS/agencyIcon/fx.png
         * id : 5
         * max_count : 40
         */

        private String credit_name;
        /**
         * A String here, although the sample shows credit_value as a bare number 0, so reading it
         * as an int needs parsing.
         */
        private String credit_value;
        /**
         * A path with no scheme or host in the sample ("galvelio/shopNS/agencyIcon/fx.png").
         */
        private String icon_image;
        private String id;
        /**
         * A string ("40" in the sample), so parse it before comparing it with a count.
         */
        private String max_count;

        public String getCredit_name() {
            return credit_name;
        }

        public String getCredit_value() {
            return credit_value;
        }

        public String getIcon_image() {
            return icon_image;
        }

        public String getId() {
            return id;
        }

        public String getMax_count() {
            return max_count;
        }

        public void setCredit_name(String credit_name) {
            this.credit_name = credit_name;
        }

        public void setCredit_value(String credit_value) {
            this.credit_value = credit_value;
        }

        public void setIcon_image(String icon_image) {
            this.icon_image = icon_image;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMax_count(String max_count) {
            this.max_count = max_count;
        }
    }

    /**
     * One credit record with eight fields. The nested credit may be null, so guard for null before
     * reading its name or icon.
     */
    public static class CreditsDetailsDTO {
        /**
         * created_at : 2022-09-22 10:31:12
         * credit : {"credit_name":"分享","credit_value":0,"icon_image":"galvelio/shopNS/agencyIcon/fx.png","id":"5","max_count":"40"}
         * credit_id : 5
         * credit_value : 5
         * credit_value_fake : 0
         * id : 56
         * shop_id : 1410055
         * verification_id : 69
         */

        private String created_at;
        private CreditDTO credit;
        private String credit_id;
        private String credit_value;
        /**
         * Sits beside credit_value. In the sample the two differ ("0" and "5"), so they are not
         * interchangeable.
         */
        private String credit_value_fake;
        private String id;
        private String shop_id;
        private String verification_id;

        public String getCreated_at() {
            return created_at;
        }

        public CreditDTO getCredit() {
            return credit;
        }

        public String getCredit_id() {
            return credit_id;
        }

        public String getCredit_value() {
            return credit_value;
        }

        public String getCredit_value_fake() {
            return credit_value_fake;
        }

        public String getId() {
            return id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getVerification_id() {
            return verification_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCredit(CreditDTO credit) {
            this.credit = credit;
        }

        public void setCredit_id(String credit_id) {
            this.credit_id = credit_id;
        }

        public void setCredit_value(String credit_value) {
            this.credit_value = credit_value;}

        public void setCredit_value_fake(String credit_value_fake) {
            this.credit_value_fake = credit_value_fake;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setVerification_id(String verification_id) {
            this.verification_id = verification_id;
        }
    }
}
