/*
 * Passes edits from the style dialog on to the preset configuration and the tool manager.
 * Thickness, stroke colour, fill colour and text colour changes ignore their own arguments; each
 * sends the dialog's whole current style from w0(), with the fixed annotType, to
 * updatePresetStyle. Rich-content and snapping toggles go to the ToolManager when one exists, and
 * every other change is ignored here.
 */
package dalvalio.presets;

import com.soldebex.pdf.controls.DalvaLioDialogFragment;
import com.soldebex.pdf.model.DalvaLio;
import com.soldebex.pdf.tools.ToolManager;

/**
 * Each listener is tied to one dialog and one annotation type for its whole lifetime.
 */
public final class StyleChangeListener implements DalvaLio.OnDalvaLioChangeListener {
    public final PresetManager presenter;
    public final DalvaLioDialogFragment styleDialog;
    public final int annotType;

    public StyleChangeListener(PresetManager presenter, DalvaLioDialogFragment styleDialog, int annotType) {
        this.presenter = presenter;
        this.styleDialog = styleDialog;
        this.annotType = annotType;
    }

    @Override
    public final void onChangeAnnotThickness(float thickness, boolean forceSameNextTime) {
        presenter.presetConfig.updatePresetStyle(styleDialog.w0(), annotType);
    }

    @Override
    public final void onChangeAnnotStrokeColor(int color) {
        presenter.presetConfig.updatePresetStyle(styleDialog.w0(), annotType);
    }

    @Override
    public final void onChangeAnnotFillColor(int color) {
        presenter.presetConfig.updatePresetStyle(styleDialog.w0(), annotType);
    }

    @Override
    public final void onChangeAnnotTextSize(float textSize, boolean forceSameNextTime) {
    }

    @Override
    public final void onChangeAnnotTextColor(int color) {
        presenter.presetConfig.updatePresetStyle(styleDialog.w0(), annotType);
    }

    @Override
    public final void onChangeAnnotFont(com.soldebex.pdf.model.j_2 font) {
    }

    @Override
    public final void onChangeAnnotLineStartStyle(com.soldebex.pdf.model.n_2 lineStartStyle) {
    }

    @Override
    public final void onChangeAnnotLineEndStyle(com.soldebex.pdf.model.n_2 lineEndStyle) {
    }

    @Override
    public final void onChangeAnnotLineStyle(com.soldebex.pdf.model.o_2 lineStyle) {
    }

    @Override
    public final void onChangeAnnotIcon(String icon) {
    }

    @Override
    public final void onChangeRulerProperty(com.soldebex.pdf.model.u_2 rulerProperty) {
    }

    @Override
    public final void onChangeAnnotOpacity(float opacity, boolean forceSameNextTime) {
    }

    @Override
    public final void onChangeAnnotBorderStyle(com.soldebex.pdf.model.v_2 border) {
    }

    @Override
    public final void onChangeTextAlignment(int horizontal, int vertical) {
    }

    @Override
    public final void onChangeOverlayText(String overlayText) {
    }

    @Override
    public final void onChangeDateFormat(String dateFormat) {
    }

    @Override
    public final void onChangeRichContentEnabled(boolean enabled) {
        // The rich-content flag goes to the tool manager's free-text setting rather than into the
        // preset style, and it is dropped when there is no tool manager.
        ToolManager toolManager = presenter.toolConfig.getToolManager();
        if (toolManager != null) {
            toolManager.setRichContentEnabledForFreeText(enabled);
        }
    }

    @Override
    public final void onChangeSnapping(boolean snappingEnabled) {
        // Snapping likewise goes to the measurement-tool setting on the tool manager, and it is
        // dropped when there is none.
        ToolManager toolManager = presenter.toolConfig.getToolManager();
        if (toolManager != null) {
            toolManager.setSnappingEnabledForMeasurementTools(snappingEnabled);
        }
    }
}
