/*
 * Lets one wrapped object serve as a critical section that purges an event repository, a handler
 * that shows a moderation dialog for a message, and a bottom-reached listener for a view model, by
 * casting it per callback.
 */
package app.callbacks

import calvotor.MessageListViewModel
import app.store.EventRepository
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import chat.ui.utils.findFragmentManager
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.dialog.ModeratedMessageDialogFragment
import io.getstream.chat.android.ui.feature.messages.list.MessageListView

class ModerationDialogListener(val impl: Any?) : SynchronizationGuard.CriticalSection<Any?>, MessageListView.h_2, MessageListView.O_2 {
    override fun execute(): Any? = (impl as EventRepository).purge()

    override fun a(message: Message): Boolean {
        val messageListView = impl as MessageListView
        val fragmentManager = messageListView.context.findFragmentManager()
        // Without a fragment manager no dialog is shown, yet the method still returns true.
        if (fragmentManager != null) {
            val fragment = ModeratedMessageDialogFragment()
            fragment.H0 = message
            fragment.I0 = io.getstream.chat.android.ui.feature.messages.list.h_2(messageListView)
            fragment.m0(fragmentManager, "ModeratedMessageDialog")
        }
        return true
    }

    override fun c() {
        (impl as MessageListViewModel).onEvent(MessageListViewModel.Event.BottomReached)
    }
}
