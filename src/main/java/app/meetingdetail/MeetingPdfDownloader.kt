package app.meetingdetail

import android.net.Uri
import androidx.core.content.FileProvider
import files.copyToFile
import java.net.URL
import app.model3.Meeting

class MeetingPdfDownloader(
    private val repository: MeetingSyncRepository,
    private val meeting: Meeting,
    private val fileName: String
) {
    /** Downloads the meeting's PDF from the server. Returns a content URI, or null on failure. */
    suspend fun download(): Uri? {
        // A thrown call or missing response gives null, as does any failure in the download below.
        val response = runCatching { repository.safetyMobileApi.getMeetingPdfUrl(meeting.guid).execute() }.getOrNull() ?: return null
        // The server answers with the PDF address wrapped in quotes
        val url = response.body()?.string()?.replace("\"", "") ?: return null
        return try {
            URL(url).openStream().use { stream ->
                val path = repository.context.filesDir.toString() + "/" + fileName + ".pdf"
                // A null second element means the copy produced no file. use still closes the
                // stream.
                val file = stream.copyToFile(path).second ?: return null
                // The authority must match the FileProvider declared for the app, or this throws
                // and null is returned.
                FileProvider.getUriForFile(repository.context, "com.solbetor.hcssmobile.file", file)
            }
        } catch (e: Exception) {
            null
        }
    }
}
