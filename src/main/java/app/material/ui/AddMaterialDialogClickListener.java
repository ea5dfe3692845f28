/*
 * Dialog button listener that keeps the AddMaterialDialog it was built for and dismisses that
 * fragment on any click.
 */
package app.material.ui;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.material.AddMaterialDialog;

public final class AddMaterialDialogClickListener implements DialogInterface.OnClickListener {
    public final AddMaterialDialog fragment;

    public AddMaterialDialogClickListener(AddMaterialDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the fragment whichever button was pressed.
        fragment.dismiss();
    }
}
