/*
 * Shows and edits one material entry. Three cursor loaders fetch the entry row, the active vendors
 * of the current business unit and the active cost codes of the current job, and onLoadFinished
 * binds their results into the form. The two nested adapters hold the vendor and cost code lists
 * behind dropdown2 and dropdown1 and filter them by case-insensitive substring. User input goes to
 * watchers and listeners built with this fragment, and updateEntry writes a set of values to the
 * entry row. vendorId links the entry to the vendor list: refreshCostCodeText runs after both the
 * entry load and the vendor load, so whichever finishes last fills dropdown2.
 */
package com.solbetor.hcssmobile.material

import actions.ActionClickListener
import injection.DependencyInjector
import app.listeners3.ClickDispatcher
import app.listeners3.DetailClickListener
import account.AccountUtils
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.data.AccountStoreProvider
import app.data.CursorLoaders
import app.data.DatabaseManager
import filters.DecimalInputFilter
import app.injection2.NetworkUtils
import app.material.ui.MaterialCostCodeFocusListener
import app.material.ui.MaterialCostCodeTextListener
import app.material.ui.MaterialInstalledTextWatcher
import app.material.ui.MaterialLoadsWatcher
import app.material.ui.MaterialNoteWatcher
import app.material.ui.MaterialOnSiteHoursTextWatcher
import app.material.ui.MaterialPeopleCountWatcher
import app.material.ui.MaterialPurchaseOrderWatcher
import app.material.ui.MaterialReceivedTextWatcher
import app.material.ui.MaterialReferenceNumberWatcher
import app.material.ui.MaterialStatusObserver
import app.material.ui.MaterialTmCheckedListener
import app.material.ui.MaterialVendorFocusListener
import app.material.ui.MaterialVendorTextWatcher
import app.ui.binding.EntryFormBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.core.CoreContract
import com.solbetor.hcssmobile.material.provider.MaterialContract
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import model.CodeDescription
import model.CodeDescriptionValue
import model.LabeledCode
import model.LabeledCodeValue

/**
 * Implements the loader callbacks itself, so onCreateLoader and onLoadFinished switch on the
 * loader id to tell the three queries apart.
 */
