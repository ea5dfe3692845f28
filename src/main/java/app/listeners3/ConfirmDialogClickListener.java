/*
 * Dialog button listener whose action depends on type. Type 0 hides the soft keyboard for an
 * EditEmployeeDialog target. Every other type launches a visual-media pick request through a
 * MaintenanceDetailActivity's launcher. The target must be the class its type expects, or the cast
 * throws ClassCastException.
 */
package app.listeners3;

import android.content.DialogInterface;

import app.injection2.NetworkUtils;
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;
import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    public ConfirmDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                EditEmployeeDialog dialog2 = (EditEmployeeDialog) this.target;
                NetworkUtils.hideKeyboard(dialog2.b.rootView);
                break;
            }
            default: {
                MaintenanceDetailActivity activity = (MaintenanceDetailActivity) this.target;
                // No options are set on the builder, so the request keeps the library's default
                // media filter.
                androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                activity.getMPermissionLauncher().launch(request);
                break;
            }
        }
    }
}
