/*
 * Passes the listener's fragment and the stored measurement to
 * CountToolDialogFragment.editMeasurement, the same call EditModeClickListener makes in EditMode;
 * nothing is deleted here.
 */
package com.soldebex.pdf.dialog.measurecount;

import android.view.View;

import com.soldebex.pdf.model.Measurement;

public final class DeleteItemClickListener implements View.OnClickListener {
	public final CountToolDialogFragment.Listener listener;
	public final Measurement item;

	public DeleteItemClickListener(CountToolDialogFragment.Listener listener, Measurement item) {
		this.listener = listener;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CountToolDialogFragment.editMeasurement(listener.fragment, item);
	}
}
