/*
 * Re-invokes one of two composables with the captured arguments. Kind 0 casts fileItem to
 * ImageItem and onFileClick to ActionHandler for renderFileItem. Other kinds pass a MessageUiModel
 * and the uncast function to renderMessage.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.actions.ActionHandler
import app.chat.compose.MessageComposables
import app.chat.compose.attachments.ImageItem
import app.chat.model.MessageUiModel

// kind 0 restarts a file item, any other kind restarts a message.
class ContentLambda(val fileItem: Any?, val onFileClick: Function1<*, *>, val changed: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. Both branches set the lowest bit of the captured changed
     * value and pass it through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> {
                val changed1 = updateChangedFlags(changed or 1)
                val handler = onFileClick as ActionHandler
                FileItemComposables.renderFileItem(
                    fileItem as ImageItem,
                    handler,
                    composer,
                    changed1
                )
            }
            else -> {
                val changed2 = updateChangedFlags(changed or 1)
                MessageComposables.renderMessage(
                    fileItem as MessageUiModel,
                    onFileClick,
                    composer,
                    changed2
                )
            }
        }
    }
}
