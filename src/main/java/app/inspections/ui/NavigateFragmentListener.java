/*
 * Single-method contract whose implementations are handed a NavigateInspectionFragment.
 */
package app.inspections.ui;

import com.solbetor.hcssmobile.inspections.detail.NavigateInspectionFragment;

public interface NavigateFragmentListener
{

    void onNavigateFragment(NavigateInspectionFragment fragment);
}
