/*
 * Single callback that hands a FormSelectionFragment to its implementer through attach.
 */
package app.callbacks2;

import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment;

public interface SelectionFragmentCallback {
    void attach(FormSelectionFragment fragment);
}
