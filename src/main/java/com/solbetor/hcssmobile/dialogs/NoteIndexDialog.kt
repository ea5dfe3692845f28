/*
 * Shows a dialog listing note index phrases for one entity record, grouped under their parent
 * phrases, and lets the user search them, pull to sync, and remove an attached phrase from the
 * record. The fragment arguments drive everything: onCreateDialog reads them to build the adapter,
 * and the same bundle is handed to the loader so onCreateLoader can build a content provider
 * query. Each edit to the search field stores the text and restarts that loader. Finished cursors
 * go to PhraseAdapter.loadPhrases, which rebuilds the header-and-child list. Between onStart and
 * onStop, sync status events from EventBus drive the swipe-refresh spinner.
 */
package com.solbetor.hcssmobile.dialogs

import app.ui.binding.InflatedListBinding
import app.ui.binding.LinearButtonsBinding
import injection.DependencyInjector
import app.diary.contract.DiaryContract
import sync.SyncStatus
import app.filemanager.SimpleTextWatcher
import app.injection2.NetworkUtils
import app.listeners3.ActionClickListener4
import app.injection2.NetworkUtils.EntityType as TargetType
import app.ui.binding.SimpleItemBinding

import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.businessobjects.EntityNoteIndexValues
import com.solbetor.hcssmobile.businessobjects.NoteIndexEntry
import com.solbetor.hcssmobile.businessobjects.NoteIndexPhrase
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own loader callback and refresh listener, so the same instance is passed to
 * restartLoader and to setOnRefreshListener.
 */
