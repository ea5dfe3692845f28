/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.dialog.ModeratedMessageDialogFragment,
 * which no registry serves: the dialog that offers what to do with a message the moderation held back.
 */
package io.getstream.chat.android.ui.feature.messages.dialog

import androidx.fragment.app.DialogFragment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.list.ModeratedMessageOption

class ModeratedMessageDialogFragment : DialogFragment() {

    lateinit var message: Message

    var optionHandler: ModeratedMessageOptionHandler? = null

    fun interface ModeratedMessageOptionHandler {
        fun onOptionSelected(message: Message, option: ModeratedMessageOption)
    }
}
