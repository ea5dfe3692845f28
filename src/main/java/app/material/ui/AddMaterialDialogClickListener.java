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
        // Runs h0(false, false) on the fragment whichever button was pressed.
        fragment.h0(false, false);
    }
}
