/*
 * Draws three horizontal bars stacked in equal thirds of the height. Each bar's length is its
 * value relative to the largest of the three, and each bar carries a formatted label. setValues
 * computes the ratios and starts a 0-to-1 animation whose frames set animationProgress and
 * invalidate; onDraw scales the bar ends and label numbers by that progress. onMeasure caches the
 * edges and split lines that onDraw uses.
 */
package com.solbetor.hcssmobile.analysis;

import app.injection2.StyleAttrIds;
import app.injection2.NetworkUtils;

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

import java.text.NumberFormat;

public class TripleBarView extends View {

    public final Paint paint;
    public final RectF barBounds;
    public final NumberFormat numberFormat;

    public final int fillColorA;
    public final int fillColorB;
    public final int fillColorC;
    public final int fillColorD;
    public final int highlightTextColor;
    public final int textColor;
    public final int maxTextSize;
    public final int strokeColor;
    public final float strokeWidth;
    public float left;
    public float barTop;
    public float barEndA;
    public float barEndB;
    public float barEndC;
    public float right;
    public float splitY1;
    public float splitY2;
    public float bottom;
    public int viewHeight;

    public double valueA;
    public double valueB;
    public double valueC;

    public double ratioA;
    public double ratioB;
    public double ratioC;

    public float clampedEndA;
    public float clampedEndB;
    public float clampedEndC;
    public float animationProgress;
    public ValueAnimator valueAnimator;

    public final Context context;

    public TripleBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        final TypedArray attrArray = context.obtainStyledAttributes(
                attrs, StyleAttrIds.attrIdGroupA);
        // Indexes are positions in the StyleAttrIds group; the C fill falls back to the B fill
        // color when it is not set.
        this.fillColorA = attrArray.getColor(4, 0);
        this.fillColorB = attrArray.getColor(0, 0);
        this.fillColorC = attrArray.getColor(1, this.fillColorB);
        this.fillColorD = attrArray.getColor(5, 0);

        this.highlightTextColor = attrArray.getColor(7, Color.BLACK);
        this.textColor = attrArray.getColor(6, Color.WHITE);

        this.strokeColor = attrArray.getColor(2, Color.BLACK);
        // The stroke defaults to 10 px; it also sets the minimum bar length in onDraw.
        this.strokeWidth = attrArray.getDimensionPixelSize(3, 10);
        // With no attribute set, the text size is limited only by the view height.
        this.maxTextSize = attrArray.getDimensionPixelSize(8, Integer.MAX_VALUE);
        attrArray.recycle();

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barBounds = new RectF();
        this.numberFormat = NetworkUtils.getNumberFormat();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // viewHeight ends up as the height inside the padding and drives the label text size.
        this.viewHeight = height;
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        this.barBounds.set(getPaddingLeft(), getPaddingTop(),
                width - getPaddingRight(), height - getPaddingBottom());
        this.viewHeight -= getPaddingTop();
        this.viewHeight -= getPaddingBottom();

        this.barTop = this.barBounds.top;
        final float totalHeight = this.barBounds.bottom - this.barBounds.top;
        // The content height is split into three equal bands; for example, top 0 and bottom 300
        // give splits at 100 and 200.
        this.splitY1 = this.barBounds.top + totalHeight / 3;
        this.splitY2 = this.barBounds.top + 2 * totalHeight / 3;
        this.bottom = this.barBounds.bottom;
        this.left = this.barBounds.left;
        this.right = this.barBounds.right;

