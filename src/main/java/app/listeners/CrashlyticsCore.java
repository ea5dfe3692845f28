/*
 * Wrapper that fetches its own instance from the component returned by q7.e_2.c(). It forwards log
 * messages and exceptions to the wrapped D_2 by wrapping each in a runnable and handing it to
 * store.o.a.a.
 */
package app.listeners;

import E7.D_2;
import E7.w_2;
import E7.z_2;

import android.util.Log;

public final class CrashlyticsCore {

    public static CrashlyticsCore getInstance() {
        q7.e_2 component = q7.e_2.c();
        Class<CrashlyticsCore> targetClass = CrashlyticsCore.class;
        CrashlyticsCore coreObj = component.b(targetClass);
        // A missing component throws a NullPointerException instead of returning null.
        if (coreObj == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        } else {
            return coreObj;
        }
    }

    public CrashlyticsCore(D_2 core) {
        this.impl = core;
    }

    public final void log(String message) {
        D_2 store = this.impl;
        // Elapsed time is measured from store.d; for example, d of 1000 and a current time of 4500
        // give 3500.
        long elapsed = System.currentTimeMillis() - store.d;
        z_2 runnable = new z_2(store, elapsed, message);
        store.o.a.a(runnable);
    }

    public final void recordException(Throwable th) {
        // A null throwable only logs a warning, so no runnable is created.
        if (th == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
        } else {
            D_2 store = this.impl;
            w_2 runnable = new w_2(store, th);
            store.o.a.a(runnable);
        }
    }

    public final D_2 impl;
}
