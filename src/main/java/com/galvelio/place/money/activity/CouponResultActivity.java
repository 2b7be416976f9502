/*
 * Shows a coupon result window at full width and content height; close finishes it, and commit
 * opens the coupon list and then finishes.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;

public class CouponResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_result);
        setupWindow();
    }

    private void setupWindow() {
        // Binding needs the layout set in onCreate, so setupWindow must run after setContentView.
        ButterKnife.bind(this);
        this.getWindow().setLayout(-1, -2);
    }

    @OnClick(R.id.iv_close)
    public void close(View view) {
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void commit(View view) {
        // The coupon list is started before finish, so it replaces this window rather than showing
        // beneath it.
        startActivity(new Intent(this, MyCouponActivity.class));
        finish();
    }
}
