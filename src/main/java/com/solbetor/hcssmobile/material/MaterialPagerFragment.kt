/*
 * Shows material entries one per page in a ViewPager and keeps the selected entry id in step
 * between the pager and the host activity. It also handles the options menu actions that delete
 * the selected entry or send the current day's entries. onAttach injects dependencies and requires
 * the host to implement OnMaterialSelectedListener. onCreate builds the adapter before
 * onCreateView attaches it to the pager. A swipe runs onPageSelected, which reports the page's
 * entry id to the host, while selectEntry works the other way and moves the pager to an entry
 * chosen elsewhere. The id -1 means nothing is selected, which shows the empty text instead of the
 * pager.
 */
package com.solbetor.hcssmobile.material

import account.AccountUtils
import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.filemanager.jodaDateToEpochMillis
import app.material.ui.MaterialInsertClickListener
import app.model3.TransmissionType
import app.model3.Transmission
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.material.work.MaterialSyncWorker
import com.solbetor.hcssmobile.views.SlidingTabLayout
import databinding.MaterialPagerBinding
import org.greenrobot.eventbus.EventBus
import injection.DependencyInjector
import androidx.viewbinding.ViewBindings
import model.MaterialEntry
import java.util.Locale
import sync.SyncStatus3

/**
 * Implements OnPageChangeListener so that onCreateView can register the fragment on its own pager;
 * only onPageSelected does any work.
 */
