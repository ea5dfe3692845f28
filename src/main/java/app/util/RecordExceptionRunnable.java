/*
 * Records a caught throwable as a non-fatal "error" event for the current session, timestamped at
 * the moment run() executes. Nothing is recorded while the crash handler reports it is already
 * handling an exception, or when no session is open, which only logs a warning.
 */
package app.util;

import android.util.Log;

public final class RecordExceptionRunnable implements Runnable {
    public final CrashlyticsCore controller;
    public final Throwable throwable;

    public RecordExceptionRunnable(CrashlyticsCore core, Throwable throwable) {
        this.controller = core;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        CrashlyticsController crashlyticsController = this.controller.controller;
        // This is the thread executing this runnable, not necessarily the thread where the
        // throwable was raised, and it is what gets attached to the event.
        Thread currentThread = Thread.currentThread();
        crashlyticsController.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        AppComponent crashHandler = crashlyticsController.crashHandler;
        // A missing crash handler does not block recording; only an active isHandlingException
        // flag does.
        if (crashHandler == null || !crashHandler.isHandlingException.get()) {
            // Integer division truncates toward zero, so 12,345 ms becomes 12 seconds.
            long timestampSeconds = currentTimeMillis / 1000;
            String sessionId = crashlyticsController.getCurrentSessionId();
            if (sessionId == null) {
                Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable) null);
                return;
            }
            ChannelSearchAction reportingCoordinator = crashlyticsController.reportingCoordinator;
            reportingCoordinator.getClass();
            String str = "Persisting non-fatal event for session " + sessionId;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", str, (Throwable) null);
            }
            Throwable th = this.throwable;
            reportingCoordinator.persistEvent(th, currentThread, sessionId, "error", timestampSeconds, false);
        }
    }
}
