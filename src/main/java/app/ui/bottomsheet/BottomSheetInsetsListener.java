/*
 * Applies window insets to a bottom sheet view according to flags on its BottomSheetBehavior. It
 * stores inset sizes in behavior fields, rebuilds left, right and bottom padding from the passed
 * padding plus insets, and updates left, right and top margins. Margins are written back only when
 * one of them changed. When refreshSheet or D0 is set, it ends by calling behavior.S.
 */
package app.ui.bottomsheet;

import androidx.core.view.WindowInsetsCompat;

import chat.ui.listeners.ApiResponse;

import geometry.EdgeInsets;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsListener implements ApiResponse.InsetsCallback {
    public final BottomSheetBehavior behavior;
    public final boolean refreshSheet;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean refreshSheet) {
        this.behavior = behavior;
        this.refreshSheet = refreshSheet;
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsets, ApiResponse.RelativePadding padding) {
        WindowInsetsCompat.Impl impl = windowInsets.impl;
        // Insets for mask 7 (systemBars) feed padding and margins; those for mask 32 (ime) are
        // only stored, into B0, when refreshSheet is set.
        EdgeInsets systemBars = impl.getInsets(7);
        EdgeInsets ime = impl.getInsets(32);
        behavior.L0 = systemBars.top;
        boolean isRtl = ApiResponse.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean shouldPadBottom = behavior.D0;
        // Bottom padding is built from padding.bottom and not from the current padding, so
        // repeated passes with the same arguments never add the inset twice; without D0 the view's
        // padding is kept.
        if (shouldPadBottom) {
            int imeBottomInset = windowInsets.getBottomInset();
            behavior.K0 = imeBottomInset;
            paddingBottom = imeBottomInset + padding.bottom;
        }

        boolean shouldLayout = behavior.E0;
        int horizontalPadding = systemBars.left;
        // Start padding maps to the left edge in left-to-right layout and end padding in
        // right-to-left; for example, start 16, end 8 and a left inset of 24 give 40 in LTR and 32
        // in RTL.
        if (shouldLayout) {
            paddingLeft = padding.start + horizontalPadding;
            if (isRtl) {
                paddingLeft = padding.end + horizontalPadding;
            }
        }

        boolean shouldLayoutRight = behavior.F0;
        int horizontalEndPadding = systemBars.right;
        // This mirrors the left case: end padding sits on the right in LTR and start padding in
        // RTL.
        if (shouldLayoutRight) {
            paddingRight = padding.end + horizontalEndPadding;
            if (isRtl) {
                paddingRight = padding.start + horizontalEndPadding;
            }
        }

        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean dirty = false;
        boolean shouldMarginStart = behavior.H0_3;
        if (shouldMarginStart) {
            boolean startChanged = params.leftMargin != horizontalPadding;
            if (startChanged) {
                params.leftMargin = horizontalPadding;
                dirty = true;
            }
        }

        boolean shouldMarginEnd = behavior.I0;
        if (shouldMarginEnd) {
            boolean endChanged = params.rightMargin != horizontalEndPadding;
            if (endChanged) {
                params.rightMargin = horizontalEndPadding;
                dirty = true;
            }
        }

        boolean shouldMarginTop = behavior.J0;
        if (shouldMarginTop) {
            boolean topChanged = params.topMargin != systemBars.top;
            if (topChanged) {
                params.topMargin = systemBars.top;
                dirty = true;
            }
        }

        // setLayoutParams runs once, and only when some margin changed, so an unchanged inset pass
        // does not request a new layout.
        if (dirty) {
            view.setLayoutParams(params);
        }

        // Top padding is left as it is; left and right keep their current values when E0 or F0 is
        // off.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        if (refreshSheet) {
            behavior.B0 = ime.bottom;
        }

        if (behavior.D0 || refreshSheet) {
            behavior.S();
        }

        // The insets are returned unchanged, so they are not consumed here.
        return windowInsets;
    }
}
