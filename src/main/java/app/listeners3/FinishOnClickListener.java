/*
 * Finishes the CyroLiaActivity it was built with whenever its dialog button is clicked; the dialog
 * and the button index are ignored.
 */
package app.listeners3;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final CyroLiaActivity activity;

    public FinishOnClickListener(CyroLiaActivity cyroLiaActivity) {
        this.activity = cyroLiaActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
