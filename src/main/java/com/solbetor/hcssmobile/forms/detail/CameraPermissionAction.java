/*
 * No-argument callback that asks the activity's permission launcher for the camera permission and
 * returns Unit, so Kotlin callers can pass it as a lambda.
 */
package com.solbetor.hcssmobile.forms.detail;

import kotlin.Unit;

public final class CameraPermissionAction implements kotlin.jvm.functions.Function0 {
    public final FormDetailActivity activity;

    public CameraPermissionAction(FormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.getPermissionLauncher().launch("android.permission.CAMERA");
        return Unit.INSTANCE;
    }
}
