package app.filemanager

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents

/**
 * Contract for picking multiple files, limited to the MIME types given as a
 * comma-separated input.
 */

internal class OpenMultipleFilesContract : GetMultipleContents() {

    override fun createIntent(context: Context, input: String): Intent {
        // Seems that allowed mime-types is a list separated by commas.
        val mimeTypes = input.split(",").toTypedArray()
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    }
}
