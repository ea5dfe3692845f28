/*
 * One class implements several unrelated callback interfaces. Each callback casts the shared
 * receiver to the type it expects, so an instance must be built with the receiver type of the
 * callback it will serve. A mismatched receiver fails the cast with a ClassCastException.
 */
package app.messagelist

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.camera.CameraSession
import app.futures.FutureProvider
import com.google.common.util.concurrent.ListenableFuture
import io.getstream.chat.android.ui.feature.messages.MessageListFragment
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView
import java.util.concurrent.ExecutionException
import sdk.pendo.io.d6.e_2

/** Shared callback holder; what [receiver] is depends on which callback is invoked. */
class MessageHeaderActions(
    val receiver: Any
) : MessageListHeaderView.b_2,
    M.a_2<FutureProvider, Void>,
    e_2<String>,
    CallbackToFutureAdapter.Resolver<Void> {
    /**
     * The receiver must be a MessageListFragment. This forwards a BackButtonPressed event.
     */
    override fun a() {
        (receiver as MessageListFragment).g0().onEvent(MessageListViewModel.Event.BackButtonPressed)
    }

    override fun accept(value: String) {
        sdk.pendo.io.p8.a_2.f_2.a(receiver as sdk.pendo.io.p8.a_2.f_2, value)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun apply(input: FutureProvider): ListenableFuture<Void> {
        // Blocks until the receiver future completes, then returns the next future from the
        // FutureProvider it produced. An interrupted or failed wait surfaces as the declared
        // exceptions.
        return ((receiver as ListenableFuture<*>).get() as FutureProvider).nextFuture()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        (receiver as CameraSession.Handle).session.torchControl.enableTorch(completer, true)
        // CallbackToFutureAdapter uses the returned object as the debug label of the future it
        // builds.
        return "TorchOn"
    }
}
