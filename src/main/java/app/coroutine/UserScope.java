/*
 * Coroutine scope tied to a user; it declares nothing beyond CoroutineScope.
 */
package app.coroutine;

import kotlinx.coroutines.CoroutineScope;

public interface UserScope extends CoroutineScope { }
