package app.listeners3

import android.view.View
import com.solbetor.hcssmobile.ixnotia.CopyTimeCardDialog
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView

// Once the job codes are loaded, focus clears the field and opens the list; losing focus
// shows the selected job code again.
class CopyDialogFocusListener(val dialog: CopyTimeCardDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val outer = dialog
        val vbHolder = outer.binding
        // Before the job codes load, focus changes leave the field untouched.
        if (outer.jobCodeWatchEnabled) {
            val viewBinding = vbHolder!!
            if (hasFocus) {
                (viewBinding.jobCodeInput as InstantAutoCompleteTextView).setText("")
                (viewBinding.jobCodeInput as InstantAutoCompleteTextView).showDropDown()
            } else {
                val taskNoAdapter = outer.jobCodeAdapter
                val code = outer.jobId
                (viewBinding.jobCodeInput as InstantAutoCompleteTextView).setText(taskNoAdapter!!.getLabelForId(code!!))
            }
        }
    }
}
