/*
 * Builds toasts wrapped in WrappedToast and shows them so that only the latest one stays up. Each
 * static show method first rejects null or invalid contexts and touches the Instance singleton.
 * For an Activity it then posts a runnable to the UI thread, and that runnable checks the context
 * again before building the toast. Other contexts build and show the toast directly on the
 * caller's thread.
 */
package app.annot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class Toaster {
    /**
     * Held weakly so a finished toast can be collected; in that case the next show() finds nothing
     * to cancel.
     */
    public static volatile WeakReference<Toaster> currentToast;
    public final WrappedToast toast;

    @SuppressLint({"ShowToast"})
    public static Toaster makeTextToast(Context context, int duration, String textContent) {
        int i = WrappedToast.state;
        Toast baseToast = Toast.makeText(context, textContent, duration);
        baseToast.getView();
        new WrappedToast.ToastContext(context);
        return new Toaster(new WrappedToast(context, baseToast));
    }

    @SuppressLint({"ShowToast"})
    public static Toaster makeResourceToast(Context context, int textRes, int duration) {
        int i = WrappedToast.state;
        Toast baseToast = Toast.makeText(context, context.getResources().getText(textRes), duration);
        baseToast.getView();
        new WrappedToast.ToastContext(context);
        return new Toaster(new WrappedToast(context, baseToast));
    }

    /**
     * Validity is checked on both sides of the singleton access. For an Activity the toast is
     * built inside a kind-0 ToastOrDisconnectTask, which checks once more on the UI thread.
     */
    public static void showText(final Context context, final String textContent) {
        if (!isContextValid(context)) {
            return;
        }
        Instance.getInstance();
        if (isContextValid(context)) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new ToastOrDisconnectTask(context, textContent));
            } else {
                makeTextToast(context, 0, textContent).show();
            }
        }
    }

    public static void showTextWithDuration(final Context context, final int duration, final String textContent) {
        if (!isContextValid(context)) {
            return;
        }
        Instance.getInstance();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new EmployeeDeleteFactory(context, textContent, duration));
        } else {
            makeTextToast(context, duration, textContent).show();
        }
    }

    /**
     * For a context that is not an Activity, gravity and offsets go onto the wrapped toast just
     * before show(), as ToastWithGravity does on the UI thread.
     */
    public static void showTextWithGravity(final Context context, final String textContent, final int gravity, final int xOffset, final int yOffset) {
        if (!isContextValid(context)) {
            return;
        }
        Instance.getInstance();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ToastWithGravity(context, textContent, gravity, xOffset, yOffset));
            return;
        }
        Toaster toasterTmpToast = makeTextToast(context, 0, textContent);
        toasterTmpToast.toast.setGravity(gravity, xOffset, yOffset);
        toasterTmpToast.show();
    }

    public static void showResource(final Context context, final int resId) {
        if (!isContextValid(context)) {
            return;
        }
        Instance.getInstance();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (Toaster.isContextValid(context)) {
                        Toaster.makeResourceToast(context, resId, 0).show();
                    }
                }
            });
        } else {
            makeResourceToast(context, resId, 0).show();
        }
    }

    public static void showResourceWithDuration(final Context context, final int resId, final int duration) {
        if (!isContextValid(context)) {
            return;
        }
        Instance.getInstance();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (Toaster.isContextValid(context)) {
                        Toaster.makeResourceToast(context, resId, duration).show();
                    }
                }
            });
        } else {
            makeResourceToast(context, resId, duration).show();
        }
    }

    /**
     * Null is invalid, an Activity must pass AnnotUtils.isActivityValid, and any other non-null
     * context, such as an application context, counts as valid.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return AnnotUtils.isActivityValid((Activity) context);
        }
        return true;
    }

    public Toaster(WrappedToast toast) {
        this.toast = toast;
    }

    /** Cancels the previously shown toast and shows this one with the layout's text direction. */
    public final void show() {
        // Example: showing toast A and then toast B makes B cancel A here; if A was already
        // collected, get() returns null and nothing is cancelled.
        Toaster prevToast = currentToast == null ? null : currentToast.get();
        if (prevToast != null) {
            prevToast.toast.cancel();
        }
        currentToast = new WeakReference<>(this);
        View toastView = this.toast.baseToast.getView();
        if (toastView != null) {
            // The text direction is chosen on each call from the view's own context, so a toast
            // follows the layout direction of the context it was built with.
            if (AnnotUtils.isRtlLayout(toastView.getContext())) {
                toastView.setTextDirection(4);
            } else {
                toastView.setTextDirection(3);
            }
        }
        this.toast.show();
    }

    /**
     * Lazily created singleton; the show methods call getInstance() and discard the result, so
     * their only effect is creating the instance on first use.
     */
    public static final class Instance {
        public static Instance instance;

        public static Instance getInstance() {
            if (instance == null) {
                instance = new Instance();
            }
            return instance;
        }
    }
}
