/*
 * Click listener that casts its target per kind when tapped: a lambda, the near-miss exposure
 * picker, landing to launcher, cancelling the equipment dialog, or closing the inspection-signing
 * fragment. Every kind other than 0 to 3 falls into the else branch.
 */
package app.clicks2

import android.content.Intent
import android.view.View
import com.solbetor.hcssmobile.LandingActivity
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.inspections.detail.SignInspectionDialogFragment
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog

class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()

            1 -> (target as NearMissActivity).run { openPicker(exposurePicker) }

            2 -> (target as LandingActivity).run {
                startActivity(Intent(this, LauncherActivity::class.java))
                finish()
            }

            3 -> (target as EditEquipmentDialog).requireDialog().cancel()

            else -> (target as SignInspectionDialogFragment).run {
                // When the fragment is shown as a dialog, it is dismissed. Otherwise it is
                // embedded, so its host activity is finished.
                if (showsDialog) dismiss() else requireActivity().finish()
            }
        }
    }
}
