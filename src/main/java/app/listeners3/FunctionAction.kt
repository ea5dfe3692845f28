package app.listeners3

import android.widget.Button
import app.chat5.ChatViewModel
import app.dao.MeetingDaoImpl
import app.dao.TimeCardDaoImpl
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
     * or argument type throws ClassCastException. Any kind above 5 falls to the last branch.
     */
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val fragment = target as CyroLiaSignatureFragment
                // The list is stored before refreshView so the redraw uses the new list.
                fragment.primaryList = arg as List<Nothing>
                fragment.refreshView()
                Unit
            }
            1 -> {
                val painter = (arg as o4.c_2.b_2).a()
                // Falls back to a zero size while no painter is available.
                val size = painter?.h() ?: 0L
                (target as androidx.compose.runtime.MutableState<l1.f_2>).setValue(l1.f_2(size))
                Unit
            }
            2 -> {
                val text = arg as String?
                val input = (target as ChatViewModel).chatState.input
                // onTextChanged is skipped for null text, but setText still receives the null.
                if (text != null) {
                    input.onTextChanged(text)
                }
                input.setText(text)
                Unit
            }
            3 -> {
                (target as Button).isEnabled = arg as Boolean
                Unit
            }
            4 -> {
                (target as DatePhotoAdapter).reload()
                Unit
            }
            5 -> {
                (target as MeetingDaoImpl).ObservationCursorRangeDeleteObserver2(
                    arg as androidx.collection.LongSparseArray<*, *>
                )
                Unit
            }
            else -> {
                (target as TimeCardDaoImpl).ObservationCursorRangeDeleteObserver(
                    arg as androidx.collection.LongSparseArray<*, *>
                )
                Unit
            }
        }
    }
}
