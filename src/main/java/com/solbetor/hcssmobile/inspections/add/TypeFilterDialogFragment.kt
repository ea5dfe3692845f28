/*
 * Shows an alert dialog listing inspection types with check marks so the user can change which
 * types are hidden. Clicks, search text and the listed types all pass through the activity-scoped
 * view model. onCreate collects visibleInspectionTypes into the adapter, and onCreateDialog builds
 * the view and restores any saved search query.
 */
package com.solbetor.hcssmobile.inspections.add

import inspection.add.TypeFilterClickListener
import T0.TypeFilterBinding
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.hcssmobile.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The dialog used for the inspection type filter.
 */
class TypeFilterDialogFragment : Hilt_TypeFilterDialogFragment() {

    /**
     * Scoped to the host activity, so this dialog shares one instance with the activity and its
     * other fragments.
     */
    val viewModel by activityViewModels<AddNewInspectionViewModel>()
    /**
     * Assigned in onCreateDialog, so reading it earlier throws.
     */
    private lateinit var binding: TypeFilterBinding
    private val adapter = InspectionTypeAdapter(object : InspectionTypeCallback {
        override fun onInspectionTypeClicked(item: InspectionTypeAdapter.RecyclerItem) {
            // A checked type is a filter in force: clicking it takes it off; an unchecked one is added.
            viewModel.setTypeHidden(item.inspectionType, !item.isChecked)
        }
    })

    /** Saves the text of this fragment's searchView in the view model's saved state. */
    private val searchListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        // Returning true marks the event as handled, and a null query leaves the saved text
        // unchanged.
        override fun onQueryTextChange(s: String?) = true.also {
            if (s != null) viewModel.savedState["state_type_search_text"] = s
        }

        override fun onQueryTextSubmit(s: String?) = true.also {
            if (s != null) viewModel.savedState["state_type_search_text"] = s
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = TypeFilterBinding.inflate(layoutInflater)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The nullable cast lets a missing menu item or action view skip all search setup instead
        // of throwing.
        val searchView = binding.toolbar.menu?.findItem(R.id.filter_search)?.actionView as SearchView?
        if (searchView != null) {
            // keep the keyboard from going fullscreen
            searchView.imeOptions =
                searchView.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
            searchView.setOnQueryTextListener(searchListener)
            // Runs after the listener is set, so setQuery passes the same text back into
            // savedState, and false keeps it from counting as a submit.
            if (!viewModel.typeSearchText.value.isBlank()) {
                searchView.setQuery(viewModel.typeSearchText.value, false)
                // Expands the search view so the restored query is visible.
                searchView.isIconified = false
            }
        }

        // Only OK goes through TypeFilterClickListener; Cancel just dismisses.
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.ok, TypeFilterClickListener(this))
            .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts again on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.visibleInspectionTypes.collect { types ->
                    adapter.submitList(types.map {
                        // A type is checked when hiddenTypes holds it at the moment
                        // visibleInspectionTypes emits.
                        InspectionTypeAdapter.RecyclerItem(it, it in viewModel.hiddenTypes.value)
                    })
                }
            }
        }
    }

}
