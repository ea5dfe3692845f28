/*
 * Turns each edit of the employee search field into a new query. afterTextChanged stores the full
 * text on the dialog and restarts loaders 4 and 5, passing the dialog's arguments and the dialog
 * itself as callbacks. The other two TextWatcher callbacks do nothing.
 */
package app.listeners3;

import android.text.Editable;
import android.text.TextWatcher;

import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog;

public final class EmployeeNameWatcher implements TextWatcher {
    public final EditEmployeeDialog dialog;

    public EmployeeNameWatcher(EditEmployeeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchString = s.toString();
        EditEmployeeDialog dialog = this.dialog;
        // This is set before the restarts, so the new value is already in place when the loaders
        // are recreated.
        dialog.mSearchQuery = searchString;
        androidx.loader.app.LoaderManager.getInstance(dialog).restartLoader(4, dialog.getArguments(), dialog);
        androidx.loader.app.LoaderManager.getInstance(dialog).restartLoader(5, dialog.getArguments(), dialog);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
