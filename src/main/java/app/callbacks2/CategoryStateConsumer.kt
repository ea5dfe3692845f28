/*
 * Routes a single untyped callback to one of four receivers, chosen by kind. Kind 0 redraws the
 * category filter list, its tri-state checkbox and its summary row. Kind 1 starts deleting a URI
 * on the view model's scope. Kind 2 hands a photo map to the DAO, and any other kind rebuilds the
 * form sections. Every branch returns Unit.
 */
package app.callbacks2

import androidx.lifecycle.viewModelScope

import android.net.Uri
import android.widget.TextView
import app.dao.IncidentDaoImpl
import app.model3.AssociatedPhoto
import com.solbetor.hcssmobile.forms.selection.CategoryAdapter
import app.forms.add.AddFormsViewModel
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.incidents.detail.DeleteUriCoroutine
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * target must already be the type the chosen kind casts to, or invoke throws ClassCastException.
 */
class CategoryStateConsumer(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST") override fun invoke(o: Any?): Any? { when (kind) {
        // A null categoryFilters counts as -1, so it falls to the partial branch. The 0 case is
        // tested before list.size, so an empty list with no filters reads as all. Partial example:
        // 5 categories with 1 in categoryFilters leaves 4 in diff. The row shows 3 names and the
        // joinToString truncation marker, and the second line shows plus_others with 1.
        0 -> { val list=o as List<String>; val fragment=target as FormFilterFragment; fragment.categoryFilterAdapter.submitList(list.map { CategoryAdapter.CategoryRecyclerItem(it, fragment.viewModel.categoryFilters.value?.contains(it) == true) }); val selectedCount=fragment.viewModel.categoryFilters.value?.size?:-1; when(selectedCount) { 0->{ fragment.binding!!.allCategoriesCheckbox.isChecked=true; (fragment.binding!!.categoryRow.primaryText as TextView).text=fragment.getString(R.string.form_filter_all); (fragment.binding!!.categoryRow.secondaryText as TextView).text="" }; list.size->{ fragment.binding!!.allCategoriesCheckbox.isChecked=false; (fragment.binding!!.categoryRow.primaryText as TextView).text=fragment.getString(R.string.everything); (fragment.binding!!.categoryRow.secondaryText as TextView).text="" }; else->{ fragment.binding!!.allCategoriesCheckbox.indeterminate=true; val viewModel=fragment.viewModel; val selected=viewModel.categoryFilters.value ?: emptySet(); val all=viewModel.categories.value ?: emptySet(); val diff=all.toMutableSet(); diff.removeAll(selected); (fragment.binding!!.categoryRow.primaryText as TextView).text=diff.joinToString(", ", limit = 3, transform = CategoryNameFormatter(fragment, 0) as (String) -> CharSequence); if(diff.size>3) (fragment.binding!!.categoryRow.secondaryText as TextView).text=fragment.getString(R.string.plus_others,diff.size-3) else (fragment.binding!!.categoryRow.secondaryText as TextView).text="" } } }
        // The launched DeleteUriCoroutine runs on viewModelScope, so it is cancelled when the view
        // model is cleared.
        1 -> { val uri=o as Uri; val viewModel=target as IncidentDetailViewModel; viewModel.viewModelScope.launch(block = DeleteUriCoroutine(null, uri, viewModel) as suspend CoroutineScope.() -> Unit) }
        // o must be an androidx.collection.LongSparseArray, or the cast throws.
        2 -> (target as IncidentDaoImpl).loadAssociatedPhotos(o as androidx.collection.LongSparseArray<java.util.ArrayList<AssociatedPhoto>>)
        else -> { o as List<*>; val viewModel=target as AddFormsViewModel; viewModel.sections.value=viewModel.buildFormSections() }
    }; return Unit }
}
