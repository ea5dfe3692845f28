/*
 * Base activity whose dependency injection runs at most once per instance. The constructor
 * registers a KindedActivityCallback as a context-available listener, and inject attaches this
 * instance, cast to FormSelectionActivity, to the generated component.
 */
package com.solbetor.hcssmobile.forms.selection;

import app.callbacks2.KindedActivityCallback;
import app.callbacks2.SelectionActivityCallback;

import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class Hilt_FormSelectionActivity extends BaseActivity {
    public boolean injected;

    public Hilt_FormSelectionActivity() {
        this.injected = false;
        addOnContextAvailableListener(new KindedActivityCallback(this, 0));
    }

    @Override
    public final void inject() {
        // The flag is set before attach, so any repeat call to inject does nothing and the
        // component's attach runs at most once.
        if (!this.injected) {
            this.injected = true;
            ((SelectionActivityCallback) generatedComponent()).attach((FormSelectionActivity) this);
        }
    }
}
