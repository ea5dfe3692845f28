/*
 * Application base that owns the dependency component and runs the app's one-time injection. The
 * component manager builds an AppComponent through the supplier on the first generatedComponent()
 * call. onCreate makes that call, casts the result to AppInitializer and passes this application
 * in, so the concrete application must be an HCSSMobileApp.
 */
package app.injection2;

import android.app.Application;

import com.solbetor.hcssmobile.HCSSMobileApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseApplication extends Application
        implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(
            new ComponentSupplier() {
                // Builds a new AppComponent. Only the context module receives this application
                // instance; the component provides every other binding itself.
                @Override
                public final Object get() {
                    return new AppComponent(
                            new ApplicationContextModule(BaseApplication.this)
                    );
                }
            }
    );

    public boolean initialized = false;

    @Override
    public final GeneratedComponentManager<?> componentManager() { return componentHolder; }

    @Override
    public final Object generatedComponent() { return componentHolder.generatedComponent(); }

    @Override
    public void onCreate() {
        // The flag limits initApp to a single call. Injection runs before super.onCreate(), so
        // injected fields are already set for what follows.
        if (!initialized) {
            initialized = true;
            ((AppInitializer) componentHolder.generatedComponent())
                    .initApp((HCSSMobileApp) this);
        }
        super.onCreate();
    }
}
