/*
 * Click listener that calls u2.a_2.c with the weakly held activity, AnnotUtils.permissions and
 * request code 10015, and ignores the click once that activity is collected or finishing.
 */
package app.annot;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

public final class PermissionClickListener implements View.OnClickListener {
    public final WeakReference activityRef;

    public PermissionClickListener(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        u2.a_2.c(activity, AnnotUtils.permissions, 10015);
    }
}
