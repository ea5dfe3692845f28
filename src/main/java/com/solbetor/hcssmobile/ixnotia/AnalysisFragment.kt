package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.AccountUtils
import api.TimeCardApi
import app.data.LocalDatabase
import app.listeners3.TimeCardSubmitTask
import auth.AuthStateManager
import com.google.gson.Gson
import com.solbetor.hcssmobile.businessobjects.AccountUser
import app.dao.EntityDao
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.listeners3.AccountSyncState
import app.listeners3.ClickHandler
import app.listeners3.SessionHolder
import app.listeners3.ViewClickDispatcher
import app.model3.BusinessUnit
import app.model3.CodedEntity
import app.timecard.AnalysisRecordsForJob
import com.solbetor.hcssmobile.R
import org.greenrobot.eventbus.EventBus

/**
 * The report screen's analysis: for each job of the time card, its cost codes' budget against
 * what the card reports, as quantities or as values (the view type spinner), for the cost types
 * picked in CostTypesDialog. The intro stays until the results are asked for. While the view
 * stands, the screen's state (AccountSyncState) streams the current job, business unit and
 * records to their collectors (LaunchDataJobs); the records reach analysisAdapter through
 * RecordsCollector.
 */
class AnalysisFragment : Hilt_AnalysisFragment() {

    class Binding(
        val root: View,
        val introLayout: LinearLayout,
        val optionsLayout: LinearLayout,
        val resultsCard: CardView,
        val resultsList: RecyclerView,
        val viewTypeSpinner: Spinner,
        val costTypesButton: Button,
        val showResultsButton: Button
    )

    /** The two ways the records are shown; the spinner's items are the types themselves. */
    class ViewTypeSpinnerAdapter(context: Context) : ArrayAdapter<ViewTypeSpinnerAdapter.ViewTypeEnum>(
        context, android.R.layout.simple_spinner_item, ViewTypeEnum.values()
    ) {

        enum class ViewTypeEnum(val labelRes: Int) {
            QUANTITIES(R.string.analysis_time_card_view_quantities),
            VALUES(R.string.analysis_time_card_view_values)
        }

        init {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextView
            view.setText(getItem(position)!!.labelRes)
            return view
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent) as TextView
            view.setText(getItem(position)!!.labelRes)
            return view
        }
    }

    inner class AnalysisAdapter : RecyclerView.Adapter<AnalysisAdapter.RecordViewHolder>() {
        var records: List<AnalysisRecordsForJob> = emptyList()

        inner class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val jobText: TextView = view.findViewById(R.id.analysis_record_job)
            val totalsText: TextView = view.findViewById(R.id.analysis_record_totals)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder =
            RecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_analysis_record, parent, false))

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val record = records[position]
            holder.jobText.text = getString(R.string.analysis_time_card_job, record.job.code, record.job.name ?: "")
            holder.totalsText.text = when (viewType) {
                ViewTypeSpinnerAdapter.ViewTypeEnum.QUANTITIES -> getString(
                    R.string.analysis_time_card_quantities_row, record.firstTotal, record.secondTotal, record.thirdTotal
                )
                ViewTypeSpinnerAdapter.ViewTypeEnum.VALUES -> getString(
                    R.string.analysis_time_card_values_row, record.fourthTotal, record.fifthTotal, record.sixthTotal
                )
            }
        }

        override fun getItemCount(): Int = records.size
    }

    /** Set by the component's injector (DialogMembersInjector). */
    lateinit var contentResolver: ContentResolver
    lateinit var sessionStore: AccountStoreProvider
    lateinit var databaseManager: DatabaseManager
    lateinit var repository: EntityDao
    lateinit var bus: EventBus
    lateinit var gson: Gson
    lateinit var cyroLiaApi: TimeCardApi

    /** How many job submissions of the card answer with records (TimeCardSubmitTask). */
    var resultCount = 0

    /** Set where no screen holds the fragment: the time-card sync submitting a pushed card. */
    var account: Account? = null
    private val detachedViewModels = ViewModelStore()

    var binding: Binding? = null
    var costTypesDialog: CostTypesDialog? = null
    var showingResults = false
    var selectedCode: CodedEntity? = null
    var selectedBusinessUnit: BusinessUnit? = null
    val analysisAdapter = AnalysisAdapter()

    val viewType: ViewTypeSpinnerAdapter.ViewTypeEnum
        get() {
            return binding?.viewTypeSpinner?.selectedItem as ViewTypeSpinnerAdapter.ViewTypeEnum?
                ?: ViewTypeSpinnerAdapter.ViewTypeEnum.QUANTITIES
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_analysis, container, false)
        val binding = Binding(
            view,
            view.findViewById(R.id.analysis_intro_layout),
            view.findViewById(R.id.analysis_options_layout),
            view.findViewById(R.id.analysis_results_card),
            view.findViewById(R.id.analysis_results_list),
            view.findViewById(R.id.analysis_view_type_spinner),
            view.findViewById(R.id.analysis_cost_types_button),
            view.findViewById(R.id.analysis_show_results_button)
        )
        this.binding = binding
        binding.viewTypeSpinner.adapter = ViewTypeSpinnerAdapter(requireContext())
        binding.viewTypeSpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, v: View?, position: Int, id: Long) {
                updateResults()
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
            }
        }
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.adapter = analysisAdapter
        binding.costTypesButton.setOnClickListener(ViewClickDispatcher(this, 0))
        binding.showResultsButton.setOnClickListener(ClickHandler(this, 0))
        if (showingResults) {
            binding.introLayout.visibility = View.GONE
            binding.optionsLayout.visibility = View.GONE
            binding.resultsCard.visibility = View.VISIBLE
            binding.resultsList.visibility = View.VISIBLE
        }
        LaunchDataJobs(this).launchAll(viewLifecycleOwner.lifecycleScope)
        return view
    }

    /**
     * The screen's state, kept across configuration changes: the signed-in account's current job
     * and business unit, read once when it is made, and the records loaded for them.
     */
    fun accountSyncState(): AccountSyncState {
        val factory = viewModelFactory {
            initializer { AccountSyncState(SessionHolder(sessionStore, repository, account ?: AccountUtils.getAccount(requireContext()))) }
        }
        return ViewModelProvider(if (isAdded) viewModelStore else detachedViewModels, factory)[AccountSyncState::class.java]
    }

    /**
     * Submits the card for each of its jobs; each job's answer (RecordsCallback) holds its
     * analysis records.
     */
    fun loadAnalysis() {
        val context = requireContext().applicationContext
        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(submitTask(context))
    }

    fun submitTask(context: Context): TimeCardSubmitTask {
        val user = AccountUser.fromContext(context)
        return TimeCardSubmitTask(
            context, this, sessionStore.configStore, sessionStore.heavyJobStore,
            AuthStateManager.getInstance(context).getAuthState().accessToken ?: "", user.userGuid ?: "",
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            LocalDatabase.getVersionInfo(context)
        )
    }

    /**
     * Records loaded for another job or business unit no longer apply once either changes (or is
     * stored again, as each main sync does): shown results are asked for again.
     */
    fun refreshAnalysis() {
        accountSyncState().config.state.value = emptyList()
        resultCount = 0
        updateResults()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows the records held for the chosen view type; once the results are asked for, the card
     * is submitted (once, until its answers count) for them.
     */
    fun updateResults() {
        if (showingResults && resultCount == 0) loadAnalysis()
        analysisAdapter.notifyDataSetChanged()
    }

    override fun updateView() {
        updateResults()
    }
}
