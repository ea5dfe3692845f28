/*
 * Completion callback for picked attachments: it first turns off the view's loading indicator,
 * then adds the list to the sender's composer, even when the list is empty.
 */
package app.chat5

import app.chatui.AttachmentsView
import app.chatui.ChatMessageSender
import io.getstream.chat.android.models.Attachment

class AttachmentsHandler(
    private val `$attachmentsView`: AttachmentsView,
    private val `$attachmentsModel`: ChatMessageSender
) : Function1<List<Attachment>, Unit> {
    override fun invoke(p1: List<Attachment>) {
        `$attachmentsView`.setLoading(false)
        `$attachmentsModel`.composer.addAttachments(p1)
    }
}
