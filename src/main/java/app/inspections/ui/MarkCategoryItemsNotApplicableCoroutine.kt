/*
 * Adds the category id to the view model's selectedItems before the suspending call, then writes
 * status 3 for that category's items in the current inspection.
 */
package app.inspections.ui

class MarkCategoryItemsNotApplicableCoroutine(
    private val viewModel: EditInspectionViewModel,
    private val categoryId: String
) {
    suspend fun run() {
        val selectedItems = viewModel.selectedItems
        selectedItems.value = selectedItems.value + categoryId
        viewModel.repository.repository.setCategoryItemsStatus(
            viewModel.inspectionId,
            categoryId,
            3
        )
    }
}
