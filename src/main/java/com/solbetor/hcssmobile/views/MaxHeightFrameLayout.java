/*
 * FrameLayout whose height is capped at the android:maxHeight value read in the constructor. Both
 * the height offered to its children and its own measured height are capped in onMeasure.
 */
package com.solbetor.hcssmobile.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MaxHeightFrameLayout extends FrameLayout {

    public final int maxHeight;


    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int[] attrIds = new int[]{android.R.attr.maxHeight};
        TypedArray ta = context.obtainStyledAttributes(attrs, attrIds, defStyle, 0);
        // When the attribute is absent the cap is Integer.MAX_VALUE, which means no limit.
        maxHeight = ta.getDimensionPixelSize(0, Integer.MAX_VALUE);
        ta.recycle();
    }

    @Override
    public final void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // For example, if the parent offers 800 px and maxHeight is 500, the children are measured
        // AT_MOST 500 and the view reports 500.
        desiredHeight = Math.min(desiredHeight, maxHeight);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
        // This replaces the size the superclass measured, so the view always takes the full spec
        // width and the capped spec height, even when its children are smaller.
        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
