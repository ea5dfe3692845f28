/*
 * Injects the meeting selection activity once: the constructor registers a deferred action for
 * when a context becomes available, and inject() checks the injected flag, so repeated calls do
 * nothing.
 */
package com.solbetor.hcssmobile.meetings;

import com.solbetor.hcssmobile.utility.BaseActivity;

import app.clicks3.DeferredActivityAction;

import injection.MeetingSelectionActivityInjector;

public abstract class Hilt_MeetingSelectionActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_MeetingSelectionActivity() {
        addOnContextAvailableListener(new DeferredActivityAction(this, 1));
    }

    @Override
    public final void inject() {
      if (!injected) {
        injected = true;
        ((MeetingSelectionActivityInjector) generatedComponent()).inject((MeetingSelectionActivity) this);
      }
    }
}
