/*
 * Builds the toolbar description whenever the builder state changes and forwards it to the wrapped
 * observer. The built result is adjusted first with the view model's disabled tool modes, then
 * with its hidden button types. Each adjustment is applied only when its holder has a value.
 */
package app.preset.ui;

import com.soldebex.pdf.tools.ToolManager;

import java.util.Set;

import items.PresetBuilder;

public final class ToolbarStateObserver implements l3.s_2 {
    public final AnnotationToolbarViewModel viewModel;
    public final AbstractRecordedNearMissWrapper observer;

    public ToolbarStateObserver(AnnotationToolbarViewModel viewModel, AbstractRecordedNearMissWrapper observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object obj) {
        AnnotationToolbarViewModel.ToolbarBuilderState toolbarBuilderState = (AnnotationToolbarViewModel.ToolbarBuilderState) obj;
        // A null state produces no call to the wrapped observer.
        if (toolbarBuilderState != null) {
            PresetBuilder presetBuilder = toolbarBuilderState.builder.build();

            AnnotationToolbarViewModel viewModel = this.viewModel;
            AnnotationToolbarViewModel.ToolModeState toolModeState = viewModel.toolModes.getValue();
            if (toolModeState != null) {
                Set<ToolManager.ToolMode> disabledToolModes = toolModeState.disabledToolModes;
                
                // Tool modes are applied to presetBuilder.toolModes directly. Hidden types below
                // instead return a value that replaces presetBuilder.
                PresetBuilder.applyToolModes(presetBuilder.toolModes, disabledToolModes);
            }

            AnnotationToolbarViewModel.HiddenButtons buttons = viewModel.hiddenButtons.getValue();
            if (buttons != null) {
                presetBuilder = presetBuilder.withHiddenTypes(buttons.hiddenTypes);
            }

            observer.onChanged(presetBuilder);
        }
    }
}
