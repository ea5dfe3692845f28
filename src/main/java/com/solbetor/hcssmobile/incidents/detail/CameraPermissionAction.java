/*
 * Click action that gates photo capture on the camera permission. If v2.b_2.a returns 0 for the
 * permission string, it hands a new PhotoMenuCaptureCoroutine, built from $onGranted, $state and
 * $cameraLauncher, to h6.m9_2.e with $scope. Otherwise it sends the permission string to
 * $permissionLauncher.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import android.content.Context;

public final class CameraPermissionAction implements Function0 {
    public final g.i_2 $cameraLauncher;
    public final Context $context;
    public final g.i_2 $permissionLauncher;
    public final Function0 $onGranted;
    public final uk.f_2 $scope;
    public final MutableState $state;

    /**
     * $permissionLauncher and $cameraLauncher share a type, so swapping the third and sixth
     * arguments compiles but sends each request to the other launcher.
     */
    public CameraPermissionAction(Context context, uk.f_2 coroutineScope, g.i_2 activityResultLauncher, Function0 function0, MutableState mutableState, g.i_2 activityResultLauncher2) {
        this.$context = context;
        this.$scope = coroutineScope;
        this.$permissionLauncher = activityResultLauncher;
        this.$onGranted = function0;
        this.$state = mutableState;
        this.$cameraLauncher = activityResultLauncher2;
    }

    @Override
    public final Object invoke() {
        if (v2.b_2.a(this.$context, "android.permission.CAMERA") == 0) {
            uk.f_2 coroutineScope = this.$scope;
            h6.m9_2.e(coroutineScope, null, null, new AttachmentComposables.PhotoMenuCaptureCoroutine(this.$onGranted, this.$state, this.$cameraLauncher, null), 3);
        } else {
            this.$permissionLauncher.a("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
