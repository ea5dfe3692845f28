/*
 * Dialog button handler that calls the activity's onDialogConfirmed on every click, ignoring which
 * button or dialog fired it.
 */
package app.listeners3;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

public final class CyroLiaDialogClickListener implements DialogInterface.OnClickListener {
    public final CyroLiaActivity activity;

    public CyroLiaDialogClickListener(CyroLiaActivity cyroLiaActivity) {
        this.activity = cyroLiaActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onDialogConfirmed();
    }
}
