/*
 * Takes one untyped value and applies it to a screen chosen by the selector. It can fill the
 * settings picker with business units, load locations into the maintenance adapter, toggle a
 * picker header, set an incident location, or refresh the diary dialog. Selectors outside 0 to 4
 * do nothing.
 */
package app.transmission

import app.model3.BusinessUnit
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import com.solbetor.hcssmobile.forms.detail.PickerFragment
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.UpdateLocationSuspendLambda
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.settings.SettingsActivity
import com.solbetor.hcssmobile.settings.SettingsPickerFragment
import kotlinx.coroutines.flow.update

class ListUpdateCallback(val instance: Any?, val selector: Int) : (Any?) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(data: Any?) {
		when(selector) {
			0 -> {
				// A null list throws here, and each unit needs a non-null id and description.
				val businessUnits = (data as List<BusinessUnit>?)!!
				.map {
					SettingsPickerFragment.PickerItem.BusinessUnit(it.id!!, it.description!!)
				}
				(instance as SettingsActivity).pickerFragment?.apply {
					// Skipped entirely when the activity has no picker fragment.
					mData = businessUnits
					binding!!.recyclerView.adapter?.notifyDataSetChanged()
				}
			}
			1 -> {
				// Nothing as element type fits whatever list type the adapter holds
				val locations = data as List<Nothing>?
				val activity = instance as MaintenanceDetailActivity

				activity.mLocationAdapter?.apply {
					items = locations!!
					filtered = locations
					notifyDataSetChanged()
				}
				// Runs even when the adapter is null.
				activity.populateFields()
			}
			2 -> {
				val headerText = data as String
				val fragment = instance as PickerFragment
				// Selectable items after a toggled header flip their visibility along with it
				var toggled = false
				// For the list [Header A, Sel 1, Header B, Sel 2] with headerText "A": A flips,
				// Sel 1 flips because toggled is true, B resets toggled, and Sel 2 is left
				// unchanged.
				val updated = fragment.adapter.currentList.map { item ->
					when (item) {
						is PickerFragment.PickerAdapter.Item.Collapsible ->
							if (item.text == headerText) {
								toggled = true
								PickerFragment.PickerAdapter.Item.Collapsible(item.text, !item.isCollapsed)
							} else {
								toggled = false
								item
							}
						is PickerFragment.PickerAdapter.Item.Selectable ->
							if (toggled) {
								PickerFragment.PickerAdapter.Item.Selectable(item.primaryText, item.secondaryText, item.answerText, !item.isCollapsed)
							} else {
								item
							}
					}
				}
				fragment.adapter.submitList(updated)
			}
			3 -> {
				val location = data as String
				val viewModel = instance as IncidentDetailViewModel
				// The shown state is updated first, and the suspend update is then launched with
				// the same location.
				viewModel.detailsState.update { it.copy(location = location) }
				viewModel.launchUpdate(UpdateLocationSuspendLambda(viewModel, location))
			}
			4 -> (instance as DiaryNoteIndexDialog).mAdapter.notifyDataSetChanged()
		}
	}
}
