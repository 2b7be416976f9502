/*
 * Holds one page of subsidy coupons. total counts the whole tab, so it can exceed the size of data
 * on any single page.
 */
package com.galvelio.place.money.model;

import java.util.List;

/**
 * One page of the shop's subsidy coupons and the total count of the tab.
 */
public class IntegralCouponInfo {

    private int total;
    private List<DataDTO> data;

    public int getTotal() {
        return total;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        /**
         * "0" withdrawable, "1"/"3" under review, "2" withdrawn.
         */
        private String status;
        private String title;
        /**
         * credit is kept as text, as are all three time fields.
         */
        private String credit;
        private String created_at;
        private String apply_time;
        private String release_time;

        public String getId() {
            return id;
        }

        /**
         * status is text, so compare it with equals. "1" and "3" both mean under review, and a
         * value outside 0–3 matches no listed state.
         */
        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getCredit() {
            return credit;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getApply_time() {
            return apply_time;
        }

        public String getRelease_time() {
            return release_time;
        }
    }
}
