/*
 * Draws a horizontal stroke near the top of each laid-out line of text, after the normal text
 * rendering. The stroke colour and base width come from styled attributes, defaulting to black and
 * 2dp, and all three constructors load them through initAttributes. mStrokeMultiplier scales that
 * width at draw time and redraws when set. For each line, onDraw takes the baseline, moves up by
 * 0.9 of the line height, and spans from the first character's x to the last character's x plus
 * the first character's width.
 */
package com.solbetor.hcssmobile.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solbetor.hcssmobile.R

/**
 * Simple TextView class for drawing a line over each line of the text
 */
class OverLineTextView : AppCompatTextView {
    private val mBounds = Rect()
    private val mPaint = Paint()
    private var mWidth = 0f
    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        val metrics = context.resources.displayMetrics
        // Density scaling, e.g. a density of 3 gives 6 px.
        val defaultSize = 2 * metrics.density // Default at 2dp converted to px
        if (attrs != null) {
            getContext().obtainStyledAttributes(attrs, R.styleable.OverLineTextView, defStyle, 0).apply {
                // Use a default linePaint color if one is not specified
                mPaint.color = getColor(R.styleable.OverLineTextView_paintColor, Color.BLACK)
                mWidth = getDimension(R.styleable.OverLineTextView_underlineSize, defaultSize)
                recycle()
            }
        } else {

            mWidth = defaultSize
            mPaint.color = Color.BLACK
        }
        mPaint.style = Paint.Style.STROKE
    }

    var mStrokeMultiplier = 1f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before layout exists only the text is drawn.
        val layout = layout ?: return
        val calculatedWidth = mWidth * mStrokeMultiplier
        mPaint.strokeWidth = calculatedWidth
        run {
            var i = 0
            val length = lineCount
            while (i < length) {
                val lineLayoutHeight = getLineBounds(i, mBounds)
                // getLineBounds returns the line's baseline; e.g. baseline 100 and lineHeight 40
                // give yPos 64.
                val yPos = lineLayoutHeight - this.lineHeight * TEXT_BASELINE_OFFSET
                val lineStart = layout.getLineStart(i)
                // getLineEnd is exclusive, so subtracting 1 gives the line's last character, which
                // may be a trailing space.
                val lastCharIndex = layout.getLineEnd(i) - 1
                val lineStartX = layout.getPrimaryHorizontal(lineStart)
                // Width of the first character, added to the start of the last one
                val firstCharWidth = layout.getPrimaryHorizontal(lineStart + 1) - lineStartX
                val lineEndX = layout.getPrimaryHorizontal(lastCharIndex) + firstCharWidth
                // The y offset uses the base mWidth rather than the scaled width, so changing
                // mStrokeMultiplier thickens the stroke around the same centre line.
                canvas.drawLine(lineStartX,
                        yPos + mWidth,
                        lineEndX,
                        yPos + mWidth,
                        mPaint)
                i++
            }
        }
    }

    companion object {
        /**
         * Fraction of the line height above the baseline where the stroke is placed.
         */
        private const val TEXT_BASELINE_OFFSET = .9f
    }

    /**
     * Regular constructors
     */
    constructor(context: Context) : super(context) {
        initAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs,
            defStyleAttr) {
        initAttributes(attrs, defStyleAttr)
    }
}
