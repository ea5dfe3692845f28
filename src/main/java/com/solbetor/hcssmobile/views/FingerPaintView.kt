/*
 * Records freehand strokes from touch input and draws them over a bitmap sized to the view. Each
 * touch-down appends a new PathHolder built with the current colour and width. Moves and the lift
 * extend only the last PathHolder, and onDraw paints the bitmap and then every stored path in
 * order. Changing the colour or width affects only strokes begun afterwards, because each path
 * keeps the Paint it was created with. onSizeChanged must run before any draw or touch, since both
 * dereference the bitmap.
 */
package com.solbetor.hcssmobile.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ui.graphics.PathHolder

/**
 * A simple finger painting view.
 */
class FingerPaintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private var bitmap: Bitmap? = null
    private var lastX = 0.toFloat()
    private var lastY = 0.toFloat()
    /**
     * Mutable and exposed as a Java field, unlike pathList, which returns a copy that later
     * strokes do not change.
     */
    @JvmField var paths = ArrayList<PathHolder>()
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
    }
    private var lineColor: Int = Color.BLACK
    private var lineSize: Float = 12f

    /**
     * Builds a fresh Paint on every read, so each stroke keeps the colour and width in force when
     * it began.
     */
    private val newPaint: Paint
        get() = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = lineColor
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = lineSize
        }

    val pathList: List<PathHolder>
        get() = paths.toList()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(bitmap!!, 0f, 0f, paint)
        paths.forEach {
            canvas.drawPath(it.path, it.paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Replaces the bitmap with a blank one at the new size; existing paths keep the width and
        // height that were passed when they were created.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event falls back to (0, 0), matches no branch below, and is still reported as
        // handled.
        val x = event?.x ?: 0f
        val y = event?.y ?: 0f
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                paths.add(
                    PathHolder(
                        Path(),
                        newPaint,
                        bitmap!!.width.toFloat(),
                        bitmap!!.height.toFloat()
                    )
                )
                paths[paths.lastIndex].path.apply {
                    reset()
                    moveTo(x, y)
                }
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(x - lastX)
                val dy = Math.abs(y - lastY)
                // Movements under 4 px on both axes are ignored and lastX/lastY are kept, so small
                // jitters add up until one axis reaches 4.
                if (dx >= 4.0f || dy >= 4.0f) {
                    // Curves to the midpoint of the previous and current points, with the previous
                    // point as control; e.g. last (10,10) and now (20,14) give control (10,10) and
                    // end (15,12).
                    paths[paths.lastIndex].path.quadTo(
                        lastX,
                        lastY,
                        (x + lastX) / 2f,
                        (y + lastY) / 2f
                    )
                    lastX = x
                    lastY = y
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Ends at the last accepted point, which can be up to 4 px short of where the
                // finger lifted.
                paths[paths.lastIndex].path.lineTo(lastX, lastY)
                invalidate()
            }
        }

        // Consuming every event keeps the move and up events coming to this view after a down.
        return true
    }

    /**
     * Color and stroke width used for new paths.
     */
    var mColor: Int
        get() = lineColor
        set(value) {
            lineColor = value
        }

    var mLineSize: Float
        get() = lineSize
        set(value) {
            lineSize = value
        }
}
