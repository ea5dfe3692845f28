/*
 * Completion callback that forwards an outcome to continuation: c() for a CancellationException,
 * d(cause) for any other failure, and b(deferred.e()) when cause is null.
 */
package app.coroutine2

import j2.b_2
import pk.N_2
import java.util.concurrent.CancellationException

internal class ResumeHandler(
    private val continuation: b_2.a_2<Any?>,
    private val deferred: N_2
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                continuation.c()
            } else {
                continuation.d(cause)
            }
        } else {
            continuation.b(deferred.e())
        }
    }
}
