/*
 * Handles a long press on a form row by entering or leaving multi-select mode. If selection is
 * already on, the press clears it. Otherwise selection starts with an empty id set and the pressed
 * row is toggled, unless no loaded form is selectable, in which case a snackbar explains why. The
 * press is always consumed.
 */
package app.callbacks2

import android.view.View
import android.widget.FrameLayout
import app.forms.model.ListItem
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment

class ItemLongClickListener(
    val fragment: FormSelectionFragment,
    val item: ListItem.Item,
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        with(fragment) {
            if (viewModel.isLoading) {
                viewModel.clearSelection()
            } else {
                val anySelectable = viewModel.forms.value?.any { form ->
                    FormFilterViewModel.isSelectable(form)
                } ?: true
                if (!anySelectable) {
                    Snackbar.make(
                        binding!!.frame as FrameLayout,
                        R.string.form_filter_contains_current_forms,
                        Snackbar.LENGTH_SHORT
                    ).apply {
                        isGestureInsetBottomIgnored = true
                        show()
                    }
                    return true
                }
                // The flag is set before the id set is reset, so the isLoading check that follows
                // toggles this item into the fresh selection.
                viewModel.loading.value = true
                viewModel.selectedFormIds.setValue(mutableSetOf())
            }
            // Reached from both branches; the item is toggled only if isLoading is still true at
            // this point.
            if (viewModel.isLoading) {
                viewModel.toggleSelection(item)
            }
        }
        return true
    }
}