class NoteIndexDialog : DialogFragment(), LoaderManager.LoaderCallbacks<Cursor>,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onAttach by the dependency injector, so it is ready before onStart registers this
     * instance.
     */
    @Inject lateinit var eventBus: EventBus

    /**
     * Read from the "args_uri" argument in onCreateDialog; its numeric last segment is the record
     * id used by the query and by the attach and detach calls.
     */
    lateinit var entityUri: Uri
    var idColumn: String? = null
    var codeColumn: String? = null
    var descriptionColumn: String? = null
    lateinit var targetType: TargetType
    /**
     * Taken from "args_job_id" and passed to the adapter's constructor.
     */
    var jobId: Long = 0

    lateinit var binding: InflatedListBinding
    lateinit var adapter: PhraseAdapter
    /**
     * Written by the search field's watcher and read by onCreateLoader; null or empty selects the
     * unfiltered query.
     */
    var searchText: String? = null

    /**
     * The view binding is inflated before anything else, because the adapter, loader wiring and
     * dialog view all use it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = InflatedListBinding.inflate(LayoutInflater.from(context))
        // Every later read goes through arguments!!, so this check turns a missing bundle into one
        // clear failure.
        if (arguments == null) throw IllegalStateException("Dialog was initialized with no arguments.")
        // The cast needs a non-null URI; newInstance accepts a nullable one, and a null value
        // fails here.
        entityUri = arguments!!.getParcelable<Uri>("args_uri") as Uri
        idColumn = arguments!!.getString("args_id_column")
        codeColumn = arguments!!.getString("args_code_column")
        descriptionColumn = arguments!!.getString("args_description_column")
        // valueOf throws IllegalArgumentException if the stored name matches no constant, and the
        // !! throws if the key is absent.
        val type = NoteIndexType.valueOf(arguments!!.getString("args_type")!!)
        targetType = TargetType.valueOf(arguments!!.getString("args_target_type")!!)
        jobId = arguments!!.getLong("args_job_id")
        adapter = PhraseAdapter(context!!, jobId, targetType, type, entityUri, idColumn, codeColumn, descriptionColumn)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(DividerItemDecoration(context!!, LinearLayoutManager.VERTICAL))
        // Starts the phrase query with the fragment arguments as its bundle, so onCreateLoader can
        // read the business unit, job and type keys.
        loaderManager.restartLoader(LOADER_ID, this.arguments, this)
        binding.refresh.setOnRefreshListener(this)
        // Each change to the search text restarts the loader; onCreateLoader then picks the LIKE
        // query from the new searchText.
        binding.label.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextValueChanged(text: String) {
                searchText = text
                loaderManager.restartLoader(LOADER_ID, this@NoteIndexDialog.arguments, this@NoteIndexDialog)
            }
        })
        val builder = AlertDialog.Builder(context!!)
            .setTitle(type.titleRes)
            .setView(binding.root)
            .setPositiveButton(R.string.done, ::closeDialog)
        // Only the cost code tag type gets a second, closing button; the other types show just the
        // Done button.
        if (type == NoteIndexType.COST_CODE_TAG)
            builder.setNegativeButton(R.string.note_window_index_tag_close, DialogInterface.OnClickListener { _, _ -> dismiss() })
        val dialog = builder.show()
        // Resize keeps the list and search field above the keyboard, and the hidden state keeps
        // the keyboard closed when the dialog opens.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // Tinting needs the buttons, which exist only after show(), so this runs after the dialog
        // is displayed.
        val color = ContextCompat.getColor(context!!, R.color.primary)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color)
        if (type == NoteIndexType.COST_CODE_TAG)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color)
        return dialog
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so eventBus is set before any later lifecycle
        // callback uses it.
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    /**
     * Builds a CursorLoader over the phrase URI; the selection filters by business unit, by the
     * job or the -1 job value, by type and by active rows.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val businessUnitId = args!!.getLong("args_business_unit_id")
        val jobId = args.getLong("args_job_id")
        val type = NoteIndexType.valueOf(args.getString("args_type")!!)
        var selection: String?
        var selectionArgs: Array<String>
        // parseId reads the numeric last path segment of the entity URI, giving the record id sent
        // as a query argument.
        val entityRecordId = ContentUris.parseId(entityUri).toString()
        // Without search text the base filter is used; with it, the code and description of each
        // phrase and of the joined phrase are matched by substring.
        if (searchText.isNullOrEmpty()) {
            selection =
                "NoteIndex_Phrases.BusinessUnitID=? AND (NoteIndex_Phrases.JobID=? OR NoteIndex_Phrases.JobID=-1) AND NoteIndex_Phrases.Type=? AND NoteIndex_Phrases.IsActive=1"
            selectionArgs = arrayOf(
                entityRecordId,
                targetType.ordinal.toString(),
                businessUnitId.toString(),
                jobId.toString(),
                type.queryParameter
            )
        } else {
            // The trailing ParentGUID = '' term keeps every parent row in the result whatever the
            // search, so matching children still have a header to group under.
            selection =
                "NoteIndex_Phrases.BusinessUnitID=? AND (NoteIndex_Phrases.JobID=? OR NoteIndex_Phrases.JobID=-1) AND NoteIndex_Phrases.Type=? AND NoteIndex_Phrases.IsActive=1 AND (NoteIndex_Phrases.Code LIKE ? OR NoteIndex_Phrases.Description LIKE ? OR joined_note_index_phrase.Code LIKE ? OR joined_note_index_phrase.Description LIKE ? OR NoteIndex_Phrases.ParentGUID = '')"
            // Each search argument is wrapped in % so LIKE matches the text anywhere; for "pipe"
            // the pattern is "%pipe%".
            selectionArgs = arrayOf(
                entityRecordId,
                targetType.ordinal.toString(),
                businessUnitId.toString(),
                jobId.toString(),
                type.queryParameter,
                "%$searchText%",
                "%$searchText%",
                "%$searchText%",
                "%$searchText%"
            )
        }
        // Sorting by ParentGUID first puts the empty-parent rows ahead of their children, which
        // the grouping loop in loadPhrases needs because it only looks forward.
        return CursorLoader(
            context!!,
            DiaryContract.NotePhraseColumns.phraseUri,
            PhraseProjection.projection,
            selection,
            selectionArgs,
            "NoteIndex_Phrases.ParentGUID, NoteIndex_Phrases.Sort, NoteIndex_Phrases.Code"
        )
    }

    /**
     * The adapter rebuilds its whole list from each new cursor.
     */
    override fun onLoadFinished(cursorLoader: Loader<Cursor>, data: Cursor?) =
        adapter.loadPhrases(data)

    /**
     * Passing null clears the adapter's list, so no old cursor data stays on screen once the
     * loader resets.
     */
    override fun onLoaderReset(cursorLoader: Loader<Cursor>) = adapter.loadPhrases(null)

    override fun onStart() {
        super.onStart()
        // Restores the spinner from the worker's shared flag, so a sync that started while the
        // dialog was stopped still shows as running.
        binding.refresh.isRefreshing = DiarySyncWorker.syncRunning.get()
        binding.refresh.setColorSchemeResources(R.color.primary, R.color.accent2)
        binding.refresh.setOnRefreshListener(this)
        // Registration is paired with unregister in onStop, so sync events reach this dialog only
        // while it is started.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * Starts a sync for the dialog's business unit when a network is available; otherwise it stops
     * the spinner and offers a retry.
     */
    override fun onRefresh() {
        if (NetworkUtils.isConnected(requireContext())) {
            DiarySyncWorker.enqueueSync(requireContext(), businessUnitId = arguments!!.getLong("args_business_unit_id"))
        } else {
            binding.refresh.isRefreshing = false
            val snackbar = Snackbar.make(
                binding.refresh,
                R.string.sync_service_no_connection_message,
                Snackbar.LENGTH_LONG
            )
            // The retry action runs retryListener, which turns the spinner back on and calls
            // onRefresh again.
            snackbar.setAction(R.string.sync_service_retry, retryListener)
            snackbar.show()
        }
    }

    /**
     * Delivery on the main thread lets the handler change the refresh view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(syncStatus: SyncStatus) {
        when (syncStatus) {
            SyncStatus.SYNC_STARTED -> binding.refresh.isRefreshing = true
            SyncStatus.SYNC_SUCCEEDED -> binding.refresh.isRefreshing = false
            // A failed sync shows a message with a retry action and stops the spinner; any other
            // status leaves the view as it is.
            SyncStatus.SYNC_FAILED -> {
                val snackbar = Snackbar.make(
                    binding.refresh,
                    R.string.sync_service_exception_without_message,
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction(R.string.sync_service_retry, retryListener)
                snackbar.show()
                binding.refresh.isRefreshing = false
            }
            else -> {}
        }
    }

    /**
     * The signature matches DialogInterface.OnClickListener, so the Done button can take this as a
     * function reference.
     */
    private fun closeDialog(dialogInterface: DialogInterface, i: Int) {
        dismiss()
    }

    /**
     * Shows the spinner right away and repeats the connectivity check and sync request.
     */
    val retryListener = View.OnClickListener {
        binding.refresh.isRefreshing = true
        onRefresh()
    }

    /**
     * queryParameter is bound to the Type=? term of the loader query, and titleRes becomes the
     * dialog title.
     */
    enum class NoteIndexType(val queryParameter: String, @StringRes val titleRes: Int) {
        INDEX_PHRASE("M", R.string.note_window_index_title),
        COST_CODE_TAG("T", R.string.note_window_index_tag_title),
        WEBBYJOB_TAG("", R.string.tag_dialog_title)
    }

    /**
     * The second constructor argument is named businessUnitId, and onCreateDialog passes jobId
     * into it; it ends up in each PhraseViewHolder.
     */
    inner class PhraseAdapter(
        val context: Context,
        val businessUnitId: Long,
        val targetType: TargetType,
        val type: NoteIndexType,
        val entityUri: Uri,
        val idColumn: String?,
        val codeColumn: String?,
        val descriptionColumn: String?
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Null until the first load, and getItemCount reports 0 until then.
         */
        var items: ArrayList<NoteIndexEntry>? = null
        val highlightColor = ContextCompat.getColor(context, R.color.primary)
        val mutedColor = ContextCompat.getColor(context, R.color.tertiary_text_42a5f5)

        /**
         * TYPE_HEADER rows get a single label, and TYPE_PHRASE rows get the title, count and
         * buttons layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                TYPE_HEADER -> {
                    val binding = SimpleItemBinding.inflate(LayoutInflater.from(context), parent)
                    val viewHolder = HeaderViewHolder(binding.root as LinearLayout)
                    viewHolder.headerText = binding.labelText as TextView
                    return viewHolder
                }
                TYPE_PHRASE -> {
                    val binding =
                        LinearButtonsBinding.inflate(LayoutInflater.from(context), parent)
                    return PhraseViewHolder(binding, context, businessUnitId)
                }
                else -> {
                    throw IllegalArgumentException("Unknown view type: $viewType")
                }
            }
        }

        /**
         * Reads every cursor row into NoteIndexPhrase objects by column name, so a missing column
         * throws from getColumnIndexOrThrow; a null or empty cursor gives an empty list.
         */
        fun loadPhrases(cursor: Cursor?) {
            val phrases = ArrayList<NoteIndexEntry>()
            if (cursor != null && cursor.count != 0) {
                // Moving to -1 first makes the loop start at the first row even if the cursor was
                // read before.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val guid =
                        cursor.getString(cursor.getColumnIndexOrThrow("GUID"))
                    val jobId = cursor.getInt(cursor.getColumnIndexOrThrow("JobID"))
                    val businessUnitId =
                        cursor.getInt(cursor.getColumnIndexOrThrow("BusinessUnitID"))
                    val code = cursor.getString(cursor.getColumnIndexOrThrow("Code"))
                    val description =
                        cursor.getString(cursor.getColumnIndexOrThrow("Description"))
                    val type = cursor.getInt(cursor.getColumnIndexOrThrow("Type"))
                    val sort = cursor.getInt(cursor.getColumnIndexOrThrow("Sort"))
                    val parentGuid =
                        cursor.getString(cursor.getColumnIndexOrThrow("ParentGUID"))
                    val existingNoteIndexCount =
                        cursor.getInt(cursor.getColumnIndexOrThrow("existing_note_index_count"))
                    phrases.add(
                        NoteIndexPhrase(
                            jobId,
                            businessUnitId,
                            type,
                            sort,
                            existingNoteIndexCount,
                            guid,
                            code,
                            description,
                            parentGuid
                        )
                    )
                }
            }
            // Keep only parent phrases that have children, each followed by its children
            val items = ArrayList<NoteIndexEntry>()
            // Example: rows A and B with no parent, then c1 and c2 under A, give A, c1, c2; B has
            // no children and is dropped.
            for (i in 0 until phrases.size) {
                if (phrases[i].parentGuid.isEmpty()) {
                    var addParent = false
                    // Only rows after the parent are searched, so a child that came before its
                    // parent in the cursor would be dropped.
                    for (j in i + 1 until phrases.size) {
                        if (phrases[i].guid == phrases[j].parentGuid) {
                            if (!addParent) {
                                items.add(phrases[i])
                                addParent = true
                            }
                            items.add(phrases[j])
                        }
                    }
                }
            }
            this.items = items
            notifyDataSetChanged()
        }

        /**
         * Both item lookups below use items!!, and they are reached only when this count is above
         * zero.
         */
        override fun getItemCount() = if (items == null) 0 else items!!.size

        /**
         * An empty parentGuid marks a group header; every other row is a phrase under the header
         * before it.
         */
        override fun getItemViewType(position: Int) =
            if (items!![position].parentGuid.isEmpty()) TYPE_HEADER else TYPE_PHRASE

        /**
         * The same "code - description" text is used for both kinds of row, formatted with the
         * device locale.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val phrase = items!![position]
            if (items!![position].parentGuid.isEmpty()) {
                val viewHolder = holder as HeaderViewHolder
                viewHolder.headerText.text = String.format(
                    Locale.getDefault(), "%1\$s - %2\$s",
                    phrase.code, phrase.description
                )
            } else {
                val viewHolder = holder as PhraseViewHolder
                viewHolder.titleText.text = String.format(
                    Locale.getDefault(), "%1\$s - %2\$s",
                    phrase.code, phrase.description
                )
                viewHolder.countText.text = phrase.numExisting.toString()
                // Holders are reused, so every field the click handlers read is set again on each
                // bind.
                viewHolder.phrase = phrase
                viewHolder.targetType = targetType
                viewHolder.type = type
                viewHolder.entityUri = entityUri
                viewHolder.idColumn = idColumn
                viewHolder.codeColumn = codeColumn
                viewHolder.descriptionColumn = descriptionColumn
                val existingCount = phrase.numExisting
                viewHolder.existingCount = existingCount
                // The remove button and the badge never show together: count 0 shows the button
                // muted, count 1 shows it highlighted, count 3 shows the badge. Cost code tags
                // hide both.
                val visibility = if (type != NoteIndexType.COST_CODE_TAG && existingCount < 2)
                    View.VISIBLE else View.GONE
                viewHolder.actionButton.visibility = visibility
                viewHolder.actionButton.setColorFilter(if (existingCount == 0) mutedColor else highlightColor)
                viewHolder.badgeLayout.visibility = if (type == NoteIndexType.COST_CODE_TAG || existingCount < 2)
                    View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Column order for the loader; loadPhrases looks columns up by name, so it depends on these
     * names, not on their positions.
     */
    interface PhraseProjection {
        companion object {
            val projection = arrayOf(
                "NoteIndex_Phrases.GUID",
                "NoteIndex_Phrases.JobID",
                "NoteIndex_Phrases.BusinessUnitID",
                "NoteIndex_Phrases.Code",
                "NoteIndex_Phrases.Description",
                "NoteIndex_Phrases.Type",
                "NoteIndex_Phrases.Sort",
                "NoteIndex_Phrases.ParentGUID",
                "existing_note_index_count"
            )
        }
    }

    /**
     * Inner class, so it keeps a reference to the enclosing dialog, which is also exposed as
     * noteIndexDialog.
     */
    inner class PhraseViewHolder(
        binding: LinearButtonsBinding,
        val context: Context,
        val businessUnitId: Long
    ) : RecyclerView.ViewHolder(binding.root) {
        val badgeLayout: LinearLayout = binding.container
        val titleText: TextView = binding.textSecond
        val countText: TextView = binding.textFirst
        /**
         * The layout's close button serves as the remove action; its click is set in init to call
         * detachPhrase.
         */
        val actionButton: AppCompatImageButton = binding.closeButton
        val noteIndexDialog: NoteIndexDialog = this@NoteIndexDialog

        /**
         * Set by onBindViewHolder before the row can be clicked; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var phrase: NoteIndexEntry
        lateinit var targetType: TargetType
        var idColumn: String? = null
        lateinit var entityUri: Uri
        lateinit var type: NoteIndexType
        var codeColumn: String? = null
        var descriptionColumn: String? = null
        var existingCount = 0

        /**
         * The title, primary button and add button share one kind of click listener built with
         * this holder; the add button also gets its icon and accessibility label here.
         */
        init {
            titleText.setOnClickListener(ActionClickListener4(this, 5))
            binding.primaryButton.setOnClickListener(ActionClickListener4(this, 5))
            binding.actionButton.setOnClickListener(ActionClickListener4(this, 5))
            binding.actionButton.setImageResource(R.drawable.material_add_word)
            binding.actionButton.contentDescription = context.getString(R.string.common_add)
            actionButton.setOnClickListener { detachPhrase() }
        }

        /**
         * Returns without inserting for cost code tags; otherwise it inserts one link row holding
         * the target type ordinal, record id, phrase GUID, current user and businessUnitId.
         */
        fun attachPhrase() {
            if (type == NoteIndexType.COST_CODE_TAG) return
            val noteType = ContentUris.parseId(entityUri)
            val noteIndexEntry = EntityNoteIndexValues(
                targetType.ordinal,
                noteType,
                phrase.guid,
                NetworkUtils.currentUserId(),
                businessUnitId
            )
            context.contentResolver.insert(
                DiaryContract.EntityNoteIndexColumns.entityNoteIndexUri,
                noteIndexEntry.toContentValues()
            )
        }

        fun detachPhrase() {
            // Delete the entity note index from the database
            val noteUid = ContentUris.parseId(entityUri)
            // The subquery picks only the highest-ID matching link, so one call removes one row;
            // with links 4, 7 and 9 it deletes 9.
            val selection =
                "ID IN (SELECT ID FROM EntityNoteIndex WHERE EntityRecordID=? AND EntityTypeID=? AND NoteIndexPhraseGUID=? ORDER BY ID DESC LIMIT 1)"
            val entityType = targetType
            val noteIndexGuid = phrase.guid
            val selectionArgs = arrayOf(
                noteUid.toString(), entityType.ordinal.toString(), noteIndexGuid
            )
            context.contentResolver.delete(
                DiaryContract.EntityNoteIndexColumns.entityNoteIndexUri,
                selection,
                selectionArgs
            )
        }
    }

    /**
     * headerText is assigned in onCreateViewHolder right after construction, before any bind.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var headerText: TextView
    }

    companion object {
        /**
         * The fixed id makes each restartLoader call replace the running phrase query rather than
         * add a second one.
         */
        private const val LOADER_ID = 200
        private const val TYPE_HEADER = 0
        private const val TYPE_PHRASE = 1

        /**
         * Packs all inputs into the fragment arguments so the system can rebuild the dialog with
         * the same values; onCreateDialog and onCreateLoader read them back by these keys.
         */
        @JvmStatic
        fun newInstance(
            businessUnitId: Long,
            jobId: Long,
            type: NoteIndexType,
            targetType: TargetType,
            entityUri: Uri?,
            idColumn: String?
        ): NoteIndexDialog {
            val bundle = Bundle()
            bundle.putLong("args_business_unit_id", businessUnitId)
            bundle.putLong("args_job_id", jobId)
            bundle.putString("args_type", type.name)
            bundle.putString("args_target_type", targetType.name)
            bundle.putParcelable("args_uri", entityUri)
            bundle.putString("args_id_column", idColumn)
            // The code and description columns are always stored as null here, so the adapter and
            // holders receive null for both.
            bundle.putString("args_code_column", null)
            bundle.putString("args_description_column", null)
            val dialog = NoteIndexDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
