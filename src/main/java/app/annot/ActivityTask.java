/*
 * Runnable that shows a message dialog with the stored title and message on a weakly held
 * activity, doing nothing if the activity has been collected or fails AnnotUtils.isActivityValid.
 */
package app.annot;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTask implements Runnable {

    public final WeakReference activityRef;

    public final String title;

    public final String message;

    public ActivityTask(WeakReference activityRef, String title, String message) {
        this.activityRef = activityRef;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.activityRef.get();
        if (AnnotUtils.isActivityValid(activity)) {
            AnnotUtils.showMessageDialog(activity, this.title, this.message);
        }
    }
}
