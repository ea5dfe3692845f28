/*
 * Wires Hilt injection into MeetingDetailActivity: the constructor registers a listener so inject
 * runs once a context is available, and inject casts generatedComponent() to ActivityCallback and
 * passes this activity to onActivityAvailable. The injected flag is set first, so repeat calls
 * return early.
 */
package com.solbetor.hcssmobile.meetings.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.utility.BaseActivity;

import app.meetingdetail.ActivityCallback;

public abstract class Hilt_MeetingDetailActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_MeetingDetailActivity() {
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
        ((ActivityCallback) generatedComponent()).onActivityAvailable(((MeetingDetailActivity) this));
    }
}
