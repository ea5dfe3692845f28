/*
 * Shows a searchable, pull-to-refresh dialog that lists note phrases grouped under their top-level
 * parent phrase, for the business unit, job and quantity passed in the arguments. onCreateDialog
 * reads the arguments and builds the list and the AlertDialog. A loader then queries the phrase
 * header URI with the current search text, and TagAdapter flattens each delivered cursor into
 * header and item rows, so typing only restarts that loader. Pull-to-refresh enqueues a diary
 * sync, and SyncEvent messages received between onStart and onStop drive the spinner and the
 * failure snackbar. Row holders write quantity–tag links through the shared NotifyingQueryHandler.
 */
package com.solbetor.hcssmobile.ixnotia

import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.clicks2.ActionClickDispatcher
import app.clicks2.ViewClickDispatcher
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import app.injection2.NetworkUtils
import app.diary.contract.DiaryContract
import app.data.AccountStoreProvider
import app.data.CursorLoaders
import app.ui.binding.LinearButtonsBinding
import app.ui.binding.SwipeListBinding
import events.SyncEvent
import app.filemanager.NotifyingQueryHandler
import app.filemanager.SimpleTextWatcher
import injection.DependencyInjector
import app.ui.binding.SimpleItemBinding
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.listeners3.ActionClickListener3
import app.listeners3.TagDeleteClickListener
import app.listeners3.TimeCardEntryWithCodes

