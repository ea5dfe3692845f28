/*
 * Serves as a callback whose argument type depends on kind, and the owner is cast to match that
 * kind. A wrong pairing throws ClassCastException when invoked.
 */
package app.listeners3

import app.model3.CodedEntity
import com.solbetor.hcssmobile.ixnotia.CopyTimeCardDialog
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView

// Kind 0 fills the job code list of a CopyTimeCardDialog; any other kind passes text of at most
// 150 characters on to the wrapped callback.
class CopyDialogHandler(val owner: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val theData = p1 as MutableList<CodedEntity>
                val taskNoAdapter = (owner as CopyTimeCardDialog).jobCodeAdapter
                taskNoAdapter?.apply {
                    items = theData
                    // filteredItems gets its own copy, so filtering it leaves items intact.
                    filteredItems = ArrayList(theData)
                    notifyDataSetChanged()
                }
                val outerMember = owner
                // CopyDialogFocusListener ignores focus changes until this flag is set, which
                // happens only once the list has loaded.
                outerMember.jobCodeWatchEnabled = true
                val viewBinding = owner.binding!!
                // A focused field is left empty so the user can type a filter. Otherwise it shows
                // the label for jobId, which must be non-null.
                val jobcodeToDisplay =
                if ((viewBinding.jobCodeInput as InstantAutoCompleteTextView).hasFocus()) {
                    ""
                } else {
                    val code = owner.jobId
                    taskNoAdapter!!.getLabelForId(code!!)
                }
                (viewBinding.jobCodeInput as InstantAutoCompleteTextView).setText(jobcodeToDisplay)
            }
            else -> {
                val text = p1 as String
            // Text of exactly 150 characters is still passed on, while 151 is dropped without
            // notice.
            if (text.length <= 150) {
                (owner as Function1<String, Unit>).invoke(text)
            }
            }
        }
    }
}
