/*
 * Runs the click action chosen by kind: a NearMissActivity picker, an autocomplete drop-down, or
 * the composer's delete callback, which any kind above 2 reaches.
 */
package app.clicks3

import android.view.View
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerOverlappingContent

class MultiClickListener2(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as NearMissActivity).let { it.openPicker(it.equipmentPicker) }
            1 -> (target as EditEmployeeDialog.PayClassHeaderHolder).payClassInput.showDropDown()
            // Casts the clicked view rather than target, so a click from any other view type
            // throws ClassCastException.
            2 -> (v as InstantAutoCompleteTextView).showDropDown()
            else -> (target as DefaultMessageComposerOverlappingContent).deleteButtonClickListener?.invoke()
        }
    }
}
