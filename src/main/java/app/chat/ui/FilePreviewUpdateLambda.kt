package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.compose.attachments.ImageItem

/**
 * Restart lambda for FileItemPreview. It recomposes with the captured file item, the modifier and
 * the original changed flags with the lowest bit set, and it ignores the force argument.
 */
class FilePreviewUpdateLambda(val fileItem: ImageItem, val modifier: Modifier, val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        FileItemPreview(fileItem, modifier, composer, updateChangedFlags(changed or 1))
    }
}