        // Measured dimensions come from the View default; the fields above only cache drawing
        // geometry.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the three bar values; each bar is scaled relative to the largest value.
     */
    public void setValues(final double valueA, final double valueB, final double valueC) {
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        // Ratios are relative to the largest value, with ties resolved toward A, then B. For
        // example, 50, 100 and 25 make B largest, giving 0.5, 1 and 0.25.
        if (valueA == 0.0 && valueB == 0.0 && valueC == 0.0) {
            this.ratioA = 0;
            this.ratioB = 0;
            this.ratioC = 0;
        } else if (valueA >= valueB && valueA >= valueC) {
            // valueA is largest
            this.ratioA = 1;
            this.ratioB = valueB / valueA;
            this.ratioC = valueC / valueA;
        } else if (valueB >= valueC) {
            // valueB is largest
            this.ratioA = valueA / valueB;
            this.ratioB = 1;
            this.ratioC = valueC / valueB;
        } else {
            // valueC is largest
            this.ratioA = valueA / valueC;
            this.ratioB = valueB / valueC;
            this.ratioC = 1;
        }

        // Progress is reset so a new animation grows the bars from empty.
        this.animationProgress = 0;

        // A running animation is ended first so its updates do not overlap the new one.
        if (this.valueAnimator != null && this.valueAnimator.isRunning()) {
            this.valueAnimator.end();
        }
        // With all three at zero nothing animates and progress stays 0, so every bar and label is
        // drawn in its zero state.
        if (this.valueA == 0.0 && this.valueB == 0.0 && this.valueC == 0.0) {
            invalidate();
            return;
        }
        // The bars grow over 900 ms after a 100 ms delay, and every frame redraws.
        this.valueAnimator = ValueAnimator.ofFloat(0, 1);
        this.valueAnimator.setStartDelay(100);
        this.valueAnimator.setDuration(900);
        this.valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float animatedValue = (float) animation.getAnimatedValue();
                TripleBarView.this.animationProgress = animatedValue;
                invalidate();
            }
        });
        this.valueAnimator.start();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final float barWidth = this.right - this.left;
        // Final bar ends come from the ratios over the content width; for example, left 10, right
        // 310 and ratio 0.5 give 160.
        this.barEndA = (float) (this.ratioA * barWidth + this.left);
        this.barEndB = (float) (this.ratioB * barWidth + this.left);
        this.barEndC = (float) (this.ratioC * barWidth + this.left);

        // scale the end positions by the animation progress
        this.clampedEndA = this.left + this.animationProgress * (this.barEndA - this.left);
        this.clampedEndB = this.left + this.animationProgress * (this.barEndB - this.left);
        this.clampedEndC = this.left + this.animationProgress * (this.barEndC - this.left);

        // keep every bar a little wider than its stroke so all colors stay visible
        final float minBarWidth = this.left + this.strokeWidth + 1;
        // For example, left 10 and stroke 10 put every bar end at 21 or more, even for a zero
        // value.
        if (this.clampedEndA < minBarWidth) this.clampedEndA = minBarWidth;
        if (this.clampedEndB < minBarWidth) this.clampedEndB = minBarWidth;
        if (this.clampedEndC < minBarWidth) this.clampedEndC = minBarWidth;

        final Paint p = this.paint;
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(this.strokeWidth);
        p.setColor(this.fillColorA);
        canvas.drawRect(this.left, this.barTop, this.clampedEndA, this.splitY1, p);
        // The middle bar uses fillColorB when B is at most C, and fillColorC otherwise.
        if (this.valueB <= this.valueC) {
            p.setColor(this.fillColorB);
        } else {
            p.setColor(this.fillColorC);
        }

        canvas.drawRect(this.left, this.splitY1, this.clampedEndB, this.splitY2, p);
        p.setColor(this.fillColorD);
        canvas.drawRect(this.left, this.splitY2, this.clampedEndC, this.bottom, p);
        // Outlines are drawn after the fills and inset by half the stroke at the outer edges, so
        // the line stays inside the view; the shared split lines are not inset.
        p.setColor(this.strokeColor);
        p.setStyle(Paint.Style.STROKE);
        final float halfStrokeWidth = this.strokeWidth / 2;
        canvas.drawRect(this.left + halfStrokeWidth, this.barTop + halfStrokeWidth,
                this.clampedEndA - halfStrokeWidth, this.splitY1, p);
        canvas.drawRect(this.left + halfStrokeWidth, this.splitY1,
                this.clampedEndB - halfStrokeWidth, this.splitY2, p);
        canvas.drawRect(this.left + halfStrokeWidth, this.splitY2,
                this.clampedEndC - halfStrokeWidth, this.bottom - halfStrokeWidth, p);

        // The label size is one 7.5th of the content height, capped by maxTextSize; for example, a
        // height of 300 gives 40.
        final float textSize = Math.min(this.maxTextSize, this.viewHeight / 7.5f);
        p.setTextSize(textSize);
        p.setStyle(Paint.Style.FILL);

        // The label numbers are scaled by progress, so they count up together with the bars.
        final String textValueA = this.context.getString(R.string.job_analysis_value_overhead,
                this.numberFormat.format(this.valueA * this.animationProgress));
        final String textValueB = this.context.getString(R.string.job_analysis_value_adherence,
                this.numberFormat.format(this.valueB * this.animationProgress));
        final String textValueC = this.context.getString(R.string.job_analysis_value_profit,
                this.numberFormat.format(this.valueC * this.animationProgress));
        final int textPadding = 20;
        final float widthTextA = p.measureText(textValueA);
        final float widthTextB = p.measureText(textValueB);
        final float widthTextC = p.measureText(textValueC);

        // Placement depends on the final, unanimated length: if the bar will fit the text plus 20
        // px on each side, the label goes inside it in the highlight color, otherwise it follows
        // the animated end in the plain color. Each baseline sits two thirds of the way down its
        // band (2/9, 5/9 and 8/9 of the height).
        if (this.barEndA - this.left >= widthTextA + 2 * textPadding) {
            p.setColor(this.highlightTextColor);
            canvas.drawText(textValueA, this.left + textPadding,
                    this.barTop + ((this.bottom - this.barTop) * 2 / 9), p);
        } else {
            p.setColor(this.textColor);
            canvas.drawText(textValueA, this.clampedEndA + textPadding,
                    this.barTop + (this.bottom - this.barTop) * 2 / 9, p);
        }

        // Same placement rule for the middle bar, with its baseline at 5/9 of the height.
        if (this.barEndB - this.left >= widthTextB + 2 * textPadding) {
            p.setColor(this.highlightTextColor);
            canvas.drawText(textValueB, this.left + textPadding,
                    this.barTop + (this.bottom - this.barTop) * 5 / 9, p);
        } else {
            p.setColor(this.textColor);
            canvas.drawText(textValueB, this.clampedEndB + textPadding,
                    this.barTop + (this.bottom - this.barTop) * 5 / 9, p);
        }

        // Same placement rule for the bottom bar, with its baseline at 8/9 of the height.
        if (this.barEndC - this.left >= widthTextC + 2 * textPadding) {
            p.setColor(this.highlightTextColor);
            canvas.drawText(textValueC, this.left + textPadding,
                    this.barTop + (this.bottom - this.barTop) * 8 / 9, p);
        } else {
            p.setColor(this.textColor);
            canvas.drawText(textValueC, this.clampedEndC + textPadding,
                    this.barTop + (this.bottom - this.barTop) * 8 / 9, p);
        }
    }
}
