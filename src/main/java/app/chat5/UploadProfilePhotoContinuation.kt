/*
 * Saves the file, and refreshes the chat user only if saving succeeded.
 */
package app.chat5

import java.io.File

suspend fun ChatActivityRepositoryImpl.uploadProfilePhoto(file: File) {
    if (fileManager.saveFile(file)) {
        chatClientManager.refreshUser()
    }
}
