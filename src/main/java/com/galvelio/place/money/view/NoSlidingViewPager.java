package com.galvelio.place.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoSlidingViewPager extends ViewPager {
    /**
     * This is false by default, so the pager takes no touches and they pass on to other views.
     */
    private boolean slide = false;

    public NoSlidingViewPager(@NonNull Context context) {
        super(context);
    }

    public NoSlidingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super is never called, so swiping never moves pages; change pages from code.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return slide;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slide;
    }

    public void setScrollable(boolean slide) {
        this.slide = slide;
    }

}
