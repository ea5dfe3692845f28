/*
 * Stands in for the PDF SDK's tool manager (com.soldebex.pdf.tools.ToolManager, the renamed PDFNet
 * SDK's tools library, which no registry serves): the tool modes and which of them are turned off,
 * and whether the document may be changed at all.
 */
package com.soldebex.pdf.tools;

import java.util.EnumSet;
import java.util.Set;

public class ToolManager {
    private final Set<ToolMode> disabledToolModes = EnumSet.noneOf(ToolMode.class);

    private boolean readOnly;

    /** Whether the tools may change the document: a read-only manager only lets it be viewed. */
    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isToolModeDisabled(ToolMode mode) {
        return disabledToolModes.contains(mode);
    }

    public enum ToolMode {
        SIGNATURE,
        STAMPER,
        RUBBER_STAMPER
    }
}
