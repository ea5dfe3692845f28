/*
 * Single-method contract whose implementations are handed a NavigateInspectionConfirmationDialog.
 */
package app.inspections.ui;

import com.solbetor.hcssmobile.inspections.detail.NavigateInspectionConfirmationDialog;

public interface NavigateConfirmationListener
{
    void onNavigateConfirmation(NavigateInspectionConfirmationDialog fragment);
}
