package contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the system's document picker for one or more files of the given MIME types (types the
 * platform does not know come in as null and are left out), and returns the picked Uris.
 */
class OpenAttachmentsContract : ActivityResultContract<Array<String?>, List<Uri>>() {

    override fun createIntent(context: Context, input: Array<String?>): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input.filterNotNull().toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        ActivityResultContracts.OpenMultipleDocuments().parseResult(resultCode, intent)
}
