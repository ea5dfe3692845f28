/*
 * Receives the PDF download. A successful body is read as Base64 text, decoded and written over
 * fileName in the app's files directory. The activity then loads that file and swaps the progress
 * indicator for the viewer. A failed call, an unsuccessful HTTP response and a write IOException
 * all end in showError, whose snackbar retries by cloning the original call with this same
 * callback.
 */
package app.inspections.listeners

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.inspections.selection.InspectionPdfActivity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Base64

class PdfDownloadCallback(
    val activity: InspectionPdfActivity,
    val fileName: String,
    val call: Call<ResponseBody>
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        showError()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A successful response with a null body does nothing, so the progress indicator stays
            // visible and no error is shown.
            response.body()?.let {
                val file = File(activity.applicationContext.filesDir, fileName)
                try {
                    // Passing false for append truncates any earlier file of the same name.
                    FileOutputStream(file, false)
                        .use { output ->
                            // The body holds the PDF as Base64 text; quotes are stripped before decoding
                            val str = it.string().replace("\"", "")
                            val buffer = Base64.getDecoder().decode(str)
                            output.write(buffer)
                            output.flush()
                            // The bytes are flushed before loadPdf reads the file by name. The
                            // stream closes only when use returns.
                            activity.loadPdf(fileName)
                            activity.binding.progressIndicator.visibility = View.GONE
                            activity.binding.pdfViewer.visibility = View.VISIBLE
                        }
                } catch (ex: IOException) {
                    // Write errors are logged and end in the same retry snackbar.
                    FirebaseCrashlytics.getInstance().log(ex.toString())
                    showError()
                }
            }
        } else {
            showError()
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the message up until it is dismissed or retried. The retry needs the
     * original call because a Retrofit call can be run only once and has to be cloned.
     */
    private fun showError() {
        val binding = activity.binding
        binding.progressIndicator.visibility = View.GONE
        val snackbar = Snackbar.make(
            binding.root,
            R.string.pdf_loading_error_message,
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(R.string.button_retry, RetryDownloadClickListener(activity, call, this))
        snackbar.show()
    }
}
