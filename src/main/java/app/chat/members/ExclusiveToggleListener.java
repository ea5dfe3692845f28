/*
 * Handles the custom radio button. When it becomes checked, it unchecks the auto and restart
 * buttons and clears both flags in the shared settings, refreshing the preview after each flag. On
 * every change, the prefix and start fields are enabled only while this button is checked.
 */
package app.chat.members;

import android.view.View;
import android.widget.CompoundButton;

public final class ExclusiveToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PageLabelFormHolder holder;
    public final PageLabelController controller;

    public ExclusiveToggleListener(PageLabelFormHolder holder, PageLabelController controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PageLabelFormHolder pageLabelFormHolder = this.holder;
        if (z) {
            pageLabelFormHolder.radioAuto.setChecked(false);
            pageLabelFormHolder.radioRestart.setChecked(false);
            PageLabelController pageLabelController = this.controller;
            PageLabelViewModel pageLabelViewModel = pageLabelController.viewModel;
            pageLabelViewModel.settings.autoSelected = false;
            // The preview is refreshed after each flag is cleared, so it runs twice per check.
            pageLabelController.updatePreview();
            pageLabelViewModel.settings.restartSelected = false;
            pageLabelController.updatePreview();
        }
        // Reached for both states, so unchecking the custom button disables the prefix and start
        // fields again.
        View view = pageLabelFormHolder.prefixField;
        View view2 = pageLabelFormHolder.startField;
        view.setEnabled(z);
        view2.setEnabled(z);
    }
}
