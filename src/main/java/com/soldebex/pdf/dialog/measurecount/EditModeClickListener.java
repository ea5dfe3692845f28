/*
 * Handles a click on a count group. In EditMode it opens the measurement for editing; in any other
 * mode it assigns the measurement to the clicked group and closes the fragment.
 */
package com.soldebex.pdf.dialog.measurecount;

import android.view.View;

import com.soldebex.pdf.model.Measurement;

import measure.MeasureCountItem;

public final class EditModeClickListener implements View.OnClickListener {

    public final CountToolDialogFragment.Listener listener;
    public final Measurement item;
    public final MeasureCountItem measurement;

    public EditModeClickListener(
        CountToolDialogFragment.Listener listener,
        Measurement item,
        MeasureCountItem measurement
    ) {
        this.listener = listener;
        this.item = item;
        this.measurement = measurement;
    }

    @Override
    public final void onClick(View v) {
        CountToolDialogFragment fragment = listener.fragment;
        // mode must not be null; any value other than "EditMode" takes the assign branch.
        if (fragment.mode.equals("EditMode")) {
            CountToolDialogFragment.editMeasurement(fragment, item);
        } else {
            // The group's name and the fragment's current dalvaLio are applied to this
            // measurement.
            fragment.countToolListener.updateMeasurementGroup(item, measurement.name, fragment.dalvaLio, 0);
            // Only the assign branch dismisses; the edit branch leaves the fragment open.
            fragment.dismiss();
        }
    }
}
