/*
 * Writes status 0 for the items of one category in the view model's inspection, through the
 * repository.
 */
package app.inspections.ui

class ClearCategoryItemStatusesCoroutine(
    private val viewModel: EditInspectionViewModel,
    private val categoryId: String
) {
    suspend fun run() {
        viewModel.repository.repository.setCategoryItemsStatus(
            viewModel.inspectionId,
            categoryId,
            0
        )
    }
}
