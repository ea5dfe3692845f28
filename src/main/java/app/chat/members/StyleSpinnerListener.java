/*
 * Turns the spinner selection into a page label style and stores it in the settings, then
 * refreshes validity and the preview. The number field is enabled for every style except NONE.
 */
package app.chat.members;

import android.view.View;
import android.widget.AdapterView;

public final class StyleSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final PageLabelFormHolder holder;
    public final PageLabelController controller;

    public StyleSpinnerListener(PageLabelFormHolder holder, PageLabelController controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes Style.values() directly, so spinner items must follow enum
        // declaration order; a position past the last constant throws
        // ArrayIndexOutOfBoundsException.
        PageLabelStyle.Style style = PageLabelStyle.Style.values()[i];
        PageLabelController pageLabelController = this.controller;
        pageLabelController.viewModel.settings.style = style;
        pageLabelController.updateValidity();
        pageLabelController.updatePreview();
        this.holder.numberField.setEnabled(style != PageLabelStyle.Style.NONE);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
