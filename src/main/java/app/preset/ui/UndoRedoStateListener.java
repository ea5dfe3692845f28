/*
 * Shows or hides the host's undo and redo toolbar buttons each time the undo state changes.
 */
package app.preset.ui;

import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.tools.UndoRedoManager;

public final class UndoRedoStateListener implements UndoRedoManager.UndoRedoStateChangeListener {
    public final ToolManager toolManager;
    public final UndoRedoManagerObserver owner;

    public UndoRedoStateListener(
            UndoRedoManagerObserver owner,
            ToolManager toolManager) {
        this.owner = owner;
        this.toolManager = toolManager;
    }

    @Override
    public void onStateChanged() {
        ToolManager toolManager = this.toolManager;
        // The undo manager is fetched on every change rather than cached, so it follows the tool
        // manager's current one.
        UndoRedoManager undoRedoManager = toolManager.getUndoRedoManger();
        // Each button is visible only when its action is available and the tool manager allows
        // undo/redo display. For example, canUndo true with isShowUndoRedo false hides undo.
        if (undoRedoManager.canUndo() && toolManager.isShowUndoRedo()) {
            owner.host.setToolbarButtonVisible(ToolbarActions.ActionId.UNDO.value(), true);
        } else {
            owner.host.setToolbarButtonVisible(ToolbarActions.ActionId.UNDO.value(), false);
        }

        if (undoRedoManager.canRedo() && toolManager.isShowUndoRedo()) {
            owner.host.setToolbarButtonVisible(ToolbarActions.ActionId.REDO.value(), true);
        } else {
            owner.host.setToolbarButtonVisible(ToolbarActions.ActionId.REDO.value(), false);
        }
    }
}
