/*
 * A command that, when invoked with a view, passes its fixed state value to behavior.K and reports
 * success by returning true.
 */
package app.ui.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCommand implements androidx.core.view.accessibility.i_2 {
  public final BottomSheetBehavior behavior;
  public final int state;

  public BottomSheetStateCommand(BottomSheetBehavior behavior, int state) {
    this.behavior = behavior;
    this.state = state;
  }

  @Override
  public final boolean b(View view) {
    behavior.K(state);
    return true;
  }
}
