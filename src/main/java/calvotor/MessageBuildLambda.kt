/*
 * Zero-argument function that builds a Message through the binding's buildMessage.
 */
package calvotor

import io.getstream.chat.android.models.Message

class MessageBuildLambda(val binding: RecordingBinding) : () -> Message {
    override fun invoke(): Message {
        return binding.buildMessage()
    }
}
