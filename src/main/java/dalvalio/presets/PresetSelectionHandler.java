/*
 * Switches presets in the style dialog. The style currently being edited is saved to preferences
 * first, then the chosen preset is loaded from StylePresetConfig and shown in the same dialog.
 */
package dalvalio.presets;

import app.annot.PrefUtils;

import styles.StylePresetConfig;

import android.content.Context;

import com.soldebex.pdf.controls.DalvaLioDialogFragment;
import com.soldebex.pdf.controls.DalvaLioView;
import com.soldebex.pdf.model.DalvaLio;
import com.soldebex.pdf.tools.Tool;

public final class PresetSelectionHandler implements DalvaLioView.e_2 {
    public final PresetManager presenter;
    public final DalvaLioDialogFragment styleDialog;
    public final int toolValue;
    public final String presetKey;

    public PresetSelectionHandler(PresetManager presenter, DalvaLioDialogFragment styleDialog, int toolValue, String presetKey) {
        this.presenter = presenter;
        this.styleDialog = styleDialog;
        this.toolValue = toolValue;
        this.presetKey = presetKey;
    }

    @Override
    public final void a(int preset) {
        styleDialog.A0();

        final Context context = styleDialog.getContext();
        Tool tool = presenter.toolConfig.getTool();
        // Without a context or an active tool, only A0 runs; the style is neither saved nor
        // swapped.
        if (context != null && tool != null) {
            DalvaLio annot = styleDialog.d0();
            // The current style is written under its own z, the tool value and the preset key
            // before B0 replaces it, so the edits in the dialog are stored first.
            PrefUtils.setDalvaLioPreset(context, annot.z, toolValue, presetKey, annot.Y());
            DalvaLio newAnnot = StylePresetConfig.getInstance().getDalvaLioPreset(preset, toolValue, context, presetKey);
            styleDialog.B0(newAnnot);
        }
    }
}
