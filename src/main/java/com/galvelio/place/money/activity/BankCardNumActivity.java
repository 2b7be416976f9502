/*
 * Collects a bank card number and returns it to the calling screen as a result. The next button
 * starts disabled, and a text watcher enables it whenever the field is non-empty, so next can only
 * be pressed with some text in the field. Back closes the screen without setting a result, so the
 * caller receives RESULT_CANCELED.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscription;

public class BankCardNumActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_bankcard)
    EditText etBankCard;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private Subscription subscription;

    /**
     * Re-checks the field after every edit. Any text, even a single space, enables next; clearing
     * the field disables it.
     */
    private void watchCardNumber(EditText bankcardNum) {
        bankcardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the bound etBankCard field rather than the parameter; in initView both are
                // the same view.
                if (!"".equals(etBankCard.getText().toString())) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        watchCardNumber(etBankCard);
        // Disabled here because the field starts empty and the watcher runs only after a change,
        // so it has not run yet.
        tvNext.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_num);
        ButterKnife.bind(this);
        initView();

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Hands the typed card number back to the screen that asked for it, as "linked_acctno".
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        view.getId();
        // Sends whatever text is in the field, without trimming or any check of its format.
        setResult(RESULT_OK, new Intent().putExtra("linked_acctno", etBankCard.getText().toString()));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
