/*
 * Holds a page number and a list of rows. Each row carries an amount and three date strings, and
 * all values stay as text with no parsing or range checks.
 */
package com.galvelio.place.money.model;

import java.util.List;

/**
 * 每日营业额数据
 */

public class BillCalendarInfo {


    /**
     * current_page : 1
     * data : [{"amountAll":"600","date":"2022-11-06","first_date":"2022-09-26","last_date":"2022-10-17"}]
     */

    private int current_page;
    /**
     * Null until set, since no empty list is created here, so check it before iterating or reading
     * its size.
     */
    private List<DataDTO> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Every field is a String, and the sample rows show amountAll as "600", so sums need parsing
     * first.
     */
    public static class DataDTO {
        /**
         * amountAll : 600
         * date : 2022-11-06
         * first_date : 2022-09-26
         * last_date : 2022-10-17
         */

        private String amountAll;
        /**
         * Dates stay as text, so sorting or comparing them needs parsing by the caller; string
         * order only works if every date has the same fixed format.
         */
        private String date;
        private String first_date;
        private String last_date;

        public String getAmountAll() {
            return amountAll;
        }

        public String getDate() {
            return date;
        }

        public String getFirst_date() {
            return first_date;
        }

        public String getLast_date() {
            return last_date;
        }

        public void setAmountAll(String amountAll) {
            this.amountAll = amountAll;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFirst_date(String first_date) {
            this.first_date = first_date;
        }

        public void setLast_date(String last_date) {
            this.last_date = last_date;
        }
    }
}
