/*
 * Tracks a view's current ViewRequest: attaching restarts the delegate, detaching disposes it, and
 * asking for a request cancels the old job unless reuse applies.
 */
package app.imageloader

import android.os.Looper
import android.view.View
import app.request.ViewRequest
import app.tasks.Job
import app.tasks.SizeResolver

internal class ViewTargetRequestManager(private val view: View) : View.OnAttachStateChangeListener {

    private var request: ViewRequest? = null

    /**
     * Read on attach; while null, attach is ignored and isAttached never becomes true, so no reuse
     * occurs.
     */
    var requestDelegate: ViewTargetRequestDelegate? = null

    var job: Job? = null

    private var isAttached = false

    @Synchronized
    fun getOrCreateRequest(sizeResolver: SizeResolver): ViewRequest {
        // Return the existing request.
        val currentRequest = request
        // Reuse happens only on the main thread and only once per attach, since the flag is
        // cleared here before returning.
        if (Looper.myLooper() == Looper.getMainLooper() && currentRequest != null && isAttached) {
            isAttached = false
            return currentRequest
        }

        // Cancel the existing request.
        job?.cancel()
        job = null

        // Create a new request.
        val newRequest = ViewRequest(view, sizeResolver)
        request = newRequest
        return newRequest
    }

    override fun onViewAttachedToWindow(v: View) {
        val delegate = requestDelegate ?: return
        isAttached = true
        delegate.start()
    }

    override fun onViewDetachedFromWindow(v: View) {
        requestDelegate?.dispose()
    }
}
