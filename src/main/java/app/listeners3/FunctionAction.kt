package app.listeners3

import android.widget.Button
import photo.detail.DatePhotoAdapter
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment

/**
 * Function1 whose action on the argument is chosen by [kind].
 */
class FunctionAction(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * Each branch casts target and arg without checking, so pairing a kind with the wrong target
     * or argument type throws ClassCastException. Kind 1 and any kind above 3 fall to the last
     * branch.
     * Kind 2 (the chat SDK's own message-input text lambda, which no app code builds) is not kept.
     */
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val fragment = target as CyroLiaSignatureFragment
                // The list is stored before refreshViews so the redraw uses the new list.
                fragment.dayAnswers = arg as List<Nothing>
                fragment.refreshViews()
                Unit
            }
            3 -> {
                (target as Button).isEnabled = arg as Boolean
                Unit
            }
            else -> {
                (target as DatePhotoAdapter).notifyDataSetChanged()
                Unit
            }
        }
    }
}
