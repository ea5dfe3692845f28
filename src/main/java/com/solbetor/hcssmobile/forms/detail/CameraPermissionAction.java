package com.solbetor.hcssmobile.forms.detail;

import Ki.H_2;

public final class CameraPermissionAction implements Xi.a_2 {
    public final FormDetailActivity activity;

    public CameraPermissionAction(FormDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only launches the CAMERA permission request; it grants nothing itself.
     */
    @Override
    public final Object invoke() {
        activity.permissionLauncher.a("android.permission.CAMERA");
        return H_2.a;
    }
}
