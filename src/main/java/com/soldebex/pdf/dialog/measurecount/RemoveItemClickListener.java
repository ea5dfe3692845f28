/*
 * On click, passes the listener's fragment and the stored measurement to
 * CountToolDialogFragment.editMeasurement, exactly as DeleteItemClickListener does; the
 * measurement is not changed here.
 */
package com.soldebex.pdf.dialog.measurecount;

import android.view.View;

import com.soldebex.pdf.model.Measurement;

public final class RemoveItemClickListener implements View.OnClickListener {

    public final CountToolDialogFragment.Listener listener;
    public final Measurement item;

    public RemoveItemClickListener(CountToolDialogFragment.Listener listener, Measurement item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CountToolDialogFragment.editMeasurement(listener.fragment, item);
    }
}
