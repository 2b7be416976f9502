package com.galvelio.place.money.util;

import android.content.Context;
import android.content.Intent;

import com.galvelio.place.money.activity.CashierDayActivity;
import com.galvelio.place.money.activity.CouponExchangeActivity;
import com.galvelio.place.money.activity.GetedOrderActivity;
import com.galvelio.place.money.activity.ImageLoaderActivity;
import com.galvelio.place.money.activity.OrderDetailActivity;
import com.galvelio.place.money.activity.OrderSuccessActivity;
import com.galvelio.place.money.activity.PayDialogActivity;
import com.galvelio.place.money.model.OrderCommitModel;

import java.io.Serializable;
import java.util.List;

/**
 * Starts screens with the extras they read. The extra names the started screens read under their
 * own key fields ("ORDER_ID", "TOTAL_PRICE", "selectDay", ...) are written here the same way.
 */
public class IntentUtil {

    public static final String INTENT_ORDER_NUMBER = "ORDER_NUMBER";
    public static final String INTENT_ORDER_DISTRIBUTOR = "ORDER_DISTRIBUTOR";
    public static final String INTENT_COUPON_ID = "COUPON_ID";
    public static final String INTENT_GOOD_LIST = "GOOD_LIST";
    public static final String INTENT_CONTENT = "CONTENT";
    public static final String INTENT_COUNT = "COUNT";
    /**
     * Tells OrderDetailActivity it was opened for an accepted (scanned) order.
     */
    public static final String INTENT_IS_GETEDORDER = "IS_GETEDORDER";
    /**
     * Read by GetedOrderActivity.
     */
    public static final String INTENT_ORDER_ID = "ORDER_ID";
    public static final String INTENT_DELIVERER_ID = "DELIVERER_ID";

    /**
     * The order-placed screen with the order number and the distributor's name.
     */
    public void goOrderSuccessActivity(Context context, String orderNumber, String distributor) {
        Intent intent = new Intent(context, OrderSuccessActivity.class);
        intent.putExtra(INTENT_ORDER_NUMBER, orderNumber);
        intent.putExtra(INTENT_ORDER_DISTRIBUTOR, distributor);
        context.startActivity(intent);
    }

    /**
     * An order accepted by scanning its QR code: opens its detail page marked as accepted, which
     * goes on to the payment-submit screen when the order can be submitted.
     */
    public void goGetedOrderActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra(INTENT_IS_GETEDORDER, true);
        context.startActivity(intent);
    }

    /**
     * The payment-submit ("提交货款") screen of an accepted order.
     */
    public void goGetedOrderActivity(Context context, String orderId, String delivererId) {
        Intent intent = new Intent(context, GetedOrderActivity.class);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra(INTENT_DELIVERER_ID, delivererId);
        context.startActivity(intent);
    }

    /**
     * The full-screen viewer over the paths, opened at index.
     */
    public void goImageLoaderActivity(Context context, List paths, int index) {
        Intent intent = new Intent(context, ImageLoaderActivity.class);
        intent.putExtra("IMAGE_PATH", (Serializable) paths);
        intent.putExtra("IMAGE_INDEX", index);
        context.startActivity(intent);
    }

    /**
     * The day calendar with the day ("yyyy-MM-dd") marked.
     */
    public void goCashierDayActivity(Context context, String selectDay) {
        Intent intent = new Intent(context, CashierDayActivity.class);
        intent.putExtra("selectDay", selectDay);
        context.startActivity(intent);
    }

    /**
     * The exchange screen of an exchange coupon: its text, the goods count, the coupon id and the
     * goods lines.
     */
    public void goCouponExchangeActivity(Context context, String content, String count, String couponId, List<OrderCommitModel> goods) {
        Intent intent = new Intent(context, CouponExchangeActivity.class);
        intent.putExtra(INTENT_CONTENT, content);
        intent.putExtra(INTENT_COUNT, count);
        intent.putExtra(INTENT_COUPON_ID, couponId);
        intent.putExtra(INTENT_GOOD_LIST, (Serializable) goods);
        context.startActivity(intent);
    }

    /**
     * The pay screen for a new order of the goods lines, with the total shown and the chosen
     * coupon (may be null).
     */
    public void goPayDialogActivity(Context context, List<OrderCommitModel> goods, String totalPrice, String couponId) {
        Intent intent = new Intent(context, PayDialogActivity.class);
        intent.putExtra("data", (Serializable) goods);
        intent.putExtra("TOTAL_PRICE", totalPrice);
        intent.putExtra(INTENT_COUPON_ID, couponId);
        context.startActivity(intent);
    }
}
