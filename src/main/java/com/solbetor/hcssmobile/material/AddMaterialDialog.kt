/*
 * Shows a dialog listing the materials of one job. The rows are read through a CursorLoader from
 * the material template content provider, filtered by the text in the filter box, and a
 * pull-to-refresh starts the material sync worker. onCreate injects dependencies and reads the job
 * id; onCreateDialog binds the views, loads the business unit's cost types and builds the adapter;
 * onActivityCreated starts loader 1, which each text change restarts. The adapter reads rows by
 * column index and picks each row's icon by matching its type column against the cost types.
 * Between onStart and onStop, sync status events from the bus drive the refresh spinner.
 */
package com.solbetor.hcssmobile.material

import account.AccountUtils
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.DialogAddMaterialBinding
import binding.RowMaterialEntryBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.material.work.MaterialSyncWorker
import androidx.core.content.ContextCompat
import app.data.DatabaseManager
import app.data.AccountStoreProvider
import app.data.QueryBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import sync.SyncStatus
import app.filemanager.SimpleTextWatcher
import injection.DependencyInjector
import app.callbacks2.ActionClickListener
import app.callbacks2.KindedResourceClickListener
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.model3.CostType
import app.injection2.NetworkUtils
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import com.google.android.material.snackbar.Snackbar
import androidx.viewbinding.ViewBindings
// dialog listing the materials of a job, with search and pull-to-refresh

