package app.filemanager

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Colours for drawables and text: a readable text colour on a background colour, icons tinted
 * white, and the theme's pressed-state background for rows.
 */
object DrawableColors {

    /** Black on light colours, white on dark ones. */
    @JvmStatic
    fun getContrastColor(color: Int): Int {
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return if (luminance > 0.5) Color.BLACK else Color.WHITE
    }

    @JvmStatic
    fun getWhiteTintedDrawable(context: Context, resId: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        val tinted = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(tinted, Color.WHITE)
        return tinted
    }

    /** The theme's selectableItemBackground, so a row shows its pressed state. */
    @JvmStatic
    fun createSelectableBackground(context: Context): Drawable? {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
        val drawable = attrs.getDrawable(0)
        attrs.recycle()
        return drawable
    }
}
