/*
 * Lists in-progress inspection summaries from a view model shared with the host activity, and
 * passes selections to that activity. The host must implement InspectionSelectedListener, which is
 * captured in onAttach. The adapter is built once in onCreate and attached to each new view. While
 * the view is at least started, each emitted list replaces the adapter contents and switches
 * between the list and an empty label. The snackbar is rebuilt with every view and dismissed on
 * stop.
 */
package com.solbetor.hcssmobile.inspections.selection

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import dagger.hilt.android.AndroidEntryPoint
import app.data.AccountStoreProvider
import app.ui.binding.ListFabBinding
import com.solbetor.hcssmobile.forms.detail.PickerFragment.PickerAdapter.DividerDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InProgressInspectionsFragment : Hilt_InProgressInspectionsFragment() {

    /**
     * Holds a view only between onCreateView and onDestroyView, and is nulled afterwards so the
     * fragment drops the old view tree.
     */
    private var binding: ListFabBinding? = null
    /**
     * Scoped to the activity, so every fragment of that activity shares the same instance and its
     * summaries.
     */
    val viewModel: InspectionsViewModel by activityViewModels()

    private lateinit var adapter: InspectionsAdapter2
    lateinit var deleteSnackbar: Snackbar

    @Inject
    lateinit var preferencesManager: AccountStoreProvider

    private var listener: InspectionSelectedListener? = null

    interface InspectionSelectedListener {
        fun onInspectionSelected(uri: Uri?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host context does not implement the
        // interface.
        listener = context as InspectionSelectedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sort preference is read only here, so a change reaches the adapter only when the
        // fragment is recreated.
        adapter = InspectionsAdapter2(requireContext(), preferencesManager.configStore.isSortJobPreference(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ListFabBinding.inflate(inflater, container, false)

        binding!!.list.adapter = adapter
        binding!!.list.layoutManager = LinearLayoutManager(context)

        // create divider to divide the list items
        val dividerItemDecoration = DividerDecoration(requireContext())
        binding!!.list.addItemDecoration(dividerItemDecoration)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so a stopped view is never
            // updated. The view's lifecycle scope cancels it on destroy.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.summaryFlow.collect { inspectionsSummary ->
                        adapter.submitList(inspectionsSummary)
                        // For example, an empty list hides the list and shows the label, while a
                        // list of one item does the reverse.
                        if (inspectionsSummary.isEmpty()) {
                            binding!!.list.visibility = View.GONE
                            binding!!.label.visibility = View.VISIBLE
                        } else {
                            binding!!.list.visibility = View.VISIBLE
                            binding!!.label.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Passes null instead of a Uri, so the listener alone decides what a null selection means.
        binding!!.fab.setOnClickListener { listener?.onInspectionSelected(null) }

        deleteSnackbar = Snackbar.make(
            binding!!.list, binding!!.list.resources.getText(
                R.string.inspection_ungrouped_delete_hint
            ), Snackbar.LENGTH_INDEFINITE
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // An indefinite snackbar stays until dismissed, so it is closed whenever the fragment
        // leaves the screen.
        deleteSnackbar.dismiss()
    }
}
