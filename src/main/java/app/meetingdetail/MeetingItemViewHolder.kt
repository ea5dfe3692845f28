/*
 * Holds one meeting attendee row from a CheckRowBinding and caches its text views, action button,
 * two check boxes and menu button. Listeners are attached once in init and given this holder. They
 * therefore see whatever item and selected values the binder last set, not a fixed attendee. The
 * binder must set item before the user can interact with the row.
 */
package app.meetingdetail

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import app.ui.binding.CheckRowBinding
import app.listeners3.MultiClickListener2
import app.listeners3.ViewClickListener3
import app.model3.MeetingAttendee

class MeetingItemViewHolder(
    val context: MeetingDetailActivity,
    val dialogHandler: MeetingDetailActivity,
    binding: CheckRowBinding
) : RecyclerView.ViewHolder(binding.rootView) {
    /**
     * Null until the row is bound to an attendee.
     */
    @JvmField
    var item: MeetingAttendee? = null

    val title: TextView
    val subtitle: TextView
    @JvmField
    var selected = false

    val actionButton: Button
    val syncCheckBox: AppCompatCheckBox
    val flagCheckBox: AppCompatCheckBox
    val removeButton: AppCompatImageButton

    init {
        title = binding.titleText
        subtitle = binding.subtitleText

        actionButton = binding.actionButton
        actionButton.setOnClickListener(MultiClickListener2(this, 3))

        syncCheckBox = binding.firstCheckBox
        flagCheckBox = binding.secondCheckBox

        // Checking a box from code also fires these listeners. Binding code that sets isChecked
        // will trigger them just as a tap would.
        syncCheckBox.setOnCheckedChangeListener(AttendeeCheckedListener(this))
        flagCheckBox.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))

        removeButton = binding.menuButton
        removeButton.setOnClickListener(ViewClickListener3(this, 3))
    }
}