class MaterialDetailFragment : Fragment(), LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The injected fields are filled in onAttach before super.onAttach, so they are set before
     * onCreate and every loader callback use them.
     */
    @Inject lateinit var cursorLoaderFactory: CursorLoaders

    @Inject lateinit var contentResolver: ContentResolver

    @Inject lateinit var materialRepository: DatabaseManager

    @Inject lateinit var sessionHelper: AccountStoreProvider

    /**
     * Row id of the shown entry, read from the arguments in onCreate and appended to both the
     * query URI and the update URI; it stays 0 when there are no arguments.
     */
    var entryId: Long = 0L

    /**
     * Non-null only between onCreateView and onDestroyView; refreshCostCodeText and the entry
     * branch of onLoadFinished dereference it with !! and so need a live view.
     */
    var viewBinding: EntryFormBinding? = null


    /**
     * Id of the vendor stored on the entry, used to find the text for dropdown2. onCreate sets -1
     * when arguments exist and onLoadFinished sets -1 for a null column; refreshCostCodeText skips
     * the lookup for -1.
     */
    var vendorId = 0L

    lateinit var decimalFormat: DecimalFormat

    /**
     * Cleared in onActivityCreated before the loaders start and set only at the end of the entry
     * branch of onLoadFinished, after every field has been bound.
     */
    var dataLoaded = false

    /**
     * received, installed and hours keep the last formatted values from the entry row; they are
     * saved and restored under the args_ keys, and a null column leaves the earlier value in
     * place.
     */
    var received: String? = null

    var installed: String? = null

    var hours: String? = null

    /**
     * Kept so that its observers can be removed before the next entry load adds a new one.
     */
    private var statusLiveData: LiveData<*>? = null


    /**
     * costCodeAdapter is filled from the vendor loader and backs dropdown2; jobCodeAdapter is
     * filled from the cost code loader and backs dropdown1. Both are created in onCreateView,
     * which runs before onActivityCreated starts the loaders.
     */
    lateinit var costCodeAdapter: CostCodeAdapter

    lateinit var jobCodeAdapter: JobCodeAdapter

    interface MaterialProjection {
        companion object {
            /**
             * Column order is part of the contract: onLoadFinished reads the entry cursor by
             * position, for example index 6 is received, 14 vendor_id, 20 revision and 24 the
             * estimate resource note, so adding or moving a column shifts every later index.
             */
            val PROJECTION = arrayOf(
                "CostCode.Code",
                "CostCode.Description",
                "MaterialTemplate.type",
                "MaterialTemplate.unit",
                "MaterialTemplate.material_code",
                "MaterialTemplate.description",
                "MaterialEntry.received",
                "MaterialEntry.installed",
                "MaterialEntry.loads",
                "MaterialEntry.on_site_hours",
                "MaterialEntry.number_of_people",
                "MaterialEntry.t_and_m",
                "MaterialEntry.purchase_order",
                "MaterialEntry.reference_number",
                "MaterialEntry.vendor_id",
                "MaterialEntry.cost_code_tag_guid",
                "MaterialEntry.note",
                "MaterialEntry.job_id",
                "NoteIndex_Phrases.Code",
                "NoteIndex_Phrases.Description",
                "MaterialEntry.revision",
                "MaterialEntry.last_edit_time_stamp",
                "MaterialEntry.last_sync_time_stamp",
                "MaterialEntry.ready_to_send",
                "CostCode.EstimateResourceNote"
            )
        }
    }

    /**
     * Writes the given values to the single entry row by appending entryId to the entry URI; no
     * where clause is passed, so the id in the URI alone picks the row.
     */
    fun updateEntry(values: ContentValues?) {
        val entryUri = ContentUris.withAppendedId(MaterialContract.MaterialEntryContract.contentUri, entryId)
        contentResolver.update(entryUri, values, null, null)
    }

    /**
     * Sets dropdown2 to the vendor text for vendorId only when it differs from the current text,
     * so an unchanged value does not rewrite the field and fire its text watcher again. If the
     * vendor list has not loaded, getDescriptionById returns an empty string. The error is cleared
     * in every case.
     */
    fun refreshCostCodeText() {
        val binding = viewBinding!!
        if (vendorId != -1L) {
            val costCode = CostCodeAdapter.getDescriptionById(costCodeAdapter, vendorId)
            if (binding.dropdown2.text.toString() != costCode) {
                binding.dropdown2.setText(costCode)
            }
        }
        binding.dropdown2.error = null
    }


    /**
     * Each run resets dataLoaded and starts loaders 0, 1 and 2, the values of LOADER_INDEX_ID,
     * LOADER_VENDOR_ID and LOADER_COST_CODE; initLoader reuses an existing loader with the same id
     * instead of creating a new one.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataLoaded = false
        loaderManager.initLoader(0, null, this)
        loaderManager.initLoader(1, null, this)
        loaderManager.initLoader(2, null, this)
    }

    /**
     * Injection runs before super.onAttach, so the injected fields are set before onCreate runs.
     */
    override fun onAttach(context: Context) {
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // With pattern #0.# and at most 3 fraction digits, 7.0 formats as "7", 12.5 as "12.5" and
        // 3.14159 as "3.142"; the 11 integer digits match the DecimalInputFilter set in
        // onCreateView.
        decimalFormat = DecimalFormat("#0.#")
        decimalFormat.maximumFractionDigits = 3
        decimalFormat.maximumIntegerDigits = 11
        // Saved values are restored before the arguments check, so they come back even when there
        // are no arguments.
        if (savedInstanceState != null) {
            received = savedInstanceState.getString("args_received")
            installed = savedInstanceState.getString("args_installed")
            hours = savedInstanceState.getString("args_hours")
        }
        // Without arguments entryId stays 0 and vendorId keeps its initial 0.
        if (args == null) return
        entryId = args.getLong(ARGS_ENTRY_ID)
        vendorId = -1L
    }

    /**
     * Each loader id picks its own URI, projection, filter and sort order; for any other id all of
     * them stay null and are passed on as null.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        var projection: Array<String>? = null
        val store = sessionHelper.configStore
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        var uri: Uri? = null
        var sortOrder: String? = null
        when (id) {
            LOADER_INDEX_ID -> {
                // The entry query returns one joined row for entryId, read by index through
                // MaterialProjection.
                uri = ContentUris.withAppendedId(MaterialContract.MaterialEntryContract.allEntriesUri, entryId)
                projection = MaterialProjection.PROJECTION
            }
            LOADER_VENDOR_ID -> {
                uri = MaterialContract.VendorContract.contentUri
                projection = arrayOf(
                    "code",
                    "description",
                    "_id"
                )
                // Only active vendors of the current business unit, sorted by code; these column
                // names must match those CostCodeAdapter.updateCursor reads with
                // getColumnIndexOrThrow.
                selection = "business_unit_id=? AND is_active=1"
                selectionArgs = arrayOf(store.getCurrentBusinessUnitFor(context).toString())
                sortOrder = "code"
            }
            LOADER_COST_CODE -> {
                uri = CoreContract.CostCode.COST_CODE_URI
                projection = arrayOf("Code", "Description", "ID")
                // Only active cost codes of the current job; Code, Description and ID are the
                // names JobCodeAdapter.updateCursor reads, so renaming one here makes it throw.
                selection = "JobID=? AND IsActive=1"
                selectionArgs = arrayOf(store.getCurrentJobFor(context).toString())
                sortOrder = "Code"
            }
        }
        return cursorLoaderFactory.createLoader(context, uri, projection, selection, selectionArgs, sortOrder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EntryFormBinding.inflate(inflater, container, false)
        viewBinding = binding
        setHasOptionsMenu(true)

        // The adapters start empty and are filled by onLoadFinished when the vendor and cost code
        // loaders deliver.
        costCodeAdapter = CostCodeAdapter(context)
        binding.dropdown2.setAdapter(this@MaterialDetailFragment.costCodeAdapter)
        jobCodeAdapter = JobCodeAdapter(context)
        binding.dropdown1.setAdapter(this@MaterialDetailFragment.jobCodeAdapter)

        // One filter array is shared by received (input7) and installed (input2), allowing up to
        // 11 integer and 3 fraction digits, the same limits decimalFormat uses when it fills these
        // fields.
        val inputFilters = arrayOf<InputFilter>(DecimalInputFilter(11, 3, false))
        binding.input7.filters = inputFilters
        binding.input2.filters = inputFilters

        // Each watcher and listener gets this fragment; the field each one is attached to is fixed
        // here, for example input1 feeds the on-site hours watcher and toggle the T and M
        // listener.
        binding.input7.addTextChangedListener(MaterialReceivedTextWatcher(this))
        binding.input2.addTextChangedListener(MaterialInstalledTextWatcher(this))
        binding.input1.addTextChangedListener(MaterialOnSiteHoursTextWatcher(this))
        binding.input5.addTextChangedListener(MaterialPeopleCountWatcher(this))
        binding.input3.addTextChangedListener(MaterialLoadsWatcher(this))
        binding.toggle.setOnCheckedChangeListener(MaterialTmCheckedListener(this))
        binding.input6.addTextChangedListener(MaterialPurchaseOrderWatcher(this))
        binding.input8.addTextChangedListener(MaterialReferenceNumberWatcher(this))
        binding.fourthInput.addTextChangedListener(MaterialNoteWatcher(this))
        binding.backButton.setOnClickListener(ActionClickListener(this, 4))
        binding.dropdown2.setOnClickListener(ClickDispatcher(this, 1))
        binding.dropdown1.setOnClickListener(DetailClickListener(this, 1))
        binding.dropdown2.onFocusChangeListener = MaterialCostCodeFocusListener(this)
        binding.dropdown1.onFocusChangeListener = MaterialVendorFocusListener(this)
        // These watchers also fire when onLoadFinished and refreshCostCodeText set the dropdown
        // text from code.
        binding.dropdown2.addTextChangedListener(MaterialVendorTextWatcher(this))
        binding.dropdown1.addTextChangedListener(MaterialCostCodeTextListener(this))

        return binding.root
    }

    /**
     * After this viewBinding is null, so the !! dereferences in refreshCostCodeText and
     * onLoadFinished would throw until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * The keys match those read in onCreate; a null value is stored as null and restored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("args_received", received)
        outState.putString("args_installed", installed)
        outState.putString("args_hours", hours)
    }

    /**
     * Nothing is released here; the adapters keep their lists from the last load.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        // A null or empty result is ignored, so the adapters and the form keep what the previous
        // load put there.
        if (cursor == null || cursor.count == 0) {
            return
        }
        when (loader.id) {
            LOADER_VENDOR_ID -> {
                // Vendor data can arrive after the entry row, so dropdown2 is refreshed here as
                // well as in the entry branch.
                costCodeAdapter.updateCursor(cursor)
                refreshCostCodeText()
            }
            LOADER_COST_CODE -> jobCodeAdapter.updateCursor(cursor)
            LOADER_INDEX_ID -> {
                // The entry query yields one row for entryId, so only the first row is read.
                cursor.moveToFirst()
                val binding = viewBinding!!
                // Shown as the code with the description in brackets, e.g. 0100 and Excavation
                // give "0100 (Excavation)"; if either column is null the existing text is kept.
                if (!cursor.isNull(0) && !cursor.isNull(1)) {
                    binding.dropdown1.setText(String.format(Locale.getDefault(), "%1\$s (%2\$s)", cursor.getString(0), cursor.getString(1)))
                }
                binding.dropdown1.error = null
                // Title and label2 put the material code and the material description into format
                // string resources.
                binding.titleView.text = getString(2132018449, cursor.getString(4))
                binding.label2.text = getString(2132018451, cursor.getString(5))
                binding.label1.text = String.format(Locale.getDefault(), getString(R.string.txt_type), cursor.getString(2))
                binding.label6.text = getString(R.string.txt_revision, cursor.getInt(20))

                // Both times come from the entry row and are handed to the status observer.
                val lastChange = cursor.getLong(21)
                val lastSync = cursor.getLong(22)

                // The observer gets the sync and edit times of this load. Its lifecycle is the
                // activity, not the fragment view.
                // The previous load's observer is removed first.
                statusLiveData?.removeObservers(requireActivity())
                materialRepository
                    .getDatabase(AccountUtils.getAccount(requireContext()))
                    .safetyDao()
                    .findById(entryId)
                    .also { statusLiveData = it }
                    .observe(requireActivity(), MaterialStatusObserver(this, lastSync, lastChange))

                // With no note phrase code and description the button shows a fixed resource
                // string; otherwise both are joined as code - description, e.g. "N1 - Rain delay".
                if (cursor.isNull(18) && cursor.isNull(19)) {
                    binding.backButton.text = getString(2132017234)
                } else {
                    val localString = String.format("%1\$s - %2\$s", cursor.getString(18), cursor.getString(19))
                    binding.backButton.text = localString
                }
                // The entry's type (column 2) is looked up for the current business unit; a null
                // result counts as not S.
                val costType = materialRepository
                    .getDatabase(AccountUtils.getAccount(context))
                    .baseDao()
                    .findEquipmentByName(sessionHelper.configStore.getCurrentBusinessUnitFor(context), cursor.getString(2))
                // When the record's code is S, layout5, input4 and input9 are hidden and row1 and
                // row2 shown; otherwise the reverse. layout2 is visible in both cases.
                val isLumpSum = (costType?.code == "S")
                binding.layout5.visibility = if (isLumpSum) View.GONE else View.VISIBLE
                binding.layout2.visibility = View.VISIBLE
                binding.row1.visibility = if (isLumpSum) View.VISIBLE else View.GONE
                binding.row2.visibility = if (isLumpSum) View.VISIBLE else View.GONE
                binding.input4.visibility = if (isLumpSum) View.GONE else View.VISIBLE
                binding.input9.visibility = if (isLumpSum) View.GONE else View.VISIBLE

                // Each numeric column is bound only when non-null, through decimalFormat, and the
                // formatted text is also kept in its field for the saved state; e.g. a stored 2.5
                // becomes "2.5".
                if (!cursor.isNull(6)) {
                    received = decimalFormat.format(cursor.getDouble(6)).also { t ->
                        NetworkUtils.bindText(binding.input7, t, true)
                    }
                }

                if (!cursor.isNull(7)) {
                    installed = decimalFormat.format(cursor.getDouble(7)).also { t ->
                        NetworkUtils.bindText(binding.input2, t, true)
                    }
                }

                if (!cursor.isNull(9)) {
                    hours = decimalFormat.format(cursor.getDouble(9)).also { t ->
                        NetworkUtils.bindText(binding.input1, t, true)
                    }
                }

                // The remaining text fields take raw strings: people count, loads, purchase order,
                // reference number and note.
                NetworkUtils.bindText(binding.input5, cursor.getString(10), true)
                NetworkUtils.bindText(binding.input3, cursor.getString(8), true)
                NetworkUtils.bindText(binding.input6, cursor.getString(12), true)
                NetworkUtils.bindText(binding.input8, cursor.getString(13), true)
                NetworkUtils.bindText(binding.fourthInput, cursor.getString(16), false)

                // T and M is on only when the stored value is exactly 1.
                binding.toggle.isChecked = cursor.getInt(11) == 1
                // label5 and label4 both show the unit.
                binding.label5.text = cursor.getString(3)
                binding.label4.text = cursor.getString(3)
                // A null vendor column maps to -1, which refreshCostCodeText treats as no vendor;
                // the refresh here covers the case where the vendor list loaded first.
                vendorId = if (!cursor.isNull(14)) cursor.getLong(14) else -1L
                refreshCostCodeText()

                // The card is shown only for a non-empty estimate resource note.
                if (!cursor.isNull(24) && !cursor.getString(24).isEmpty()) {
                    binding.card.visibility = View.VISIBLE
                    binding.label3.text = cursor.getString(24)
                } else {
                    binding.card.visibility = View.GONE
                }
                dataLoaded = true
            }
        }
    }

    /**
     * Holds the vendor loader's rows as LabeledCodeValue items; items is the full list and
     * filteredItems the subset shown, which the filter replaces and updateCursor resets.
     */
    class CostCodeAdapter(val context: Context?) : BaseAdapter(), Filterable {
        @JvmField var items: ArrayList<LabeledCode>? = null
        var filteredItems: ArrayList<LabeledCode>? = null
        /**
         * Rereads the whole cursor and replaces both lists, which also drops any filter in force;
         * the cursor is not closed here.
         */
        fun updateCursor(cursor: Cursor) {
            val arrayList = arrayListOf<LabeledCode>()
            // Moving to -1 makes the loop start at the first row even if the cursor was moved
            // before, such as when the loader delivers the same cursor again.
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                val code = cursor.getString(cursor.getColumnIndexOrThrow("code"))
                val description = cursor.getString(cursor.getColumnIndexOrThrow("description"))
                arrayList.add(
                    LabeledCodeValue(
                        code,
                        description,
                        cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    )
                )
            }
            items = arrayList
            // Both fields point to the same list until a filter result replaces filteredItems.
            filteredItems = items
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return if (filteredItems == null) 0 else filteredItems!!.size
        }

        override fun getFilter(): Filter? {
            return object : Filter() {
                /**
                 * Matches case-insensitively by substring against each item's toString in the
                 * default locale, e.g. "ab" keeps any item whose text contains "AB". An empty or
                 * null query returns the full list, and a null list gives zero results.
                 */
                override fun performFiltering(charSequence: CharSequence?): FilterResults {
                    val filterResults = FilterResults()
                    val arrayList = arrayListOf<LabeledCode>()
                    if (items == null) {
                        filterResults.values = arrayListOf<LabeledCode>()
                        filterResults.count = 0
                        return filterResults
                    }
                    if (charSequence == null || charSequence.isEmpty()) {
                        filterResults.values = items
                        filterResults.count = items!!.size
                        return filterResults
                    }
                    for (i in 0 until items!!.size) {
                        if (items!![i].toString().lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()))) {
                            arrayList.add(items!![i])
                        }
                    }
                    filterResults.values = arrayList
                    filterResults.count = arrayList.size
                    return filterResults
                }

                /**
                 * Runs on the UI thread with the result of performFiltering and swaps the shown
                 * list.
                 */
                override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                    filteredItems = filterResults.values as ArrayList<LabeledCode>?
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Positions at or past count give null.
         */
        override fun getItem(position: Int): Any? {
            return if (filteredItems != null && position < count) filteredItems!![position] else null
        }

        /**
         * Returns the item's timestamp value, or -1 for positions at or past count.
         */
        override fun getItemId(position: Int): Long {
            return if (filteredItems != null && position < count) filteredItems!![position].timestamp else -1
        }

        /**
         * Reuses convertView when given; it reads filteredItems with !!, so it must only be asked
         * for positions below count.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) view = LayoutInflater.from(context).inflate(R.layout.adapter_cost_code, parent, false)
            view!!.findViewById<TextView>(2131430927).text = filteredItems!![position].toString()
            return view
        }

        companion object {
           const val DEFAULT_ID = 0
            /**
             * Searches the full list, not the filtered one, for the first item whose timestamp
             * equals id and returns its text, or an empty string when the list is null or nothing
             * matches.
             */
            fun getDescriptionById(costCodeAdapter: CostCodeAdapter, id: Long): String {
                val size = if (costCodeAdapter.items == null) 0 else costCodeAdapter.items!!.size
                return (0 until size)
                    .firstOrNull { costCodeAdapter.items!![it].timestamp == id }
                    ?.let { costCodeAdapter.items!![it].toString() }
                    ?: ""
            }
        }
    }

    /**
     * Same structure as CostCodeAdapter, filled from the cost code loader's Code, Description and
     * ID columns as CodeDescriptionValue items.
     */
    class JobCodeAdapter(val context: Context?) : BaseAdapter(), Filterable {
        @JvmField var items: ArrayList<CodeDescription>? = null
        var filteredItems: ArrayList<CodeDescription>? = null

        /**
         * Rereads the whole cursor from the first row and replaces both lists, dropping any active
         * filter.
         */
        fun updateCursor(cursor: Cursor) {
            val arrayList = arrayListOf<CodeDescription>()
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                val code = cursor.getString(cursor.getColumnIndexOrThrow("Code"))
                val description = cursor.getString(cursor.getColumnIndexOrThrow("Description"))
                arrayList.add(
                    CodeDescriptionValue(
                        code,
                        description,
                        cursor.getLong(cursor.getColumnIndexOrThrow("ID"))
                    )
                )
            }
            items = arrayList
            filteredItems = items
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return if (filteredItems == null) 0 else filteredItems!!.size
        }

        override fun getFilter(): Filter? {
            return object : Filter() {
                /**
                 * Same matching as CostCodeAdapter: case-insensitive substring against toString,
                 * the full list for an empty query and an empty result for a null list.
                 */
                override fun performFiltering(charSequence: CharSequence?): FilterResults {
                    val filterResults = FilterResults()
                    val arrayList: ArrayList<CodeDescription> = ArrayList()
                    if (items == null) {
                        filterResults.values = ArrayList<Any?>()
                        filterResults.count = 0
                    } else {
                        if (charSequence == null || charSequence.isEmpty()) {
                            filterResults.values = items
                            filterResults.count = items!!.size
                        } else {
                            for (i in 0 until items!!.size) {
                                if (items!![i].toString().lowercase(Locale.getDefault())
                                        .contains(charSequence.toString().lowercase(Locale.getDefault()))) {
                                    arrayList.add(items!![i])
                                }
                            }
                            filterResults.values = arrayList
                            filterResults.count = arrayList.size
                        }
                    }
                    return filterResults
                }

                override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                    filteredItems = filterResults.values as ArrayList<CodeDescription>?
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Positions at or past count give null.
         */
        override fun getItem(position: Int): Any? {
            return if (filteredItems != null && position < count) filteredItems!![position] else null
        }

        /**
         * Returns the item's timestamp value, or -1 for positions at or past count.
         */
        override fun getItemId(position: Int): Long {
            return if (filteredItems != null && position < count) filteredItems!![position].timestamp else -1
        }

        /**
         * Reuses convertView or inflates adapter_job_code; requires filteredItems to be non-null
         * and position below count.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) view = LayoutInflater.from(context).inflate(R.layout.adapter_job_code, parent, false)
            (view!!.findViewById(2131428138) as TextView).text = filteredItems!![position].toString()
            return view
        }

        companion object {
            const val DEFAULT_ID = 0

            /**
             * Needs an exact, case-sensitive match of the whole item text, searched in the full
             * list; returns the first match's timestamp or -1 when none matches.
             */
            fun getIdByDescription(jobCodeAdapter: JobCodeAdapter, description: String): Long {
                val size = if (jobCodeAdapter.items != null) jobCodeAdapter.items!!.size else 0
                for (i in 0 until size) {
                    if (description == jobCodeAdapter.items!![i].toString()) {
                        return jobCodeAdapter.items!![i].timestamp
                    }
                }
                return -1L
            }
        }
    }

    companion object {
        /**
         * Argument key read in onCreate for entryId.
         */
        private const val ARGS_ENTRY_ID = "args_entry_id"

        // Loader ids
        private const val LOADER_INDEX_ID = 0
        /**
         * These values must stay 0, 1 and 2, the literal ids onActivityCreated passes to
         * initLoader.
         */
        private const val LOADER_VENDOR_ID = 1
        private const val LOADER_COST_CODE = 2
    }
}
