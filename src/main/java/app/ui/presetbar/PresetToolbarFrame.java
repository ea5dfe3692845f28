/*
 * Adds nothing of its own: its constructor passes both arguments to PresetToolbar, which builds
 * the whole bar.
 */
package app.ui.presetbar;

import android.widget.FrameLayout;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;

public final class PresetToolbarFrame extends PresetToolbar {
    public PresetToolbarFrame(FrameLayout container, PdfViewCtrlTabHostFragment2.o_2 layoutOrientation) {
        super(container, layoutOrientation);
    }
}
