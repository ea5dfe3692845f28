/*
 * Stands in for the PDF SDK's tool manager (com.soldebex.pdf.tools.ToolManager, the renamed PDFNet
 * SDK's tools library, which no registry serves): the tool modes and which of them are turned off.
 */
package com.soldebex.pdf.tools;

import java.util.EnumSet;
import java.util.Set;

public class ToolManager {
    private final Set<ToolMode> disabledToolModes = EnumSet.noneOf(ToolMode.class);

    public boolean isToolModeDisabled(ToolMode mode) {
        return disabledToolModes.contains(mode);
    }

    public enum ToolMode {
        SIGNATURE,
        STAMPER,
        RUBBER_STAMPER
    }
}
