/*
 * An accessibility delegate that offers a dismiss action on the bottom sheet dialog's view only
 * while the dialog's y0 flag is set, and carries that action out by cancelling the dialog.
 */
package app.ui.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.g_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import viewcompat.AccessibilityDelegateBase;

public final class DialogAccessibilityDelegate extends AccessibilityDelegateBase {
    public final BottomSheetDialog dialog;

    public DialogAccessibilityDelegate(BottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, g_2 accessibilityNodeInfoCompatWrapper) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompatWrapper);
        if (dialog.y0) {
            // 1048576: dismiss action
            accessibilityNodeInfoCompatWrapper.a(1048576);
            accessibilityNodeInfoCompatWrapper.a.setDismissable(true);
            return;
        }
        // With y0 clear, the node is marked not dismissable and no dismiss action is added.
        accessibilityNodeInfoCompatWrapper.a.setDismissable(false);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // Dismiss is handled here only when y0 is set; every other case, including dismiss with y0
        // clear, falls through to the base delegate.
        if (action == 1048576) {
            BottomSheetDialog sheetDialog = dialog;
            if (sheetDialog.y0) {
                sheetDialog.cancel();
                // Returning true reports the action as performed.
                return true;
            }
        }
        return super.performAccessibilityAction(view, action, arguments);
    }
}
