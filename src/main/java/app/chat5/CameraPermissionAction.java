/*
 * Each invoke chooses one of two camera paths. It passes the context and the camera permission
 * string to v2.b_2.a. The result either starts PickPhotoCoroutine on scope with onGranted and
 * onDenied, or hands the permission string to launcher. Both paths return Ki.H_2.a.
 */
package app.chat5;

import android.content.Context;

import app.parcel2.m9_2;

public final class CameraPermissionAction implements Xi.a_2 {
    public final Context context;
    public final uk.f_2 scope;
    public final g.i_2 launcher;
    public final Xi.a_2 onGranted;
    public final g.i_2 onDenied;

    public CameraPermissionAction(Context context, uk.f_2 scope, g.i_2 launcher, Xi.a_2 onGranted, g.i_2 onDenied) {
        this.context = context;
        this.scope = scope;
        this.launcher = launcher;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override // Xi.a_2
    public final Object invoke() {
        Context context = this.context;
        String permission = "android.permission.CAMERA";

        // 0 is the value of PackageManager.PERMISSION_GRANTED; any other result, such as -1, falls
        // through to the launcher request.
        if (v2.b_2.a(context, permission) == 0) {
            PickPhotoCoroutine block = new PickPhotoCoroutine(this.onGranted, this.onDenied, null);
            m9_2.e(this.scope, null, null, block, 3);
        } else {
            this.launcher.a(permission);
        }
        return Ki.H_2.a;
    }
}
