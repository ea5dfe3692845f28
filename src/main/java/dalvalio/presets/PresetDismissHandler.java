/*
 * Closes the preset toolbar by switching the tool manager back to pan mode, so no annotation tool
 * stays active afterwards. When toolHost has no tool manager, the current tool is left unchanged.
 */
package dalvalio.presets;

import app.annot.Analytics;
import app.annot.FileUtils;

import tools.ToolConfig;

import app.ui.presetbar.PresetToolbar;

import android.content.Context;

import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;

import java.util.HashMap;

public final class PresetDismissHandler implements PresetToolbar.CloseListener {
    public final ToolConfig toolHost;
    public final Context context;

    public PresetDismissHandler(ToolConfig toolHost, Context context) {
        this.toolHost = toolHost;
        this.context = context;
    }

    @Override
    public final void onClose() {
        ToolManager toolManager = toolHost.getToolManager();
        if (toolManager != null) {
            // The pan tool is created with a null second argument and becomes the current tool
            // right away.
            Tool tool = (Tool) toolManager.createTool(ToolManager.ToolMode.PAN, null);
            toolManager.setTool(tool);
        }

        if (!FileUtils.isTrackingDisabled(context)) {
            Analytics.getInstance();
            HashMap<String, String> params = new HashMap<>();
            params.put("toggle_close", "preset_close");
        }
    }
}
