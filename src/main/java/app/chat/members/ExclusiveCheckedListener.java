/*
 * Keeps the auto radio button exclusive. When it becomes checked, it unchecks the restart and
 * custom buttons, clears the restart flag in the shared settings and refreshes the preview. It
 * then stores its own checked state as the auto flag.
 */
package app.chat.members;

import android.widget.CompoundButton;

public final class ExclusiveCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PageLabelFormHolder holder;
    public final PageLabelController controller;

    public ExclusiveCheckedListener(PageLabelFormHolder holder, PageLabelController controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PageLabelController pageLabelController = this.controller;
        PageLabelViewModel pageLabelViewModel = pageLabelController.viewModel;
        if (z) {
            PageLabelFormHolder pageLabelFormHolder = this.holder;
            pageLabelFormHolder.radioRestart.setChecked(false);
            pageLabelFormHolder.radioCustom.setChecked(false);
            pageLabelViewModel.settings.restartSelected = false;
            // Refreshes right after restart is cleared, before the auto flag is written below.
            pageLabelController.updatePreview();
        }
        // Runs on uncheck as well, so the auto flag always matches this button's state.
        pageLabelViewModel.settings.autoSelected = z;
        pageLabelController.updatePreview();
    }
}
