/*
 * Single-method contract whose implementations are handed an EditFollowUpDialogFragment.
 */
package app.inspections.ui;

import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;

public interface FollowUpDialogListener
{

    void onFollowUpDialog(EditFollowUpDialogFragment fragment);
}
