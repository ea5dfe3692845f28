/*
 * Acts on a target chosen by kind when a value arrives. Kind 0 handles leaving the near-miss
 * screen and ignores the value. Kinds 1 and 2 put a loaded list into a dialog's adapter, and 3
 * passes an equipment map to a time-card DAO. Every other kind passes template activities to a
 * work-record DAO. The target's type must match its kind, or the cast throws.
 */
package app.clicks3

import android.view.View
import app.dao.TimeCardDaoImpl
import app.dao.WorkRecordDao
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.MeetingEmployeeDialog
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.RemoveResourcesDialog
import android.app.AlertDialog

/**
 * Single-argument callback that runs one of several actions on [target], chosen by [kind].
 */
class MultiCallback(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * The type of value depends on kind: a List for 1 and 2, and a LongSparseArray for 3 and above. A
     * mismatch throws on the cast.
     */
    override fun invoke(value: Any?) {
        val t = target
        when (kind) {
            0 -> {
                val activity = t as NearMissActivity
                // A field counts as unset when its text is null or empty, its choice has id 0,
                // isPotentialSif is null or its list is empty; one set field is enough to skip the
                // quick exit.
                val rec = activity.nearMissRecord
                // Nothing has been entered yet: leave without asking
                if (rec.summary.isNullOrEmpty() &&
                    rec.location.isNullOrEmpty() &&
                    rec.leadingIndicator.id == 0 &&
                    rec.severity.id == 0 &&
                    rec.probability.id == 0 &&
                    rec.unsafeCondition.id == 0 &&
                    rec.exposure.id == 0 &&
                    rec.unsafeAct.id == 0 &&
                    rec.equipmentIssue.id == 0 &&
                    rec.actionTaken.externalId.isNullOrEmpty() &&
                    rec.occupation.id == 0 &&
                    rec.category.id == 0 &&
                    rec.lifeSavingCommitment.id == 0 &&
                    rec.isPotentialSif == null &&
                    rec.reporterName.isNullOrEmpty() &&
                    rec.employees.isEmpty() &&
                    rec.photos.isEmpty()
                ) {
                    activity.finish()
                } else if (!activity.isSubmitted) {
                    // With unsubmitted input the user chooses save draft, cancel or discard.
                    // Cancel has no listener, so it only closes the prompt and the screen stays
                    // open.
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.title_discard)
                        .setMessage(activity.getString(R.string.message_discard))
                        .setPositiveButton(R.string.action_save_draft, FinishActivityClickListener(activity))
                        .setNeutralButton(R.string.cancel, null)
                        .setNegativeButton(R.string.discard, ActivityActionClickListener(activity))
                        .create()
                        .show()
                } else {
                    // A submitted record closes without asking, whatever it holds.
                    activity.finish()
                }
            }
            1 -> {
                val arr = value as List<Nothing>
                val dialog = t as RemoveResourcesDialog
                // Only an empty list touches the footer, hiding it; a non-empty list leaves its
                // visibility as it was.
                if (arr.isEmpty()) dialog.binding!!.footerView.visibility = View.GONE
                val adapter = dialog.laborAdapter
                // With no adapter yet, the list is dropped and nothing redraws.
                if (adapter != null) {
                    adapter.items = arr
                    adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val list = value as List<Nothing>
                val adapter = (t as MeetingEmployeeDialog).adapter
                // As in kind 1, a missing adapter means the list is dropped.
                if (adapter != null) {
                    adapter.attendees = list
                    adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as androidx.collection.LongSparseArray<app.model3.Equipment>
                (t as TimeCardDaoImpl).loadEquipmentMap(items)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val id = value as androidx.collection.LongSparseArray<app.model3.JHATemplateActivity>
                (t as WorkRecordDao).loadTemplateActivities(id)
            }
        }
    }
}
