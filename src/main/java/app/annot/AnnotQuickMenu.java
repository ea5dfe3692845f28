/*
 * Popup with signature, stamp and rubber-stamp buttons; click listeners record the chosen tool in
 * activeTool and dismiss it, and updateButtonVisibility hides buttons whose tool is unavailable or
 * already active.
 */
package app.annot;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.soldebex.pdf.tools.ToolManager;

public final class AnnotQuickMenu extends PopupWindow {
    public ImageButton signatureButton;
    public ImageButton stampButton;
    public ImageButton rubberStampButton;
    /**
     * Set by the click listeners, such as "stamp" or "rubber_stamp", just before dismissing.
     */
    public String activeTool;
    public ToolManager toolManager;

    public final void updateButtonVisibility() {
        int signatureButtonVisibility;
        // A button is visible only when its mode is not disabled and it is not the active tool;
        // with activeTool "stamp" the stamp button is GONE and the other two depend only on their
        // modes. toolManager and all three buttons must be set first.
        signatureButtonVisibility = (!toolManager.isToolModeDisabled(ToolManager.ToolMode.SIGNATURE) && !"signature".equals(activeTool)) ? View.VISIBLE : View.GONE;
        signatureButton.setVisibility(signatureButtonVisibility);
        int stampButtonVisibility = (!toolManager.isToolModeDisabled(ToolManager.ToolMode.STAMPER) && !"stamp".equals(activeTool)) ? View.VISIBLE : View.GONE;
        stampButton.setVisibility(stampButtonVisibility);
        int rubberStampButtonVisibility = (!toolManager.isToolModeDisabled(ToolManager.ToolMode.RUBBER_STAMPER) && !"rubber_stamp".equals(activeTool)) ? View.VISIBLE : View.GONE;
        rubberStampButton.setVisibility(rubberStampButtonVisibility);
    }

    public AnnotQuickMenu(Context context) {
        super(context);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        Analytics.getInstance().getClass();
    }

    @Override
    public final void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        super.showAsDropDown(anchor, xOff, yOff, gravity);
        Analytics.getInstance().getClass();
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        Analytics.getInstance().getClass();
    }
}
