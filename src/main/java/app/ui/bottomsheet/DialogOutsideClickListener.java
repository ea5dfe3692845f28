/*
 * A click listener that cancels a showing bottom sheet dialog when its y0 flag is set and the
 * theme allows closing on an outside touch.
 */
package app.ui.bottomsheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogOutsideClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DialogOutsideClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog sheetDialog = dialog;
        if (sheetDialog.y0 && sheetDialog.isShowing()) {
            // The theme attribute is read once per dialog and cached in z0, with A0 marking the
            // cache as filled.
            if (!sheetDialog.A0) {
                int[] attrs = {android.R.attr.windowCloseOnTouchOutside};
                TypedArray obtainStyledAttributes = sheetDialog.getContext().obtainStyledAttributes(attrs);
                // A theme without the attribute yields true, so the dialog cancels.
                sheetDialog.z0 = obtainStyledAttributes.getBoolean(0, true);
                // The TypedArray must be recycled after reading and not used afterwards.
                obtainStyledAttributes.recycle();
                sheetDialog.A0 = true;
            }
            if (sheetDialog.z0) {
                sheetDialog.cancel();
            }
        }
    }
}
