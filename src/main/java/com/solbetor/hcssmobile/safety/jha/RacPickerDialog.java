/*
 * A dialog with a grid of risk assessment cells. Each RACView cell gets a fixed code by its child
 * index. Tapping one applies that code to the step's own RACView, writes it to the recorded step
 * detail row, then closes the dialog. The step view, row ID and values come through pickerHolder,
 * which must be set before any cell is tapped.
 */
package com.solbetor.hcssmobile.safety.jha;

import static com.solbetor.hcssmobile.safety.jha.RACView.RiskLevel.EXTREME;
import static com.solbetor.hcssmobile.safety.jha.RACView.RiskLevel.HIGH;
import static com.solbetor.hcssmobile.safety.jha.RACView.RiskLevel.LOW;
import static com.solbetor.hcssmobile.safety.jha.RACView.RiskLevel.MEDIUM;
import static com.solbetor.hcssmobile.safety.jha.RACView.RiskLevel.UNKNOWN;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.fragment.app.DialogFragment;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;

public class RacPickerDialog extends DialogFragment {

    // RAC code of each grid cell, by child index
    public final RACView.RiskLevel[] gridCodes  = {
            UNKNOWN, UNKNOWN, UNKNOWN, UNKNOWN, UNKNOWN,
            UNKNOWN, UNKNOWN, UNKNOWN, UNKNOWN, UNKNOWN,
            EXTREME, EXTREME, HIGH, HIGH, MEDIUM,
            UNKNOWN, EXTREME, HIGH, HIGH, MEDIUM,
            LOW, UNKNOWN, HIGH, MEDIUM, MEDIUM,
            LOW, LOW, UNKNOWN, MEDIUM, LOW,
            LOW, LOW, LOW
    };

    public RacPickerCallback pickerHolder;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rac_picker, container);
        GridLayout grid = v.findViewById(R.id.rac_grid);

        for (int i = 0; i < grid.getChildCount(); i++) {

            // Handle RAC views inside this grid only
            if (grid.getChildAt(i) instanceof RACView) {
                // Non-RACView children are skipped but still advance i, which keeps gridCodes
                // aligned with child indexes.
                RACView racView = (RACView)grid.getChildAt(i);
                racView.setCode(gridCodes[i]);
                racView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View racView) {
                        RacPickerDialog dialog = RacPickerDialog.this;
                        RacPickerCallback callback = dialog.pickerHolder;
                        RACView.RiskLevel status = ((RACView)racView).getCode();
                        RacPickerClickListener listener = callback.listener;
                        // The step's own view shows the picked code before the code is saved.
                        listener.holder.racView.setCode(status);

                        // store the picked code on the recorded item
                        Uri uri = ContentUris.withAppendedId(
                                HdmContract.JhaRecordedStepDetailColumns.uri, listener.stepId);
                        // The ordinal equals the RiskLevel code because levels are declared in
                        // code order; for example, HIGH stores 3.
                        Integer code = status.ordinal();
                        // The code goes into the listener's shared ContentValues, so anything
                        // already in it is written by the same update.
                        ContentValues values = listener.values;
                        values.put("RiskAssessmentCode", code);
                        listener.adapter.fragment.getActivity().getContentResolver()
                                .update(uri, values, null, null);
                        dialog.dismiss();
                    }
                });
            }
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // When the instance is retained, the dismiss message is cleared, so tearing down the view
        // does not send it.
        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }
}
