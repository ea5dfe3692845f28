/*
 * Single-method contract whose implementations are handed a SignInspectionDialogFragment.
 */
package app.inspections.ui;

import com.solbetor.hcssmobile.inspections.detail.SignInspectionDialogFragment;

public interface SignDialogListener
{

    void onSignDialog(SignInspectionDialogFragment fragment);
}
