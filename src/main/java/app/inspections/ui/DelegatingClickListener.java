/*
 * Routes one click to one of two actions chosen by kind. Kind 0 saves a photo through the
 * follow-up dialog's view model repository, and any other kind runs a wrapped click listener and
 * then dismisses a Snackbar. The target and listener fields are typed Object and cast per kind, so
 * the pair passed in must match the kind.
 */
package app.inspections.ui;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;

public final class DelegatingClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    public final Object listener;

    public DelegatingClickListener(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                NoteAttachmentViewModel viewModel = ((EditFollowUpDialogFragment) target).getViewModel();
                inspection.PhotoState.Photo photo = (inspection.PhotoState.Photo) listener;
                InspectionRepositoryPair repository = viewModel.repository;
                repository.sink.saveBatch(photo);
                break;
            }
            default: {
                // The wrapped listener runs first; the dismiss follows only if it returns without
                // throwing.
                BaseTransientBottomBar snackbar = (Snackbar) target;
                ((View.OnClickListener) listener).onClick(v);
                // 1: dismissed through the action
                snackbar.dispatchDismiss(1);
                break;
            }
        }
    }
}
