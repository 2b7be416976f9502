/*
 * Shows a screen titled 提现, applies black through WindowUtils.setColor, and closes when back or
 * commit is tapped.
 */
package com.galvelio.place.money.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.util.WindowUtils;

public class WithdrawalResultActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_result);
        initViews();
    }

    private void initViews() {
        // Binding has to follow setContentView because the binder looks views up in the inflated
        // layout; tvTitle stays null until then.
        ButterKnife.bind(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("提现");
    }

    @OnClick({R.id.rl_back, R.id.tv_commit})
    public void onViewClicked() {
        // Both ids route here, so either tap simply ends the activity.
        finish();
    }
}
