/*
 * Shows the coupon explanation as a full-width window sized to its content; the close control
 * finishes it.
 */
package com.galvelio.place.money.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;

public class CouponExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_explain);
        ButterKnife.bind(this);
        setupWindow();
    }

    private void setupWindow() {
        ButterKnife.bind(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        this.getWindow().setLayout(-1, -2);
    }

    @OnClick(R.id.tv_close)
    public void close(View view) {
        finish();
    }
}
