/*
 * Listener that holds one Hilt_FormDetailActivity and, on the androidx context-available callback,
 * calls that activity's inject method; the Context passed in is ignored.
 */
package com.solbetor.hcssmobile.forms.detail;

// Runs the activity's injection once its context becomes available.
public final class FormDetailInjector2 implements androidx.activity.contextaware.OnContextAvailableListener {
    public final Hilt_FormDetailActivity formDetailActivity;

    public FormDetailInjector2(Hilt_FormDetailActivity formDetailActivity) {
        this.formDetailActivity = formDetailActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        formDetailActivity.inject();
    }
}
