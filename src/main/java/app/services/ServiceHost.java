package app.services;

import android.content.ContentResolver;

/**
 * Holds the entry point through which the app's services reach the singleton component.
 */
public final class ServiceHost {

    private ServiceHost() {
    }

    public interface HostEntryPoint {
        ContentResolver provideContentResolver();
    }
}
