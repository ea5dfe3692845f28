/*
 * Declares one method that receives an InProgressInspectionsFragment for injection.
 */
package app.inspections.listeners;

import com.solbetor.hcssmobile.inspections.selection.InProgressInspectionsFragment;

public interface InProgressInspectionsInjector {
   void injectInProgressFragment(InProgressInspectionsFragment fragment);
}
