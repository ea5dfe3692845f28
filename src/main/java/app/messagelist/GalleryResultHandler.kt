/*
 * Handles a result from the attachment gallery. It looks up the message with the result's id and,
 * if the message is found, performs a ShowMessageAction for it.
 */
package app.messagelist

import app.composer.ShowMessageAction
import app.ui.actions.AttachmentGalleryResult
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.messages.MessageListFragment

class GalleryResultHandler(val fragment: MessageListFragment) : AttachmentGalleryActivity.d_2 {
    override fun a(result: AttachmentGalleryResult) {
        val message = fragment.g0().controller.getMessage(result.messageId)
        // An id with no matching message is ignored.
        if (message != null) {
            fragment.f0().controller.performMessageAction(ShowMessageAction(message))
        }
    }
}
