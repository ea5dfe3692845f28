package app.ui.actions

import android.content.Context
import attachments.AttachmentFile
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.gallery.overview.internal.MediaAttachmentDialogFragment
import picker.FilesPickedCallback
import java.io.File

/**
 * Callback lambda. For kind 0 it receives the selected index from the media
 * overview dialog; otherwise it receives a picked file or null.
 */
class GalleryResultLambda(
    val context: Context,
    val receiver: Any,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * For kind 0, moves the gallery to the index given by [value] and closes the
     * media overview dialog. Otherwise wraps the file given by [value] in a list
     * (empty when it is null) and hands it to the callback.
     *
     * @param value The selected index for kind 0, otherwise the picked file or null.
     */
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                // Casting to Number accepts any boxed numeric type. A smooth-scroll value of true
                // animates the page change.
                val index = (value as Number).toInt()
                val binding = (this.context as AttachmentGalleryActivity).binding
                binding.viewPager.setCurrentItem(index, true)
                (this.receiver as MediaAttachmentDialogFragment).f0()
            }
            else -> {
                val file = value as File?
                val filesList: List<Any> = if (file == null) {
                    emptyList()
                } else {
                    // The callback runs once on every call, with either zero or one files.
                    listOf(AttachmentFile(this.context, file))
                }
                val onFilesPicked = this.receiver as FilesPickedCallback
                onFilesPicked.invoke(filesList)
            }
        }
    }
}
