/*
 * Shows the shared view model's in-progress follow-up list in a RecyclerView, and swaps to an
 * empty-text view when the list has no rows. The adapter lives as long as the fragment, but the
 * binding exists only between onCreateView and onDestroyView. Results from the edit screen come
 * back through editFollowUpLauncher. SnackbarCallback queues an inspection sync once its snackbar
 * is dismissed.
 */
package com.solbetor.hcssmobile.inspections.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerCoordinatorBinding
import app.util3.ListenerAdapter
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import com.solbetor.hcssmobile.forms.detail.PickerFragment.PickerAdapter.DividerDecoration
import kotlinx.coroutines.launch

/**
 * The follow-up tab: the open follow-up items, one section per job. A click opens the item in
 * EditFollowUpActivity through [editFollowUpLauncher].
 */
@AndroidEntryPoint
class FollowUpInspectionsFragment : Hilt_FollowUpInspectionsFragment() {

    /**
     * Shared with the hosting activity, which owns the follow-up list.
     */
    private val viewModel: InspectionsViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view; every binding!! below depends on running only inside that window.
     */
    var binding: RecyclerCoordinatorBinding? = null

    /**
     * Created once in onCreate and attached to each new RecyclerView, so a view rebuilt from the
     * back stack gets the same adapter instance.
     */
    private lateinit var adapter: FollowUpAdapter

    /**
     * A resolved follow-up shows a snackbar; any other result with a dirty item queues a sync.
     */
    val editFollowUpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            ListenerAdapter(this, 3).onActivityResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = FollowUpAdapter(requireContext(), this)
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

        // Collection follows the view's lifecycle: it stops when the view drops below STARTED,
        // starts again on the next start, and ends for good when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inProgressFlow.collect { list ->
                    adapter.submitList(list)
                    // An empty list hides the RecyclerView and shows emptyText; any non-empty list
                    // does the reverse.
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
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Once the resolved-follow-up snackbar is gone, the change is sent.
     */
    class SnackbarCallback(private val fragment: FollowUpInspectionsFragment) : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            // context is null once the fragment is detached, and then no sync is queued; the null
            // flag makes this a non-manual run, so the template step asks only for changes since
            // the last stored sync time.
            fragment.context?.let { InspectionSyncWorker.Enqueuer.enqueue(it, null) }
        }
    }
}
