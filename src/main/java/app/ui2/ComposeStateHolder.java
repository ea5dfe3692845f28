/*
 * Composable helper returning a LayoutState that survives recomposition and saved-state restore
 * through LayoutState.saver.
 */
package app.ui2;

import app.chat.compose.LayoutState;

import Cd.RememberSaveableKt;

import T0.Composer;

public final class ComposeStateHolder {
    public static final LayoutState rememberComposeState(int i, int i2, LayoutState.Options options,
                                                         Composer composer, int i3) {
        // Opens a composer group that composer.F() closes before returning; both calls must stay
        // paired.
        composer.e(-2140705302);
        // In bitmask i3, bit 1 defaults i to 0 and bit 2 defaults i2 to 0. For example, i3 = 3
        // zeroes both.
        int i4 = (i3 & 1) != 0 ? 0 : i;
        int i5 = ((i3 & 2) != 0) ? 0 : i2;
        AbstractRecordedNearMissWrapper abstractRecordedNearMissWrapper =
                new AbstractRecordedNearMissWrapper(i4, i5, options);
        LayoutState layoutState = (LayoutState) RememberSaveableKt.rememberSaveable(new Object[0], LayoutState.saver,
                null, abstractRecordedNearMissWrapper, composer, 72, 4);
        composer.F();
        return layoutState;
    }
}
