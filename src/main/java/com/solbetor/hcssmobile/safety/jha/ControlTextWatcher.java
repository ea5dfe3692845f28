/*
 * Records each edit of a step's control text in that step's ContentValues and files those values
 * in the adapter's valuesByStepId map under the step id; the before and during-change callbacks do
 * nothing.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentValues;
import android.text.Editable;
import android.text.TextWatcher;

public final class ControlTextWatcher implements TextWatcher {
  public final StepDetailsFragment.StepDetailsAdapter adapter;
  public final ContentValues values;
  public final long stepId;

  public ControlTextWatcher(StepDetailsFragment.StepDetailsAdapter adapter, ContentValues values, long stepId) {
    this.adapter = adapter;
    this.values = values;
    this.stepId = stepId;
  }

  public void afterTextChanged(Editable s) {
    String string = s.toString();
    values.put("ControlText", string);

    // The put runs on every edit, so the map holds this step's values even if it had no entry
    // before the first keystroke.
    adapter.valuesByStepId.put(stepId, values);
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
