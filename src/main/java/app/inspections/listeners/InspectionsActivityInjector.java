/*
 * Declares one method that receives an InspectionsActivity for injection.
 */
package app.inspections.listeners;

import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity;

public interface InspectionsActivityInjector {
   void injectInspectionsActivity(InspectionsActivity activity);
}
