/*
 * Holds one page of bill rows with paging metadata: current, last and per-page numbers, a total,
 * page URLs and path. Each row keeps its creation time, payment type and amount as strings.
 * Nothing is computed, and each field keeps whatever was set.
 */
package com.galvelio.place.money.model;

import java.util.List;

/**
 * 账单信息
 */

public class BillInfo {

    /**
     * current_page : 1
     * data : [{"created_at":"2022-11-06 08:30:31","pay_type":"","total_amount":"240"},{"created_at":"2022-11-06 08:30:31","pay_type":"","total_amount":"180"},{"created_at":"2022-11-06 08:30:31","pay_type":"","total_amount":"180"}]
     * from : 1
     * last_page : 4
     * per_page : 15
     * prev_page_url : null
     * to : 15
     * total : 60
     */

    private int current_page;
    private String first_page_url;
    /**
     * Typed Object, so the value may arrive as a number, a string or null; the sample shows null
     * for prev_page_url. Check for null and cast only after testing the type.
     */
    private Object from;
    private int last_page;
    private String last_page_url;
    /**
     * next_page_url and prev_page_url are Object rather than String, so a missing neighbour page
     * shows up as null and not as an empty string.
     */
    private Object next_page_url;
    private String path;
    /**
     * From the sample, 60 records at 15 per page give last_page 4 (60 / 15), and page 1 covers
     * rows 1 to 15, as from and to show.
     */
    private int per_page;
    private Object prev_page_url;
    private Object to;
    private int total;
    /**
     * Null until set; a page with no rows may still need a null check here.
     */
    private List<DataDTO> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getFirst_page_url() {
        return first_page_url;
    }

    public Object getFrom() {
        return from;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getLast_page_url() {
        return last_page_url;
    }

    public Object getNext_page_url() {
        return next_page_url;
    }

    public String getPath() {
        return path;
    }

    public int getPer_page() {
        return per_page;
    }

    public Object getPrev_page_url() {
        return prev_page_url;
    }

    public Object getTo() {
        return to;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setFirst_page_url(String first_page_url) {
        this.first_page_url = first_page_url;
    }

    public void setFrom(Object from) {
        this.from = from;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setLast_page_url(String last_page_url) {
        this.last_page_url = last_page_url;
    }

    public void setNext_page_url(Object next_page_url) {
        this.next_page_url = next_page_url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setPrev_page_url(Object prev_page_url) {
        this.prev_page_url = prev_page_url;
    }

    public void setTo(Object to) {
        this.to = to;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataDTO {
        /**
         * created_at : 2022-11-06 08:30:31
         * pay_type :
         * total_amount : 240
         */

        private String created_at;
        /**
         * Empty in every sample row, so code that reads it must handle an empty string.
         */
        private String pay_type;
        /**
         * A string such as "240", so summing rows needs parsing first.
         */
        private String total_amount;

        public String getCreated_at() {
            return created_at;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }
}
