/*
 * Keeps one undo/redo listener from the host attached to the current tool manager's undo manager.
 * On each tool manager change, the host's listener is removed from the previously registered
 * manager if that manager differs, and also from the new one. A new UndoRedoStateListener bound to
 * the new tool manager is then added and stored on the host.
 */
package app.preset.ui;

import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.tools.UndoRedoManager;

public final class UndoRedoManagerObserver implements l3.s_2 {
    public final AbstractNonEmployeeHolder host;
    /**
     * Remembered so the listener can be detached from a manager that has since been replaced.
     */
    private UndoRedoManager registeredUndoRedoManager;

    public UndoRedoManagerObserver(AbstractNonEmployeeHolder host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object obj) {
        ToolManager toolManager = (ToolManager) obj;
        if (toolManager != null) {
            UndoRedoManager undoRedoManager = toolManager.getUndoRedoManger();
            if (registeredUndoRedoManager != null && registeredUndoRedoManager != undoRedoManager) {
                registeredUndoRedoManager.removeUndoRedoStateChangeListener(host.undoRedoListener);
            }
            // Removing before adding means a repeated notification with the same manager does not
            // leave two listeners attached.
            undoRedoManager.removeUndoRedoStateChangeListener(host.undoRedoListener);
            undoRedoManager.addUndoRedoStateChangeListener(
                    host.undoRedoListener = new UndoRedoStateListener(this, toolManager));
            registeredUndoRedoManager = undoRedoManager;
        }
    }
}
