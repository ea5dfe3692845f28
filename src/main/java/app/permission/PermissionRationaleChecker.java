package app.permission;

import android.app.Activity;

/**
 * The back step shared by the material screen (two-pane or opened from a time card) and the photo
 * screen after sending: the activity is closed and the caller returns to the screen below.
 */
public final class PermissionRationaleChecker {

    public static final class Default {

        public static void check(Activity activity) {
            activity.finish();
        }
    }
}