open class TagDialog : DialogFragment(), LoaderManager.LoaderCallbacks<Cursor>,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * These ids are filled from the arguments in onCreateDialog and read later by onCreateLoader
     * and onRefresh; initLoader in onActivityCreated runs after onCreateDialog, so they are set by
     * then.
     */
    private var businessUnitId = 0L
    private var jobId = 0L
    private var quantityId = 0L
    private var isWeb = false
    /**
     * Null or empty means no filter; it is set on each keystroke and read when the loader is
     * recreated.
     */
    private var searchText: String? = null
    private lateinit var tagAdapter: TagAdapter
    lateinit var binding: SwipeListBinding
    /**
     * Created in onCreate, so it exists by the time onCreateDialog hands it to the adapter; its
     * target is the phrase URI.
     */
    lateinit var queryHandler: NotifyingQueryHandler
    @Inject
    lateinit var contentResolver: ContentResolver
    @Inject
    lateinit var tagLoaderFactory: CursorLoaders
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var preferencesManager: AccountStoreProvider
    /**
     * Serves as the snackbar action for both the offline case and the failed-sync case: it shows
     * the spinner again and retries the same refresh path.
     */
    private val retryListener = View.OnClickListener {
        binding.refreshLayout.isRefreshing = true
        onRefresh()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = SwipeListBinding.inflate(layoutInflater)

        // Arguments are required, but the individual keys are not checked; a missing key falls
        // back to the Bundle default of 0 or false.
        val bundle = arguments ?: throw IllegalArgumentException("TagDialog was initialized with no arguments.")
        businessUnitId = bundle.getLong(BUNDLE_KEY_BUSINESS_UNIT_ID)
        jobId = bundle.getLong(BUNDLE_KEY_JOB_ID)
        quantityId = bundle.getLong(BUNDLE_KEY_QUANTITY_ID)
        isWeb = bundle.getBoolean(BUNDLE_KEY_IS_WEB)
        val isHeavyJobOne = bundle.getBoolean(BUNDLE_KEY_IS_HEAVY_JOB_ONE)

        val context = this.context
        // context!! throws if the fragment is not attached. The adapter passes this fragment's
        // query handler and quantity id to every row holder it creates.
        tagAdapter = TagAdapter(context!!, queryHandler, quantityId, isHeavyJobOne)
        binding.itemList.setAdapter(tagAdapter)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        val dividerDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.itemList.addItemDecoration(dividerDecoration)

        // Each text change stores the term and restarts loader 0, so onCreateLoader builds a fresh
        // query with the new term instead of reusing the old loader.
        binding.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextValueChanged(value: String) {
                searchText = value
                loaderManager.restartLoader(0, null, this@TagDialog)
            }
        })

        // The title comes from the stored account preference, while the adapter above uses the
        // argument flag with a similar name.
        val isHeavyJob = preferencesManager.heavyJobStore.isHeavyJobOne
        val title = if (isHeavyJob) R.string.tag_select else R.string.note_phrase_select
        val alertDialog = AlertDialog.Builder(context).apply {
            setTitle(title)
            setView(binding.root)
            // A null listener still closes the dialog, because AlertDialog dismisses itself on a
            // button click.
            setPositiveButton(R.string.close, null)
        }.show()
        // Keeps the keyboard hidden when the dialog opens, and resizes the dialog when the
        // keyboard does appear, so the list stays above it.
        if (alertDialog.window != null) {
            alertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // getButton only returns the button after show(), which is why the colour is set here
        // rather than in the builder.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        return alertDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point onCreateDialog has already run, so the ids and the adapter that the loader
        // callbacks need are in place.
        loaderManager.initLoader(0, null, this)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that contentResolver is ready when onCreate
        // builds the query handler.
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        queryHandler = NotifyingQueryHandler(
            contentResolver, DiaryContract.NotePhraseColumns.phraseUri
        )
    }

    /**
     * Type is "" for web entries and "M" otherwise. Without search text the base selection is
     * used. With text, four LIKE arguments are added, one per searched column; for example "ab"
     * adds "%ab%" four times. In both cases quantityId leads the positional arguments, followed by
     * the business unit, the job and the type.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val selection: String
        val selectionArgs: Array<String>
        val type = if (isWeb) "" else "M"
        if (searchText.isNullOrEmpty()) {
            selection = TagQuery.selection
            selectionArgs = arrayOf(quantityId.toString(), businessUnitId.toString(), jobId.toString(), type)
        } else {
            selection = TagQuery.searchSelection
            selectionArgs = arrayOf(quantityId.toString(), businessUnitId.toString(), jobId.toString(), type, "%" + searchText + "%",
                "%" + searchText + "%", "%" + searchText + "%", "%" + searchText + "%")
        }
        return CursorLoaders.ContextCursorLoader(
            context,
            DiaryContract.NotePhraseColumns.phraseHeaderUri,
            TagQuery.projection,
            selection, selectionArgs, TagQuery.sortOrder
        )
    }

    /**
     * Each delivered cursor is read in full into a new list, and the adapter keeps no reference to
     * the cursor itself.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        tagAdapter.setCursor(data)
    }

    /**
     * Passing null yields an empty list, because the read loop is skipped.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        tagAdapter.setCursor(null)
    }

    override fun onStart() {
        super.onStart()
        // Matches the spinner to a sync that is already running, since a SYNC_STARTED event sent
        // while unregistered would have been missed.
        binding.refreshLayout.isRefreshing = DiarySyncWorker.syncRunning.get()
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.color_snackbar_action_text)
        binding.refreshLayout.setOnRefreshListener(this)
        // Registration is paired with unregister in onStop, so sync events reach the views only
        // while the dialog is started.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * Delivered on the main thread because every branch touches views. On failure a snackbar
     * offers a retry through retryListener; any other event value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        when (event) {
            SyncEvent.SYNC_STARTED -> binding.refreshLayout.isRefreshing = true
            SyncEvent.SYNC_SUCCEEDED -> binding.refreshLayout.isRefreshing = false
            SyncEvent.SYNC_FAILED -> {
                val snackbar = Snackbar.make(binding.refreshLayout, 2132019377, Snackbar.LENGTH_LONG)
                snackbar.setAction(2132019379, retryListener)
                snackbar.show()
                binding.refreshLayout.isRefreshing = false
            }
            else -> {
            }
        }
    }

    /**
     * When online, the spinner is left running and is cleared only by a later SyncEvent. When
     * offline, it stops at once and the snackbar offers a retry.
     */
    override fun onRefresh() {
        if (NetworkUtils.isOnline(requireContext())) {
            DiarySyncWorker.enqueueSync(
                requireContext(), businessUnitId, jobId
            )
        } else {
            binding.refreshLayout.isRefreshing = false
            val snackbar = Snackbar.make(binding.refreshLayout, 2132019378, Snackbar.LENGTH_LONG)
            snackbar.setAction(2132019379, retryListener)
            snackbar.show()
        }
    }

    /**
     * Turns the loader cursor into a flat list of header and child rows and binds each row to a
     * holder; the two colours are resolved once, at construction.
     */
    class TagAdapter(
        private val context: Context,
        private val queryHandler: NotifyingQueryHandler,
        private val quantityId: Long,
        private val isHeavyJob: Boolean
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val activeColor: Int = ContextCompat.getColor(context, R.color.colorAccent)
        private val inactiveColor: Int = ContextCompat.getColor(context, R.color.light_text)
        /**
         * Every assignment redraws the whole list; null means there is nothing to show.
         */
        private var items: ArrayList<TagItem>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val c = context
            return when (viewType) {
                VIEW_ITEM -> TagViewHolder(
                    LinearButtonsBinding.inflate(
                        LayoutInflater.from(c),
                        parent
                    ), queryHandler, quantityId, isHeavyJob
                )
                // The header holder's TextView is wired after construction, which is why
                // headerText is lateinit.
                VIEW_HEADER -> {
                    val binding = SimpleItemBinding.inflate(
                        LayoutInflater.from(c),
                        parent
                    )
                    TagHeaderViewHolder(binding.root as LinearLayout).apply {
                        headerText = binding.labelText as TextView
                    }
                }
                else -> throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }

        /**
         * Reads every row into entries first, then groups them. getColumnIndexOrThrow throws if
         * the projection lacks one of these columns.
         */
        fun setCursor(cursor: Cursor?) {
            val tagEntries = ArrayList<TimeCardEntryWithCodes>()
            cursor?.apply {
                // Rewinds so the loop starts at the first row even if this cursor was already read
                // by an earlier call.
                moveToPosition(-1)
                while (moveToNext()) {
                    val guid = getString(getColumnIndexOrThrow(TagQuery.GUID))
                    val code = getString(getColumnIndexOrThrow(TagQuery.CODE))
                    val description =
                        getString(getColumnIndexOrThrow(TagQuery.DESCRIPTION))
                    val sort = getString(getColumnIndexOrThrow(TagQuery.SORT))
                    val parentGuid =
                        getString(getColumnIndexOrThrow(TagQuery.PARENT_GUID))
                    val tagCount =
                        getInt(getColumnIndexOrThrow(TagQuery.TAG_COUNT))
                    tagEntries.add(
                        TimeCardEntryWithCodes(
                            guid,
                            code,
                            tagCount,
                            description,
                            sort,
                            parentGuid
                        )
                    )
                }
            }
            // Only top-level entries that have children are listed, each followed by its children.
            val tagItems = ArrayList<TagItem>()
            // Children are searched only after their parent's index. For example, A and B at the
            // top level, then a1 and a2 under A and b1 under B, yields A, a1, a2, B, b1. The
            // nested scan is quadratic in the row count.
            for (i in tagEntries.indices) {
                val entryWithCodes = tagEntries[i]
                if (entryWithCodes.parentGuid == "") {
                    var hasChannels = false
                    for (j in i + 1 until tagEntries.size) {
                        val child = tagEntries[j]
                        if (entryWithCodes.guid == child.parentGuid) {
                            // The header is added once, just before its first child.
                            if (!hasChannels) {
                                hasChannels = true
                                tagItems.add(entryWithCodes)
                            }
                            tagItems.add(child)
                        }
                    }
                }
            }
            items = tagItems
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Called only for positions below getItemCount, so items is non-null here. An empty
         * ParentGUID marks a header.
         */
        override fun getItemViewType(position: Int): Int {
            return if (items!![position].parentGuid != "") {
                VIEW_ITEM
            } else {
                VIEW_HEADER
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = items!![position]
            // The cast matches the holder because getItemViewType used the same empty-ParentGUID
            // test.
            if (entry.parentGuid == "") {
                (holder as TagHeaderViewHolder).headerText.text =
                    String.format(Locale.getDefault(), "%1\$s - %2\$s", entry.code, entry.description)
            } else {
                val tagViewHolder = holder as TagViewHolder
                tagViewHolder.labelText.text =
                    String.format(Locale.getDefault(), "%1\$s - %2\$s", entry.code, entry.description)
                tagViewHolder.tagGuid = entry.guid
                val tagCount: Int = entry.tagCount
                tagViewHolder.tagCount = tagCount
                // tagCount picks how the row looks. At 0 the action button shows in the inactive
                // colour, and at 1 in the accent colour. At 2 or more the button is hidden and the
                // count container shows instead; for example, 3 displays "3".
                tagViewHolder.actionButton.setVisibility(if (tagCount < 2) View.VISIBLE else View.GONE)
                tagViewHolder.actionButton
                    .setColorFilter(if (tagCount == 0) inactiveColor else activeColor)
                tagViewHolder.tagsContainer.setVisibility(if (tagCount < 2) View.GONE else View.VISIBLE)
                tagViewHolder.countText.text = tagCount.toString()
            }
        }

        /**
         * These are the values getItemViewType returns and onCreateViewHolder switches on.
         */
        companion object {
            const val VIEW_ITEM = 1
            const val VIEW_HEADER = 0
        }
    }

    /**
     * Column names, selections and sort order for the phrase query. Cursor columns come back
     * without the table prefix, so setCursor reads bare names such as Code while the projection
     * names the table.
     */
    object TagQuery {
        const val TAG_COUNT = "tag_count"
        const val GUID = "GUID"
        val projection = arrayOf("NoteIndex_Phrases.GUID",
            "NoteIndex_Phrases.Code",
            "NoteIndex_Phrases.Description",
            "NoteIndex_Phrases.Sort",
            "NoteIndex_Phrases.ParentGUID", TAG_COUNT)
        const val CODE = "Code"
        const val DESCRIPTION = "Description"
        const val SORT = "Sort"
        const val PARENT_GUID = "ParentGUID"
        /**
         * A job matches either the given id or -1, and only active phrases of the requested type
         * are returned.
         */
        const val selection = "NoteIndex_Phrases.BusinessUnitID=? AND " +
                "(NoteIndex_Phrases.JobID=? OR" +
                " NoteIndex_Phrases.JobID=-1) AND " +
                "NoteIndex_Phrases.Type=? AND " +
                "NoteIndex_Phrases.IsActive=1"
        /**
         * The trailing ParentGUID='' term lets every top-level phrase pass the search, so matching
         * children can still be grouped under their header.
         */
        const val searchSelection = selection + " AND (" +
                "NoteIndex_Phrases.Code LIKE ? OR " +
                "NoteIndex_Phrases.Description LIKE ? OR " +
                "joined_note_index_phrase.Code LIKE ? OR " +
                "joined_note_index_phrase.Description LIKE ? OR " +
                "NoteIndex_Phrases.ParentGUID='')"
        /**
         * ParentGUID comes first so that rows with an empty parent sort ahead of their children,
         * which the forward scan in setCursor relies on; within that, rows are ordered by Sort,
         * then Code.
         */
        const val sortOrder = "NoteIndex_Phrases.ParentGUID, " +
                "NoteIndex_Phrases.Sort, " +
                "NoteIndex_Phrases.Code"
    }

    abstract class TagItem {
        abstract val guid: String
        abstract val code: String
        abstract val description: String
        abstract val sort: String
        abstract val parentGuid: String
        abstract val tagCount: Int
    }

    /**
     * Holds one child phrase row. tagGuid and tagCount are overwritten on each bind, and every
     * click listener here receives this holder.
     */
    class TagViewHolder(
        binding: LinearButtonsBinding,
        @JvmField val queryHandler: NotifyingQueryHandler,
        @JvmField val quantityId: Long,
        isHeavyJob: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var tagGuid: String? = null
        @JvmField
        var tagCount: Int = 0
        val tagsContainer: LinearLayout
        val labelText: TextView
        val countText: TextView
        val actionButton: AppCompatImageButton

        init {
            tagsContainer = binding.container
            labelText = binding.textSecond
            countText = binding.textFirst
            actionButton = binding.closeButton
            actionButton.setOnClickListener(ActionClickDispatcher(this, 4))
            binding.primaryButton.setOnClickListener(ViewClickDispatcher(this, 4))
            labelText.setOnClickListener(
                TagDeleteClickListener(this, isHeavyJob)
            )
            binding.actionButton.setOnClickListener(
                ActionClickListener3(this, 0)
            )
            // The secondary action button always shows the remove icon with a matching
            // accessibility label.
            binding.actionButton.setImageResource(R.drawable.material_remove_word)
            binding.actionButton.contentDescription = binding.root.context.getString(R.string.remove)
        }

        /**
         * Links this row's phrase to the dialog's quantity by an asynchronous insert with token 1.
         * tagGuid is null until the holder has been bound.
         */
        fun insertTag() {
            val values = ContentValues()
            values.put("quantity_id", quantityId)
            values.put("tag_guid", tagGuid)
            queryHandler.startInsert(
                1, null,
                CyroLiaContract.QuantityTagUris.quantityTagUri, values
            )
        }
    }

    class TagHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var headerText: TextView
    }

    /**
     * Argument keys read in onCreateDialog; the caller sets them in the fragment's arguments.
     */
    companion object {
        const val BUNDLE_KEY_BUSINESS_UNIT_ID = "args_business_unit_id"
        const val BUNDLE_KEY_JOB_ID = "args_job_id"
        const val BUNDLE_KEY_QUANTITY_ID = "args_quantity_id"
        const val BUNDLE_KEY_IS_WEB = "args_is_web"
        const val BUNDLE_KEY_IS_HEAVY_JOB_ONE = "args_is_heavy_job_one"
    }
}
