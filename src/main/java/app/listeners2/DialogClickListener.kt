/*
 * Dialog click handler that branches on kind. Kind 0 clears the GenericPicker's search query and
 * submits the empty query. Any other kind finishes the PhotoActivity together with the activities
 * below it that share its affinity in the task.
 */
package app.listeners2

import android.content.DialogInterface
import android.widget.SearchView
import com.solbetor.hcssmobile.fragments.GenericPicker
import com.solbetor.hcssmobile.photo.PhotoActivity
import androidx.core.app.ActivityCompat

class DialogClickListener(target: Any, kind: Int) : DialogInterface.OnClickListener {
    @JvmField
    val target: Any = target

    @JvmField
    val kind: Int = kind

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                val view: SearchView = (target as GenericPicker).binding.searchView as SearchView
                view.setQuery("", true)
            }

            else -> ActivityCompat.finishAffinity(target as PhotoActivity)
        }
    }
}
