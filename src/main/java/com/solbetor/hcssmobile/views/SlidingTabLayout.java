/*
 * Shows one text tab per page of a ViewPager inside a horizontally scrolling strip, and keeps tabs
 * and pager in step both ways: tapping a tab sets the pager's current item, and the pager's
 * onPageSelected callback runs selectTab. selectTab records the position in the inner TabStrip,
 * marks the matching tab selected, scrolls to it and redraws. TabStrip lays the tabs out and
 * paints dividers and the underline on top of them, using colours from the colorizer; until a
 * colorizer is set it paints neither. Tabs are built once, from the adapter's count and titles at
 * the time setViewPager runs, so the pager needs its adapter before that call.
 */
package com.solbetor.hcssmobile.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager, titled from the adapter's page titles. Tapping a tab
 * shows its page; the selected page's tab is underlined and the row scrolls to keep it in view.
 * The TabColorizer gives the underline colour of each tab and the colour of the dividers between tabs.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor();
    }

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * One fixed listener instance, so the same object can be removed from the previous pager when
     * another pager is set.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the scroll view's width when the tabs would be narrower, so the
        // weighted tabs fill the row.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.colorizer = tabColorizer;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs go first, so passing null leaves an empty strip with no listener attached
        // anywhere.
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the count is 0: the loop is skipped, no tabs exist, and selectTab below
        // finds no child to scroll to.
        int count = adapter == null ? 0 : adapter.getCount();
        // 16dp converted to pixels for this display; at a density of 2.0 this is 32px on every
        // side of each tab.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            // Final copy of i for the click listener; each tab sets the pager to its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 makes the tabs split the strip's width equally, e.g. three
            // tabs each take a third.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        tabStrip.selected = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // getChildAt gives null for an out-of-range position such as -1 or one past the last tab;
        // then no scroll happens, and onDraw, reading the same stored position, draws no
        // underline.
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab's left edge sits at the left of the view; HorizontalScrollView
            // clamps this to its scroll range, so the last tabs may not reach the left edge.
            smoothScrollTo(tab.getLeft(), 0);
        }
        tabStrip.invalidate();
    }

    private static final class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int thickness;
        TabColorizer colorizer;
        int selected;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this the dividers and underline would
            // never be painted.
            setWillNotDraw(false);
            // Underline height: 3dp in pixels, e.g. 6px at density 2.0.
            thickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                    context.getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (colorizer == null) {
                return;
            }
            int height = getHeight();
            paint.setColor(colorizer.getDividerColor());
            // Starting at 1 draws a line at the left edge of every tab but the first, so only the
            // gaps between tabs get one: three tabs give two dividers.
            for (int i = 1; i < getChildCount(); i++) {
                int x = getChildAt(i).getLeft();
                // A 1px-wide line over the middle half of the strip's height; at a height of 48px
                // it runs from y 12 to 36.
                canvas.drawRect(x, height / 4f, x + 1, height * 3 / 4f, paint);
            }
            View tab = getChildAt(selected);
            if (tab != null) {
                paint.setColor(colorizer.getIndicatorColor(selected));
                // Fills the bottom thickness pixels across the selected tab's full width, so the
                // underline tracks the tab's laid-out bounds.
                canvas.drawRect(tab.getLeft(), height - thickness, tab.getRight(), height, paint);
            }
        }
    }
}
