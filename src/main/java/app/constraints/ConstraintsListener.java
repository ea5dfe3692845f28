/*
 * Receives a WorkSpec together with its newly reported ConstraintState.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

public interface ConstraintsListener {
  void onConstraintsChanged(WorkSpec workSpec, ConstraintState state);
}
