package com.solbetor.hcssmobile.inspections.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoordinatorRecyclerBinding
import com.solbetor.hcssmobile.forms.detail.PickerFragment.PickerAdapter.DividerDecoration
import app.inspections.ui.EditInspectionViewModel
import app.inspections.ui.NavigateInspectionAdapter
import kotlinx.coroutines.launch

/**
 * Shows the inspection's sections in a list, forwards section presses to the host activity, and
 * keeps the list scrolled to the view model's current section.
 */
@AndroidEntryPoint
class NavigateInspectionFragment : Hilt_NavigateInspectionFragment() {

    /**
     * The host activity must implement this; it receives the adapter position of the pressed
     * section.
     */
    interface OnSectionPressedListener {
        fun onSectionPressed(position: Int)
    }

    // region Binding
    private var binding: CoordinatorRecyclerBinding? = null
    // endregion

    // region Listener
    private var listener: OnSectionPressedListener? = null
    // endregion

    // region ViewModel
    val viewModel: EditInspectionViewModel by activityViewModels()
    // endregion

    // region Adapter, LayoutManager, & RecyclerView
    private lateinit var adapter: NavigateInspectionAdapter
    private lateinit var layoutManager: LinearLayoutManager
    // endregion

    private var pendingScroll = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so later listener calls can rely on a host that implements
        // the interface.
        if (context !is OnSectionPressedListener) {
            throw ClassCastException("Activity must implement OnSectionPressedListener")
        }
        this.listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate rather than per view, so onCreateView can attach the same adapter
        // each time the view is rebuilt.
        adapter = NavigateInspectionAdapter(this)
        lifecycleScope.launch {
            // Collection starts only at STARTED, which comes after onCreateView has set
            // layoutManager, and restarts on every start; the two child collectors run side by
            // side.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Once a new list is submitted, a scroll that was deferred for lack of items
                    // is retried with the latest current section.
                    viewModel.combinedState.collect { state ->
                        adapter.submitList(state)
                        if (pendingScroll) {
                            pendingScroll = false
                            // we defer scrolling until the
                            // data is laid out.
                            scrollToPosition(viewModel.currentSection.value)
                        }
                    }
                }

                launch {
                    // Each section change scrolls right away, or sets pendingScroll if the list is
                    // still too short; for example, section 5 with 3 items waits until a list of 6
                    // or more arrives.
                    viewModel.currentSection.collect {
                        scrollToPosition(it)
                    }
                }
            }
        }

        // setup the confirmation dialog with this
        // fragment as the listener if needed
        if (savedInstanceState != null) {
            // After recreation the restored dialog is pointed at this new fragment instance; if no
            // dialog has that tag, the cast yields null and nothing changes.
            val dialog = parentFragmentManager.findFragmentByTag(
                "_dialog_tag"
            ) as NavigateInspectionConfirmationDialog?
            if (dialog != null) {
                dialog.navigateFragment = this
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bind views for this view
        binding = CoordinatorRecyclerBinding.inflate(inflater, container, false)

        // setup recyclerView
        binding!!.recyclerView.adapter = adapter
        // A new layout manager is made for each view, replacing the one used by the previous view.
        layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.addItemDecoration(DividerDecoration(requireContext()))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no views between onDestroyView and the next
        // onCreateView.
        binding = null
    }

    fun markNavigationLearned() {
        viewModel.repository.markNavigationLearned()
    }

    fun getNavigationEnabled(): Boolean {
        return viewModel.canEdit.value
    }

    /**
     * Called when a category's checked state changes.
     * When unchecked, the category is also removed from the selected items.
     */
    fun updateCategorySelection(categoryName: String, isChecked: Boolean) {
        // Both branches launch in viewModelScope, so the status updates outlive this fragment's
        // view.
        if (isChecked) {
            viewModel.viewModelScope.launch {
                viewModel.markCategoryItemsNotApplicable(categoryName)
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.clearCategoryItemStatuses(categoryName)
            }
            // The selected names are updated at once, while the status clearing above runs
            // asynchronously; removing a name that is not selected leaves the value equal.
            val selectedItems = viewModel.selectedItems
            selectedItems.value = selectedItems.value.minus(categoryName)
        }
    }

    private fun scrollToPosition(pos: Int) {
        // For example, position 4 with 4 items is out of range and is deferred instead of
        // scrolled.
        if (pos < adapter.itemCount) {
            layoutManager.scrollToPosition(pos)
        } else {
            // wait for data to be updated and
            // thus the scroll to be triggered
            // once data is set.
            pendingScroll = true
        }
    }
}
