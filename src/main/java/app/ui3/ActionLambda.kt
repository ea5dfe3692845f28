/*
 * Adapts two unrelated callbacks to one Function1 type, switching on the kind fixed at
 * construction; each call casts both the stored target and the argument to the types that kind
 * expects.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import meeting.MeetingEmployeeJoin
import com.solbetor.hcssmobile.meetings.MeetingEmployeeDialog

/**
 * Two callbacks in one class, chosen by kind. 0 passes a semantics string, 1 replaces the dialog
 * adapter's attendees.
 */
class ActionLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        // Kinds other than 0 and 1 do nothing; a target that is not the expected type throws
        // ClassCastException.
        when (this.kind) {
            0 -> {
                val semanticsScope = arg as SemanticsPropertyReceiver
                // Same tag format as ActionButton builds from its text.
                semanticsScope.testTag = target as String + "_button"
            }

            1 -> {
                val list = arg as List<MeetingEmployeeJoin>
                val adapter = (target as MeetingEmployeeDialog).adapter
                if (adapter != null) {
                    adapter.attendees = list
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
