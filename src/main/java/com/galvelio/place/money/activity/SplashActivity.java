/*
 * Shows the launch screen and fades its layout in over one second. When the fade ends, it opens
 * the login screen or the store selection screen, depending on whether a token is saved. The back
 * key is swallowed, so the screen cannot be left before that choice is made.
 */
package com.galvelio.place.money.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvelio.place.money.R;

public class SplashActivity extends Activity {

    private final static long DELAY_MILLIS = 2000;
    private Handler handler = new Handler();
    private long startTime;

    public void navigateToNext() {
        // An empty or missing token leads to login. Any other value, valid or not, leads to
        // SelectStoreActivity, since the token is not checked here.
        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
        String token = pref.getString("token", "");
        if ("".equals(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing here keeps back on the next screen from returning to the splash.
            finish();
        } else {
            startActivity(new Intent(this, SelectStoreActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        final ConstraintLayout layout = (ConstraintLayout)findViewById(R.id.rl_splash_layout);

        // The fade starts at 0.1 opacity rather than fully hidden and reaches full opacity after
        // 1000 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation((float)0.1, (float)1.0);
        alphaAnimation.setDuration(1000L);
        layout.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Navigation is tied to the end of the fade, so the next screen opens about one
                // second after launch.
                navigateToNext();
            }

            @Override public void onAnimationRepeat(Animation animation) {}
        });

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the splash cannot be closed while it waits.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
