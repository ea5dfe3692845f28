/*
 * Receives gallery results for the form detail screen and state changes of the all-categories
 * checkbox on the filter screen. Each callback assumes target is the screen type it needs.
 */
package app.callbacks2

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.views.checkbox.TriStateCheckbox
import kotlinx.coroutines.launch
import androidx.core.util.Consumer

/**
 * One object serves two callback interfaces, and each member casts `target` to the type it needs.
 */
class FormCallbacks(private val target: Any) : TriStateCheckbox.OnStateChangedListener, Consumer<Any?> {
    /**
     * pendingImage is read before it is cleared, and the loader receives that captured value. It
     * is cleared even when uri is null, so a cancelled pick drops the pending image.
     */
    override fun accept(o: Any?) { val uri=o as Uri?; val activity=target as FormDetailActivity; val pendingImage=activity.pendingImage; if(uri!=null&&pendingImage!=null) activity.lifecycleScope.launch(block = FormDetailActivity.GalleryUriLoader(activity,uri,pendingImage,null)); activity.pendingImage=null }
    /**
     * True clears categoryFilters and false fills it with every category. A null state, the
     * indeterminate one, changes nothing.
     */
    override fun onStateChanged(checkbox: TriStateCheckbox, state: Boolean?): Unit { val checked = state == true; val empty = mutableSetOf<String>(); val fragment=target as FormFilterFragment; if (checked) fragment.viewModel.setCategoryFilters(empty) else if (state == false) fragment.viewModel.setCategoryFilters(fragment.viewModel.categories.value?.toMutableSet() ?: empty) }
}
