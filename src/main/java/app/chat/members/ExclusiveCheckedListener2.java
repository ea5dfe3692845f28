/*
 * Keeps the restart radio button exclusive. When it becomes checked, it unchecks the auto and
 * custom buttons, clears the auto flag in the shared settings and refreshes the preview. It then
 * stores its own checked state as the restart flag.
 */
package app.chat.members;

import android.widget.CompoundButton;

public final class ExclusiveCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    public final PageLabelFormHolder holder;
    public final PageLabelController controller;

    public ExclusiveCheckedListener2(PageLabelFormHolder holder, PageLabelController controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PageLabelController pageLabelController = this.controller;
        PageLabelViewModel pageLabelViewModel = pageLabelController.viewModel;
        if (z) {
            PageLabelFormHolder pageLabelFormHolder = this.holder;
            pageLabelFormHolder.radioAuto.setChecked(false);
            pageLabelFormHolder.radioCustom.setChecked(false);
            pageLabelViewModel.settings.autoSelected = false;
            // Refreshes right after auto is cleared, before the restart flag is written below.
            pageLabelController.updatePreview();
        }
        // Runs on uncheck as well, so the restart flag always matches this button's state.
        pageLabelViewModel.settings.restartSelected = z;
        pageLabelController.updatePreview();
    }
}
