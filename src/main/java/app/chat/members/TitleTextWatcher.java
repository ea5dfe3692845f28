/*
 * Copies the title field text into the settings after each edit and rechecks validity; unlike the
 * number watcher, it does not refresh the preview.
 */
package app.chat.members;

import android.text.Editable;

public final class TitleTextWatcher extends PageLabelFormHolder.SimpleTextWatcher {
    public final PageLabelController controller;

    public TitleTextWatcher(PageLabelController controller) {
        this.controller = controller;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String obj = editable.toString();
        PageLabelController pageLabelController = this.controller;
        pageLabelController.viewModel.settings.title = obj;
        pageLabelController.updateValidity();
    }
}
