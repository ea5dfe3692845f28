package com.solbetor.hcssmobile.incidents.detail;

import android.content.Context;

/**
 * Starts photo capture when camera permission is already held; otherwise it only asks for the
 * permission.
 */
public final class CameraPermissionAction implements Xi.a_2 {
    public final g.i_2 $cameraLauncher;
    public final Context $context;
    public final g.i_2 $permissionLauncher;
    public final Xi.a_2 $onGranted;
    public final uk.f_2 $scope;
    public final T0.s0_2 $state;

    /**
     * The first launcher argument is stored as the permission launcher and the second as the
     * camera launcher. Both have the same type, so swapping them still compiles.
     */
    public CameraPermissionAction(Context context, uk.f_2 coroutineScope, g.i_2 activityResultLauncher, Xi.a_2 function0, T0.s0_2 mutableState, g.i_2 activityResultLauncher2) {
        this.$context = context;
        this.$scope = coroutineScope;
        this.$permissionLauncher = activityResultLauncher;
        this.$onGranted = function0;
        this.$state = mutableState;
        this.$cameraLauncher = activityResultLauncher2;
    }

    @Override
    public final Object invoke() {
        // 0 is PackageManager.PERMISSION_GRANTED. Any other result takes the request branch.
        if (v2.b_2.a(this.$context, "android.permission.CAMERA") == 0) {
            uk.f_2 coroutineScope = this.$scope;
            h6.m9_2.e(coroutineScope, null, null, new AttachmentComposables.PhotoMenuCaptureCoroutine(this.$onGranted, this.$state, this.$cameraLauncher, null), 3);
        } else {
            // Nothing is captured in this branch. This call only launches the CAMERA permission
            // request.
            this.$permissionLauncher.a("android.permission.CAMERA");
        }
        return Ki.H_2.a;
    }
}
