/*
 * Downloads the file at url over HTTP with OkHttp into the app's files directory and then reports
 * the outcome. doInBackground stores the destination path in a field that onFinished reads
 * afterwards, and an IOException clears that field so onFinished takes the failure branch.
 */
package app.filemanager

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.OkHttpClient
import okhttp3.Request
import tasks.BackgroundTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadFileTask(
        activity: AppCompatActivity,
        private var destinationPath: String?,
        private val url: String?
) : BackgroundTask(activity) {

    override fun doInBackground(): String? {
        val downloadUrl = url

        if (downloadUrl != null) {
            try {
                // The constructor's destination is replaced; a URL ending in /docs/report.pdf is
                // saved as report.pdf directly under filesDir.
                val destinationPath = "${context.filesDir}/${Uri.parse(downloadUrl).lastPathSegment}"
                this.destinationPath = destinationPath

                val httpRequest = Request.Builder()
                httpRequest.url(downloadUrl)

                val client = OkHttpClient()
                val body = client.newCall(httpRequest.build()).execute()

                // The unsuccessful response is closed before throwing, and the catch below turns
                // the exception into a null result.
                if (!body.isSuccessful) {
                    body.close()
                    throw IOException("Unable to download file from URL:$downloadUrl")
                }

                // With no response body nothing is written, yet the path is still returned, so
                // onFinished depends only on whether a file already exists there.
                body.body?.let { body ->
                    body.source().inputStream().use { input ->
                        FileOutputStream(destinationPath).use { output ->
                            val buffer = ByteArray(4096)
                            // Copies in 4096-byte chunks until read returns -1 at end of stream.
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                            }
                            output.flush()
                        }
                    }
                }
            } catch (utilsReport: IOException) {
                FirebaseCrashlytics.getInstance().log(utilsReport.toString())
                this.destinationPath = null

                return null
            }

            return destinationPath
        }

        // A null url skips the download and leaves destinationPath as it was passed in.
        return null
    }

    override fun onFinished() {
        val destinationPath = destinationPath

        // Success is judged by the file existing; a failed download clears the path first.
        if (destinationPath != null && File(destinationPath).exists()) {
            onSuccess(this.destinationPath)
        } else {
            onFailure()
        }
    }
}
