/*
 * Draws a square pie that fills clockwise from twelve o'clock up to an animated angle. Colors and
 * a size cap come from styled attributes. setFilledAngle, and the percentage and ratio helpers
 * that call it, normalize the target and animate currentAngle up from 0, invalidating on every
 * frame so onDraw repaints the filled and unfilled arcs. onMeasure sets arcBounds, so drawing
 * relies on a measure pass having run.
 */
package com.solbetor.hcssmobile.analysis;

import app.injection2.StyleAttrIds;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieChartView extends View {
    public final RectF arcBounds;
    public final Paint arcPaint;
    public int primaryColor;
    public int primaryColorArc;
    public int secondaryColor;
    public final int maxSize;

    public int targetAngle;
    public int currentAngle;
    public ValueAnimator angleAnimator;

    public PieChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The indexes below are positions within the StyleAttrIds group array, not resource ids.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrIds.attrIdGroupE);
        this.primaryColor = a.getInt(0, 0);
        this.primaryColorArc = a.getInt(2, 0);
        this.secondaryColor = a.getInt(3, 0);
        // Without a size attribute the cap is Integer.MAX_VALUE, so only the measure spec limits
        // the size.
        this.maxSize = a.getDimensionPixelSize(1, Integer.MAX_VALUE);
        a.recycle();

        this.arcBounds = new RectF();
        this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.targetAngle = 0;
        this.currentAngle = 0;
        this.angleAnimator = new ValueAnimator();
    }

    /**
     * Sets the color of the filled arc, not primaryColor.
     */
    public void setPrimaryColor(final int primaryColor) {
        this.primaryColorArc = primaryColor;
        invalidate();
    }

    @Override
    public void setBackgroundColor(final int backgroundColor) {
        this.primaryColor = backgroundColor;
        invalidate();
    }

    public void setSecondaryColor(final int secondaryColor) {
        this.secondaryColor = secondaryColor;
        invalidate();
    }

    /**
     * Sets the filled angle and animates towards it. Angles above 360 draw the part beyond
     * a full circle in the secondary color; angles above 720 wrap into the range 361 to 720.
     * @param angle measured in degrees
     */
    public void setFilledAngle(int angle) {
        this.targetAngle = angle;
        // Values above 720 fold into 361 to 720. For example, 800 gives 80 + 360 = 440, and 1080
        // gives 0 + 360 = 360, which is raised to 720.
        if (angle > 720) {
            this.targetAngle = angle % 360;
            this.targetAngle += 360;
            if (this.targetAngle == 360) {
                this.targetAngle = 720;
            }
        }

        if (this.angleAnimator.isStarted()) {
            angle = this.currentAngle;
            this.angleAnimator.end();
            this.currentAngle = angle;
        }
        // Every call restarts the fill from 0 and animates to the target over 900 ms after a 100
        // ms delay.
        this.angleAnimator = ValueAnimator.ofInt(
                0, this.targetAngle);
        this.currentAngle = 0;
        this.angleAnimator.setStartDelay(100);
        this.angleAnimator.setDuration(900);
        this.angleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final int animatedValue = (int) animation.getAnimatedValue();
                PieChartView.this.currentAngle = animatedValue;
                invalidate();
            }
        });
        this.angleAnimator.start();
    }

    public void setFilledPercentage(final double percentage) {
        // For example, 50 percent gives 180 degrees; the cast truncates any fraction.
        final double angle = 360.0 * percentage / 100.0;
        setFilledAngle((int) angle);
    }

    public void setFilledByValues(final double input1, final double input2) {
        // The fill is the share input1 / input2 of a full turn; for example, 3 and 4 give 270
        // degrees.
        final double angle = 360.0 * input1 / input2;
        setFilledAngle((int) angle);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final int angle = this.currentAngle;
        final RectF bounds = this.arcBounds;
        final Paint p = this.arcPaint;
        // Above one turn, the part beyond 360 is painted from the top in the secondary color and
        // the rest in the arc color. For example, 450 sweeps 90 secondary and 270 arc color; 720
        // leaves remainder 0, which becomes a full secondary circle.
        if (angle > 360) {
            float sweepAngle = angle % 360;
            if (sweepAngle == 0) sweepAngle = 360;
            p.setColor(this.secondaryColor);
            canvas.drawArc(bounds, -90f, sweepAngle, true, p);
            p.setColor(this.primaryColorArc);
            canvas.drawArc(bounds, sweepAngle - 90f, 360f - sweepAngle, true, p);
        } else {
            // Up to one turn, the filled part uses the arc color and the remainder uses
            // primaryColor.
            p.setColor(this.primaryColorArc);
            canvas.drawArc(bounds, -90f, this.currentAngle, true, p);
            p.setColor(this.primaryColor);
            canvas.drawArc(bounds, this.currentAngle - 90, 360 - this.currentAngle, true, p);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // When a height is given, the side is the smaller of width and height, or the height if
        // width is 0; maxSize then caps it. For example, 600 by 400 with no cap gives 400 by 400.
        if (height != 0) {
            if (width == 0) {
                width = height;
            } else {
                width = Math.min(width, height);
            }
        }
        // maintain width=height
        width = Math.min(width, this.maxSize);
        setMeasuredDimension(width, width);

        // Arc bounds are inset by padding inside the square.
        this.arcBounds.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), width - getPaddingBottom());
    }
}
