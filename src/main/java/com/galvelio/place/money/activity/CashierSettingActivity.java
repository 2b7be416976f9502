/*
 * Shows a cashier settings screen with a title bar, a subscribe switch and a pay code entry. The
 * switch icon follows a boolean stored under "subscribe" in the login_pref preferences, and each
 * tap flips that stored value. The pay code entry opens MyPayQrActivity with the URL this screen
 * received in its own launch intent. loginPreferences is loaded in initViews, so subscribe depends
 * on onCreate having run first.
 */
package com.galvelio.place.money.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

public class CashierSettingActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;

    private SharedPreferences loginPreferences;

    /**
     * The same key reads the URL from the launching intent and passes it on to MyPayQrActivity.
     */
    private String urlKey = "URL";

    private void initViews() {
        ButterKnife.bind(this);
        WindowUtils.setColor(CashierSettingActivity.this, getResources().getColor(R.color.black));
        tvTitle.setText("更多");
        loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // A missing flag counts as false, so the first launch shows the switch off.
        ivSubscribe.setBackgroundResource(loginPreferences.getBoolean("subscribe", false) ? R.mipmap.ico_switch_on : R.mipmap.ico_switch_off);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_setting);
        initViews();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_pay_code)
    public void payCode(View view) {
        // An empty URL extra stops here with a toast, so MyPayQrActivity is not opened without
        // one.
        if (StringUtils.isEmpty(getIntent().getStringExtra(urlKey))) {
            ToastUtil.show(CashierSettingActivity.this, "付款码有误，请稍后重试");
            return;
        }
        Intent intent = new Intent(CashierSettingActivity.this, MyPayQrActivity.class);
        intent.putExtra(urlKey, getIntent().getStringExtra(urlKey));
        startActivity(intent);
    }

    @OnClick({R.id.iv_subscribe, R.id.rl_subscribe})
    public void subscribe(View view) {
        SharedPreferences.Editor editor = loginPreferences.edit();
        // Writes the inverse of the stored value. commit is synchronous, so the read just below
        // already sees the new value and the icon matches it; for example, false becomes true and
        // the on icon is shown.
        editor.putBoolean("subscribe", !loginPreferences.getBoolean("subscribe", false));
        editor.commit();

        ivSubscribe.setBackgroundResource(loginPreferences.getBoolean("subscribe", false) ? R.mipmap.ico_switch_on : R.mipmap.ico_switch_off);
    }
}
