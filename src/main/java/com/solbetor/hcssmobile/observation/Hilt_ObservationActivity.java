/*
 * Wires Hilt injection into ObservationActivity: the constructor registers a context-available
 * listener that calls inject, which casts generatedComponent() to
 * ObservationActivity_GeneratedInjector and passes this activity to injectObservationActivity. The
 * injected flag is set before that call, so any later call returns at once.
 */
package com.solbetor.hcssmobile.observation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.utility.BaseActivity;

import observation.ObservationActivity_GeneratedInjector;

public abstract class Hilt_ObservationActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ObservationActivity() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((ObservationActivity_GeneratedInjector) generatedComponent()).injectObservationActivity(((ObservationActivity) this));
    }
}