open class MaterialPagerFragment : Fragment(), ViewPager.OnPageChangeListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so updateEmptyState, selectEntry and the
     * menu actions dereference it and must only run while the view exists.
     */
    var binding: MaterialPagerBinding? = null

    /**
     * Receives SyncStatus3.SYNC_QUEUED when the send action queues entries.
     */
    var syncStateTracker: EventBus? = null

    var repository: DatabaseManager? = null

    var sessionProvider: AccountStoreProvider? = null

    var analytics: FirebaseAnalytics? = null

    /**
     * Used only by the delete action; the send action queries through the context's resolver
     * instead.
     */
    var contentResolver: ContentResolver? = null
    /**
     * -1 means no entry is selected; any other value is an entry id, even one missing from the
     * adapter's list.
     */
    var selectedEntryId: Long = -1
    /**
     * The host activity, taken by the cast in onAttach.
     */
    var listener: OnMaterialSelectedListener? = null
    var pagerAdapter: MaterialPagerAdapter? = null

    /**
     * Bound to the pager in onCreateView only if it is already non-null at that point.
     */
    var tabLayout: SlidingTabLayout? = null

    /**
     * A callback interface that all activities containing this fragment must
     * implement. This mechanism allows activities to be notified of item
     * selections.
     */
    interface OnMaterialSelectedListener {
        /**
         * Callback for when an item has been selected.
         */
        public fun onMaterialSelected(entryId: Long)
    }

    /**
     * Needs binding to be non-null, so it can only be called between onCreateView and
     * onDestroyView.
     */
    fun updateEmptyState(entryId: Long) {
        if (entryId == -1L) {
            binding!!.emptyText.visibility = View.VISIBLE
            binding!!.pager.visibility = View.GONE
        } else {
            binding!!.emptyText.visibility = View.GONE
            binding!!.pager.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the id, then scrolls to the matching page. Example: entries with ids [5, 9, 12] and
     * entryId 9 give position 1. entryId 7 is not in the list, so the pager goes to page 0 while
     * selectedEntryId stays 7. For any id other than -1, pagerAdapter.entries must be non-null.
     */
    fun selectEntry(entryId: Long) {
        selectedEntryId = entryId
        updateEmptyState(entryId)
        if (entryId != -1L) {
            val pager = binding!!.pager
            val entries = pagerAdapter!!.entries!!
            // Page of the selected entry, the first page if it is not in the list
            var position = 0
            for (i in entries.indices) {
                if (selectedEntryId == entries[i].entryId) {
                    position = i
                    break
                }
            }
            // When the page actually changes, the pager calls onPageSelected, which passes that
            // page's id on to the host listener.
            pager.setCurrentItem(position, true)
        }
    }

    /**
     * Dependencies are injected before super. A host that does not implement the listener makes
     * attachment fail with a message that names the context.
     */
    override fun onAttach(context: Context) {
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
        try {
            listener = context as OnMaterialSelectedListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString()
                        + " must implement OnMaterialSelectedListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than in onCreateView, so the same adapter and its entries
        // survive a recreation of the view.
        pagerAdapter = MaterialPagerAdapter(fragmentManager!!, 0)
        analytics = FirebaseAnalytics.getInstance(context!!)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.material, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.material_pager, null, false)
        // missingId always holds the id of the next required view to look up, so the exception
        // below names the first view that is absent.
        var missingId = 2131429229
        val emptyText = ViewBindings.findChildViewById(rootView, R.id.material_empty_text) as TextView?
        if (emptyText != null) {
            missingId = 2131429230
            val pager = ViewBindings.findChildViewById(rootView, R.id.material_pager) as ViewPager?
            if (pager != null) {
                binding = MaterialPagerBinding(rootView as LinearLayout, emptyText, pager)
                pager.adapter = pagerAdapter
                // Keeps up to seven pages on each side of the current one alive, so nearby detail
                // fragments are not rebuilt during swipes.
                binding!!.pager.offscreenPageLimit = 7
                if (tabLayout != null) {
                    tabLayout!!.setViewPager(binding!!.pager)
                }
                setHasOptionsMenu(true)
                binding!!.pager.addOnPageChangeListener(this)
                // Reapplies the empty state for the id kept in selectedEntryId, which survives
                // view recreation.
                updateEmptyState(selectedEntryId)
                return binding!!.root
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; any binding access before the next
        // onCreateView throws.
        binding = null
    }

    /**
     * The delete and send branches always return true, even when they end up doing nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val config = sessionProvider!!.configStore
        return when (item.itemId) {
            R.id.action_delete -> {
                if (selectedEntryId != -1L) {
                    val entryId: Long = selectedEntryId
                    val uri = ContentUris.withAppendedId(
                        MaterialContract.MaterialEntryContract.contentUri,
                        entryId
                    )
                    // Reads only the sync stamp first, to decide whether the entry may be deleted
                    // at all.
                    var cursor = contentResolver!!.query(
                        uri, arrayOf("last_sync_time_stamp"), null, null,
                        null
                    )
                    // If the row no longer exists, the first move fails and the action does
                    // nothing.
                    if (cursor != null && cursor.moveToFirst()) {
                        val lastSyncTimeStamp = cursor.getLong(0)
                        cursor.close()
                        // An entry that has been synced at least once (stamp > 0) is refused. Only
                        // entries that were never synced are deleted.
                        if (lastSyncTimeStamp > 0) {
                            Snackbar.make(binding!!.root, R.string.sync_status_cant_delete, Snackbar.LENGTH_SHORT).show()
                        } else {
                            // Keep a copy of the row so that the deletion can be undone
                            val materialBackup = ContentValues()
                            // Each value is read as a string in the order of
                            // MaterialColumns.columns, so index i of the cursor matches
                            // columns[i].
                            val columns = MaterialColumns.columns
                            cursor = contentResolver!!.query(
                                uri, columns, null, null,
                                null
                            )
                            cursor!!.moveToFirst()
                            for (i in columns.indices) {
                                materialBackup.put(
                                    columns[i],
                                    cursor.getString(i)
                                )
                            }
                            cursor.close()
                            // The delete runs only after the backup is complete, so undo can
                            // restore every listed column.
                            contentResolver!!.delete(uri, null, null)
                            val pager: View = binding!!.pager
                            val snackbar = Snackbar.make(
                                pager, pager.resources.getText(R.string.message_item_deleted),
                                Snackbar.LENGTH_LONG
                            )
                            // Undo passes the row's uri and the backup to
                            // MaterialInsertClickListener.
                            snackbar.setAction(
                                R.string.action_undo,
                                MaterialInsertClickListener(this@MaterialPagerFragment, uri, materialBackup)
                            )
                            snackbar.show()
                        }
                    }
                }
                true
            }
            R.id.action_send_items -> {
                val number: Int
                val jobId: Long = config.getCurrentJobFor(context)
                // Counts the rows for the configured date and job whose last edit is newer than
                // their last sync. Example: edit stamp 200 and sync stamp 100 is counted; equal
                // stamps are not counted.
                val cursor = context!!.contentResolver.query(
                    MaterialContract.MaterialEntryContract.contentUri, arrayOf("COUNT(*)"),
                    "date=? AND job_id=? AND last_edit_time_stamp>last_sync_time_stamp",
                    arrayOf(config.getCurrentJodaDate().toString(), jobId.toString()), null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    number = cursor.getInt(0)
                    cursor.close()
                } else {
                    number = 0
                }
                // With nothing pending, the action only shows a message and queues nothing.
                if (number == 0) {
                    Snackbar.make(binding!!.root, R.string.all_entries_sent, Snackbar.LENGTH_SHORT).show()
                } else {
                    analytics!!.logEvent("send_materials", null)
                    syncStateTracker!!.post(SyncStatus3.SYNC_QUEUED)
                    val sendConfig = sessionProvider!!.configStore
                    val date: String = sendConfig.getCurrentJodaDate().toString()
                    val sendJobId: Long = sendConfig.getCurrentJobFor(context)
                    val values = ContentValues()
                    // Flags every row of the day and job that is not already flagged; rows flagged
                    // earlier are left as they are.
                    values.put("ready_to_send", true)
                    context!!.contentResolver.update(
                        MaterialContract.MaterialEntryContract.contentUri,
                        values,
                        "date=? AND job_id=? AND ready_to_send=0",
                        arrayOf(date, sendJobId.toString())
                    )
                    MaterialSyncWorker.Scheduler.enqueueExpedited(
                        requireContext(),
                        null,
                        true
                    )
                    // For each entry that findByIdAndType returns for the job and date, a MATERIAL
                    // transmission carrying the day's epoch millis is written through
                    // updateConfig. An entry without an _id is written with -1.
                    val account: Account? = AccountUtils.getAccount(context)
                    // Queue a material transmission for every entry of the day
                    @Suppress("UNCHECKED_CAST")
                    for (entry in repository!!.getDatabase(account)
                        .safetyDao().findByIdAndType(sendJobId, date) as ArrayList<app.model3.MaterialEntry>) {
                        val transmission = Transmission(
                            entry._id ?: -1L, TransmissionType.MATERIAL,
                            sendConfig.getCurrentJodaDate().jodaDateToEpochMillis(), sendJobId
                        )
                        repository!!.getDatabase(account).transmissionDao()
                            .updateConfig(transmission)
                    }
                    Snackbar.make(binding!!.root, R.string.items_queued_for_send, Snackbar.LENGTH_SHORT).show()
                }
                true
            }
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Reports the entry id of the newly shown page, so the host learns about swipes as well as
     * about selectEntry jumps.
     */
    override fun onPageSelected(position: Int) {
        listener!!.onMaterialSelected(
            pagerAdapter!!.getItemId(position)
        )
    }

    /**
     * The order of these names sets the cursor indices in the delete backup loop, so a reorder
     * changes nothing else there.
     */
    interface MaterialColumns {
        companion object {
            val columns: Array<String> = arrayOf(
                "_id",
                "job_id",
                "date",
                "cost_code_id",
                "material_template_id",
                "vendor_id",
                "cost_code_tag_guid",
                "received",
                "installed",
                "t_and_m",
                "loads",
                "note",
                "purchase_order",
                "reference_number",
                "on_site",
                "number_of_people",
                "on_site_hours",
                "stamp",
                "revision"
            )
        }
    }

    /**
     * Builds one MaterialDetailFragment per entry and passes the entry id under "args_entry_id".
     */
    class MaterialPagerAdapter(manager: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(manager, behavior) {
        var entries: ArrayList<MaterialEntry>? = null
        /**
         * FragmentPagerAdapter calls this only when no fragment is cached under the item id.
         */
        override fun getItem(position: Int): Fragment {
            val entryId: Long = getItemId(position)
            val fragment: Fragment = MaterialDetailFragment()
            val bundle = Bundle()
            bundle.putLong("args_entry_id", entryId)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Because the entry id serves as the item id, cached fragments are tagged by entry rather
         * than by index, so a page stays with its entry when the list order changes.
         */
        override fun getItemId(position: Int): Long {
            return entries!![position].entryId
        }

        override fun getCount(): Int {
            return if (entries == null) 0 else entries!!.size
        }

        /**
         * Returns the entry's current index, or -2 (PagerAdapter.POSITION_NONE) when the entry has
         * left the list, so that notifyDataSetChanged moves or removes the page.
         */
        override fun getItemPosition(item: Any): Int {
            val f = item as MaterialDetailFragment
            val entryId: Long = f.entryId
            for (i in entries!!.indices) {
                if (entries!![i].entryId == entryId) {
                    return i
                }
            }
            return -2
        }

        /**
         * Example: description "Gravel" and code "G12" give the title "Gravel - G12".
         */
        override fun getPageTitle(position: Int): CharSequence? {
            val entry: MaterialEntry = entries!![position]
            return String.format(
                Locale.getDefault(),
                "%1\$s - %2\$s",
                entry.materialDescription, entry.materialCode
            )
        }
    }
}
