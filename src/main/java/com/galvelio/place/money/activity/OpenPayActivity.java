/*
 * Shows the cashier offer with two actions: back simply closes the screen, and the sign button
 * opens CashierSignActivity and closes this one.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvelio.place.money.R;
import com.galvelio.place.money.util.WindowUtils;

/**
 * Offers to open the cashier (收银台) service; the button leads to the sign-up screen
 * CashierSignActivity and closes this one. No extras.
 */
public class OpenPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_pay);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        findViewById(R.id.rl_open_pay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_open_pay_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish right after starting the sign-up screen removes this screen from
                // the back stack, so backing out of sign-up skips this offer.
                startActivity(new Intent(OpenPayActivity.this, CashierSignActivity.class));
                finish();
            }
        });
    }
}
