/*
 * Shows the completed inspections held by an activity-wide InspectionsViewModel as a divided
 * vertical list, and swaps in an empty-state text when there are none. The adapter lives as long
 * as the fragment, while the view binding exists only from onCreateView to onDestroyView. List
 * updates are collected only while the fragment is at least STARTED.
 */
package com.solbetor.hcssmobile.inspections.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerCoordinatorBinding
import com.solbetor.hcssmobile.forms.detail.PickerFragment.PickerAdapter.DividerDecoration
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CompletedInspectionsFragment : Hilt_CompletedInspectionsFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * data.
     */
    private val viewModel: InspectionsViewModel by activityViewModels()

    private var binding: RecyclerCoordinatorBinding? = null
    /**
     * Set in onCreate, before onCreateView uses it, so the same adapter is reattached when the
     * view is recreated.
     */
    private lateinit var adapter: InspectionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = InspectionsAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerCoordinatorBinding.inflate(LayoutInflater.from(context), container, false)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.addItemDecoration(DividerDecoration(requireContext()))

        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the fragment's own lifecycle, within the view lifecycle scope
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.completedInspectionAdapterItems.collect { list ->
                        adapter.submitList(list)
                        // An empty emission hides the list and shows emptyText; any non-empty one
                        // reverses this.
                        if (list.isEmpty()) {
                            binding!!.recyclerView.visibility = View.GONE
                            binding!!.emptyText.visibility = View.VISIBLE
                        } else {
                            binding!!.recyclerView.visibility = View.VISIBLE
                            binding!!.emptyText.visibility = View.GONE
                        }
                    }
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The collector runs in the view lifecycle scope, which ends with the view, so it does not
        // reach binding after it is cleared.
        binding = null
    }
}
