package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.actions.ActionHandler
import app.chat.compose.attachments.ImageItem
import app.chat.picker.FileListListener

/**
 * Restart lambda that calls FileItemComposables.renderFileList again with its six captured
 * arguments and ignores the force argument. Before the call, the lowest bit of the captured
 * changed value is set and the result is passed through updateChangedFlags.
 */
class FileListContent(
    val fileList: List<ImageItem>,
    val clearText: ActionHandler,
    val onFileListChanged: FileListListener,
    val modifier: Modifier,
    val onFileClick: Function3<ImageItem, Composer, Int, Unit>,
    val changed: Int
) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        FileItemComposables.renderFileList(
            fileList,
            clearText,
            onFileListChanged,
            modifier,
            onFileClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
