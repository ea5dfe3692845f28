/*
 * When the activity's context becomes available, calls inject() on the stored
 * Hilt_InspectionPdfActivity.
 */
package app.inspections.listeners;

import com.solbetor.hcssmobile.inspections.selection.Hilt_InspectionPdfActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InspectionPdfActivityListener implements OnContextAvailableListener {
   public final Hilt_InspectionPdfActivity activity;

   public InspectionPdfActivityListener(Hilt_InspectionPdfActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      // The context argument is unused; the callback only triggers injection.
      this.activity.inject();
   }
}
