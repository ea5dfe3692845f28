/*
 * Edits one inspection as a single RecyclerView list built by InspectionAdapter from header info,
 * section questions and signatures. While the fragment is started, six collectors read flows from
 * the view model that it shares with the activity. Each collector writes its part into an adapter
 * field and calls rebuildItems, so the adapter holds the combined list state. Status changes and
 * notes go back through the view model, and pickers, dialogs and the follow-up activity are opened
 * from here. A scroll listener stores the visible section's index, and selectedPosition scrolls
 * the list to a section header.
 */
package com.solbetor.hcssmobile.inspections.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualCoordinatorBinding
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter.InspectionItem
import dagger.hilt.android.AndroidEntryPoint
import app.data.AccountStoreProvider
import com.solbetor.hcssmobile.forms.detail.PickerFragment.PickerAdapter.DividerDecoration
import inspection.InspectionQuestion
import inspection.InspectionRelation
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.model3.InspectionItem as InspectionEntry
import app.model3.InspectionSignature
import app.model3.Inspection.NoteRecord as InspectionNoteRecord
import app.inspections.ui.EditInspectionViewModel
import app.inspections.ui.EntryOrderComparator
import app.inspections.ui.captureSignature
import com.solbetor.hcssmobile.dialogs.EmployeeDialog
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.dialogs.JobDialog

@AndroidEntryPoint
class EditInspectionFragment : Hilt_EditInspectionFragment() {

	/**
	 * Scoped to the activity, so the host activity and its other fragments see the same state and
	 * savedStateHandle.
	 */
	val viewModel by activityViewModels<EditInspectionViewModel>()

	@Inject
	lateinit var preferencesManager: AccountStoreProvider

	lateinit var layoutManager: LinearLayoutManager

	lateinit var adapter: InspectionAdapter

	/**
	 * Set only between onCreateView and onDestroyView, and updateStatus dereferences it with !!,
	 * so that method needs a live view.
	 */
	var binding: DualCoordinatorBinding? = null

	/**
	 * Stays null until the first header emission, and openFollowUp does nothing while it is null.
	 */
	var isEquipmentForm: Boolean? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		adapter = InspectionAdapter(this).apply {
			// PREVENT_WHEN_EMPTY makes the list wait for the first non-empty rebuild before it
			// restores a saved scroll position.
			stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
		}
		// A placeholder that onCreateView replaces with the manager attached to the list.
		// Detached, it reports an itemCount of 0, so ScrollTargetCollector skips scrolling until a
		// view exists.
		layoutManager = LinearLayoutManager(context)

