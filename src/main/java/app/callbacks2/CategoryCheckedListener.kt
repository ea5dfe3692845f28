/*
 * Keeps the view model's category filter set in step with one category's checkbox. Checking the
 * box removes the category from the set and unchecking adds it, so the set holds the categories to
 * hide.
 */
package app.callbacks2

import android.widget.CompoundButton
import com.solbetor.hcssmobile.forms.selection.CategoryAdapter

class CategoryCheckedListener(
    @JvmField val holder: CategoryAdapter.CategoryViewHolder,
    @JvmField val categoryItem: CategoryAdapter.CategoryRecyclerItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val listener = holder.listener
        val category = categoryItem.category

        if (checked) {
            val viewModel = listener.viewModel
            // If the filter set has no value yet, neither branch changes anything. Each change
            // writes a new set through setCategoryFilters rather than editing the current one.
            viewModel.categoryFilters.value?.let { existing ->
                val updated = existing.toMutableSet()
                updated.remove(category)
                viewModel.setCategoryFilters(updated)
            }
        } else {
            val viewModel = listener.viewModel
            viewModel.categoryFilters.value?.let { existing ->
                val updated = existing.toMutableSet()
                updated.add(category)
                viewModel.setCategoryFilters(updated)
            }
        }
    }
}
