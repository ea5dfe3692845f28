/*
 * After each prefix edit, passes the new prefix together with the start field's current text to
 * updateRange, so the range always reflects both fields.
 */
package app.chat.members;

import android.text.Editable;

public final class PrefixTextWatcher extends PageLabelFormHolder.SimpleTextWatcher {
    public final PageLabelFormHolder holder;
    public final PageLabelController controller;

    public PrefixTextWatcher(PageLabelFormHolder holder, PageLabelController controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        this.controller.updateRange(editable.toString(), this.holder.startField.getEditableText().toString());
    }
}
