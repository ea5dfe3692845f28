/*
 * Adapts two untyped constructor values to two callbacks, casting them per method: one checks a
 * worker's event store for pending events under a key, the other forwards an item's payload.
 */
package app.callbacks

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import app.transport.TransportKey
import app.ui.holder.ContainerItem
import app.ui.notes.NotesTransitionListener
import app.ui.viewholder.Container
import app.ui.viewholder.Item
import app.ui.viewholder.ItemState

class ContainerActionHandler(val data: Any?, val name: Any?) : SynchronizationGuard.CriticalSection<Any?>, NotesTransitionListener {
    override fun execute(): Any? =
        (data as UploadWorker).eventStore.hasPending(name as TransportKey)

    override fun onActionEvent(event: String) {
        val container = data as Container
        val item: Item = name as ContainerItem
        // Fails with ClassCastException unless the item's state is Loaded; the event string goes
        // unused.
        container.listener().onUserAction((item.state() as ItemState.Loaded).payload)
    }
}
