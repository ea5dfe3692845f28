/*
 * Runs one of two actions behind a no-argument callback, chosen by kind: calling a stored
 * function, or passing the camera permission name to the maintenance detail activity's gallery
 * launcher.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Object target;

    public CallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        // Kind 0 needs a Function0 target and any other kind a MaintenanceDetailActivity; a
        // mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((MaintenanceDetailActivity) this.target).getMGalleryLauncher().launch("android.permission.CAMERA");
                return Unit.INSTANCE;
        }
    }
}
