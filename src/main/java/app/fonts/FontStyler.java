/*
 * Applies a Typeface to a TextView for a FontTarget, or resets it.
 */
package app.fonts;

import android.graphics.Typeface;
import android.widget.TextView;

public interface FontStyler {
    void applyFont(FontTarget target, TextView textView, Typeface typeface);

    void resetFont(FontTarget target);
}
