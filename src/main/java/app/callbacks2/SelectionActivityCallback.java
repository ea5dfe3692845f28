/*
 * Single callback that hands a FormSelectionActivity to its implementer through attach.
 */
package app.callbacks2;

import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity;

public interface SelectionActivityCallback {
    void attach(FormSelectionActivity activity);
}
