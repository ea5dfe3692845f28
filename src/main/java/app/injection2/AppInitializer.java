package app.injection2;

import com.solbetor.hcssmobile.HCSSMobileApp;

/**
 * Receives the application instance when it is created.
 */
public interface AppInitializer {

    /**
     * BaseApplication calls this once, guarded by its initialized flag, before super.onCreate.
     */
    void initApp(HCSSMobileApp app);

}
