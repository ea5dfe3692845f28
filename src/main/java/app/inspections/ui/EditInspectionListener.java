/*
 * Single-method contract whose implementations are handed an EditInspectionActivity.
 */
package app.inspections.ui;

import com.solbetor.hcssmobile.inspections.detail.EditInspectionActivity;

public interface EditInspectionListener
{

    void onEditInspection(EditInspectionActivity activity);
}
