/*
 * Replays the entrance animation for one question row and records the current section. The list is
 * copied, the question at position is replaced by a copy with shouldAnimate set, and the copy is
 * submitted. A non-question row leaves the contents unchanged.
 */
package app.inspections.ui

import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter

class RemoveAndReinsertTask(
    val fragment: EditInspectionFragment,
    val position: Int,
    val sectionIndex: Int
) : Runnable {

    override fun run() {
        val adapter = fragment.adapter
        val items = adapter.currentList.toMutableList()
        (items[position] as? InspectionAdapter.InspectionItem.Question)?.let {
            items.removeAt(position)
            items.add(
                position,
                InspectionAdapter.InspectionItem.Question(
                    questionText = it.questionText,
                    itemId = it.itemId,
                    status = it.status,
                    categoryName = it.categoryName,
                    notifyShop = it.notifyShop,
                    shouldAnimate = true
                ))
        }
        adapter.submitList(items)
        // Saved state lets the section survive process recreation.
        fragment.viewModel.savedStateHandle.set("state_current_section",
                sectionIndex)
    }

}
