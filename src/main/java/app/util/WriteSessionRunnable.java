/*
 * Passes the core, timestamp and message as a new SessionWriteTask to core.o.b.a.
 */
package app.util;

public final class WriteSessionRunnable implements Runnable {
    public final CrashlyticsCore controller;
    public final long timestamp;
    public final String message;

    public WriteSessionRunnable(CrashlyticsCore core, long j, String str) {
        this.controller = core;
        this.timestamp = j;
        this.message = str;
    }

    @Override
    public final void run() {
        CrashlyticsCore core = this.controller;
        core.o.b.a(new SessionWriteTask(core, this.timestamp, this.message));
    }
}
