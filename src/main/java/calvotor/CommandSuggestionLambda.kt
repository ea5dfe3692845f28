/*
 * A single callback class whose behavior depends on kind. Kind 0 passes a String to the
 * recording's p. Kind 1 passes a Command to the suggestions content's selection listener. Any
 * other kind returns true when the Bundle does not contain the given key.
 */
package calvotor

import android.os.Bundle
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerCommandSuggestionsContent

class CommandSuggestionLambda(
    val binding: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val text = value as String
                val recordBinding = binding as RecordingBinding
                recordBinding.recording.p(text)
                return Unit
            }

            1 -> {
                val command = value as Command
                val component = (binding as DefaultMessageComposerCommandSuggestionsContent)
                    .commandSelectionListener
                // The listener may be null, in which case the command is dropped and Unit is still
                // returned.
                component?.invoke(command)
                return Unit
            }
        }
        val key = value as String
        return !(binding as Bundle).containsKey(key)
    }
}
