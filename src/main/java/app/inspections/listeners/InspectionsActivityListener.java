package app.inspections.listeners;

import com.solbetor.hcssmobile.inspections.selection.Hilt_InspectionsActivity;

import f.i_2;

import h.b_2;

public final class InspectionsActivityListener implements b_2 {
   public final Hilt_InspectionsActivity activity;

   public InspectionsActivityListener(Hilt_InspectionsActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs the activity's injection when the callback fires. The context is unused.
    */
   @Override
   public void a(i_2 context) {
      this.activity.inject();
   }
}
