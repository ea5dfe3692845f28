/*
 * Routes one click to one of four unrelated screens, chosen by the integer type given at
 * construction. The target is cast to the class that type expects, and a single action is run on
 * it.
 */
package app.clicks3

import android.view.View
import com.solbetor.hcssmobile.inspections.detail.NavigateInspectionFragment
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerOverlappingContent

class ActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the target's class does not match its type, the cast throws ClassCastException when
        // the click happens. Any type other than 0 to 2 is treated as the signature dialog.
        when (type) {
            0 -> {
                (target as NearMissActivity).apply { openPicker(actionTakenPicker) }
            }
            1 -> {
                (target as NavigateInspectionFragment).markNavigationLearned()
            }
            2 -> {
                (target as DefaultMessageComposerOverlappingContent).playbackButtonClickListener?.invoke()
            }
            else -> {
                (target as MeetingSignatureDialog).binding!!.signatureView.clear()
            }
        }
    }
}
