package app.util3

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.inspections.selection.FollowUpInspectionsFragment
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.MessageListFragment
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import java.util.concurrent.TimeUnit

/**
 * One adapter serves several listener interfaces. In a(), switchId 3 handles the activity result
 * and any other value treats input as a Boolean. In apply(), 2 is special and any other value
 * takes the scheduling path.
 */
class ListenerAdapter(
    val target: Any,
    val switchId: Int,
) : j2.b_2.c_2,
MessageListView.q_2,
M.a_2,
i.b_2 {
    override fun a(input: Any?) {
        when (switchId) {
            3 -> {
                val result = input as i.a_2
                val fragment = target as FollowUpInspectionsFragment
                // Only a result code of -1 can show the snackbar. A null intent or missing extras
                // ends here silently.
                if (result.f == -1) {
                    val data = result.s
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            // A previous follow-up status of 5 selects the first message, and any
                            // other status selects the second.
                            val messageResId = if (extras.getInt("extra_prev_follow_up_status") == 5) {
                                2132018222
                            } else {
                                2132018224
                            }

                            // binding must be non-null here, or the !! throws.
                            val bind = fragment.binding!!
                            val rootView = bind.recyclerView as RecyclerView
                            val muteMessage = rootView.resources.getText(messageResId)
                            val noActionMessage = Snackbar.k(rootView, muteMessage, 0)
                            noActionMessage.a(
                                FollowUpInspectionsFragment.SnackbarCallback(
                                    fragment
                                )
                            )
                            noActionMessage.n()
                            return
                        }
                    }
                } else {
                    val returnedItemIsDirty = result.s
                    // For any other result code, a sync is enqueued only when the returned intent
                    // flags the item dirty. A null intent or an absent extra counts as not dirty.
                    if (returnedItemIsDirty?.getBooleanExtra("extra_is_item_dirty", false) == true) {
                        val requireContext = fragment.requireContext()
                        InspectionSyncWorker.Enqueuer.enqueue(requireContext, null)
                    }

                    return
                }

                return
            }
        }

        // The gallery picker is launched only when input is true.
        if (input as Boolean) {
            val activity = target as FormDetailActivity
            activity.galleryPickerLauncher.a(
                activity.getViewModel().galleryPickerRequest
            )
        }
    }

    override fun apply(input: Void?): o7.b_2<*> = when (switchId) {
        2 -> ((target as o7.b_2<*>).get() as H.i_2).b()

        else -> {
            val state = O7.c_2()
            val task = target as y.I_2.h_2
            val scheduler = task.e
            val lowestPriority_ = y.I_2.h_2.g
            // The nanosecond value g is converted to milliseconds before it is used as the delay.
            val delayMillis_ = TimeUnit.NANOSECONDS.toMillis(lowestPriority_)
            val futureWithPriority = y.I_2.f_2(state)
            val retryRequest = task.a
            // The retry request is given the future before the execute request is built from both
            // of them.
            retryRequest.p(futureWithPriority)
            val executeRequest = B5.e_2(2, retryRequest, futureWithPriority)
            val eventHandler = futureWithPriority.b
            val operation = eventHandler.s
            operation.a(executeRequest, retryRequest.c)
            j2.b_2.a(M.g_2(eventHandler, scheduler, delayMillis_))
        }
    }

    override fun b(message: Message) {
        val ms = (target as MessageListFragment).f0()
        val event = rg.d_2(message)
        ms.b.j(event)
    }

    override fun d(completer: j2.b_2.a_2): Any {
        (target as H.J_2).f = completer
        return "RequestCompleteFuture"
    }
}