class AddMaterialDialog : DialogFragment(), LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Nullable because onDestroyView clears it; every use asserts it non-null, so uses must fall
     * between dialog creation and view destruction.
     */
    var binding: DialogAddMaterialBinding? = null

    var adapter: MaterialAdapter? = null

    /**
     * Read from the args_list_args argument in onCreate; it stays 0 until then.
     */
    var jobId: Long = 0

    /**
     * Latest text from the filter box; null or empty adds no search clause to the query.
     */
    var searchText: String? = null

    /**
     * These three are set by the dependency injector in onCreate, and later code asserts them
     * non-null.
     */
    var eventBus: EventBus? = null

    var preferencesManager: AccountStoreProvider? = null

    var materialRepository: DatabaseManager? = null

    /**
     * Shared retry action of both snackbars: it shows the spinner and calls onRefresh again, which
     * shows a new snackbar if the device is still offline.
     */
    val retryListener = View.OnClickListener {

        val swipeRefresh = binding!!.thirdView as SwipeRefreshLayout

        swipeRefresh.isRefreshing = true

        onRefresh()

    }

    /**
     * Inflates without a parent and checks each required child in turn, so a missing view fails at
     * once. It relies on onCreate having injected materialRepository and preferencesManager. Cost
     * types for the account's current business unit are loaded synchronously in this call.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_material, null, false)

        // id of the first required view that is missing
        var missingId = R.id.add_material_filter

        // missingId is set before each lookup, so the thrown message names the first view that is
        // not found.
        val filterText = ViewBindings.findChildViewById(view, R.id.add_material_filter) as EditText?

        if (filterText != null) {

            missingId = R.id.add_material_list

            val materialList = ViewBindings.findChildViewById(view, R.id.add_material_list) as RecyclerView?

            if (materialList != null) {

                missingId = R.id.swipe_refresh

                val swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.swipe_refresh) as SwipeRefreshLayout?

                if (swipeRefreshLayout != null) {

                    // Later code treats firstView, secondView and thirdView as the filter, the
                    // list and the swipe layout, in the order they are passed here.
                    binding = DialogAddMaterialBinding(view as LinearLayout, filterText, materialList, swipeRefreshLayout, 0)

                    val material = materialRepository!!.getDatabase(
                        AccountUtils.getAccount(
                            context!!
                        )
                    ).baseDao().getCostTypes(
                        preferencesManager!!.getConfigStore().getCurrentBusinessUnitFor(
                            context!!
                        )
                    )

                    // The adapter keeps the cost types and the current date for its view holders;
                    // its cursor stays null, and the list empty, until the loader delivers.
                    adapter = MaterialAdapter(context!!, jobId, preferencesManager!!.getConfigStore().getCurrentJodaDate(), material)

                    (binding!!.secondView as RecyclerView).layoutManager = LinearLayoutManager(context)

                    (binding!!.secondView as RecyclerView).adapter = adapter

                    (binding!!.secondView as RecyclerView).addItemDecoration(DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL

                    ))

                    (binding!!.firstView as EditText).addTextChangedListener(object : SimpleTextWatcher() {

                        // Restarting loader 1 drops the old query, so onCreateLoader builds a new
                        // one with the updated searchText.
                        override fun onTextValueChanged(value: String) {

                            searchText = value

                            loaderManager.restartLoader(1, null, this@AddMaterialDialog

                            )

                        }

                    })

                    val builder = AlertDialog.Builder(context!!)

                        .setView(binding!!.layout)

                        .setPositiveButton(R.string.dismiss) { _, _ ->

                            this@AddMaterialDialog.dismiss()

                        }

                    // show() is called here so the positive button exists and can be recolored;
                    // the shown dialog is then returned to the fragment.
                    val dialog = builder.show()

                    val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

                    positiveButton.setTextColor(ContextCompat.getColor(context!!, R.color.primary))

                    return dialog

                }

            }

        }

        // Reached only when one of the three lookups returned null; getResourceName turns the id
        // into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Loader id 1 is the same one restarted by the text watcher; initLoader reuses an existing
        // loader with this id instead of querying again.
        loaderManager.initLoader(1, null, this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        DependencyInjector.get(context!!).inject(this)

        // The fragment needs arguments holding a long under args_list_args; without arguments this
        // assertion throws.
        this.jobId = arguments!!.getLong("args_list_args")

    }

    /**
     * Builds the selection through QueryBuilder. A non-empty searchText adds a clause matching
     * code or description that contains the text, e.g. pipe becomes %pipe% for both placeholders.
     * Rows are sorted by material_code.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {

        val ETLCheckRequestDataValue = QueryBuilder()

        ETLCheckRequestDataValue.where("job_id=? and is_active=1", preferencesManager!!.getConfigStore().getCurrentJodaDate().toString(), jobId.toString())

        if (!TextUtils.isEmpty(searchText)) {

            ETLCheckRequestDataValue.where("(material_code LIKE ? OR description LIKE ?)", "%$searchText%", "%$searchText%")

        }

        return CursorLoader(context!!,

            MaterialContract.MaterialTemplateContract.contentUri,

            MaterialColumns.COLUMNS,

            ETLCheckRequestDataValue.selection.toString(),

            ETLCheckRequestDataValue.selectionArgs,

            "material_code ASC")

    }

    /**
     * CursorLoader closes the previous cursor itself, so the adapter only swaps the reference and
     * redraws all rows.
     */
    override fun onLoadFinished(reader: Loader<Cursor>, data: Cursor?) {

        adapter!!.cursor = data

        adapter!!.notifyDataSetChanged()

    }

    /**
     * Drops the cursor before the loader closes it, so getItemCount returns 0 and no row reads a
     * closed cursor.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {

        adapter!!.cursor = null

        adapter!!.notifyDataSetChanged()

    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Releases the views with the view lifecycle; bus delivery already stopped in onStop,
        // which runs earlier.
        binding = null

    }

    // starts a material sync; shows a snackbar when there is no connection

    override fun onRefresh() {

        // A running sync is left alone. Otherwise the expedited sync is enqueued even when
        // offline, and the snackbar with a retry action appears only when there is no connection.
        if (MaterialSyncWorker.isRunning.get()) {

            return

        }

        MaterialSyncWorker.Scheduler.enqueueExpedited(requireContext(), null, null)

        if (NetworkUtils.isConnected(requireContext())) {

            return

        }

        val swipeRefresh = this.binding!!.thirdView as SwipeRefreshLayout

        val snackbar = Snackbar.make(swipeRefresh, R.string.download_error_details, Snackbar.LENGTH_LONG)

        snackbar.setAction(R.string.retry, retryListener)

        snackbar.show()

    }

    override fun onStart() {

        super.onStart()

        val swipeRefresh = binding!!.thirdView as SwipeRefreshLayout

        // The spinner state is restored from the worker's shared flag, because sync events posted
        // while the dialog was stopped never arrived.
        swipeRefresh.isRefreshing = MaterialSyncWorker.isRunning.get()

        val view = binding!!.thirdView as SwipeRefreshLayout

        val indeterminateColor = R.color.primary

        val determinateColor = R.color.iris

        // The spinner cycles between these two colors.
        view.setColorSchemeResources(indeterminateColor, determinateColor)

        view.setOnRefreshListener(this)

        // Registered here and unregistered in onStop, so onSyncEvent gets events only while the
        // dialog is started, always on the main thread.
        eventBus!!.register(this)

    }

    override fun onStop() {

        super.onStop()

        eventBus!!.unregister(this)

    }

    // updates view whilst responding to a sync start, succeeded and failed event

    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onSyncEvent(status: SyncStatus) {

        // A failed sync stops the spinner and offers a retry; any other status is ignored.
        when (status) {

            SyncStatus.SYNC_STARTED -> {

                val swipeRefresh = this.binding!!.thirdView as SwipeRefreshLayout

                swipeRefresh.isRefreshing = true

            }

            SyncStatus.SYNC_SUCCEEDED -> {

                val swipeRefresh = this.binding!!.thirdView as SwipeRefreshLayout

                swipeRefresh.isRefreshing = false

            }

            SyncStatus.SYNC_FAILED -> {

                val swipeRefresh = this.binding!!.thirdView as SwipeRefreshLayout

                val snackbar = Snackbar.make(swipeRefresh, R.string.download_error, Snackbar.LENGTH_LONG)

                snackbar.setAction(R.string.retry, retryListener)

                snackbar.show()

                (binding!!.thirdView as SwipeRefreshLayout).isRefreshing = false

            }

            else -> {
            }

        }

    }

    // populates AddMaterialDialog material list data

    class MaterialAdapter(

        val context: Context,

        val jobId: Long,

        val date: LocalDate,

        val materials: List<CostType>) : RecyclerView.Adapter<MaterialViewHolder>() {

        /**
         * Set by the dialog's loader callbacks; it is null before the first load and after a
         * reset.
         */
        var cursor: Cursor? = null

        init {

            // Stable ids come from the cursor's _id column through getItemId.
            setHasStableIds(true)

        }

        /**
         * Uses the same lookup pattern as onCreateDialog, checking six required views in order so
         * the thrown message names the first one missing.
         */
        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): MaterialViewHolder {

            val view = LayoutInflater.from(context).inflate(R.layout.row_material_entry, group, false)

            // id of the first required view that is missing
            var missingId = R.id.add_material_close

            val closeButton = ViewBindings.findChildViewById(view, R.id.add_material_close) as ImageButton?

            if (closeButton != null) {

                missingId = R.id.add_material_count

                val title = ViewBindings.findChildViewById(view, R.id.add_material_count) as TextView?

                if (title != null) {

                    missingId = R.id.add_material_icon

                    val icon = ViewBindings.findChildViewById(view, R.id.add_material_icon) as ImageView?

                    if (icon != null) {

                        missingId = R.id.add_material_item_code

                        val subtitle = ViewBindings.findChildViewById(view, R.id.add_material_item_code) as TextView?

                        if (subtitle != null) {

                            missingId = R.id.add_material_item_description

                            val detail = ViewBindings.findChildViewById(view, R.id.add_material_item_description) as TextView?

                            if (detail != null) {

                                missingId = R.id.row_action

                                val actionButton = ViewBindings.findChildViewById(view, R.id.row_action) as ImageButton?

                                if (actionButton != null) {

                                    val binding = RowMaterialEntryBinding(view as LinearLayout, closeButton, title, icon, subtitle, detail, actionButton)

                                    return MaterialViewHolder(binding, context, jobId, date)

                                }

                            }

                        }

                    }

                }

            }

            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        }

        override fun onBindViewHolder(viewHolder: MaterialViewHolder, position: Int) {

            // Moves the shared cursor to this row before reading. Columns are read by their index
            // in MaterialColumns.COLUMNS: 1 is the code, 2 the description, 3 the count and 4 the
            // type.
            cursor!!.moveToPosition(position)

            var type: CostType? = null

            // If several cost types share the row's type code, the last one wins; with no match
            // setImageResource is not called.
            for (currentMaterial in materials) {

                if (currentMaterial.code == cursor!!.getString(4)) {

                    type = currentMaterial

                }

            }

            if (type != null) {

                viewHolder.typeIcon.setImageResource(type.getIconResId())

            }

            viewHolder.codeView.text = cursor!!.getString(1)

            viewHolder.descriptionView.text = cursor!!.getString(2)

            viewHolder.materialCount = cursor!!.getInt(3)

            viewHolder.countView.text = viewHolder.materialCount.toString()

        }

        override fun getItemCount(): Int {

            return if (cursor == null) 0 else cursor!!.count

        }

        // returns NO_ID when there is no cursor or the row can't be reached

        override fun getItemId(i: Int): Long {

            // Column 0 holds the _id value used as the stable id.
            return if (cursor == null || !cursor!!.moveToPosition(i)) RecyclerView.NO_ID else cursor!!.getLong(0)

        }

    }

    // view holder for material list data

    class MaterialViewHolder(binding: RowMaterialEntryBinding, val jobIdContext: Context, val jobId: Long, val dateValue: LocalDate) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binding fields are reused under other names: icon, subtitle, detail and title show the
         * type icon, code, description and count.
         */
        val typeIcon: ImageView = binding.icon

        val codeView: TextView = binding.subtitle

        val descriptionView: TextView = binding.detail

        val countView: TextView = binding.title

        /**
         * Count of the bound row, rewritten on each bind.
         */
        var materialCount: Int = 0

        init {

            val clickListener = KindedResourceClickListener(this, 2)

            binding.closeButton.setOnClickListener(clickListener)

            val actionClickListener = ActionClickListener(this, 2)

            binding.actionButton.setOnClickListener(actionClickListener)

        }

    }

    interface MaterialColumns {

        companion object {

            /**
             * The order matters: the adapter reads these columns by index.
             */
            val COLUMNS = arrayOf("_id", "material_code", "description", "material_count", "type")

        }

    }

}
