package app.chat5

import app.adapter.FormListAdapter
import app.chatui.ChatMessageSender
import app.listeners.MessageEvent
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.PersonInChargePhoneUpdateLambda
import com.solbetor.hcssmobile.incidents.detail.UpdatePersonInChargePhoneLambda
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
                // Empty text is treated as null, so clearing the field unsets the phone.
                val input = if (text.isEmpty()) null else text
                val detailViewModel = receiver as IncidentDetailViewModel
                // Skips the update only when there is no recorded form and the field is empty.
                if (detailViewModel.recordedFormState.value != null || input != null) {
                    detailViewModel.mutableContactInfoState.update { it.copy(phone = input) }
                    detailViewModel.launchInScope(
                        UpdatePersonInChargePhoneLambda(detailViewModel, input, null)
                    )
                    // Mirrors the value into the secondary phone when both are linked
                    if (detailViewModel.contactInfoState.value.useSamePhone) {
                        detailViewModel.mutableContactInfoState.update { it.copy(secondaryPhone = input) }
                        detailViewModel.launchInScope(
                            PersonInChargePhoneUpdateLambda(detailViewModel, input, null)
                        )
                    }
                }
            }

            else -> {
                // Any `$id` other than 0 or 1 submits the list to the adapter.
                val list = p1 as List<*>
                (receiver as FormListAdapter).submitItems(list)
            }

        }
    }
}
