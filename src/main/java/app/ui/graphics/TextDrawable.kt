/*
 * Draws a filled shape with centred text and an optional border. The shape fill comes from
 * ShapeDrawable's own paint, set to color. The border uses a darker copy of that color, and the
 * text uses its own paint. A negative width, height or font size means "follow the bounds", and
 * draw works these out each time from the current bounds. Builder holds defaults for these options
 * and compares by value.
 */
package app.ui.graphics

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import java.util.Locale

class TextDrawable(
    private val text: String, color: Int, textColor: Int, borderThickness: Float,
    private val width: Int, private val height: Int, private val shape: RectShape?, font: Typeface,
    fontSize: Int, radius: Float, isBold: Boolean, toUpperCase: Boolean
) : ShapeDrawable(shape) {
    private val borderPaint: Paint
    private val textPaint: Paint
    /**
     * Zero or less skips the border in draw.
     */
    private val borderThickness: Float
    private val fontSize: Int
    private val radius: Float
    private val toUpperCase: Boolean

    init {
        textPaint = Paint()
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = isBold
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = font
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.strokeWidth = borderThickness

        this.fontSize = fontSize
        this.radius = radius
        this.toUpperCase = toUpperCase
        this.borderThickness = borderThickness

        // border paint
        borderPaint = Paint()
        // Example: color rgb(200, 100, 50) gives a border of rgb(180, 90, 45); Color.rgb makes it
        // fully opaque, whatever the alpha of color.
        borderPaint.color = darkenColor(color)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderThickness

        // drawable paint
        val paint = getPaint()
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        // Fills the shape first, so the border and text paint over it.
        super.draw(canvas)

        // draw border
        if (this.borderThickness > 0) {
            drawBorder(canvas)
        }

        // Translating to the bounds' top-left lets the text use coordinates relative to the
        // drawable; restoreToCount undoes this for later drawing.
        val count = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        // draw text
        val width =
            if (this.width < 0) bounds.width() else this.width

        val height =
            if (this.height < 0) bounds.height() else this.height

        val fontSize =
            if (this.fontSize < 0) Math.min(width, height) / 2 else this.fontSize
        textPaint.textSize = fontSize.toFloat()
        var text = this.text
        text = if (toUpperCase) text.uppercase(Locale.getDefault()) else text
        // The baseline sits below the middle by half of ascent plus descent, because ascent is
        // negative, and this centres the glyphs vertically. height / 2 is whole-number division,
        // so a height of 61 uses 30.
        canvas.drawText(
            text,
            width / 2.0f,
            height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2),
            textPaint
        )
        canvas.restoreToCount(count)
    }

    /**
     * Alpha and color filter reach only the text paint; the fill and border keep theirs.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.setColorFilter(cf)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Returns the constructor width, so -1 reports no intrinsic size and the drawable takes
     * whatever bounds it gets.
     */
    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    private fun drawBorder(canvas: Canvas) {
        val bounds =
            RectF(bounds)
        // half of the border
        bounds.inset(this.borderThickness / 2, this.borderThickness / 2)

        if (shape is OvalShape) {
            canvas.drawOval(bounds, borderPaint)
        } else if (shape is RoundRectShape) {
            canvas.drawRoundRect(bounds, radius, radius, borderPaint)
        } else {
            // Any other shape, including a null shape, gets a plain rectangle.
            canvas.drawRect(bounds, borderPaint)
        }
    }

    /**
     * Returns darker version of specified `color`.
     */
    private fun darkenColor(color: Int): Int {
        return Color.rgb(
            (0.9f * Color.red(color)).toInt(),
            (0.9f * Color.green(color)).toInt(),
            (0.9f * Color.blue(color)).toInt()
        )
    }

    /**
     * Holds option values with the same defaults the drawable treats as automatic: -1 for width,
     * height and font size, and 0 for border and radius.
     */
    class Builder {
        var text: String = ""
        var color: Int = Color.GRAY
        var textColor: Int = Color.WHITE
        val borderThickness: Float = 0f
        val width: Int = -1
        val height: Int = -1
        val font: Typeface =
            Typeface.create("sans-serif-light", Typeface.NORMAL)
        var shape: RectShape = RectShape()
        var fontSize: Int = -1
        val radius: Float = 0f
        var isBold: Boolean = false
        val toUpperCase: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (text != other.text) return false
            if (color != other.color) return false
            if (textColor != other.textColor) return false
            // Floats compare with compareTo, so NaN equals NaN and 0.0 differs from -0.0.
            if (borderThickness.compareTo(other.borderThickness) != 0) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (shape != other.shape) return false
            if (font != other.font) return false
            if (fontSize != other.fontSize) return false
            if (radius.compareTo(other.radius) != 0) return false
            if (isBold != other.isBold) return false
            if (toUpperCase != other.toUpperCase) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines every field that equals checks, so equal builders get equal hashes.
            var result = text.hashCode()
            result = 31 * result + color
            result = 31 * result + textColor
            result = 31 * result + borderThickness.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + shape.hashCode()
            result = 31 * result + font.hashCode()
            result = 31 * result + fontSize
            result = 31 * result + radius.hashCode()
            result = 31 * result + isBold.hashCode()
            result = 31 * result + toUpperCase.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(text=$text, color=$color, textColor=$textColor, borderThickness=$borderThickness, width=$width, height=$height, shape=$shape, font=$font, fontSize=$fontSize, radius=$radius, isBold=$isBold, toUpperCase=$toUpperCase)"
        }


    }
}
