/*
 * Runs one of several unrelated click actions chosen by kind. Each branch casts target to the type
 * it needs, so pairing a kind with the wrong target throws ClassCastException. Any kind outside
 * 0–3 opens the meeting date picker.
 */
package app.clicks3

import android.app.DatePickerDialog
import android.view.View
import app.inspections.ui.NavigateInspectionAdapter
import com.solbetor.hcssmobile.inspections.detail.NavigateInspectionFragment
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerOverlappingContent

class ActionClickListener2(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as NearMissActivity).let { it.openPicker(it.lifeSavingCommitmentPicker) }
            1 -> CoreSyncWorker.enqueue(((target as EditEmployeeDialog.PayClassHeaderHolder).context))
            2 -> {
                val holder: NavigateInspectionAdapter.InspectionItemViewHolder =
                    target as NavigateInspectionAdapter.InspectionItemViewHolder
                val fragment = holder.listener

                if (fragment.getNavigationEnabled()) {
                    fragment.markNavigationLearned()
                }

                // The hosting context must implement OnSectionPressedListener or the cast throws.
                // The position is passed unchecked, so an unbound holder sends
                // RecyclerView.NO_POSITION (-1).
                val position = holder.bindingAdapterPosition
                (fragment.requireContext() as NavigateInspectionFragment.OnSectionPressedListener).onSectionPressed(position)
            }

            // Does nothing when no stop listener is set.
            3 -> (target as DefaultMessageComposerOverlappingContent).stopButtonClickListener?.invoke()

            else -> {
                val activity = target as MeetingSelectionActivity
                val currentDate = activity.getPrefManager2().getConfigStore().getCurrentJodaDate()
                // The activity serves as both the context and the date-set listener. Joda months
                // run 1–12 but DatePickerDialog expects 0–11, so March (3) is passed as 2.
                DatePickerDialog(
                    activity,
                    activity,
                    currentDate.year,
                    currentDate.monthOfYear - 1,
                    currentDate.dayOfMonth
                ).show()
            }
        }
    }
}
