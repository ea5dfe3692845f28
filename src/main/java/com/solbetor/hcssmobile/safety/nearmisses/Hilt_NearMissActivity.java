/*
 * Base activity that performs NearMissActivity's injection: the constructor registers a
 * context-available listener, and inject() hands this activity to the component once.
 */
package com.solbetor.hcssmobile.safety.nearmisses;

import app.clicks3.DeferredActivityAction;
import app.clicks3.NearMissCallback;

import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class Hilt_NearMissActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_NearMissActivity() {
        addOnContextAvailableListener(new DeferredActivityAction(this, 0));
    }

    @Override
    public final void inject() {
        // Later calls return without injecting again.
        if (injected) return;
        injected = true;
        ((NearMissCallback) generatedComponent()).accept((NearMissActivity) this);
    }
}
