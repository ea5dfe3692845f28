/*
 * A callback that passes each Message it receives to the binding's sendMessage.
 */
package calvotor

import io.getstream.chat.android.models.Message

class SendMessageLambda(val binding: RecordingBinding) : (Message) -> Unit {
    override fun invoke(message: Message) {
        binding.sendMessage(message)
    }
}
