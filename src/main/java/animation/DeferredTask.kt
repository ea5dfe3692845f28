package animation

import androidx.work.CoroutineWorker
import com.google.android.material.search.a_2
import com.google.android.material.search.e_2
import futures.ResultFuture

/**
 * Kind 0 builds and starts the animator set of the owner; any other kind calls
 * `t0.a(null)` on the worker once its `u0` result has been cancelled.
 */
class DeferredTask(
    @JvmField val owner: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = owner as e_2
                val animation = view.d(true)
                // The listener is added before start so it also receives the start event.
                animation.addListener(a_2(view))
                animation.start()
            }
            else -> {
                val worker = owner as CoroutineWorker
                val outcome = worker.u0.f
                // Only a cancelled outcome triggers the call; any other outcome leaves t0
                // uncalled.
                if (outcome is ResultFuture.Cancelled) {
                    worker.t0.a(null)
                }
            }
        }
    }
}
