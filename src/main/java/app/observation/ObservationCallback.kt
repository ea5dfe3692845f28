/*
 * Routes a query result by kind: for kind 0 it is the stored observations of an
 * ObservationActivity, and for the other kinds it is a LongSparseArray keyed by id that is handed
 * to a DAO loader. For kind 0, an empty result inserts a fresh draft on the IO scheduler instead
 * of binding anything. A non-empty result makes its first element the activity's draft before the
 * screen is filled.
 */
package app.observation

import androidx.collection.LongSparseArray
import app.dao.InspectionDao
import app.dao.MeetingDaoImpl
import app.dao.TimeCardDaoImpl
import app.model3.Observation
import io.reactivex.rxjava3.schedulers.Schedulers
import com.solbetor.hcssmobile.observation.ObservationActivity
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.UUID

/**
 * Callback whose action depends on [kind]: kind 0 loads or creates the draft observation of an
 * [ObservationActivity], the other kinds pass a map on to a DAO.
 * Kind 1 (a form-section loader of FormDaoImpl that no query runs and no DAO holds) is not built.
 */
class ObservationCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(values: Any?) {

        @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
        when (kind) {
            0 -> {
                values as List<Observation>
                target as ObservationActivity
                // When draft saving is off, the result is dropped and no draft is created or
                // bound.
                if (!target.isDraftSaveEnabled) return
                if (values.isEmpty()) {
                    val dt = DateTime.now()
                    val date = dt.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
                    val hour = dt.hourOfDay
                    val minute = dt.minuteOfHour
                    // A job id of -1 from the config store becomes null in the new observation.
                    val jobId = target.prefManager.getConfigStoreFor(target.account).getCurrentJob(target.account).takeIf{ it != -1L }
                    val timestamp = System.currentTimeMillis()
                    // The new draft carries today's date, the current hour and minute, id 0L and a
                    // random UUID string.
                    val observation = Observation(0L, jobId, null, null, false, null, date, hour, minute, true,
                        null, null, null, null, 0L, timestamp, false, UUID.randomUUID().toString())
                    // The insert runs on an IO thread, so the database write leaves the caller's
                    // thread free.
                    Schedulers.io().scheduleDirect { target.observationsDao.insert(observation) }
                } else {
                    // Only the first observation is used, and settings and lists are loaded before
                    // bindObservation runs.
                    target.draft = values.first()
                    target.loadSettingsAndLists()
                    target.bindObservation()
                }
            }
            2 -> {
                target as InspectionDao
                @Suppress("UNCHECKED_CAST")
                target.loadEmployeesByIds(values as LongSparseArray<inspection.InspectionRelation.EmployeeInfo>)
            }
            3 -> {
                target as MeetingDaoImpl
                @Suppress("UNCHECKED_CAST")
                target.loadMeetingPhotos(values as LongSparseArray<ArrayList<app.model3.MeetingPhoto>>)
            }
            else -> {
                // Every kind except 0, 2 and 3 lands here, and the cast throws ClassCastException
                // if target is not a TimeCardDaoImpl.
                target as TimeCardDaoImpl
                @Suppress("UNCHECKED_CAST")
                target.loadAttendanceCodes(values as LongSparseArray<app.model3.CyroLiaAttendanceCode>)
            }
        }
    }
}
