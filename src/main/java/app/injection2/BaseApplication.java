package app.injection2;

import C0.P0_2;
import C0.d1_2;

import H0.k1_2;

import P0.l4_2;

import android.app.Application;

import com.google.android.gms.internal.measurement.b2_2;
import com.solbetor.hcssmobile.HCSSMobileApp;

/**
 * Application base that creates the dependency graph lazily through componentHolder and
 * initializes it once in onCreate.
 */
public abstract class BaseApplication extends Application
        implements Yc.c_2 {
    public final Vc.d_2 componentHolder = new Vc.d_2(
            new Object() {
                // Builds a new AppComponent. Only the Wc.a_2 module receives this application
                // instance.
                public final AppComponent a() {
                    return new AppComponent(
                            new Q9.a_2(),
                            new Q9.b_2(),
                            new Wc.a_2(BaseApplication.this),
                            new P0_2(),
                            new M4.b_2(),
                            new k1_2(0),
                            new z8.b_2(),
                            new d1_2(),
                            new b2_2(),
                            new D2.n_2(),
                            new D4.c_2(),
                            new l4_2()
                    );
                }
            }
    );

    public boolean initialized = false;

    @Override
    public final Yc.b_2 L() { return componentHolder; }

    @Override
    public final Object g() { return componentHolder.g(); }

    @Override
    public void onCreate() {
        // The flag makes initApp run at most once, even if onCreate is called again on the same
        // instance. The root must implement AppInitializer, and this must be an HCSSMobileApp, or
        // the casts throw ClassCastException.
        if (!initialized) {
            initialized = true;
            ((AppInitializer) componentHolder.g())
                    .initApp((HCSSMobileApp) this);
        }
        // Runs after initApp, so the component is set up before the base onCreate.
        super.onCreate();
    }
}
