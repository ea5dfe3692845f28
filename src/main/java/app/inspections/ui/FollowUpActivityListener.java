/*
 * Single-method contract whose implementations are handed an EditFollowUpActivity.
 */
package app.inspections.ui;

import com.solbetor.hcssmobile.inspections.detail.EditFollowUpActivity;

public interface FollowUpActivityListener
{

    void onFollowUpActivity(EditFollowUpActivity activity);
}
