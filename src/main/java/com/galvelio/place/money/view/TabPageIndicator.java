/*
 * Draws a row of equal-width title tabs for a ViewPager and keeps them in step with its current
 * page. setViewPager registers this view as the pager's page listener and builds one TextView per
 * adapter page. A tab's click only moves the pager, and the pager's onPageSelected then updates
 * selectedPosition, recolours the tabs and redraws. onDraw paints the underline and dividers from
 * the tabs' laid-out bounds, and every page event is forwarded to an optional outside listener.
 */
package com.galvelio.place.money.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles over a ViewPager, one per page title. Tapping a title shows its page; the
 * selected title takes the selected text colour and a line under it. Vertical dividers separate
 * the titles.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Only one mode exists, and notifyDataSetChanged lays out the tabs the same way whichever mode
     * is set.
     */
    public enum IndicatorMode {
        /**
         * Every tab takes the same share of the width; the line is as wide as the tab.
         */
        MODE_WEIGHT_NOEXPAND_SAME
    }

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    private int selectedPosition;
    private int textColor = Color.GRAY;
    private int textColorSelected = Color.BLACK;
    /**
     * Held in pixels, not sp: the constructor converts its 14sp default, and setTextSize takes
     * pixels as given.
     */
    private int textSize;
    private int dividerPadding;
    private final Paint indicatorPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    private final int indicatorHeight;
    private final int dividerWidth;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A ViewGroup skips onDraw by default, so without this call the underline and dividers
        // would never paint.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3 the underline is 2*3+0.5 = 6.5, truncated to 6px.
        indicatorHeight = (int) (2 * density + 0.5f);
        // The divider is never thinner than 1px, so it still shows on low-density screens.
        dividerWidth = Math.max(1, (int) (density + 0.5f));
        textSize = (int) (14 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        indicatorPaint.setColor(Color.BLACK);
        dividerPaint.setColor(Color.LTGRAY);
    }

    /**
     * Builds one tab per page of the pager's adapter and follows its page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Read before the tabs are built, so the first build already colours the pager's current
        // page.
        selectedPosition = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * The listener also gets the pager's page changes.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
        notifyDataSetChanged();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /**
     * Space in pixels kept free above and below each divider.
     */
    public void setDividerPadding(int padding) {
        dividerPadding = padding;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabs();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(int size) {
        textSize = size;
        updateTabs();
    }

    private void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, dropping earlier ones and their listeners; with no pager
        // or no adapter the row stays empty.
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the loop index, for the anonymous click listener to capture.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the pager; the tab colours change once the pager calls
                    // onPageSelected back.
                    viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selectedPosition ? textColorSelected : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // The underline spans the selected tab's left and right edges at the bottom of the
            // row, indicatorHeight tall.
            if (i == selectedPosition) {
                canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
            }
            if (i < getChildCount() - 1) {
                // Each divider starts at its tab's right edge and is inset by dividerPadding from
                // the top and bottom.
                canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + dividerWidth, height - dividerPadding, dividerPaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        updateTabs();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
