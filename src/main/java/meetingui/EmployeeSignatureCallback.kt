package meetingui

import app.model3.MeetingEmployee
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog

/**
 * Shows the stored signature of a meeting employee in its signature dialog.
 */
class EmployeeSignatureCallback(private val dialog: MeetingSignatureDialog) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val employee = value as MeetingEmployee
        dialog.signatureUrl = employee.signatureUri
        dialog.loadSignatureImage()
    }
}
