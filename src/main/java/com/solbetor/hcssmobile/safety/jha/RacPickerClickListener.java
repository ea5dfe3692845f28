/*
 * Opens a RacPickerDialog for one step row and hands it a callback that carries this listener,
 * which in turn carries the adapter, the row holder, the step id and the step's ContentValues.
 */
package com.solbetor.hcssmobile.safety.jha;


import android.content.ContentValues;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class RacPickerClickListener implements View.OnClickListener {
  public final StepDetailsFragment.StepDetailsAdapter adapter;
  public final StepDetailsFragment.StepDetailsAdapter.StepViewHolder holder;
  public final long stepId;
  public final ContentValues values;

  public RacPickerClickListener(StepDetailsFragment.StepDetailsAdapter adapter, StepDetailsFragment.StepDetailsAdapter.StepViewHolder holder, long stepId, ContentValues values) {
    this.adapter = adapter;
    this.holder = holder;
    this.stepId = stepId;
    this.values = values;
  }

  public void onClick(View view) {
    FragmentManager man = adapter.fragment.getFragmentManager();
    FragmentTransaction transactionHelper = man.beginTransaction();
    // Any dialog already shown under the RACPicker tag is removed in the same transaction, so
    // repeated clicks leave a single picker.
    Fragment prev = adapter.fragment.getFragmentManager().findFragmentByTag("RACPicker");
    if (prev != null) {
      transactionHelper.remove(prev);
    }

    // The back stack entry lets Back reverse the transaction, which dismisses the dialog.
    transactionHelper.addToBackStack(null);
    RacPickerDialog frag = new RacPickerDialog();
    // Retaining the instance keeps the dialog object, and with it the pickerHolder set below,
    // across configuration changes.
    frag.setRetainInstance(true);
    frag.pickerHolder = new RacPickerCallback(this);
    // show commits the transaction and adds the dialog under the same tag that the lookup above
    // searches for.
    frag.show(transactionHelper, "RACPicker");
  }
}
