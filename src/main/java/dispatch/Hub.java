package dispatch;

import app.coroutines.DispatcherHolder;

/**
 * The application-wide coroutine scope, held statically: the singleton component hands out this
 * same one, and the time-card sync worker's factory reads it here.
 */
public final class Hub {
    public static final DispatcherHolder dispatcherHolder = new DispatcherHolder();

    private Hub() {
    }
}
