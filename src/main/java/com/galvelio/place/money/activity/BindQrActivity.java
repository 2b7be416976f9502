/*
 * Screen showing a warning text whose characters 34 to 45 are turned into a blue, tappable span
 * that shows a toast. onCreate binds the views and then styles the text through setupWarningText,
 * which has to run after binding because it reads tvWarning. The back button closes the screen.
 */
package com.galvelio.place.money.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.util.WindowUtils;

public class BindQrActivity extends BaseActivity implements BaseActivity.LoginListener {
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_qr);
        ButterKnife.bind(this);
        setupWarningText();
    }

    private void setupWarningText() {
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        // The span offsets index into the tv_warning text from the layout. It must be at least 46
        // characters long, or setSpan throws IndexOutOfBoundsException.
        String fullString = tvWarning.getText().toString();
        SpannableString spannableString = new SpannableString(fullString);
        // Tapping the span only shows a short toast.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Toast.makeText(getApplicationContext(), "who hit me", Toast.LENGTH_SHORT).show();
            }
        };
        // Both spans use the same range, so the tappable characters are exactly the blue ones; the
        // end index is exclusive, so indexes 34 to 45 are covered.
        spannableString.setSpan(clickableSpan1, 34, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.BLUE);
        spannableString.setSpan(colorSpan1, 34, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWarning.setText(spannableString);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the span
        // is drawn but taps do nothing.
        tvWarning.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * This activity never calls setLoginListener, so these callbacks are not reached from the code
     * here.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
