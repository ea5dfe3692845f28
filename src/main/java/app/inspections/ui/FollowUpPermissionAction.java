/*
 * Zero-argument action with three behaviours chosen by kind, each casting target to a different
 * type. Kind 0 requests the CAMERA permission through the dialog's cameraPermissionLauncher, kind
 * 1 sets a Compose MutableState to true, and any other kind clears a ChannelActionHandler's
 * selection. Every branch returns Unit.
 */
package app.inspections.ui;

import androidx.compose.runtime.MutableState;

import app.ui3.EmployeeScreens;

import app.chat5.ChannelActionHandler;

import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;

public final class FollowUpPermissionAction implements kotlin.jvm.functions.Function0
{
    public final int kind;
    public final Object target;

    public FollowUpPermissionAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ((EditFollowUpDialogFragment) target).cameraPermissionLauncher.launch("android.permission.CAMERA");
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int stable = EmployeeScreens.$stable;
                Boolean value = Boolean.TRUE;
                ((MutableState) target).setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((ChannelActionHandler) target).clearSelection();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
