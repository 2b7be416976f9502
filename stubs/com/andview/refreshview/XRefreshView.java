// Stand-in for XRefreshView (com.huxq17.xrefreshview:xrefreshview, not served): a pull-to-refresh
// container that holds its one content child. startRefresh(), setAutoRefresh(true) and a drag down
// at the top call onRefresh; a drag up at the bottom calls onLoadMore; stopRefresh()/stopLoadMore()
// end them. enableEmptyView(true) shows the view given to setEmptyView instead of the content.
// It draws no header or footer; the content follows the finger while it is pulled.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private SimpleXRefreshListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean autoRefresh;
    private boolean autoLoadMore;
    private boolean moveHeadWhenDisablePullRefresh;
    private boolean moveForHorizontal;
    private long lastRefreshTime;
    private AbsListView.OnScrollListener absListViewScrollListener;

    private View contentView;
    private View emptyView;
    private boolean emptyShown;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private float downY;
    private int pull = PULL_NONE;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** When true, a refresh starts by itself once the view is attached (or right away if it is). */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        if (autoRefresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    /**
     * The flag is only stored here, so this stub never loads more by itself. XRefreshView, when
     * this is true, starts a load-more on its own once the content is scrolled to its bottom. In
     * this stub onLoadMore is called only when an upward drag at the bottom is released.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setMoveHeadWhenDisablePullRefresh(boolean move) {
        moveHeadWhenDisablePullRefresh = move;
    }

    public void setMoveForHorizontal(boolean move) {
        moveForHorizontal = move;
    }

    public void restoreLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    /** When the last refresh ended, or what restoreLastRefreshTime gave until one has. */
    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /** Handed to the content child when it is an AbsListView (ListView, GridView). */
    public void setOnAbsListViewScrollListener(AbsListView.OnScrollListener listener) {
        absListViewScrollListener = listener;
        if (contentView instanceof AbsListView) {
            ((AbsListView) contentView).setOnScrollListener(listener);
        }
    }

    public void setEmptyView(int layoutId) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(emptyView);
        showEmpty(emptyShown);
    }

    public void enableEmptyView(boolean enable) {
        emptyShown = enable;
        showEmpty(enable);
    }

    private void showEmpty(boolean empty) {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        if (contentView != null) {
            contentView.setVisibility(empty ? GONE : VISIBLE);
        }
    }

    public void startRefresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(false);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    private View shownChild() {
        return emptyShown && emptyView != null ? emptyView : contentView;
    }

    /** Which pull a vertical move of dy starts, or PULL_NONE. */
    private int pullFor(float dy) {
        View child = shownChild();
        if (dy > touchSlop && pullRefreshEnable && !refreshing
                && (child == null || !child.canScrollVertically(-1))) {
            return PULL_DOWN;
        }
        if (dy < -touchSlop && pullLoadEnable && !loadingMore && !emptyShown
                && (child == null || !child.canScrollVertically(1))) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                pull = pullFor(ev.getY() - downY);
                return pull != PULL_NONE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE) {
                    pull = pullFor(dy);
                }
                if (pull != PULL_NONE && shownChild() != null) {
                    shownChild().setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (shownChild() != null) {
                    shownChild().setTranslationY(0);
                }
                int released = pull;
                pull = PULL_NONE;
                if (released == PULL_NONE || listener == null
                        || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    return true;
                }
                listener.onRelease(dy);
                if (released == PULL_DOWN) {
                    refreshing = true;
                    listener.onRefresh(true);
                } else {
                    loadingMore = true;
                    listener.onLoadMore(false);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Listener with empty defaults; the app overrides what it needs. */
    public static class SimpleXRefreshListener {

        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }

        public void onRelease(float direction) {
        }
    }
}
