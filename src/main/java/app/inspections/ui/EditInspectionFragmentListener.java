/*
 * Single-method contract whose implementations are handed an EditInspectionFragment.
 */
package app.inspections.ui;

import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment;

public interface EditInspectionFragmentListener {

    void onEditInspectionFragment(EditInspectionFragment fragment);
}
