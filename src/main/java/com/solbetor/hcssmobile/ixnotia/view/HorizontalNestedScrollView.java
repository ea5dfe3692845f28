/*
 * Reports each scroll change of this view to one listener that callers can set, after the platform
 * has handled the change.
 */
package com.solbetor.hcssmobile.ixnotia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroll view inside a DiagonalScrollView. It tells its listener when it scrolls.
 */
public class HorizontalNestedScrollView extends HorizontalScrollView {
    /**
     * There is at most one listener, and null means scroll changes are not reported.
     */
    public ScrollListener scrollListener;

    public HorizontalNestedScrollView(Context context) {
        super(context);
    }

    public HorizontalNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This is an overload, not the platform's setter for View.OnScrollChangeListener. The listener
     * is held in its own field, and each call replaces the previous one.
     */
    public void setOnScrollChangeListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScrollChanged(HorizontalNestedScrollView view, int x, int y, int oldx, int oldy);
    }
}
