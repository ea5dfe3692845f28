package chat.ui.utils

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import compat.ContextColors.ColorCompat

/**
 * Provides a theme fallback if the context's theme doesn't resolve [R.attr.streamUiTheme].
 *
 * @return This context if [R.attr.streamUiTheme] resolves. Otherwise a wrapper with the theme from
 * [R.attr.streamUiMessagesTheme] or, if that isn't found either, with [R.style.StreamUi_Light].
 */
public fun Context.withThemeFallback(): Context {
    val outValue = TypedValue()
    var themedContext = this
    // Passing true resolves references, so resourceId names the theme itself.
    if (!theme.resolveAttribute(R.attr.streamUiTheme, outValue, true)) {
        if (theme.resolveAttribute(R.attr.streamUiMessagesTheme, outValue, true)) {
            // Only the messages theme is used as a fallback; a context that already resolves
            // streamUiTheme is returned as is.
            themedContext = ContextThemeWrapper(themedContext, outValue.resourceId)
        } else {
            themedContext = ContextThemeWrapper(themedContext, R.style.StreamUi_Light)
        }
    }
    return themedContext;
}

/** Returns the color int for [colorId] */
@ColorInt
public fun Context.resolveColor(colorId: Int): Int = ColorCompat.getColor(this, colorId)
/** Returns dimension pixel size */
public fun Context.getDimensionPixels(@DimenRes dimensionRes: Int): Int =
    resources.getDimensionPixelSize(dimensionRes)

/** Finds related FragmentManager */
public fun Context.findFragmentManager(): FragmentManager? =
    when (val activity = this) {
        is AppCompatActivity -> {
            // This check must precede the ContextWrapper case, because an AppCompatActivity is
            // itself a ContextWrapper.
            activity.supportFragmentManager
        }
        is ContextWrapper -> {
            // Unwraps base contexts until an activity is found. A context that is neither ends the
            // search with null.
            activity.baseContext.findFragmentManager()
        }
        else -> {
            null
        }
    }

/** Returns LayoutInflater which provides the fallback chat theme */
@Suppress("GetLayoutInflaterUsage")
public val Context.layoutInflater: LayoutInflater
    get() {
        // Each access builds a new inflater over the possibly wrapped context.
        return LayoutInflater.from(withThemeFallback())
    }

/** @return true if the context's layout configuration is RTL. */
public fun Context.isRtl(): Boolean {
    return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
