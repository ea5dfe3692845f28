package app.ui.click

import android.os.Bundle
import android.view.View
import app.meetings.ui.AttendeeChildViewHolder
import app.meetings.ui.CopyAttendeesTask
import app.tasks.TaskRunner
import com.solbetor.hcssmobile.ixnotia.EmployeeDialog
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog
import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

/**
 * Click listener shared by several screens; [kind] selects the action:
 *   0 = confirm the picked date and close the date picker
 *   1 = toggle the employee source and reload the list
 *   2 = open the equipment dialog for the current time card
 *   else = copy the attendee into the meeting and close the dialog
 */
class DatePickerClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The cast on target follows kind, so a target of any other type for that kind throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val date = target as DatePickerDialog
                date.tryVibrate();
                // Without a date-set listener only the callback is skipped; dismiss still runs.
                date.notifyOnDateListener();
                date.dismiss();
            }
            1 -> {
                val employeeDialog = target as EmployeeDialog
                // Stores the negation of the current value, so each click flips
                // pref_source_library.
                val z = !employeeDialog.accountSettingsProvider.getConfigStore().isSourceLibrary();
                employeeDialog.accountSettingsProvider.getConfigStore().prefs.edit().putBoolean("pref_source_library", z).apply();
                // apply() updates the in-memory preferences at once, so anything read after this
                // sees the new value.
                employeeDialog.updateAddButton();
                employeeDialog.getLoaderManager().restartLoader(1, null, employeeDialog);
            }
            2 -> {
                val fragment = target as TimeCardGridFragment
                val timeCard = fragment.timeCard;
                // A null anywhere from time card to header to entity makes the click do nothing:
                // no dialog opens and the menu stays open.
                if (timeCard != null) {
                    val outcome = timeCard.getHeader();
                    if (outcome != null) {
                        val timeCardEntity = outcome.getEntity();
                        if (timeCardEntity != null) {
                            val timeCardId: Long = timeCardEntity.timeCardId();
                            // The time card is read from the fragment again and null-checked
                            // again.
                            val timeCard2 = fragment.timeCard;
                            if (timeCard2 != null) {
                                val hasCostCode: Boolean = timeCard2.hasMultipleCostCodes();
                                val bundle = Bundle();
                                bundle.putLong("args_time_card_id", timeCardId);
                                bundle.putBoolean("args_has_multiple_jobs_flag", hasCostCode);
                                val newInstance = EquipmentDialog();
                                newInstance.setArguments(bundle);
                                newInstance.show(fragment.getChildFragmentManager(), null);
                                // binding!! throws when the binding is null, after the show call has
                                // already run.
                                fragment.binding!!.actionMenu.close(true);
                            }
                        }
                    }
                }
            }
            else -> {
                val holder = target as AttendeeChildViewHolder
                val attendee = holder.attendee
                // Copying needs the attendee, its id and the meeting id; if any is null the click
                // does nothing and the dialog stays open.
                if (attendee != null) {
                    val id = attendee.id
                    if (id != null) {
                        val parentDialog = holder.parentDialog
                        val meetingId = parentDialog.meetingId
                        if (meetingId != null) {
                            TaskRunner.shared.execute(
                                CopyAttendeesTask(parentDialog, id, meetingId)
                            )
                            // Runs right after execute returns, not after the copy task finishes.
                            parentDialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
