/*
 * TextView drawn rotated 90 degrees counter-clockwise, so its text reads from bottom to top.
 * onMeasure measures with the width and height specs swapped and then swaps the measured size
 * back. onDraw rotates the canvas and draws the normal horizontal layout into it.
 */
package com.solbetor.hcssmobile.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    public final TextPaint textPaint;

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Caches the view's own paint. onDraw refreshes its color, size and state before every
        // draw.
        textPaint = getPaint();
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textPaint = getPaint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // There is no layout until the view has been measured, so there is nothing to draw.
        if (getLayout() == null) {
            return;
        }
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.drawableState = getDrawableState();

        canvas.save();
        // Moving the origin to the bottom-left and rotating by -90 makes the layout's x axis run
        // up the view and its y axis run to the right. The padding offsets then apply along those
        // rotated axes.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(),
                getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, if the parent offers 100 px wide by 400 px tall, the text is measured as if
        // it were 400 wide by 100 tall. A result of 300 × 60 is then reported as 60 wide by 300
        // tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

}
