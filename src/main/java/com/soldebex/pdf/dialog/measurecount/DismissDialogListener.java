package com.soldebex.pdf.dialog.measurecount;

import android.content.DialogInterface;

/**
 * Closes the dialog on a button click; it serves as the cancel button of the delete confirmation.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