		lifecycleScope.launch {
			// The collectors are cancelled when the fragment stops and launched again on the next
			// start.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch { viewModel.state.collect(HeaderCollector(this@EditInspectionFragment)) }
				launch { viewModel.sections.collect(SectionsListCollector(this@EditInspectionFragment)) }
				launch { viewModel.signatures.collect(SignaturesCollector(this@EditInspectionFragment)) }
				launch { viewModel.selectedItems.collect(CollapsedSectionsCollector(this@EditInspectionFragment)) }
				launch { viewModel.selectedPosition.collect(ScrollTargetCollector(this@EditInspectionFragment)) }
				launch { viewModel.uiEvents.collect(UiEventCollector(this@EditInspectionFragment)) }
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DualCoordinatorBinding.inflate(inflater).apply {
			list.adapter = adapter
			list.layoutManager = LinearLayoutManager(context).also { this@EditInspectionFragment.layoutManager = it }
			list.addOnScrollListener(SectionScrollListener())
			list.addItemDecoration(DividerDecoration(requireContext()))
		}
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	@Suppress("UNCHECKED_CAST")
	private class HeaderCollector(val fragment: EditInspectionFragment) : FlowCollector<InspectionRelation> {
		override suspend fun emit(value: InspectionRelation) {
			fragment.adapter.basicInfo = InspectionItem.BasicInfo(
				job = when (fragment.preferencesManager.getConfigStore().isSortJobPreference()) {
					true -> value.job.code
					false -> value.job.description ?: ""
				},
				jobDisabled = value.inspection.isScheduledForJob,
				inspector = value.employeeInfo?.code ?: "",
				isEquipmentType = value.inspectionFormInfo.isEquipmentType,
				equipment = value.equipmentInfo?.code ?: ""
			).apply {
				notes = value.inspection.note
			}
			fragment.adapter.rebuildItems()
			fragment.isEquipmentForm = value.inspectionFormInfo.isEquipmentType
		}
	}

	@Suppress("UNCHECKED_CAST")
	private class SectionsListCollector(val fragment: EditInspectionFragment) : FlowCollector<List<InspectionQuestion>> {
		override suspend fun emit(value: List<InspectionQuestion>) {
			val viewModel = fragment.viewModel
			val items = value
			// For example, if every question in section "Brakes" is NOT_APPLICABLE, "Brakes" goes
			// into selectedItems, and CollapsedSectionsCollector then hands that set to the
			// adapter. The assignment replaces the whole set.
			if (!viewModel.dualPaneState.value) {
				// Sections whose questions are all not applicable start out collapsed, done once
				val sections = items
					.groupBy { it.categoryName }
					.filter { (_, questions) -> questions.all { it.status == InspectionEntry.ItemTypeValue.NOT_APPLICABLE } }
					.keys
				viewModel.selectedItems.value = sections
				viewModel.dualPaneState.value = true
			}
			// Questions are ordered by EntryOrderComparator before mapping, so the adapter
			// receives them already sorted.
			fragment.adapter.questions = items.sortedWith(EntryOrderComparator())
				.map { InspectionItem.Question(it.id, it.question, it.status, it.categoryName, it.notifyShop, false) }
			fragment.adapter.rebuildItems()
		}
	}

	private class SignaturesCollector(val fragment: EditInspectionFragment) : FlowCollector<List<InspectionSignature>> {
		override suspend fun emit(value: List<InspectionSignature>) {
			fragment.adapter.signatures = value.map {
				// A signature with a null id throws here, which ends this collection.
				InspectionItem.Signature(it.id!!, it.signerName, it.signatureFileName)
			}
			fragment.adapter.rebuildItems()
		}
	}

	private class CollapsedSectionsCollector(val fragment: EditInspectionFragment) : FlowCollector<Set<String>> {
		override suspend fun emit(value: Set<String>) {
			fragment.adapter.collapsedSections = value
			fragment.adapter.rebuildItems()
		}
	}

	/**
	 * The pickers open on the activity's fragment manager, so their results reach
	 * EditInspectionActivity's listeners.
	 */
	private class UiEventCollector(val fragment: EditInspectionFragment) : FlowCollector<UIEvent> {
		/**
		 * For UpdateStatus, first requires the item to be present in adapter.questions and throws
		 * otherwise.
		 */
		override suspend fun emit(value: UIEvent) {
			when (value) {
				UIEvent.OpenAddEquipmentSheet -> EquipmentDialog().show(fragment.parentFragmentManager, null)
				UIEvent.OpenJobSheet -> JobDialog().show(fragment.parentFragmentManager, null)
				UIEvent.OpenEmployeeSheet -> EmployeeDialog().show(fragment.parentFragmentManager, null)
				is UIEvent.ViewSignature -> fragment.showSignatureDialog(value.id)
				UIEvent.AddSignature -> captureSignature(fragment)
				// the item's status as the list shows it
				is UIEvent.UpdateStatus -> fragment.updateStatus(value.itemId,
					fragment.adapter.questions.first { it.itemId == value.itemId }.status, value.status)
				else -> Unit
			}
		}
	}

	/**
	 * Picking the status an item already has clears it. For example, OK then OK clears it, and OK
	 * then CHECKED_NOT_OK sets the new status and offers a follow-up snackbar.
	 */
	fun updateStatus(itemId: Long, oldStatus: InspectionEntry.ItemTypeValue, newStatus: InspectionEntry.ItemTypeValue) {
		if (oldStatus != newStatus) {
			viewModel.setItemStatus(itemId, newStatus)
			if (newStatus == InspectionEntry.ItemTypeValue.CHECKED_NOT_OK) {
				Snackbar.make(binding!!.secondaryRoot, R.string.snackbar_follow_up_notes, Snackbar.LENGTH_LONG)
					.setAction(R.string.snackbar_edit) {
						openFollowUp(itemId)
					}
					.show()
			}
		} else {
			viewModel.clearItemStatus(itemId)
		}
	}

	fun showSignatureDialog(signatureId: Long) {
		// The dialog is created without arguments, so it finds the signature id through the shared
		// view model's savedStateHandle.
		viewModel.savedStateHandle["state_signature_id"] = signatureId
		SignInspectionDialogFragment().show(parentFragmentManager, null)
	}

	fun openFollowUp(followUpId: Long) {
		// Does nothing until the header has told us whether the form is an equipment form.
		isEquipmentForm?.let {
			Intent(requireContext(), EditFollowUpActivity::class.java)
				.putExtra("extra_followup_id", followUpId)
				.putExtra("extra_is_equipment_form", it)
				.let(this::startActivity)
		}
	}

	/** The inspection's notes, stored as they are typed. */
	fun updateNote(note: String) {
		// Writes straight to the repository on each call and stores the whole note text.
		viewModel.repository.repository.updateInspectionNote(InspectionNoteRecord(viewModel.inspectionId, note))
	}

	/** A question's menu: its follow-up. */
	fun showOptionsMenu(anchor: View, itemId: Long) {
		PopupMenu(requireContext(), anchor).apply {
			menu.add(R.string.follow_up)
			// Returning true marks the click as handled.
			setOnMenuItemClickListener {
				openFollowUp(itemId)
				true
			}
		}.show()
	}

	@Suppress("UNCHECKED_CAST")
	private class ScrollTargetCollector(val fragment: EditInspectionFragment) : FlowCollector<Int> {
		override suspend fun emit(value: Int) {
			val layoutManager = fragment.layoutManager
			// value counts only Header rows. For example, with [Header A, Q, Q, Header B, Q] and
			// value 1, headers[1] is Header B at index 3, which is scrolled to the top with offset
			// 0.
			if (layoutManager.itemCount != 0) {
				val items = fragment.adapter.currentList
				val headers = items.filter { item: InspectionItem -> item is InspectionItem.Header }
				val headerIdx = items.indexOf(headers[value])
				layoutManager.scrollToPositionWithOffset(headerIdx, 0)
			}
		}
	}

	inner class SectionScrollListener : RecyclerView.OnScrollListener() {
		var firstVisiblePosition = 0
		var currentSectionIndex = 0
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			// When the last visible position is 0, the first visible position is taken as 0.
			val firstVisible = layoutManager.findFirstVisibleItemPosition()
				.let { item -> if (layoutManager.findLastVisibleItemPosition() == 0) 0 else item }
			// Reacts only when the top row changes and is a real position, because NO_POSITION is
			// -1.
			if (firstVisible != firstVisiblePosition && firstVisible >= 0) {
				firstVisiblePosition = firstVisible
				val sectionIndex = adapter.getTypeIndex(firstVisible)
				// RecyclerView also calls onScrolled with 0, 0 after a layout pass, so this check
				// keeps layout passes from changing the stored section.
				val scrolling = dx != 0 || dy != 0
				if (sectionIndex != currentSectionIndex && scrolling) {
					currentSectionIndex = sectionIndex
					// The section index is stored in the shared savedStateHandle, where the view
					// model and the activity can read it.
					viewModel.savedStateHandle["state_current_section"] = currentSectionIndex
				}
			}
		}
	}

}
