/*
 * Supplies the body of a DisposableEffect. It registers a LifecycleStartStopObserver carrying the
 * key and callback on the owner's lifecycle, then returns a LifecycleDisposable holding that same
 * owner and observer.
 */
package app.chat5

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val onEvent: (String?) -> Unit,
    private val key: String
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleStartStopObserver(key, onEvent)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleDisposable(lifecycleOwner, observer)
    }
}
