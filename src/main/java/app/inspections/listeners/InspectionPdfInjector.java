/*
 * Declares one method that receives an InspectionPdfActivity for injection.
 */
package app.inspections.listeners;

import com.solbetor.hcssmobile.inspections.selection.InspectionPdfActivity;

public interface InspectionPdfInjector {
   void injectPdfActivity(InspectionPdfActivity activity);
}
