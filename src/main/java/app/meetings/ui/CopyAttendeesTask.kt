package app.meetings.ui

import io.reactivex.rxjava3.schedulers.Schedulers
import com.solbetor.hcssmobile.meetings.MeetingCopyAttendeeDialog
import com.solbetor.hcssmobile.api.models.FuelTypeModel
import selection.SelectionRunnable

/**
 * Copies the attendees and visitors found under selected that are not already under source.
 */
class CopyAttendeesTask(val dialog: MeetingCopyAttendeeDialog, val selected: Long, val source: Long) : Runnable {

    override fun run() {
        val sourceAttendees = dialog.meetingDao.getEntriesByJob(selected)
        val sourceGuests = dialog.meetingDao.getEntriesForJob(selected)
        val targetAttendees = dialog.meetingDao.getEntriesByJob(source)
        val targetGuests = dialog.meetingDao.getEntriesForJob(source)
        // An attendee is skipped when its employeeId already appears in the target list. Each
        // check scans that whole list.
        sourceAttendees@ for (attendee in sourceAttendees) {
            destinationAttendees@ for (destination in targetAttendees) {
                if (attendee.employeeId == destination.employeeId) continue@sourceAttendees
            }
            // Each copy is its own queued task, and run returns without waiting for them.
            Schedulers.io().scheduleDirect(SelectionRunnable(4, dialog, attendee))
        }
        sourceVisitors@ for (visitor in sourceGuests) {
            destinationVisitors@ for (destination in targetGuests) {
                // Visitors are matched on exact name instead.
                if (visitor.name == destination.name) continue@sourceVisitors
            }
            Schedulers.io().scheduleDirect(FuelTypeModel(1, dialog, visitor))
        }
    }
}
