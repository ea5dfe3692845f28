package app.channels.list

import android.os.Bundle
import android.view.View
import com.solbetor.hcssmobile.diary.DiaryPhraseDialog
import com.solbetor.hcssmobile.diary.DiaryViewModel
import com.solbetor.hcssmobile.inspections.add.FilterPickerBottomSheet
import com.solbetor.hcssmobile.inspections.add.TypeFilterDialogFragment
import com.solbetor.hcssmobile.meetings.MeetingEmployeeDialog
import com.solbetor.hcssmobile.ixnotia.ScheduleFragment
import com.solbetor.hcssmobile.ixnotia.templates.SaveTemplateDialog
import java.util.Locale

/**
 * Click handler shared by several screens; [actionType] selects the action run on [owner].
 */
class ChannelActionClickListener(private val owner: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // owner must be the type that the actionType case casts to; a mismatch throws
        // ClassCastException on click. Any value other than 1 to 3 expects a phrase holder.
        when (actionType) {
            1 -> {
                val holder = owner as ScheduleFragment
                val selected = holder.selectedEntry
                // No dialog opens without both a fragment manager and a selected entry.
                if (holder.fragmentManager != null && selected != null) {
                    val id = selected.id
                    // An entry with an employee takes the employee templates; the entry's row id
                    // is passed as the resource id.
                    val isEmployee = selected.hasEmployee()
                    SaveTemplateDialog().apply {
                        arguments = Bundle().apply {
                            putLong("arg_resource_id", id.toLong())
                            putBoolean("arg_is_employee", isEmployee)
                        }
                    }.show(holder.fragmentManager!!, null)
                }
            }
            2 -> {
                val typeFilterDialog = TypeFilterDialogFragment()
                val holder = owner as FilterPickerBottomSheet
                typeFilterDialog.show(holder.parentFragmentManager, "dialog_type_filter_tag")
                holder.dismiss()
            }
            3 -> {
                val dialog = owner as MeetingEmployeeDialog
                // Turns on the refresh indicator before reloading. This throws if binding is null.
                dialog.binding!!.refresh.isRefreshing = true
                dialog.onRefresh()
            }
            else -> {
                val holder = owner as DiaryPhraseDialog.PhraseViewHolder
                if (holder.phraseType == DiaryViewModel.PhraseType.QUICK_PHRASE) {
                    val note = holder.dialog.viewModel.diary.value?.note
                    val localNote = if (!note.isNullOrEmpty()) {
                        // Puts the phrase on a new line after the note; e.g. "Rain" and "Late
                        // start" give "Rain\nLate start".
                        String.format(Locale.getDefault(), "%1\$s\n%2\$s", note, holder.phraseText)
                    } else {
                        holder.phraseText!!
                    }
                    // If the diary value is null, nothing is stored, yet saveDiary still runs.
                    holder.dialog.viewModel.diary.value?.note = localNote
                    holder.dialog.viewModel.saveDiary()
                } else if (holder.phraseType == DiaryViewModel.PhraseType.WORKING_CONDITION) {
                    val conditions = holder.dialog.viewModel.diary.value?.workingConditions
                    val localNote = if (!conditions.isNullOrEmpty()) {
                        // Working conditions are joined with a single space, not a new line.
                        String.format(Locale.getDefault(), "%1\$s %2\$s", conditions, holder.phraseText)
                    } else {
                        holder.phraseText!!
                    }
                    holder.dialog.viewModel.updateWorkingConditions(localNote)
                }
            }
        }
    }
}
