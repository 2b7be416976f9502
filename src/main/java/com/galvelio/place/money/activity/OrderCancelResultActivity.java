/*
 * Shows the result of an order cancellation with the distributor name taken from the intent. Back
 * and finish both post an "order" EventBusEntity and then close the screen.
 */
package com.galvelio.place.money.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.WindowUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderCancelResultActivity extends BaseActivity{

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * The caller must put the distributor under this same key, or getStringExtra returns null.
     */
    private String extraKey="ORDER_DISTRIBUTOR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        String distributor=getIntent().getStringExtra(extraKey);
        // A missing extra arrives as null and goes through StringUtils.null2Length0 before
        // display.
        tvName.setText(StringUtils.null2Length0(distributor));
    }


    @OnClick({R.id.rl_back, R.id.tv_finish})
    public void onViewClicked() {
        // The event is posted before finish, so EventBus subscribers learn of it as this screen
        // closes.
        EventBus.getDefault().post(new EventBusEntity("order"));
        finish();
    }
}
