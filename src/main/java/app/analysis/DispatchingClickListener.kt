/*
 * Routes a click to one of three handlers by the integer action code, casting target and payload
 * to the types that code expects. Code 0 hands a foreman's phone to the contact adapter, 1 adds a
 * header's name to the fragment's selected sections, 2 reports a picker answer, and any other code
 * does nothing.
 */
package app.analysis

import android.view.View
import com.solbetor.hcssmobile.api.models.ForemanModel
import com.solbetor.hcssmobile.forms.detail.PickerFragment
import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter

/**
 * Shared click listener; [action] selects which handler runs, [target] is the
 * receiving object and [payload] the clicked item.
 */
class DispatchingClickListener(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Casts run only when the view is clicked, so a mismatched target or payload throws
        // ClassCastException at that moment, not when the listener is built.
        when (action) {
            0 -> {
                val handler = target as ContactAdapter
                handler.setDelimiter((payload as ForemanModel).phone)
            }
            1 -> {
                val holder = target as InspectionAdapter.HeaderViewHolder
                val fragment: EditInspectionFragment = (holder.bindingAdapter as InspectionAdapter).fragment
                val section = payload as InspectionAdapter.InspectionItem.Header
                val sectionName = section.header.orEmpty()
                val sections = fragment.viewModel.selectedItems
                sections.value = sections.value + sectionName
            }
            2 -> {
                (target as PickerFragment.PickerAdapter).onItemSelected((payload as PickerFragment.PickerAdapter.Item.Selectable).answerText ?: "")
            }
        }
    }
}
