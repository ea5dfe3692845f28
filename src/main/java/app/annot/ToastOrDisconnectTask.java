/*
 * Runnable whose branch is fixed by the constructor used. The Context constructor sets kind 0, and
 * run then shows a short text toast only if the context is still valid. The H2_2 constructor sets
 * kind 1, which takes the default branch and works on the host's client.
 */
package app.annot;

import android.content.ComponentName;
import android.content.Context;

import app.measurement2.H2_2;
import app.measurement2.n2_2;

/** Either shows a text toast (kind 0) or handles a measurement service disconnect. */
public final class ToastOrDisconnectTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ToastOrDisconnectTask(Context target, String textContent) {
        this.kind = 0;
        this.target = target;
        payload = textContent;
    }

    /**
     * The component name goes into target and the host into payload, and run's default branch
     * casts them back in exactly that arrangement.
     */
    public ToastOrDisconnectTask(H2_2 host, ComponentName payload) {
        this.kind = 1;
        this.target = payload;
        this.payload = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Context context = (Context) this.target;
                if (Toaster.isContextValid(context)) {
                    Toaster.makeTextToast(context, 0, (String) this.payload).show();
                }
                break;
            default:
                // g() is always called once. Clearing f0, logging the disconnect with the
                // component name, the second g() and t() happen only while f0 is non-null, so a
                // repeated run after f0 is cleared does nothing past the first g().
                n2_2 client = ((H2_2) this.payload).c;
                client.g();
                if (client.f0 != null) {
                    client.f0 = null;
                    client.b().C0.a((ComponentName) this.target, "Disconnected from device MeasurementService");
                    client.g();
                    client.t();
                }
                break;
        }
    }
}
