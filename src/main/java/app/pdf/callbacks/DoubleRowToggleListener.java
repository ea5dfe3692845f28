/*
 * Handles one click by negating a boolean on the toolbar reached through the dialog's field e,
 * then storing the new value under the double-row preference key. It then calls the toolbar's z
 * with the current screen orientation and closes the dialog. The stored preference and the toolbar
 * field both come from the same negated value.
 */
package app.pdf.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.soldebex.pdf.controls.AnnotationToolbar;

import java.util.HashMap;

import support.ErrorReporter;
import support.PrefsHelper;

/** Flips the single/double-row toolbar persisted preference. */
public final class DoubleRowToggleListener implements View.OnClickListener {

    public final com.soldebex.pdf.controls.g_2 toolbarDialog;

    public DoubleRowToggleListener(com.soldebex.pdf.controls.g_2 toolbarDialog) {
        this.toolbarDialog = toolbarDialog;
    }

    @Override
    public void onClick(View view) {
        com.soldebex.pdf.controls.g_2 dialog = toolbarDialog;
        AnnotationToolbar toolbar = dialog.e;
        toolbar.P0 = !toolbar.P0;
        Context context = toolbar.getContext();
        boolean doubleRow = toolbar.P0;
        SharedPreferences prefs = PrefsHelper.getDefaultPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_double_row_toolbar_in_use", doubleRow);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        // This runs after the flag is flipped and stored, so it sees the new value.
        toolbar.z(toolbar.getResources().getConfiguration().orientation);
        ErrorReporter reporter = ErrorReporter.getInstance();
        String showAll = String.valueOf(dialog.e.Q0);
        new HashMap<String, String>().put("show_all", showAll);
        reporter.getClass();
        dialog.dismiss();
    }
}
