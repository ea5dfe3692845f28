/*
 * Runnable that shows a short text toast placed by the stored gravity and x/y offsets, skipped if
 * Toaster.isContextValid rejects the context when it runs.
 */
package app.annot;

import android.content.Context;

public final class ToastWithGravity implements Runnable {
    public final Context context;
    public final String message;
    public final int gravity;
    public final int xOffset;
    public final int yOffset;

    public ToastWithGravity(Context context, String message, int gravity, int xOffset, int yOffset) {
        this.context = context;
        this.message = message;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final void run() {
        Context context = this.context;
        // The check is repeated here because the runnable can run later on the UI thread, after
        // the activity it was posted to has gone.
        if (Toaster.isContextValid(context)) {
            Toaster toaster = Toaster.makeTextToast(context, 0, message);
            toaster.toast.setGravity(gravity, xOffset, yOffset);
            toaster.show();
        }
    }
}
