package app.chat.ui

import app.chat.picker.FileListListener

/**
 * Forwards every list it receives, unchanged, to the captured FileListListener.
 */
class FileListCallback(val onFileListChanged: FileListListener) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        onFileListChanged.invoke(list)
    }
}
