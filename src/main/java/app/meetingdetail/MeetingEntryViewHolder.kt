/*
 * Holds the views of one employee row taken from a CheckRowBinding and attaches listeners to its
 * button, both checkboxes and menu button once, when the holder is created. On each bind, the
 * adapter sets item, editable and the view contents.
 */
package app.meetingdetail

import androidx.recyclerview.widget.RecyclerView

import app.listeners3.ClickDispatcher
import meeting.ListedEmployee
import app.ui.actions2.ClickHandler
import app.ui.binding.CheckRowBinding

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity

class MeetingEntryViewHolder(
    @JvmField val activity: MeetingDetailActivity,
    val dialogHandler: MeetingDetailActivity,
    binding: CheckRowBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Reassigned on every bind, because a recycled holder is reused for different employees.
     */
    @JvmField var item: ListedEmployee? = null
    val subtitleView = binding.subtitleText
    val titleView = binding.titleText
    val actionButton = binding.actionButton
    val primaryCheckBox = binding.firstCheckBox
    val secondaryCheckBox = binding.secondCheckBox
    val menuButton = binding.menuButton
    /**
     * Copied from the adapter's editable flag on bind, and starts false until the first bind.
     */
    var editable = false

    init {
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 2))
        binding.firstCheckBox.setOnCheckedChangeListener(FlagCheckListener(this))
        binding.secondCheckBox.setOnCheckedChangeListener(AltFlagCheckListener(this))
        binding.menuButton.setOnClickListener(ClickHandler(this, 4))
    }
}
