/*
 * Restarts the smart-pen ink tool mode when a tool state change reports a SmartPenInk tool while
 * the host is already in that mode. The currently selected toolbar item and the mode's disabled
 * flag are passed along in a Bundle.
 */
package app.preset.ui;

import android.os.Bundle;

import com.soldebex.pdf.tools.SmartPenInk;
import com.soldebex.pdf.tools.ToolManager;

import toolconfig.ToolConfig;
import items.PresetData;

public final class SmartPenInkObserver implements l3.s_2 {
    public final AbstractNonEmployeeHolder host;

    public SmartPenInkObserver(AbstractNonEmployeeHolder host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object obj) {
        ToolConfig.ToolState toolState = (ToolConfig.ToolState) obj;
        // Null states and states for any other tool are ignored.
        if (toolState == null || !(toolState.tool instanceof SmartPenInk)) {
            return;
        }

        AbstractNonEmployeeHolder host = this.host;
        if (host.currentToolMode == ToolManager.ToolMode.SMART_PEN_INK) {
            int selectedItemId = AbstractNonEmployeeHolder.getSelectedItemId(host);
            PresetData toolbarItem = host.toolbarItems.get(selectedItemId);

            ToolManager.ToolMode toolMode = ToolManager.ToolMode.SMART_PEN_INK;
            Bundle bundle = new Bundle();
            // ToolChangeObserver reads the same "toolbarItem" key from a tool's bundle to set the
            // toolbar title, so the two must stay in step.
            bundle.putParcelable("toolbarItem", toolbarItem);
            bundle.putBoolean("toolmode_disabled", host.getToolManager().isToolModeDisabled(toolMode));
            host.startToolMode(toolMode, bundle);
        }
    }
}
