/*
 * Callback whose cast of obj depends on kind. Kind 0 stores a search string in a
 * MutableState<String>, and kind 1 stores a Boolean in a MutableState<Boolean>. Any other kind
 * takes a list of LoadState and hands the first entry to FormDetailActivity.handleLoadState when
 * that entry's state is finished.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.work.LoadState
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity

internal class FormDetailCallback(private val obj: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val search = p1 as String
                val a = previousItemCount
                val v = obj as MutableState<String>
                v.value = search
            }

            1 -> {
                val newValue = p1 as Boolean
                val showErrorDialog = obj as MutableState<Boolean>
                showErrorDialog.value = newValue
            }

            else -> {
                val sets = p1 as List<LoadState>
                val i = FormDetailActivity.INITIAL_INDEX
                val itr: Iterator<LoadState> = sets.iterator()
                // Only the first entry is checked
                if (itr.hasNext()) {
                    val it = itr.next()
                    // An empty list, or a first entry whose state is not finished, leaves the
                    // activity untouched.
                    if (it.state.isFinished()) {
                        val v = obj as FormDetailActivity
                        v.handleLoadState(it)
                    }
                }
            }
        }
    }
}
