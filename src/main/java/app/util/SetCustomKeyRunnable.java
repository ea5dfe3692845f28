/*
 * Stores one custom key/value pair through crashlyticsController.d.d.a when run. An
 * IllegalArgumentException from that call is logged and dropped when the context is null or the
 * app is not debuggable, and rethrown otherwise.
 */
package app.util;

import android.content.Context;
import android.util.Log;

public final class SetCustomKeyRunnable implements Runnable {
    public final CrashlyticsCore controller;
    public final String key;
    public final String value;

    public SetCustomKeyRunnable(CrashlyticsCore core, String str, String str2) {
        this.controller = core;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        String str = this.key;
        String str2 = this.value;
        CrashlyticsController crashlyticsController = this.controller.controller;
        crashlyticsController.getClass();
        try {
            crashlyticsController.d.d.a(str, str2);
        } catch (IllegalArgumentException e) {
            Context context = crashlyticsController.context;
            // Debuggable apps rethrow instead of ignoring the bad key
            if (context == null || (context.getApplicationInfo().flags & 2) == 0) {
                Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", (Throwable) null);
                return;
            }
            throw e;
        }
    }
}
