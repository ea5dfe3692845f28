/*
 * When the activity's context becomes available, calls inject() on the stored
 * Hilt_InspectionsActivity.
 */
package app.inspections.listeners;

import com.solbetor.hcssmobile.inspections.selection.Hilt_InspectionsActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InspectionsActivityListener implements OnContextAvailableListener {
   public final Hilt_InspectionsActivity activity;

   public InspectionsActivityListener(Hilt_InspectionsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      // The context argument is unused; the callback only triggers injection.
      this.activity.inject();
   }
}
