/*
 * Function object dispatching on `$id`: id 0 wraps a message in a MessageEvent and sends it to the
 * composer, id 1 updates the person-in-charge phone on an incident detail, and any other id
 * submits a list to a form list adapter.
 */
package app.chat5

import app.adapter.FormListAdapter
import app.chatui.ChatMessageSender
import app.listeners.MessageEvent
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.personInChargePhoneUpdateLambda
import com.solbetor.hcssmobile.incidents.detail.updatePersonInChargePhoneLambda
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.flow.update

class ListActionFunction(private val receiver: Any, private val `$id`: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (`$id`) {

            0 -> {
                val it = p1 as Message
                val event = MessageEvent(it)
                (receiver as ChatMessageSender).composer.performAction(event)
            }

            1 -> {
                val text = p1 as String
                // An empty string becomes null, so clearing the field clears the stored number.
                val input = if (text.isEmpty()) null else text
                val detailViewModel = receiver as IncidentDetailViewModel
                // Skips the update only when there is no incident yet and the field is empty.
                if (detailViewModel.incidentIdState.value != null || input != null) {
                    detailViewModel.contactInfoState.update { it.copy(personInChargePhoneNumber = input) }
                    // The in-memory state is updated first, then launchUpdate runs the persisting
                    // lambda with the id it passes in.
                    detailViewModel.launchUpdate { id ->
                        updatePersonInChargePhoneLambda(detailViewModel, id, input)
                    }
                    // Mirrors the value into the secondary phone when both are linked
                    if (detailViewModel.contactInfoState.value.sameAsPersonInCharge) {
                        // The link flag is read after the first update, and the same
                        // null-for-empty input is copied, e.g. "" clears both numbers.
                        detailViewModel.contactInfoState.update { it.copy(personMostFamiliarPhoneNumber = input) }
                        detailViewModel.launchUpdate { id ->
                            personInChargePhoneUpdateLambda(detailViewModel, id, input)
                        }
                    }
                }
            }

            else -> {
                // The list's element type is not checked before it reaches the adapter.
                val list = p1 as List<*>
                (receiver as FormListAdapter).submitItems(list)
            }

        }
    }
}
