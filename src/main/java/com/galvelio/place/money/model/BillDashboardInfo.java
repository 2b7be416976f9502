/*
 * Holds a turnover dashboard. A single data object carries totals as BigDecimal, a rate and a code
 * as strings, a three-channel split in StyleDTO, and two lists of period buckets: one with amount
 * and count, the other split by channel. Nothing is computed, and each class only stores and
 * returns what is set. Totals use BigDecimal while the bucket fields are int, so convert them
 * before comparing.
 */
package com.galvelio.place.money.model;

import java.math.BigDecimal;
import java.util.List;

/**
 *     营业额数据
 */

public class BillDashboardInfo {

    /**
     * Null until set, so every read of the dashboard needs a null check on this object first.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * BigDecimal keeps decimal amounts exact. Compare with compareTo, because equals also
         * compares scale: 2.0 and 2.00 are not equal under equals but compareTo returns 0.
         */
        private BigDecimal handling_fee;
        private String my_payment_code;
        /**
         * Stored as text, so any arithmetic with the rate needs parsing first, and a non-numeric
         * value fails only at that point.
         */
        private String rate;
        private StyleDTO style;
        /**
         * The lists are null until set. Nothing here ties their length or period boundaries to
         * each other or to the totals.
         */
        private List<SubAmountDTO> sub_amount;
        private List<SubPayAmountDTO> sub_pay_amount;
        private BigDecimal total_amount;
        /**
         * A BigDecimal here, while SubAmountDTO.count is an int, so mixing the two needs a
         * conversion such as BigDecimal.valueOf.
         */
        private BigDecimal total_count;
        private BigDecimal total_real;

        public BigDecimal getHandling_fee() {
            return handling_fee;
        }

        public String getMy_payment_code() {
            return my_payment_code;
        }

        public String getRate() {
            return rate;
        }

        public StyleDTO getStyle() {
            return style;
        }

        public List<SubAmountDTO> getSub_amount() {
            return sub_amount;
        }

        public List<SubPayAmountDTO> getSub_pay_amount() {
            return sub_pay_amount;
        }

        public BigDecimal getTotal_amount() {
            return total_amount;
        }

        public BigDecimal getTotal_count() {
            return total_count;
        }

        public BigDecimal getTotal_real() {
            return total_real;
        }

        public void setHandling_fee(BigDecimal handling_fee) {
            this.handling_fee = handling_fee;
        }

        public void setMy_payment_code(String my_payment_code) {
            this.my_payment_code = my_payment_code;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setStyle(StyleDTO style) {
            this.style = style;
        }

        public void setSub_amount(List<SubAmountDTO> sub_amount) {
            this.sub_amount = sub_amount;
        }

        public void setSub_pay_amount(List<SubPayAmountDTO> sub_pay_amount) {
            this.sub_pay_amount = sub_pay_amount;
        }

        public void setTotal_amount(BigDecimal total_amount) {
            this.total_amount = total_amount;
        }

        public void setTotal_count(BigDecimal total_count) {
            this.total_count = total_count;
        }

        public void setTotal_real(BigDecimal total_real) {
            this.total_real = total_real;
        }

        /**
         * Splits an amount across three payment channels as BigDecimal. Nothing in the class ties
         * the three values to total_amount, so a caller that needs them to agree must check.
         */
        public static class StyleDTO {
            private BigDecimal alipay_amount;
            private BigDecimal quick_pass_amount;
            private BigDecimal wechat_amount;

            public BigDecimal getAlipay_amount() {
                return alipay_amount;
            }

            public BigDecimal getQuick_pass_amount() {
                return quick_pass_amount;
            }

            public BigDecimal getWechat_amount() {
                return wechat_amount;
            }

            public void setAlipay_amount(BigDecimal alipay_amount) {
                this.alipay_amount = alipay_amount;
            }

            public void setQuick_pass_amount(BigDecimal quick_pass_amount) {
                this.quick_pass_amount = quick_pass_amount;
            }

            public void setWechat_amount(BigDecimal wechat_amount) {
                this.wechat_amount = wechat_amount;
            }
        }

        /**
         * A period bucket split by channel. Its begin and end strings take a shorter form in the
         * sample than SubAmountDTO's, which also carry a time of day, so the two lists cannot be
         * matched by comparing strings directly.
         */
        public static class SubPayAmountDTO {
            /**
             * alipay : 0
             * beginDate : 01-01
             * endDate : 01-15
             * quickPass : 0
             * wechat : 0
             */

            private int alipay;
            /**
             * Kept in the form received, so parsing and range checks are left to the caller.
             */
            private String beginDate;
            private String endDate;
            /**
             * The channel fields are ints, so they cannot hold fractions, unlike the BigDecimal
             * totals; a fractional source value cannot be stored here as is.
             */
            private int quickPass;
            private int wechat;

            public int getAlipay() {
                return alipay;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getQuickPass() {
                return quickPass;
            }

            public int getWechat() {
                return wechat;
            }

            public void setAlipay(int alipay) {
                this.alipay = alipay;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setQuickPass(int quickPass) {
                this.quickPass = quickPass;
            }

            public void setWechat(int wechat) {
                this.wechat = wechat;
            }
        }

        /**
         * A period bucket with an int amount and an int count. Its begin and end strings in the
         * sample include a time of day.
         */
        public static class SubAmountDTO {
            /**
             * amount : 0
             * beginDate : 2022-01-01 00:00:00
             * count : 0
             * endDate : 2022-01-15 00:00:00
             */

            private int amount;
            private String beginDate;
            private int count;
            private String endDate;

            public int getAmount() {
                return amount;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public int getCount() {
                return count;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }
    }
}
