/*
 * TextWatcher that hands the full text to onTextValueChanged after every change, using an empty
 * string for a null Editable; the other two callbacks are final no-ops that subclasses cannot
 * override.
 */
package app.filemanager;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    public abstract void onTextValueChanged(String str);

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        String text;
        if (s == null || (text = s.toString()) == null) {
            text = "";
        }
        onTextValueChanged(text);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
