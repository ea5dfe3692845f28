/*
 * Finds the first selected item in a changed preset group and passes that item's styles to the
 * host's style holder, but only when a tool manager exists. It then sets the toolbar's title, icon
 * and alpha from the first of those styles.
 */
package app.preset.ui;

import com.soldebex.pdf.widget.toolbar.component.view.ActionButton;

import java.util.ArrayList;

import presets.PresetGroup;
import presets.PresetItem;

public final class AnnotationStyleObserver implements l3.s_2 {
    public final AbstractNonEmployeeHolder host;

    public AnnotationStyleObserver(AbstractNonEmployeeHolder host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object obj) {
        PresetGroup group = (PresetGroup) obj;

        // Only the first selected item is used, because the loop breaks as soon as it reaches one.
        // A selected item with no styles also ends the search, so later selected items are never
        // checked.
        for (int i = 0; i < group.items.size(); i++) {
            PresetItem item = group.getItem(i);
            if (!item.selected) {
                continue;
            }

            ArrayList<com.soldebex.pdf.model.b_2> styles = item.styles;
            if (styles == null || styles.isEmpty()) {
                break;
            }

            if (host.getToolManager() != null) {
                host.styleHolder.get().setupAnnotStyles(styles);
            }

            com.soldebex.pdf.model.b_2 style = styles.get(0);
            int titleRes = group.preset.labelRes;
            int iconRes = ActionButton.d(style);
            // Multiplies by 255 and truncates to an int, so 0.5f becomes 127.
            int alpha = (int) (style.h * 255.0f);
            host.toolbarState.builder.setStyle(titleRes, iconRes, alpha);
            break;
        }
    }
}
