package chat.ui.utils

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import drawables.DrawableTinting

/**
 * Applies tint with [SRC_IN] mode to a mutated copy of the given drawable.
 * Returns the drawable unchanged when [color] is null.
 */
public fun Drawable.tint(@ColorInt color: Int?): Drawable {
    // A null color leaves the drawable untouched and unmutated.
    if (color == null) return this
    // Mutating first keeps the tint off other drawables that share the same constant state.
    return mutate().also { drawable ->
        DrawableTinting.Compat.setTint(drawable, color)
        DrawableTinting.Compat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
    }
}
