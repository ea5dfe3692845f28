/*
 * Draws two stacked horizontal bars, one in the upper half and one in the lower half of the padded
 * area, whose lengths compare two values, each labelled with its number and a unit. setValues
 * stores the values, turns them into ratios of the larger one and starts an animation whose
 * progress grows both bars and their numbers from zero. onMeasure caches the padded edges, and
 * onDraw lays out every rectangle and label from those cached edges, the ratios and the current
 * progress.
 */
package com.solbetor.hcssmobile.analysis;

import app.injection2.NetworkUtils;
import app.injection2.StyleAttrIds;
import util.MathUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solbetor.hcssmobile.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DoubleBarView extends View {

    public final Context context;
    public final int firstColor, secondColor, darkTextColor, lightTextColor, strokeColor, backgroundColor,
            maxTextSize;
    public final Paint paint;
    public final RectF barRect;
    public final float barStrokeWidth;

    /**
     * Each ratio is its value over the larger of the two, so the longer bar spans the full width
     * (ratio 1) unless both values are zero.
     */
    public double firstValue, secondValue, firstRatio, secondRatio;
    public NumberFormat numberFormat;
    public String unitLabel;

    public int viewHeight;
    /**
     * Layout cache: the edges come from onMeasure, the EndX values are the full-length bar ends
     * and the BarRight values are the animated ends actually drawn.
     */
    public float barTop, midY, bottomY, leftX, rightX, firstEndX, secondEndX,
            firstBarRight, secondBarRight, animationProgress;

    public ValueAnimator animator;

    public DoubleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Attributes are read by index into StyleAttrIds.attrIdGroupA. The second bar color falls
        // back to the first, the stroke width falls back to 10 px, and the text cap falls back to
        // Integer.MAX_VALUE, which leaves text sized by height alone.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrIds.attrIdGroupA);
        backgroundColor = a.getColor(4, Color.TRANSPARENT);
        firstColor = a.getColor(0, Color.TRANSPARENT);
        secondColor = a.getColor(1, firstColor);
        darkTextColor = a.getColor(7, Color.BLACK);
        lightTextColor = a.getColor(6, Color.WHITE);
        strokeColor = a.getColor(2, Color.BLACK);
        barStrokeWidth = a.getDimensionPixelSize(3, 10);
        maxTextSize = a.getDimensionPixelSize(8, Integer.MAX_VALUE);
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barRect = new RectF();
        numberFormat = new DecimalFormat("#,##0.000");
        unitLabel = "";
    }

    /**
     * The special string use_currency switches numberFormat to the currency format with no unit
     * label. That format stays for later calls, because no branch brings back the decimal one.
     */
    public void setValues(double firstValue, double secondValue, String unitOrFormat) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        if (unitOrFormat == null) {
            unitLabel = "";
        } else if ("use_currency".equals(unitOrFormat)) {
            unitLabel = "";
            numberFormat = NetworkUtils.getCurrencyFormat();
        } else {
            unitLabel = unitOrFormat;
        }
        if (firstValue == 0 && secondValue == 0) {
            firstRatio = 0;
            secondRatio = 0;
        } else if (firstValue >= secondValue) {
            firstRatio = 1;
            secondRatio = secondValue / firstValue;
        } else { // If secondValue > firstValue
            firstRatio= firstValue / secondValue;
            secondRatio = 1;
        }
        animationProgress = 0;
        // A running animation is ended before a new animator replaces it, so two animators never
        // write animationProgress at the same time.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }

        // With nothing to compare, the view redraws once without animating.
        if(firstValue == 0 && secondValue == 0) {
            invalidate();
            return;
        }

        // Progress runs from 0 to 1 over 900 ms after a 100 ms delay. Each update stores the
        // fraction and requests a redraw.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setStartDelay(100L);
        animator.setDuration(900L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar area is the measured size minus padding. viewHeight is also reduced by the
        // vertical padding, so the text size follows the usable height, and midY splits the area
        // into the two bars.
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        barRect.set(getPaddingLeft(), getPaddingTop(),
                MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight(), viewHeight - getPaddingBottom());
        viewHeight -= getPaddingTop() + getPaddingBottom();
        barTop = barRect.top;
        bottomY = barRect.bottom;
        midY = barTop + (bottomY - barTop) / 2;
        leftX = barRect.left;
        rightX = barRect.right;

        // super.onMeasure sets the measured dimensions; the values above are only cached for
        // onDraw.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Full ends scale the usable width by the ratios, and drawn ends scale that again by
        // progress. Example: width 400, firstRatio 0.25 and progress 0.5 give firstEndX = leftX +
        // 100 and firstBarRight = leftX + 50. The second drawn end comes from MathUtils.lerp with
        // the same inputs.
        float maxBarLength = rightX - leftX;
        firstEndX = (float) (leftX + (maxBarLength * firstRatio));
        secondEndX = (float) (leftX + (maxBarLength * secondRatio));
        firstBarRight = leftX + ((firstEndX - leftX) * animationProgress);
        secondBarRight = MathUtils.lerp(secondEndX, leftX, animationProgress, leftX);

        // Each outline is inset by half the stroke on both sides, so its right edge passes its
        // left edge only when the bar end is beyond leftX + barStrokeWidth. The clamp adds 1 px
        // more, so a zero or just-started bar still draws a thin box. With stroke 10, the minimum
        // end is leftX + 11.
        if (firstBarRight < leftX + barStrokeWidth + 1) {
            firstBarRight = leftX + barStrokeWidth + 1;
        }
        if (secondBarRight < leftX + barStrokeWidth + 1) {
            secondBarRight = leftX + barStrokeWidth + 1;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(barStrokeWidth);

        paint.setColor(backgroundColor);
        canvas.drawRect(leftX, barTop, firstBarRight, midY, paint);

        // The lower bar takes secondColor only when the second value is strictly larger.
        if (secondValue <= firstValue) {
            paint.setColor(firstColor);
        } else {
            paint.setColor(secondColor);
        }
        canvas.drawRect(leftX, midY, secondBarRight, bottomY, paint);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        // Outlines are inset by half the stroke so the stroke stays inside each bar; the shared
        // edge at midY is not inset.
        canvas.drawRect(leftX + barStrokeWidth / 2, barTop + barStrokeWidth / 2,
                firstBarRight - barStrokeWidth / 2, midY, paint);
        canvas.drawRect(leftX + barStrokeWidth / 2, midY,
                secondBarRight - barStrokeWidth / 2, bottomY - barStrokeWidth / 2, paint);

        // Text is a fifth of the padded height, capped by maxTextSize; a 100 px height gives 20
        // px.
        int textSize = viewHeight / 5;
        paint.setTextSize(Math.min(maxTextSize, textSize));
        paint.setStyle(Paint.Style.FILL);

        // Shown numbers are scaled by progress, so they count up together with the bars.
        String firstText = context.getString(R.string.format_double_bar,
                numberFormat.format(firstValue * animationProgress), unitLabel);
        String secondText = context.getString(R.string.format_double_bar_snd_line,
                numberFormat.format(secondValue * animationProgress), unitLabel);

        float textX = 20f;
        float firstTextWidth = paint.measureText(firstText);
        float secondTextWidth = paint.measureText(secondText);
        float firstBarLength = firstEndX - leftX;
        float secondBarLength = secondEndX - leftX;

        // The label sits inside the bar, in the dark color, when the full bar length fits the text
        // plus 20 px on each side. Otherwise it sits 20 px past the animated end in the light
        // color. The test uses the final length, so the choice does not flip while the bar grows.
        // Baselines sit at 2/6 and 5/6 of the height.
        if (firstBarLength >= firstTextWidth + 2 * textX) {
            paint.setColor(darkTextColor);
            canvas.drawText(firstText, leftX + textX, barTop + (bottomY - barTop) * 2 / 6f, paint);
        } else {
            paint.setColor(lightTextColor);
            canvas.drawText(firstText, firstBarRight + textX, barTop + (bottomY - barTop) * 2 / 6f, paint);
        }
        if (secondBarLength >= secondTextWidth + 2 * textX) {
            paint.setColor(darkTextColor);
            canvas.drawText(secondText, leftX + textX, barTop + (bottomY - barTop) * 5 / 6f, paint);
        } else {
            paint.setColor(lightTextColor);
            canvas.drawText(secondText, secondBarRight + textX, barTop + (bottomY - barTop) * 5 / 6f, paint);
        }
    }
}
