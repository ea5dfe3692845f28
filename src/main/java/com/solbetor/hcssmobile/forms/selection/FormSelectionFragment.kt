/*
 * Shows the list of selectable maintenance requests and keeps it in step with the
 * FormFilterViewModel it shares with the host activity. onAttach requires the host to implement
 * FormSelectionFragmentListener, and onCreate builds the list adapter once. onCreateView inflates
 * and checks the views, installs a filter menu for the resumed state, and observes the info text,
 * selection states, items and filter values. The filter item opens FormFilterFragment in the same
 * container with a back stack entry, and that item's visibility and title follow the filter count
 * and the filtered account id.
 */
package com.solbetor.hcssmobile.forms.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solbetor.hcssmobile.R
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks2.ClickDispatcher
import app.callbacks2.StateHandler
import app.data.AccountStoreProvider
import databinding.RowBinding
import formselection.EventMaintenanceRequestWrapper
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class FormSelectionFragment : Hilt_FormSelectionFragment(), MenuProvider {

    /**
     * Implemented by the host activity, which starts or finishes its action mode according to the
     * flag.
     */
    interface FormSelectionFragmentListener {

        fun setActionModeActive(active: Boolean)
    }

    @JvmField var filterHelper: AccountStoreProvider? = null

    /**
     * Null until onCreateMenu runs. The filter observers skip a null item, so onCreateMenu applies
     * any values that arrived earlier.
     */
    var filterMenuItem: MenuItem? = null

    /**
     * A missing filter count counts as 0 and hides the item. A missing account id becomes -1, so
     * the title holds the account text only for ids above 0; for example, 42 gives
     * filtered_by_account with "42", and any other id gives an empty title.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filter, menu)

        filterMenuItem = menu.findItem(R.id.menu_filter)
        filterMenuItem?.let { filterItem ->
            val filterCount = viewModel.filterCount.value ?: 0

            filterItem.isVisible = filterCount > 0
        }

        val accountId = viewModel.filteredAccountId.value ?: -1

        when {
            accountId > 0 -> filterMenuItem?.title = getString(R.string.filtered_by_account, accountId.toString())
            else -> filterMenuItem?.title = ""

        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_filter -> {
                // Replacing the content of fragment_container swaps this fragment out, and the
                // back stack entry lets Back return to the list.
                parentFragmentManager.commit {
                    replace(R.id.fragment_container, FormFilterFragment(), "filter_fragment")
                    setReorderingAllowed(true)
                    addToBackStack(null)
                }
            }
        }

        // Only the filter item is reported as handled; other ids are left to other handlers.
        return menuItem.itemId == R.id.menu_filter
    }

    lateinit var adapter: EventMaintenanceRequestWrapper

    var binding: RowBinding? = null

    val viewModel by activityViewModels<FormFilterViewModel>()

    /**
     * A reference to the listener for this fragment. This can be useful for callbacks other than those returning to
     * the view model.
     */

    var listener: FormSelectionFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface fails here at attach time rather than at
        // the first callback.
        if (context !is FormSelectionFragmentListener) {
            throw ClassCastException("Activity must implement FormSelectionFragmentListener")
        }

        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance, so the same adapter is reused when the view is
        // recreated, for example on returning from the back stack.
        adapter = EventMaintenanceRequestWrapper(requireContext(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131624193, null, false)
        // Each check sets missingId before the next lookup, so the thrown message reports the id
        // held at the step that failed.
        var missingId = 2131428665
        val actionButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.form_selection_add)
        if (actionButton != null) {
            missingId = 2131428666
            val header = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.form_selection_header)
            if (header != null) {
                missingId = 2131428667
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.form_selection_info_icon) != null) {
                    missingId = 2131428668
                    val infoView = ViewBindings.findChildViewById<TextView>(view, R.id.form_selection_info)
                    if (infoView != null) {
                        missingId = 2131428669
                        val contentView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.form_selection_list)
                        if (contentView != null) {
                            // The menu provider is bound to the view lifecycle and to RESUMED, so
                            // the filter menu is present only while the fragment is resumed and is
                            // removed along with its view.
                            binding = RowBinding(view as FrameLayout, actionButton, header, infoView, contentView)

                            (requireActivity() as MenuHost).addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

                            (binding!!.contentView as RecyclerView).adapter = adapter

                            (binding!!.contentView as RecyclerView).layoutManager = LinearLayoutManager(context)

                            // The add button opens the add screen (or the job picker first).
                            (binding!!.actionButton as FloatingActionButton).setOnClickListener(ClickDispatcher(this, 0))

                            // Every observer here uses viewLifecycleOwner, so each one stops
                            // before onDestroyView clears binding, and the binding!! calls depend
                            // on that. Info that is null or empty hides the text view.
                            viewModel.formInfo.observe(viewLifecycleOwner) {
                                if (it.info.isNullOrEmpty()) {
                                    (binding!!.infoView as TextView).visibility = View.GONE

                                    return@observe
                                }

                                (binding!!.infoView as TextView).apply {
                                    text = it.info
                                    visibility = View.VISIBLE
                                }
                            }

                            viewModel.selectionStates.observe(viewLifecycleOwner) {
                                // The flag is true when any state differs from STATE_UNSELECTED.
                                // For example, [UNSELECTED, SELECTED] gives true, while an
                                // all-unselected list gives false, and so does an empty list,
                                // because all() holds on it.
                                StateHandler(this, 0)(!it.all { it == SelectableMaintenanceRequest.STATE_UNSELECTED })
                            }

                            viewModel.selectableItems.observe(viewLifecycleOwner) {
                                adapter.submitList(it)
                            }

                            viewModel.filterCount.observe(viewLifecycleOwner) {
                                // A null count counts as 0, which hides the item.
                                val hasFilters = (it ?: 0) > 0
                                filterMenuItem?.setVisible(hasFilters)
                            }

                            viewModel.filteredAccountId.observe(viewLifecycleOwner) {
                                // A null id leaves the title unchanged, whereas onCreateMenu
                                // treats a missing id as -1 and clears the title.
                                it?.let { accountId ->
                                    val hasFilters = accountId > 0
                                    when {
                                        hasFilters -> {
                                            filterMenuItem?.title = getString(R.string.filtered_by_account, accountId.toString())
                                        }
                                        else -> {
                                            filterMenuItem?.title = ""
                                        }
                                    }
                                }
                            }

                            return binding!!.frame as FrameLayout
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the views while the fragment itself lives on, for example on the back stack
        // behind FormFilterFragment.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }
}
