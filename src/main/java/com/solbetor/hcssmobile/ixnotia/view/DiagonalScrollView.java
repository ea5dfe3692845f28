/*
 * Gives content two-way scrolling by nesting views. This vertical scroll view inflates a layout,
 * takes its first child as a horizontal scroll view, and sends every later child into that inner
 * view. Every touch is intercepted here and handled for the vertical axis. It is then shifted by
 * the vertical offset and passed on, so the inner view can handle horizontal drags. Vertical
 * scroll changes reach each registered ScrollListener, except those made during layout. initViews
 * has to run before any other child is added.
 */
package com.solbetor.hcssmobile.ixnotia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

/**
 * Vertical scroll view that places its content inside an inner horizontal scroll view,
 * so the content can be scrolled in both directions. Scroll changes are reported to the
 * registered listeners.
 */
public class DiagonalScrollView extends NestedScrollView {

    /**
     * Names this view as the source, not the scroll view that was passed in, and calls the
     * listeners in list order. This relies on initViews creating scrollListeners before the
     * listener is attached.
     */
    public final NestedScrollView.OnScrollChangeListener scrollChangeListener =
            (scrollView, x, y, oldx, oldy) -> {
                for (ScrollListener listener : DiagonalScrollView.this.scrollListeners) {
                    listener.onScrollChanged(DiagonalScrollView.this, x, y, oldx, oldy);
                }
            };
    public HorizontalNestedScrollView horizontalScrollView;
    public LinearLayout contentLayout;
    public ArrayList<ScrollListener> scrollListeners;

    public DiagonalScrollView(Context context) {
        super(context);
        initViews(context);
    }

    public DiagonalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DiagonalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void addView(View child) {
        // Only a child with this fixed id is added here directly. Every other child goes into
        // horizontalScrollView, which stays null until initViews sets it, so adding any other
        // child earlier would fail.
        if (child.getId() == 2131428304) {
            super.addView(child);
        } else {
            horizontalScrollView.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (child.getId() == 2131428304) {
            super.addView(child, index);
        } else {
            horizontalScrollView.addView(child, index);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child.getId() == 2131428304) {
            super.addView(child, params);
        } else {
            horizontalScrollView.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child.getId() == 2131428304) {
            super.addView(child, index, params);
        } else {
            horizontalScrollView.addView(child, index, params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Detaches the listener so that scroll position changes made during layout are not
        // reported, then attaches it again.
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        super.onLayout(changed, l, t, r, b);
        setOnScrollChangeListener(scrollChangeListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super handles the vertical drag first. The event is then moved into the child's content
        // coordinates: a touch at y 40 with scrollY 300 reaches the child at y 340.
        boolean result = super.onTouchEvent(ev);
        if (getChildAt(0) != null) {
            int scrollHeight = getScrollY();
            ev.setLocation(ev.getX(), ev.getY() + scrollHeight);
            getChildAt(0).dispatchTouchEvent(ev);
        }
        return result;
    }

    @Override
    public void scrollBy(int x, int y) {
        // Both axis amounts go to both views.
        super.scrollBy(x, y);
        horizontalScrollView.scrollBy(x, y);
    }

    public final void initViews(Context context) {
        // Inflation has to come first, because the next line takes child 0 as the horizontal view.
        // The list is created before the listener that reads it is attached.
        inflate(context, 2131624091, this);
        horizontalScrollView = (HorizontalNestedScrollView) getChildAt(0);
        contentLayout = (LinearLayout) horizontalScrollView.findViewById(2131428305);
        scrollListeners = new ArrayList<>();
        setOnScrollChangeListener(scrollChangeListener);
        horizontalScrollView.setOnScrollChangeListener(new DiagonalScrollListener(this));
    }

    public interface ScrollListener {
        void onScrollChanged(DiagonalScrollView view, int x, int y, int oldx, int oldy);
    }
}
