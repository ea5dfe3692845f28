/*
 * Returns a context that carries the theme named by a view's attributes, or the base context when
 * none applies. It reads a theme id through CUSTOM_ATTRS. If that id is 0, or the base context is
 * already a d_2 whose field a equals it, the base is returned. Otherwise it wraps the base in a
 * new d_2 with that id. It then applies a style on top, taken from android:theme or, failing that,
 * the second THEME_ATTRS entry.
 */
package theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import p.d_2;

public final class ThemeUtils {
    public static final int[] CUSTOM_ATTRS = {2130969739};
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130971407};

    public static Context wrapContext(Context baseContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray customAttributes = baseContext.obtainStyledAttributes(attrs, CUSTOM_ATTRS, defStyleAttr, defStyleRes);
        // Resource id 0 means the attribute was not set, since 0 is the default passed here.
        int themeId = customAttributes.getResourceId(0, 0);
        // Each TypedArray is recycled right after use, before any early return.
        customAttributes.recycle();
        // If the base context is already a d_2 holding this id, it is returned without wrapping
        // again.
        boolean sameTheme = (baseContext instanceof d_2) && ((d_2) baseContext).a == themeId;
        if (themeId == 0 || sameTheme) {
            return baseContext;
        }
        d_2 contextThemeWrapper = new d_2(baseContext, themeId);
        // Unlike the first lookup, this one passes no default style attribute or resource.
        TypedArray themeAttributes = baseContext.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeRes = themeAttributes.getResourceId(0, 0);
        int defaultTheme = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();
        // android:theme takes precedence. The second attribute is used only when the first gives
        // 0. If both are 0, the wrapper is returned without an extra style.
        if (themeRes == 0) {
            themeRes = defaultTheme;
        }
        if (themeRes != 0) {
            Resources.Theme theme = contextThemeWrapper.getTheme();
            // Passing true makes values in this style replace any already set in the theme.
            theme.applyStyle(themeRes, true);
        }
        return contextThemeWrapper;
    }
}
