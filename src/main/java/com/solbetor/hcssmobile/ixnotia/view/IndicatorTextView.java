/*
 * Text view with two looks. Active shows a color from the style attributes as background, with a
 * contrasting text color. Inactive shows a fixed drawable background with gray text. The
 * constructors that take attributes read the color and the starting state, then apply that state.
 */
package com.solbetor.hcssmobile.ixnotia.view;

import app.injection2.StyleAttrIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.filemanager.DrawableColors;

public class IndicatorTextView extends AppCompatTextView {
    public final ColorStateList inactiveColor = ColorStateList.valueOf(0xFF999999);
    public int activeColor;
    public boolean active;

    public IndicatorTextView(Context context) {
        super(context);
    }

    public IndicatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readStyleAttributes(context, attrs, 0);
    }

    public IndicatorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readStyleAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Index 0 holds the active color, default 0, and index 1 the starting state, default false.
     * The TypedArray is recycled in finally even when a read throws. The one-argument constructor
     * never calls this, so activeColor stays 0 and no look is applied until setIsActive runs.
     */
    public final void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleAttrIds.indicatorTextView, defStyleAttr, 0);
        try {
            activeColor = a.getColor(0, 0);
            active = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }

        setIsActive(active);
    }

    /**
     * Changes only the look. The active field keeps the value read from attributes.
     */
    public void setIsActive(boolean value) {
        if (value) {
            setBackgroundColor(activeColor);
            setTextColor(DrawableColors.getContrastColor(activeColor));
        } else {
            setBackgroundResource(2131231004);
            setTextColor(inactiveColor);
        }
    }
}
