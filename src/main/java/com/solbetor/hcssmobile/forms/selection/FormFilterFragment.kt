/*
 * Builds a form-filter panel with three collapsible sections: categories, statuses and a date
 * range. All filter state lives in a view model scoped to the hosting activity. The fragment
 * observes that model's LiveData to set its widgets, and sends each user action back to it.
 * Observers are tied to the view lifecycle, and the binding is usable only between onCreateView
 * and onDestroyView. Date editing goes through the model: tapping an input sets an editing marker,
 * and that marker's observer hands the input to a click handler and then clears the marker.
 */
package com.solbetor.hcssmobile.forms.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.solbetor.hcssmobile.R
import app.ui.binding.OptionsFormBinding
import app.dates.DateRangePreset
import app.callbacks2.ClickActions
import app.callbacks2.DateRangeClickListener
import app.callbacks2.FormCallbacks
import com.solbetor.hcssmobile.views.checkbox.TriStateCheckbox
import java.time.format.DateTimeFormatter

class FormFilterFragment : Fragment() {

    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with anything else the activity hosts.
     */
    val viewModel: FormFilterViewModel by activityViewModels()
    /**
     * Built once per fragment instance in onCreate, so it survives view recreation and is
     * reattached to each new category list.
     */
    lateinit var categoryFilterAdapter: CategoryAdapter
    private var _binding: OptionsFormBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    val binding get() = _binding!!

    companion object {
        @JvmField
        val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireContext() succeeds here because onCreate runs after the fragment is attached.
        categoryFilterAdapter = CategoryAdapter(requireContext(), this)
        // Runs on every fragment creation and clears whatever query the shared view model held
        // (the search box's hint as the query matched no form: the list emptied on any filter).
        viewModel.searchQuery.value = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.options_form, container, false)
        _binding = OptionsFormBinding.bind(view)

        // Set the title on the <include> layout.
        binding.categoriesHeader.titleView.text = context?.getString(R.string.filter_categories)
        binding.statusesHeader.titleView.text = context?.getString(R.string.filter_statuses)
        binding.dateHeader.titleView.text = context?.getString(R.string.filter_by_date)
        binding.categoryList.adapter = categoryFilterAdapter

        // Subscribe to the LiveData filteredCategories.
        viewModel.filteredCategories.observe(viewLifecycleOwner) { categories ->
            categoryFilterAdapter.submitList(categories)
        }

        // statusFilters holds the statuses that are filtered out, so a checkbox is checked when
        // its status is absent from the set.
        viewModel.statusFilters.observe(viewLifecycleOwner) { statuses ->
            binding.sentCheckbox.isChecked = !statuses.contains(FormStatus.SENT)
            // Setting isChecked here fires the checked-change listeners registered below whenever
            // the value actually changes, which calls back into the view model.
            binding.unsentCheckbox.isChecked = !statuses.contains(FormStatus.UNSENT)
            binding.signedCheckbox.isChecked = !statuses.contains(FormStatus.REQUIRES_SIGNATURE)
        }

        // Check the radio button that belongs to the selected preset.
        viewModel.dateRangePreset.observe(viewLifecycleOwner) { preset ->
            when (preset) {
                DateRangePreset.ALL -> binding.allDatesRadio.isChecked = true
                DateRangePreset.TODAY -> binding.todayRadio.isChecked = true
                DateRangePreset.YESTERDAY -> binding.yesterdayRadio.isChecked = true
                DateRangePreset.LAST_7_DAYS -> binding.last7DaysRadio.isChecked = true
                DateRangePreset.LAST_30_DAYS -> binding.last30DaysRadio.isChecked = true
                DateRangePreset.LAST_WEEK -> binding.lastWeekRadio.isChecked = true
                DateRangePreset.THIS_WEEK -> binding.thisWeekRadio.isChecked = true
                DateRangePreset.CUSTOM -> binding.customDateRadio.isChecked = true
                else -> {}
            }
        }

