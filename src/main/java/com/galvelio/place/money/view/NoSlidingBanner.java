package com.galvelio.place.money.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * A Banner the user cannot swipe: pages change only by its own loop or from code. Clicks on the
 * pages still reach them. The Banner counterpart of NoSlidingViewPager.
 */
public class NoSlidingBanner extends Banner {

    public NoSlidingBanner(Context context) {
        super(context);
        setUserInputEnabled(false);
    }

    public NoSlidingBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUserInputEnabled(false);
    }

    public NoSlidingBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUserInputEnabled(false);
    }
}
