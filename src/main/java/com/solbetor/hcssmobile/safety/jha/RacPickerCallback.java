/*
 * Wraps the RacPickerClickListener that opened a RacPickerDialog; the click listener sets an
 * instance of this on the dialog's pickerHolder field.
 */
package com.solbetor.hcssmobile.safety.jha;

public final class RacPickerCallback {
  public final RacPickerClickListener listener;

  public RacPickerCallback(RacPickerClickListener listener) {
    this.listener = listener;
  }
}