        // A null range or a null end clears that input, since setText(null) shows empty text.
        viewModel.customDateRange.observe(viewLifecycleOwner) { dateRange ->
            binding.fromDateInput.setText(dateRange?.fromDate?.format(dateFormatter))
            binding.toDateInput.setText(dateRange?.toDate?.format(dateFormatter))
        }

        binding.categoriesHeader.container.setOnClickListener {
            // The header's selected state doubles as its expanded flag and is mirrored into the
            // view model on each tap.
            binding.categoriesHeader.container.isSelected = !binding.categoriesHeader.container.isSelected
            viewModel.isCategorySectionExpanded = binding.categoriesHeader.container.isSelected
        }
        // Checked shows every category, unchecked hides them all; indeterminate changes nothing.
        binding.allCategoriesCheckbox.setOnStateChangedListener(FormCallbacks(this))

        binding.statusesHeader.container.setOnClickListener {
            binding.statusesHeader.container.isSelected = !binding.statusesHeader.container.isSelected
            viewModel.isStatusSectionExpanded = binding.statusesHeader.container.isSelected
        }

        // The state is passed through unchanged; null is the checkbox's third state.
        binding.allStatusesCheckbox.setOnStateChangedListener(object : TriStateCheckbox.OnStateChangedListener {
            override fun onStateChanged(checkBox: TriStateCheckbox, state: Boolean?) {
                viewModel.setFormStateFilter(state)
            }
        })

        binding.sentCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.includeSentForms(isChecked)
        }
        binding.unsentCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.includeUnsentForms(isChecked)
        }
        binding.signedCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.includeSignedForms(isChecked)
        }

        binding.dateHeader.container.setOnClickListener {
            binding.dateHeader.container.isSelected = !binding.dateHeader.container.isSelected
            viewModel.isDateRangeSectionExpanded = binding.dateHeader.container.isSelected
        }

        // The preset radios use click listeners, so only taps reach the view model, not checks
        // made by the preset observer above.
        binding.allDatesRadio.setOnClickListener { viewModel.setDateRangePreset(DateRangePreset.ALL) }

        binding.todayRadio.setOnClickListener {
            viewModel.setDateRangePreset(DateRangePreset.TODAY)
        }

        binding.yesterdayRadio.setOnClickListener {
            viewModel.setDateRangePreset(DateRangePreset.YESTERDAY)
        }

        binding.last7DaysRadio.setOnClickListener {
            viewModel.setDateRangePreset(DateRangePreset.LAST_7_DAYS)
        }

        binding.last30DaysRadio.setOnClickListener {
            viewModel.setDateRangePreset(DateRangePreset.LAST_30_DAYS)
        }

        binding.lastWeekRadio.setOnClickListener {
            viewModel.setDateRangePreset(DateRangePreset.LAST_WEEK)
        }

        binding.thisWeekRadio.setOnClickListener {
            viewModel.setDateRangePreset(DateRangePreset.THIS_WEEK)
        }

        // Unlike the other radios, this uses a checked-change listener, so it fires with true or
        // false for taps and for programmatic changes such as the preset observer selecting
        // CUSTOM.
        binding.customDateRadio.setOnCheckedChangeListener { _, isChecked ->
            viewModel.useCustomDateInterval(isChecked)
        }

        // Only records which end is being edited; the picker is opened by the editingDate observer
        // below.
        binding.fromDateInput.setOnClickListener {
            viewModel.editFromDate()
        }

        binding.toDateInput.setOnClickListener {
            viewModel.editToDate()
        }

        // The input being edited opens its date picker: From's picks a start up to the end date,
        // To's an end from the start date. Each stores its end of the custom range and sets CUSTOM.
        viewModel.editingDate.observe(viewLifecycleOwner) { editing ->
            when (editing) {
                FormFilterViewModel.FROM_DATE -> DateRangeClickListener(this, 0).onClick(binding.fromDateInput)
                FormFilterViewModel.TO_DATE -> ClickActions(this, 0).onClick(binding.toDateInput)
                else -> return@observe
            }
            // Consumed once shown, so a recreated view does not open the picker again.
            viewModel.editingDate.value = null
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held while the fragment
        // lives on.
        _binding = null
    }
}
