/*
 * Lifecycle observer driven through s(); ON_START and ON_STOP each trigger a call, and all other
 * events call nothing, so the last value passed stays in effect until the next start or stop.
 */
package app.chat5;

import Xi.Function1;

/** Calls onStateChanged with startKey on ON_START and null on ON_STOP. */
public final class LifecycleStartStopObserver implements androidx.lifecycle.k_2 {

    public final Function1 onStateChanged;
    public final String startKey;

    public LifecycleStartStopObserver(String startKey, Function1 function1) {
        this.onStateChanged = function1;
        this.startKey = startKey;
    }

    /**
     * The owner argument is not read; only the event decides the call.
     */
    @Override
    public final void s(l3.k_2 lifecycleOwner, androidx.lifecycle.h_2.a_2 event) {
        if (event == androidx.lifecycle.h_2.a_2.ON_START) {
            this.onStateChanged.invoke(startKey);
        } else if (event == androidx.lifecycle.h_2.a_2.ON_STOP) {
            this.onStateChanged.invoke(null);
        }
    }
}
