/*
 * Zero-argument action whose behaviour is picked by kind. Kind 0 asks the follow-up dialog's
 * issueCameraPermissionLauncher to request the CAMERA permission, and any other kind clears the
 * selection on a ChannelActionHandler. Both paths return Unit, and target must have the type its
 * kind expects, or the cast throws.
 */
package app.inspections.ui;

import app.chat5.ChannelActionHandler;

import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;

public final class FollowUpCameraAction implements kotlin.jvm.functions.Function0
{
    public final int kind;
    public final Object target;

    public FollowUpCameraAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((EditFollowUpDialogFragment) target).issueCameraPermissionLauncher.launch("android.permission.CAMERA");
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((ChannelActionHandler) target).clearSelection();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
