/*
 * Keeps the toolbar in step with tool changes. Switching to PAN closes any open edit toolbar,
 * resets the builder and clears the selection. Switching from ANNOT_EDIT to a rubber stamp or
 * signature tool applies the first style of the preset group's first value to the new tool. Other
 * switches set the toolbar title from the tool's bundled preset data. A null event reactivates the
 * host's selected item and sets its title.
 */
package app.preset.ui;

import android.util.Pair;

import com.soldebex.pdf.tools.AdvancedShapeCreate;
import com.soldebex.pdf.tools.RubberStampCreate;
import com.soldebex.pdf.tools.Signature;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;

import java.util.ArrayList;

import presets.PresetGroup;
import presets.PresetItem;
import toolconfig.ToolConfig;
import items.PresetData;

public final class ToolChangeObserver implements l3.s_2 {
    public final AbstractNonEmployeeHolder host;

    public ToolChangeObserver(AbstractNonEmployeeHolder host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object obj) {
        ToolConfig.ToolChangeEvent event = (ToolConfig.ToolChangeEvent) obj;
        if (event != null) {
            Tool tool = event.tool;
            if (tool == null) {
                return;
            }

            // PAN is handled first and returns early, so neither a title nor a preset style is
            // applied for it.
            if (tool.getToolMode() == ToolManager.ToolMode.PAN) {
                if (host.editToolbar != null) {
                    host.closeEditToolbar();
                }
                host.toolbarState.builder.reset();
                host.selectItemById(-1);
                return;
            }

            Tool previousTool = event.previousTool;
            // The early branch is taken unless all three conditions hold: a previous tool exists,
            // it was in ANNOT_EDIT mode, and the new tool is a RubberStampCreate or Signature. For
            // example, ANNOT_EDIT to Signature falls through to the preset code, while PAN to
            // Signature only sets the title.
            if (previousTool == null || previousTool.getToolMode() != ToolManager.ToolMode.ANNOT_EDIT || !(tool instanceof RubberStampCreate || tool instanceof Signature)) {
                if (tool instanceof AdvancedShapeCreate) {
                    ((AdvancedShapeCreate) tool).setOnEditToolbarListener(host);
                }

                // A tool without a bundle, or without a "toolbarItem" entry, leaves the title
                // unchanged.
                PresetData toolInfo = tool.getBundle() == null ? null : (PresetData) tool.getBundle().getParcelable("toolbarItem");
                if (toolInfo != null) {
                    host.toolbarState.builder.setTitle(toolInfo.labelRes);
                }
                return;
            }

            PresetGroup group = host.presetSelector.getGroup();
            if (group != null) {
                Pair presets = group.getValues();
                if (presets != null && presets.first != null) {
                    // Only the pair's first element and its first style are used. A missing group,
                    // pair or item, or an empty style list, leaves the tool's properties as they
                    // were.
                    ArrayList<com.soldebex.pdf.model.b_2> styles = ((PresetItem) presets.first).styles;
                    if (styles != null && !styles.isEmpty()) {
                        tool.setupAnnotProperty(((PresetItem) presets.first).styles.get(0));
                    }
                }
            }
        } else {
            // With no event, the host's current selection is activated again.
            int selectedItemId = AbstractNonEmployeeHolder.getSelectedItemId(host);
            PresetData presetData = host.toolbarItems.get(selectedItemId);
            if (presetData != null) {
                AbstractNonEmployeeHolder.activateItem(host, presetData);
                host.toolbarState.builder.setTitle(presetData.labelRes);
            }
        }
    }
}
