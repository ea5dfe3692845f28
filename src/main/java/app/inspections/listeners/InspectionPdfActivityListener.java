package app.inspections.listeners;

import com.solbetor.hcssmobile.inspections.selection.Hilt_InspectionPdfActivity;

import f.i_2;

import h.b_2;

public final class InspectionPdfActivityListener implements b_2 {
   public final Hilt_InspectionPdfActivity activity;

   public InspectionPdfActivityListener(Hilt_InspectionPdfActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs the activity's injection when the callback fires. The passed context is not used.
    */
   @Override
   public void a(i_2 context) {
      this.activity.inject();
   }
}
