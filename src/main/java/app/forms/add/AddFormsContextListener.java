/*
 * Holds the add-forms activity and calls its inject method when the activity reports that its
 * context is available.
 */
package app.forms.add;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.forms.add.Hilt_AddFormsActivity;

/**
 * Injects the add-forms screen as soon as its context is available.
 */
public final class AddFormsContextListener implements OnContextAvailableListener {
    public final Hilt_AddFormsActivity activity;

    public AddFormsContextListener(Hilt_AddFormsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The context passed in is not used, because injection runs through the held activity
        // itself.
        activity.inject();
    }
}
