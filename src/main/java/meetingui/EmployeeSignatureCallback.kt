package meetingui

import app.model3.MeetingEmployee
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog

/**
 * Shows the stored signature of a meeting employee in its signature dialog.
 */
class EmployeeSignatureCallback(private val dialog: MeetingSignatureDialog) : (MeetingEmployee) -> Unit {
    override fun invoke(employee: MeetingEmployee) {
        dialog.signatureUrl = employee.signatureUri
        dialog.loadSignatureImage()
    }
}
