/*
 * Suspend wrapper that returns a new image file from the repository's file manager.
 */
package app.chat5

import java.io.File

class CreateImageFileCoroutine(private val repository: ChatActivityRepositoryImpl) {
    suspend operator fun invoke(): File {
        return repository.fileManager.createImageFile()
    }
}
