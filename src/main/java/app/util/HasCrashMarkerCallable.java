/*
 * Checks whether the previous run ended in a crash and returns a Boolean. If the marker file named
 * by crashMarker.s exists in the FileStore directory, it is deleted and TRUE is returned.
 * Otherwise the answer comes from the native component for the current session. k_2.a() is called
 * before any of this.
 */
package app.util;

import android.util.Log;

import F7.k_2;
import K7.FileStore;

import java.io.File;
import java.util.concurrent.Callable;

public final class HasCrashMarkerCallable implements Callable {
    public final CrashlyticsCore controller;

    public HasCrashMarkerCallable(CrashlyticsCore core) {
        this.controller = core;
    }

    @Override
    public final Object call() {
        Boolean bool;
        CrashlyticsController crashlyticsController = this.controller.controller;
        crashlyticsController.getClass();
        k_2.a();
        CrashMarkerInfo crashMarker = crashlyticsController.crashMarker;
        String str = (String) crashMarker.s;
        FileStore fileStore = (FileStore) crashMarker.A;
        fileStore.getClass();
        // Marker absent: the result is TRUE only when a session id exists and nativeComponent.c
        // accepts it, and FALSE when no session is open.
        if (!new File(fileStore.c, str).exists()) {
            String sessionId = crashlyticsController.getCurrentSessionId();
            if (sessionId == null || !crashlyticsController.nativeComponent.c(sessionId)) {
                bool = Boolean.FALSE;
            } else {
                bool = Boolean.TRUE;
            }
            return bool;
        } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Found previous crash marker.", (Throwable) null);
            String str2 = (String) crashMarker.s;
            FileStore fileStore2 = (FileStore) crashMarker.A;
            fileStore2.getClass();
            new File(fileStore2.c, str2).delete();
            return Boolean.TRUE;
        } else {
            String str3 = (String) crashMarker.s;
            FileStore fileStore3 = (FileStore) crashMarker.A;
            fileStore3.getClass();
            new File(fileStore3.c, str3).delete();
            return Boolean.TRUE;
        }
    }
}
