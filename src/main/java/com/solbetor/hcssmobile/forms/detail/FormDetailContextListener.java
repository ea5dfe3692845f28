package com.solbetor.hcssmobile.forms.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the form detail screen as soon as its context is available.
 */
public final class FormDetailContextListener implements OnContextAvailableListener {
    public final Hilt_FormDetailActivity activity;

    public FormDetailContextListener(Hilt_FormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
