/*
 * After each start edit, passes the prefix field's current text together with the new start text
 * to updateRange, so the range always reflects both fields.
 */
package app.chat.members;

import android.text.Editable;

public final class StartTextWatcher extends PageLabelFormHolder.SimpleTextWatcher {
    public final PageLabelFormHolder holder;
    public final PageLabelController controller;

    public StartTextWatcher(PageLabelFormHolder holder, PageLabelController controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        this.controller.updateRange(this.holder.prefixField.getEditableText().toString(), editable.toString());
    }
}
