package app.ui3;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;

/**
 * The kind value decides how target is cast, so a mismatched pair throws ClassCastException.
 */
public final class CallbackAction implements Xi.a_2 {
    public final int kind;
    public final Object target;

    public CallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Xi.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Xi.a_2) this.target).invoke();
                return Ki.H_2.a;
            default:
                ((MaintenanceDetailActivity) this.target).mGalleryLauncher.a("android.permission.CAMERA");
                return Ki.H_2.a;
        }
    }
}
