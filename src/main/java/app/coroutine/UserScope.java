package app.coroutine;

import pk.CoroutineScope;

/**
 * Marker type that adds nothing beyond CoroutineScope.
 */
public interface UserScope extends CoroutineScope { }
