/*
 * Base IntentService for JhaActivityTemplateDownload that lazily builds one
 * ServiceComponentManager and uses its component to inject the service once in onCreate, before
 * the superclass runs its own setup.
 */
package app.jha;

import android.app.IntentService;

import com.solbetor.hcssmobile.safety.jha.JhaActivityTemplateDownload;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class JhaActivityTemplateDownloadBase extends IntentService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ServiceComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public JhaActivityTemplateDownloadBase() {
        super("JhaActivityTemplateDownload");
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The unlocked check skips locking once the manager exists; the locked recheck stops two
        // threads from both creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component;
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting twice; the cast requires every
        // instance to be a JhaActivityTemplateDownload.
        if (!this.injected) {
            this.injected = true;
            ((JhaActivityTemplateDownloadInjector) generatedComponent()).inject((JhaActivityTemplateDownload) this);
        }
        super.onCreate();
    }
}
