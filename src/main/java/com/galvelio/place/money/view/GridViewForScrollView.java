/*
 * A GridView that measures itself at its full content height, so inside a scrolling parent it
 * shows every row instead of scrolling itself.
 */
package com.galvelio.place.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context) {

        super(context);

    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重写onMeasure方法 重新定义GridView的高度，使其在ScrollView中完全展开

        int expandSpec =MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);

        // The shifted MAX_VALUE fits the 30 size bits of a MeasureSpec, and AT_MOST lets the grid
        // take whatever height its rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
