/*
 * Injects AddNewInspectionActivity when its context becomes available. The constructor registers a
 * listener that calls inject, and the injected flag stops any later call from attaching the
 * component a second time.
 */
package com.solbetor.hcssmobile.inspections.add;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.utility.BaseActivity;

import inspection.add.AddNewInspectionListener;

public abstract class Hilt_AddNewInspectionActivity extends BaseActivity {
    public boolean injected = false;
    public Hilt_AddNewInspectionActivity() {
        _init();
    }

    private void _init() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before attaching, so a repeated call returns early.
            injected = true;
            ((AddNewInspectionListener) generatedComponent()).attachTo(((AddNewInspectionActivity)this));
        }
    }

}
