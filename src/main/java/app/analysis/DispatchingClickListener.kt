package app.analysis

import android.view.View
import app.ui.attachments.AttachmentsViewHolder
import app.ui.viewholder.BaseViewHolder
import app.ui.viewholder.Item
import app.ui.viewholder.Listener
import collections.CollectionUtils
import collections.SetUtils
import com.solbetor.hcssmobile.api.models.ForemanModel
import com.solbetor.hcssmobile.forms.detail.PickerFragment
import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import io.getstream.chat.android.models.Attachment
import state.MutableStateHolder

/**
 * Shared click listener; [action] selects which handler runs, [target] is the
 * receiving object and [payload] the clicked item.
 */
class DispatchingClickListener(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Each branch casts target and payload to the types its action expects. A mismatched pair
     * throws ClassCastException when clicked, not when the listener is built.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val handler = target as ContactAdapter
                handler.setDelimiter((payload as ForemanModel).phone)
            }
            1 -> {
                val fragment: EditInspectionFragment = (target as InspectionAdapter.SectionViewHolder).fragment
                val section = payload as InspectionAdapter.Row.Section
                val sectionName = section.name
                val sections: MutableStateHolder = fragment.viewModel().sectionNames
                sections.updateState(null, SetUtils.updatedSet(sections.value as Set<*>, sectionName))
            }
            2 -> {
                (target as PickerFragment.OptionAdapter).onOptionSelected.invoke((payload as PickerFragment.OptionAdapter.Row.Option).value)
            }
            else -> {
                // Every action other than 0, 1 and 2 lands here, so an unknown code is handled as
                // an attachment click.
                val holder: BaseViewHolder = target as AttachmentsViewHolder
                val container = payload as Listener
                // With no attachment the click is ignored. Otherwise the message passed on is the
                // same one the attachment was taken from.
                val attachment: Attachment? = CollectionUtils.elementOrNull((holder.item() as Item.MessageItem).message.attachments)
                if (attachment != null) {
                    container.attachmentClickListener().onAttachmentClick((holder.item() as Item.MessageItem).message, attachment)
                }
            }
        }
    }
}
