/*
 * Serves two roles over one Object field. As an activity-result callback it launches the dialog's
 * picture capture when the result is true. As a j_2 it returns whatever GuidesManager.m gives for
 * that field and the result. Which cast succeeds depends on what was passed to the constructor.
 */
package app.inspections.ui;

import androidx.activity.result.ActivityResultCallback;

import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;

import sdk.pendo.io.actions.GuidesManager;

public final class FollowUpSubscriber implements ActivityResultCallback, sdk.pendo.io.d6.j_2
{
    public final Object fragment;

    public FollowUpSubscriber(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // A false result does nothing, and a null result throws on unboxing.
        if ((Boolean) result) {
            EditFollowUpDialogFragment dialog = (EditFollowUpDialogFragment) this.fragment;
            dialog.takePictureLauncher.launch(dialog.createImageUri());
        }
    }

    @Override
    public boolean test(Object result) {
        return GuidesManager.m((kotlin.jvm.functions.Function1)this.fragment, result);
    }
}
