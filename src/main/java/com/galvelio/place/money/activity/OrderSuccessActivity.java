/*
 * Confirmation screen shown after an order is placed. It displays the distributor and order number
 * passed as intent extras, plus a tip sentence that names the distributor in colored HTML. All
 * three buttons finish the screen. The order-list button first opens OrderListActivity, and the
 * close button first posts two EventBus events.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.util.IntentUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.WindowUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderSuccessActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_distributor)
    TextView tvOrderDistributor;
    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;


    /**
     * Binding must come after setContentView, which onCreate calls first, because the view lookups
     * search that layout. The tip reads tvOrderDistributor's text, so it must be set after the
     * distributor line.
     */
    private void setupViews() {
        ButterKnife.bind(this);

        WindowUtils.setColor(OrderSuccessActivity.this, getResources().getColor(R.color.black));

        tvTitle.setText("订货成功");
        tvOrderDistributor.setText(StringUtils.null2Length0(getIntent().getStringExtra(IntentUtil.INTENT_ORDER_DISTRIBUTOR)));
        tvOrderNumber.setText(StringUtils.null2Length0(getIntent().getStringExtra(IntentUtil.INTENT_ORDER_NUMBER)));
        tvOrderTip.setText(Html.fromHtml(String.format("您的订单将由<font color='#3065EE'>%s</font>配送", tvOrderDistributor.getText().toString())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        setupViews();
    }


    @OnClick(R.id.tv_order_list)
    public void onOrderClicked() {
        // The list is started before finish, so it replaces this screen rather than returning to
        // it.
        startActivity(new Intent(OrderSuccessActivity.this, OrderListActivity.class));
        finish();
    }

    @OnClick(R.id.tv_order_close)
    public void onGoodsClicked() {
        // Posts two events, tagged GoodFragment and couponFinish, to the default bus, then closes
        // the screen.
        EventBus.getDefault().post(new EventBusEntity("GoodFragment"));
        EventBus.getDefault().post(new EventBusEntity("couponFinish"));
        finish();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
