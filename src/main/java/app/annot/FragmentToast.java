/*
 * Runnable that, if the activity passes Toaster.isContextValid at run time, shows a toast of the
 * string resource with duration 0, gravity 17 and zero offsets.
 */
package app.annot;

import androidx.fragment.app.FragmentActivity;

public final class FragmentToast implements Runnable {
    public final int textRes;
    public final FragmentActivity activity;

    public FragmentToast(FragmentActivity activity, int textRes) {
        this.activity = activity;
        this.textRes = textRes;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        if (Toaster.isContextValid(activity)) {
            Toaster toaster = Toaster.makeResourceToast(activity, this.textRes, 0);
            toaster.toast.setGravity(17, 0, 0);
            toaster.show();
        }
    }
}
