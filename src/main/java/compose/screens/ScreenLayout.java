/*
 * Renders a screen scaffold from a modifier, shape, padding, content and header. It folds each
 * argument's change flags into a dirty mask. When that mask and s() allow, it keeps the passed
 * arguments. Otherwise it fills style and padding from composition locals, substitutes default
 * content when asked, and emits the body through ScreenScaffoldContent. In both cases the resolved
 * arguments and the original flags go into a ScreenScaffoldRestart stored on the returned scope.
 */
package compose.screens;

import T0.J0_2;
import androidx.compose.runtime.Composer;
import T0.n_2;

import chat.theme.ChatLoadingScaffolds;
import chat.theme.DimensRef;
import chat.theme.ImageConfig;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.g_2;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.layout.PaddingValues;

public final class ScreenLayout {
    public static final void ScreenScaffold(androidx.compose.ui.d_2 modifier, Shape style, PaddingValues paddingValues, Function2 content, b1.a_2 header, Composer composer, int changed, int defaultFlags) {
        final Shape resolvedStyle;
        final PaddingValues resolvedPadding;
        final Function2 resolvedContent;
        int dirty;
        n_2 restartComposer = composer.p(43751225);
        // Each argument owns a three-bit slot in changed and dirty: modifier 14, style 112,
        // padding 896, content 7168 and header 57344.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.H(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= 16;
        }
        if ((changed & 896) == 0) {
            dirty |= 128;
        }
        // Bit 8 of defaultFlags selects ScreenLayoutDefaults.defaultContent, and 3072 then fills
        // both low bits of the content slot.
        int contentDefault = defaultFlags & 8;
        if (contentDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.k(content) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= restartComposer.k(header) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192; for example, k(content) returning true sets 2048 instead of
        // 1024, so the test fails and the else branch runs.
        if ((46811 & dirty) == 9362 && restartComposer.s()) {
            restartComposer.v();
            resolvedStyle = style;
            resolvedPadding = paddingValues;
            resolvedContent = content;
        } else {
            restartComposer.p0();
            if ((changed & 1) == 0 || restartComposer.b0()) {
                resolvedStyle = ((ImageConfig) restartComposer.K(ChatLoadingScaffolds.LocalImageConfig)).style;
                resolvedPadding = g_2.a(0.0f, ((DimensRef) restartComposer.K(ChatLoadingScaffolds.LocalDimens)).verticalPadding, 1);
                resolvedContent = contentDefault != 0 ? ScreenLayoutDefaults.defaultContent : content;
            } else {
                restartComposer.v();
                resolvedStyle = style;
                resolvedPadding = paddingValues;
                resolvedContent = content;
            }
            restartComposer.V();
            i2.j_2.a(new H3.d_2(), null, null, b1.b_2.b(restartComposer, 1675158999, new ScreenScaffoldContent(modifier, resolvedStyle, resolvedPadding, resolvedContent, header)), restartComposer, 3072, 6);
        }
        J0_2 scope = restartComposer.W();
        if (scope != null) {
            scope.d = new ScreenScaffoldRestart(modifier, resolvedStyle, resolvedPadding, resolvedContent, header, changed, defaultFlags);
        }
    }
}
