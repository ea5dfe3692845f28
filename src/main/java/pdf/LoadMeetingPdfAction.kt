package pdf

import account.AccountUtils
import app.model3.MeetingFillablePdf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soldebex.common.PDFNetException
import com.soldebex.pdf.PDFDoc
import injection.DependencyInjector
import java.io.IOException
import java.net.URL
import meetingpdf.MeetingPdfViewModel

/**
 * Loads the meeting's copy of a topic's fillable form: the copy filled before, or else the
 * form's blank PDF downloaded into a new copy for the meeting. Its document is posted to the
 * view model; a document the PDF SDK refuses to open is logged and nothing is posted.
 */
class LoadMeetingPdfAction(
    private val viewModel: MeetingPdfViewModel,
    private val formGuid: String,
    private val topicGuid: String,
    private val meetingId: Long
) : Runnable {

    override fun run() {
        val context = viewModel.context
        val dao = DependencyInjector.get(context).databaseManager().getDatabase(AccountUtils.getAccount(context)).appDao()
        var pdf = dao.findFillablePdf(meetingId, formGuid)
        try {
            if (pdf == null) {
                val header = dao.findFillablePdfHeader(formGuid, topicGuid) ?: return
                val name = "meeting_${meetingId}_$formGuid.pdf"
                URL(header.mediaUri).openStream().use { stream ->
                    context.openFileOutput(name, 0).use { stream.copyTo(it) }
                }
                pdf = MeetingFillablePdf(null, formGuid, header.formName, meetingId, name, null, 0)
                dao.insertFillablePdf(pdf)
            }
            viewModel.meetingFillablePdf = pdf
            context.openFileInput(pdf.localFilePath).use { viewModel.pdfDoc.postValue(PDFDoc(it)) }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
        } catch (e: PDFNetException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
        }
    }
}
