/*
 * Carries one order with its shop, child goods rows and payment and cancel details. The two status
 * fields have different types: pay_status is a String compared as text, while status is an int.
 * cancel_order and images_path can be null and need checks before use.
 */
package com.galvelio.place.money.model;

import java.util.List;

/**
 * One order as the detail screen shows it. cancel_order is null while no cancel was asked for.
 */
public class OrderInfo {

    private String number;
    private String created_at;
    private ShopDTO shop;
    private List<RequireGoodChildOrder> require_good_child_order;
    /**
     * count and status are ints, while amount and order_amount are strings that need parsing for
     * arithmetic.
     */
    private int count;
    private String amount;
    private String pay_type_string;
    /**
     * "1" paid, "2" unpaid.
     */
    private String pay_status;
    private String pay_time;
    /**
     * 0 to 4, see PayStatusEnum.
     */
    private int status;
    /**
     * A plain array rather than a list, and it may be null, so check for null before reading its
     * length.
     */
    private String[] images_path;
    /**
     * Test this for null before reading cancel_status.
     */
    private CancelOrderDTO cancel_order;
    private String deliverer_id;
    private String activity_type;
    private String activity_shop_id;
    private String order_amount;

    public String getNumber() {
        return number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ShopDTO getShop() {
        return shop;
    }

    public List<RequireGoodChildOrder> getRequire_good_child_order() {
        return require_good_child_order;
    }

    public int getCount() {
        return count;
    }

    public String getAmount() {
        return amount;
    }

    public String getPay_type_string() {
        return pay_type_string;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public int getStatus() {
        return status;
    }

    public String[] getImages_path() {
        return images_path;
    }

    public CancelOrderDTO getCancel_order() {
        return cancel_order;
    }

    public String getDeliverer_id() {
        return deliverer_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getActivity_shop_id() {
        return activity_shop_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    /**
     * The shop address comes in four parts, province, city, area and details_address, and a screen
     * joins them itself; each part may be null.
     */
    public static class ShopDTO {

        private String name;
        private String contract_name;
        private String province;
        private String city;
        private String area;
        private String details_address;
        private String contract_phone;

        public String getName() {
            return name;
        }

        public String getContract_name() {
            return contract_name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getDetails_address() {
            return details_address;
        }

        public String getContract_phone() {
            return contract_phone;
        }
    }

    /**
     * cancel_status is text, so compare it with equals. Because any value other than "1" or "2"
     * counts as refused, an unexpected or null status also reads as refused.
     */
    public static class CancelOrderDTO {

        /**
         * "1" pending, "2" agreed, anything else refused.
         */
        private String cancel_status;
        private String cancel_reason;
        private String cancel_reason_id;
        private String cancel_time;

        public String getCancel_status() {
            return cancel_status;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public String getCancel_reason_id() {
            return cancel_reason_id;
        }

        public String getCancel_time() {
            return cancel_time;
        }
    }
}
