package app.chat.ui

import androidx.compose.runtime.Composer
import app.chat.actions.ActionHandler
import app.chat.compose.attachments.ImageItem

/**
 * Adapts renderFileItem to an (ImageItem, Composer, Int) content slot with a fixed click handler.
 * Unset item bits are filled in with 4 if the item changed, or 2 if not. Skipping needs the value
 * masked with 91 to equal 18, which is 2 from the item plus 16 from the caller. Otherwise only the
 * item bits, with 8 added, are forwarded.
 */
class FileItemContentLambda(val onFileClick: ActionHandler) :
    (ImageItem, Composer, Int) -> Unit {
    override fun invoke(fileItem: ImageItem, composer: Composer, changed: Int) {
        var cond1 = changed
        if ((cond1 and 14) == 0) {
            cond1 = cond1 or if (composer.changed(fileItem)) 4 else 2
        }
        if ((91 and cond1) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val cond2 = (cond1 and 14) or 8
            FileItemComposables.renderFileItem(
                fileItem,
                onFileClick,
                composer,
                cond2
            )
        }
    }
}
