/*
 * Runs one of three callbacks chosen by kind: storing a day signature on a signature fragment and
 * redrawing it, tagging a photo node for UI tests, or saving a new city on an incident detail view
 * model.
 */
package app.listeners3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.model3.IncidentAttachment
import app.model3.CyroLiaDaySignature
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.UpdateCityJob
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment
import kotlinx.coroutines.flow.update

/** Shared callback; [kind] selects which of the callbacks runs against [target]. */
class FragmentLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val signature = it as CyroLiaDaySignature?
                val fragment = target as CyroLiaSignatureFragment
                // A null signature is stored as is, which clears the day's signature before the
                // redraw.
                fragment.daySignature = signature
                fragment.updateView()
            }
            1 -> {
                val receiver = it as SemanticsPropertyReceiver
                // An attachment named site.jpg gets the tag site.jpg_photo.
                receiver.testTag = (target as IncidentAttachment).name + "_photo"
            }
            else -> {
                val city = it as String
                val viewModel = target as IncidentDetailViewModel
                // The visible state is updated before the persisting job is launched.
                viewModel.detailsState.update { state -> state.copy(city = city) }
                viewModel.launchUpdate(UpdateCityJob(viewModel, city))
            }
        }
    }
}
