/*
 * Shows the account-opening screen; tapping tv_open_account moves to PersonalSignUpActivity.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;

public class OpenAccountActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_open_account)
    public void onViewClicked() {
        startActivity(new Intent(this,PersonalSignUpActivity.class));
        // Finishing here takes this screen off the back stack, so going back from sign-up skips
        // it.
        finish();
    }
}
