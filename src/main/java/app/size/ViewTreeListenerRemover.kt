/*
 * Callback that detaches listener from observer through the view provider each time it is invoked,
 * whether cause is null or a failure.
 */
package app.size

import android.view.View
import android.view.ViewTreeObserver

internal class ViewTreeListenerRemover(
    private val view: ViewSizeProvider<View>,
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeListener
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        view.removeListener(observer, listener)
    }
}
