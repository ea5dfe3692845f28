/*
 * Three no-argument actions, chosen by kind. Kind 0 calls a Function1 with true, and kind 1 sets a
 * T0.s0_2 value to true. Any other kind passes the camera permission name to the activity's
 * requestPermissionLauncher.
 */
package app.chat5;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The int picks the branch, so target must be the type that branch casts to.
     */
    public PermissionRequestAction(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Boolean.TRUE);
                break;
            case 1:
                ((T0.s0_2) this.target).setValue(Boolean.TRUE);
                break;
            default:
                ((DashboardActivity) this.target).requestPermissionLauncher.a("android.permission.CAMERA");
                break;
        }
        return Unit.INSTANCE;
    }
}
