/*
 * Writes the signature bitmap to a new PNG in filesDir and exposes it through the FileProvider
 * authority. It then registers the URI with UriTracker and stores it in the view model against the
 * current signature id and contact name.
 */
package app.inspections.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.model3.InspectionSignature
import app.storage.UriTracker
import com.solbetor.hcssmobile.inspections.detail.SignInspectionDialogFragment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

suspend fun SignInspectionDialogFragment.saveSignature(context: Context, contactName: String, bitmap: Bitmap) {
    val fileProvider = "com.solbetor.hcssmobile.file"

    try {

        val file = File.createTempFile("signature", ".png", context.filesDir)
        val uri = FileProvider.getUriForFile(context, fileProvider, file)

        // PNG ignores the quality argument. If no stream is returned, nothing is written, but the
        // steps below still run.
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 0, it) }

        UriTracker.getInstance().add(uri)

        val signature = InspectionSignature.UpdateSignature(viewModel.signatureId.value, contactName, uri.toString())

        // The update runs in viewModelScope, so this returns without waiting for it.
        viewModel.viewModelScope.launch { viewModel.updateSignature(signature) }
    } catch (e: IOException) {
        FirebaseCrashlytics.getInstance().log(e.toString())
    }
}
