/*
 * ViewPager whose swipe paging is off by default and can be switched on with setScrollable. While
 * off it neither intercepts nor consumes touches, so its children still receive them.
 */
package com.galvelio.place.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoSlidingViewPager extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes until setScrollable(true) is called.
     */
    private boolean slide = false;

    public NoSlidingViewPager(@NonNull Context context) {
        super(context);
    }

    public NoSlidingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super is called only when sliding is enabled; otherwise swiping never moves pages, so change pages from code.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return slide && super.onInterceptTouchEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while off leaves the touch unconsumed, so it passes back to the parent
        // views.
        return slide && super.onTouchEvent(event);
    }

    public void setScrollable(boolean slide) {
        this.slide = slide;
    }

}
