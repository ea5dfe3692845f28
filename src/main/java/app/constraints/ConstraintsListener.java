package app.constraints;

import work.WorkSpec;

public interface ConstraintsListener {
  /**
   * Delivers a ConstraintState for the given WorkSpec.
   */
  void onConstraintsChanged(WorkSpec workSpec, ConstraintState state);
}
