package send

import org.greenrobot.eventbus.EventBus

/**
 * Reports the hold-meeting dialog's choice on the app's event bus.
 */
class SendOptionHandler(private val eventBus: EventBus) {
    fun onOptionSelected(option: SendOption) {
        eventBus.post(option)
    }
}
