/*
 * Declares one method that receives a FollowUpInspectionsFragment for injection.
 */
package app.inspections.listeners;

import com.solbetor.hcssmobile.inspections.selection.FollowUpInspectionsFragment;

public interface FollowUpInspectionsInjector {
   void injectFollowUpFragment(FollowUpInspectionsFragment fragment);
}
