/*
 * Holds the eleven colors used to paint the annotation toolbar, resolved once from the current
 * theme. fromContext reads each color from the AnnotationToolbarTheme styleable. The theme style
 * is looked up through the pt_annotation_toolbar_style attribute, with PTAnnotationToolbarTheme as
 * the default style. When the theme does not define an attribute, a fixed color resource is used
 * instead. The constructor only stores the results in final fields.
 */
package app.preset.ui;

import android.content.Context;
import android.content.res.TypedArray;

import com.soldebex.pdf.tools.R;

public final class AnnotationToolbarColors {
    /**
     * Each field holds a resolved color int, not a resource id, and none of them can change after
     * construction.
     */
    public final int background;
    public final int backgroundSecondary;
    public final int iconColor;
    public final int selectedBackgroundColor;
    public final int disabledIconColor;
    public final int selectedIconColor;
    public final int highlightedIconColor;
    public final int presetTextColor;
    public final int textColor;
    public final int dividerColor;
    public final int backgroundColorCompact;

    public AnnotationToolbarColors(int background, int backgroundSecondary, int iconColor, int selectedBackgroundColor, int disabledIconColor, int selectedIconColor, int highlightedIconColor, int presetTextColor, int textColor, int dividerColor, int backgroundColorCompact) {
        this.background = background;
        this.backgroundSecondary = backgroundSecondary;
        this.iconColor = iconColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.disabledIconColor = disabledIconColor;
        this.selectedIconColor = selectedIconColor;
        this.highlightedIconColor = highlightedIconColor;
        this.presetTextColor = presetTextColor;
        this.textColor = textColor;
        this.dividerColor = dividerColor;
        this.backgroundColorCompact = backgroundColorCompact;
    }

    public static AnnotationToolbarColors fromContext(Context context) {
        // Because the AttributeSet is null, values come only from the theme. The style named by
        // pt_annotation_toolbar_style is tried first; if that attribute is unset,
        // PTAnnotationToolbarTheme is used.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.AnnotationToolbarTheme, R.attr.pt_annotation_toolbar_style, R.style.PTAnnotationToolbarTheme);
        // Each read falls back to its own color resource when the attribute is absent. This gives
        // every field a defined color even under a theme that sets none of them.
        int background = a.getColor(R.styleable.AnnotationToolbarTheme_colorBackground, context.getResources().getColor(R.color.annot_toolbar_background_primary));
        int backgroundSecondary = a.getColor(R.styleable.AnnotationToolbarTheme_colorBackgroundSecondary, context.getResources().getColor(R.color.annot_toolbar_background_secondary));
        int iconColor = a.getColor(R.styleable.AnnotationToolbarTheme_iconColor, context.getResources().getColor(R.color.annot_toolbar_icon));
        int selectedBackgroundColor = a.getColor(R.styleable.AnnotationToolbarTheme_selectedBackgroundColor, context.getResources().getColor(R.color.annot_toolbar_selected_background));
        int disabledIconColor = a.getColor(R.styleable.AnnotationToolbarTheme_disabledIconColor, context.getResources().getColor(R.color.annot_toolbar_disabled_icon));
        int selectedIconColor = a.getColor(R.styleable.AnnotationToolbarTheme_selectedIconColor, context.getResources().getColor(R.color.annot_toolbar_selected_icon));
        int highlightedIconColor = a.getColor(R.styleable.AnnotationToolbarTheme_highlightedIconColor, context.getResources().getColor(R.color.annot_toolbar_accent_icon));
        int presetTextColor = a.getColor(R.styleable.AnnotationToolbarTheme_presetTextColor, context.getResources().getColor(R.color.annot_toolbar_preset_text));
        int textColor = a.getColor(R.styleable.AnnotationToolbarTheme_textColor, context.getResources().getColor(R.color.annot_toolbar_text));
        int dividerColor = a.getColor(R.styleable.AnnotationToolbarTheme_dividerColor, context.getResources().getColor(R.color.annot_toolbar_divider));
        int backgroundColorCompact = a.getColor(R.styleable.AnnotationToolbarTheme_backgroundColorCompact, context.getResources().getColor(R.color.annot_toolbar_background_compact));
        // The TypedArray is recycled only after the last of the eleven reads, since it may not be
        // read after this call.
        a.recycle();
        // The argument order must match the constructor's parameter order exactly. All eleven are
        // plain ints, so a swapped pair would still compile but would color the wrong part.
        return new AnnotationToolbarColors(background, backgroundSecondary, iconColor, selectedBackgroundColor, disabledIconColor, selectedIconColor, highlightedIconColor, presetTextColor, textColor, dividerColor, backgroundColorCompact);
    }
}
