/*
 * On click, copies the transmission's fields into a new detail fragment. It then swaps that
 * fragment into the settings container through the host fragment's parent manager and adds the
 * swap to the back stack.
 */
package app.transmission

import android.view.View
import androidx.fragment.app.commit
import app.model3.CodedEntity
import app.model3.Transmission
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.settings.TransmissionAdapter
import com.solbetor.hcssmobile.settings.TransmissionDetailFragment

class TransmissionDetailClickListener(val holder: TransmissionAdapter.ViewHolder, val transmission: Transmission, val summary: CodedEntity?) : View.OnClickListener {

	override fun onClick(v: View) {
			val hostFragment = holder.parentFragment
			val detailFragment = TransmissionDetailFragment()
			detailFragment.transmissionType = transmission.transmissionType
			// With no summary the job stays null; otherwise it is built from code and name, such
			// as "100 - Paving".
			detailFragment.job = summary?.let { "${it.code} - ${it.name}" }
			detailFragment.associatedTimestamp = transmission.associatedTimestamp
			detailFragment.transmissionStatus = transmission.transmissionStatus
			detailFragment.responseCode = transmission.responseCode
			detailFragment.queuedTimestamp = transmission.queuedTimestamp
			detailFragment.responseBody = transmission.responseBody
			hostFragment.parentFragmentManager.commit {
				addToBackStack(null)
				replace(R.id.settingsFragmentContainer, detailFragment, null)
			}
	}
}
