/*
 * Hosts one of three reports in R.id.fragment_container, chosen with a spinner whose positions 0,
 * 1 and 2 map to analysis, crew hours and time-and-materials. onCreate restores or reads the
 * report type, foreman code and ids, builds the first fragment, and starts a loader. The loader's
 * TimeCard result is cached in reportData and pushed to whichever fragment is current. Choosing
 * position 2 opens TMDialog, whose callbacks either swap in a TMReportFragment or reset the
 * spinner to previousReportType. Every swap uses the same tag, so after recreation the current
 * fragment is found again by that tag.
 */
package com.solbetor.hcssmobile.ixnotia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.commit
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import bundles.MessageCallback
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import dagger.hilt.android.AndroidEntryPoint
import app.data.AccountStoreProvider
import app.data.LocalDatabase
import app.ui.binding.RelativeBinding
import javax.inject.Inject
import ixnotia.loader.TimeCardLoader
import app.timecard.TimeCard
import app.listeners3.HiltReportActivity

@AndroidEntryPoint
class ReportActivity : HiltReportActivity(), LoaderManager.LoaderCallbacks<TimeCard>,
    TMDialog.TMDialogListener {

    /**
     * Last loaded time card. It stays null until onLoadFinished and is handed to every new
     * fragment, so a fragment shows data without waiting for another load.
     */
    private var reportData: TimeCard? = null

    @Inject
    lateinit var reportManager: AccountStoreProvider

    private lateinit var currentFragment: CyroLiaBaseFragment
    
    private var foremanCode: String? = null
    /**
     * A value of -1 from the intent means no employee was given, and it is replaced below by
     * LocalDatabase.getCurrentJobId.
     */
    private var employeeId = 0L
    /**
     * Spinner position of the report on screen: 0 analysis, 1 crew hours, 2 time-and-materials,
     * matching the order of ReportType.
     */
    private var reportType: Int = 0
    /**
     * Report to return to when the time-and-materials dialog is cancelled or yields no cost codes.
     */
    private var previousReportType: Int = 0
    private var filteredResourceId: Long = 0

    private lateinit var binding: RelativeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelativeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState != null) {
            reportType = savedInstanceState.getInt("arg_current_report")
            filteredResourceId = savedInstanceState.getLong("arg_filtered_resource_id")
            foremanCode = savedInstanceState.getString("arg_foreman_code")
            employeeId = savedInstanceState.getLong("arg_current_employee")
        } else {
            reportType = intent.getIntExtra("extra_default_report_type", 0)
            filteredResourceId = intent.getLongExtra("extra_filtered_resource_id", -1)
            foremanCode = intent.getStringExtra("extra_foreman_code")
            // On this path the id arrives as an Int extra and is widened; the restore path reads a
            // Long instead.
            employeeId = intent.getIntExtra("extra_employee_id", -1).toLong()
        }
        
        if (employeeId == -1L) {
            employeeId = LocalDatabase.getCurrentJobId(this)
        }

        val mActionBar = supportActionBar
        if (mActionBar != null) {
            mActionBar.setTitle(R.string.title_report)
            mActionBar.setDisplayHomeAsUpEnabled(true)
            mActionBar.setHomeButtonEnabled(true)
        }
        (binding.secondView as Spinner).adapter = ReportAdapter(this)
        (binding.secondView as Spinner).setSelection(reportType, false)
        (binding.secondView as Spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            
            // Passes null as the resource filter, unlike the launch path, which passes
            // filteredResourceId.
            private fun ReportActivity.selectHoursReport() {
                currentFragment = HoursReportFragment.newInstance(employeeId, null)
                previousReportType = reportType
                reportType = 1
            }

            override fun onItemSelected(av: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                // Reselecting the report already shown, including the spinner's initial selection
                // callback, does nothing.
                if (pos == this@ReportActivity.reportType) return
                with(this@ReportActivity) {
                    when (pos) {
                        0 -> {
                            currentFragment = AnalysisFragment()
                            previousReportType = reportType
                            reportType = 0
                        }
                        1 -> selectHoursReport()
                        // The report fragment is not changed here, but reportType becomes 2 at
                        // once; the TMReportFragment is created later in onCostCodesSelected.
                        2 -> {
                            val bundle = MessageCallback.bundleOf("args_foreman_code", foremanCode)
                            val dialog = TMDialog().apply { arguments = bundle }
                            dialog.show(supportFragmentManager, TAG_TM_DIALOG)
                            previousReportType = reportType
                            reportType = 2
                        }
                        else -> throw IllegalArgumentException("Unknown report: $pos")
                    }
                    supportFragmentManager.commit {
                        replace(R.id.fragment_container, currentFragment, TAG_REPORT_FRAGMENT)
                    }
                    currentFragment.setTimeCard(reportData)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up by tag instead of being built anew.
        if (savedInstanceState != null) {
            currentFragment =
                supportFragmentManager.findFragmentByTag(TAG_REPORT_FRAGMENT) as CyroLiaBaseFragment
        } else {
            when (reportType) {
                0 -> currentFragment = AnalysisFragment()
                2 -> {
                    currentFragment = AnalysisFragment()
                    val bundle = MessageCallback.bundleOf("args_foreman_code", foremanCode)
                    TMDialog().apply { arguments = bundle }.show(supportFragmentManager, "extra_foreman_code")
                }
                1 -> currentFragment = HoursReportFragment.newInstance(employeeId, filteredResourceId)
                else -> error("Unexpected value: $reportType")
            }
        }

        supportFragmentManager.commit {
            replace(R.id.fragment_container, currentFragment, TAG_REPORT_FRAGMENT)
        }
        currentFragment.setTimeCard(reportData)
        // Uses loader id 1 with this activity as the callbacks. After recreation, initLoader
        // reuses an existing loader with that id instead of starting a new one.
        LoaderManager.getInstance(this).initLoader(1, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<TimeCard> {
        val store = reportManager.getConfigStore()
        val date = store.currentJodaDate
        val businessUnitId = store.getCurrentBusinessUnitFor(this)
        store.getCurrentJobFor(this)
        // foremanCode must be non-null here, coming from the intent or saved state, or creating
        // the loader fails.
        return TimeCardLoader(this, businessUnitId, reportManager, date, foremanCode!!, 4)
    }

    override fun onLoadFinished(loader: Loader<TimeCard>, data: TimeCard?) {
        reportData = data
        currentFragment.setTimeCard(data)
    }

    override fun onLoaderReset(loader: Loader<TimeCard>) {
        
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString("arg_foreman_code", foremanCode)
        bundle.putLong("arg_current_employee", employeeId)
        bundle.putInt("arg_current_report", reportType)
        bundle.putLong("arg_filtered_resource_id", filteredResourceId)
    }

    override fun onCostCodesSelected(selectedCostCodes: Set<String>, listEquipmentAsGroup: Boolean, displayReportCostCode: Boolean, displayLaborOption: TMDialog.LaborDisplayOption) {
        // An empty set counts as a failed choice: the spinner goes back to previousReportType and
        // a snackbar says a cost code is required.
        if (selectedCostCodes.isNotEmpty()) {
            val bundle = Bundle().apply {
                putStringArrayList(
                        "args_selected_cost_codes",
                        ArrayList(selectedCostCodes)
                )
                putBoolean("args_list_equipment_as_group", listEquipmentAsGroup)
                putBoolean("args_display_report_cost_code", displayReportCostCode)
                // The labor option is passed as its enum ordinal, so the reader must map it back
                // using the same enum order.
                putInt("args_display_labor_pay_class", displayLaborOption.ordinal)
            }
            currentFragment = TMReportFragment().apply { arguments = bundle }

            supportFragmentManager.commit {
                replace(R.id.fragment_container, currentFragment, TAG_REPORT_FRAGMENT)
            }
            
            currentFragment.setTimeCard(reportData)
        } else {
            (binding.secondView as Spinner).setSelection(previousReportType)
            Snackbar.make(binding.thirdView as View, (binding.thirdView as View).resources.getText(R.string.cost_code_required), Snackbar.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * Setting the spinner back fires onItemSelected. Example: going from analysis (0) to T&M
     * leaves previousReportType 0 and reportType 2. setSelection(0) then passes the guard, since 0
     * differs from 2, rebuilds AnalysisFragment and sets reportType to 0 and previousReportType to
     * 2.
     */
    override fun onSelectionCancelled() {
        (binding.secondView as Spinner).setSelection(previousReportType)
    }

    class ReportAdapter(private val activity: ReportActivity) : BaseAdapter() {

        /**
         * Three rows, one per ReportType, so the spinner never offers a position that reaches the
         * else branches.
         */
        override fun getCount(): Int {
            return ReportType.values().size
        }

        override fun getItem(i: Int): Any {
            return ReportType.values()[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
            val v = view ?: LayoutInflater.from(activity).inflate(R.layout.report_row, viewGroup, false)
            val textView = v.findViewById<TextView>(R.id.text)

            textView.setText(ReportType.values()[i].getResource())

            return v
        }

        /**
         * Declaration order defines the spinner positions, so reordering the entries changes which
         * report each position opens.
         */
        private enum class ReportType constructor(private val stringResId: Int) {
            ANALYSIS(R.string.report_currently_selected),
            CREW_HOUR(R.string.report_crew_hours),
            TM_REPORT(R.string.time_materials_abbr);

            @StringRes
            fun getResource(): Int {
                return stringResId
            }
        }
    }

    /**
     * TAG_REPORT_FRAGMENT is used by every replace and by the restore lookup, so only one report
     * fragment is tracked at a time.
     */
    companion object {
        private const val TAG_TM_DIALOG = "tag_tm_dialog"
        private const val TAG_REPORT_FRAGMENT = "tag_report_fragment"
    }
}
