/*
 * Hosts a two-tab pager of job hazard analyses, a library tab and a sent tab, under a toolbar. On
 * each user's first launch it starts a JHA template refresh, or warns when offline. One menu item
 * opens SelectSentJhaDialog, whose chosen ids come back through onItemsSelected to build a new
 * meeting linked to those JHAs and open it. Another menu item starts a manual template sync.
 * Between onStart and onStop the activity listens on the event bus and shows toasts for sync
 * progress.
 */
package com.solbetor.hcssmobile.safety.jha.selection

import app.clicks.AccountSettings
import app.clicks.ActionClickListener
import app.clicks.ChannelDialogHandler
import app.clicks.ClickActionHandler
import app.clicks.ClickActionRouter
import app.clicks.ClickHandler
import app.clicks.SelectClickListener
import app.clicks.SwitchClickListener
import app.jha.JhaManager
import app.injection2.NetworkUtils
import app.model3.JhaRecordLink
import app.model3.Meeting
import events.SyncEvent
import app.ui.binding.SwitchableContainerBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

import androidx.activity.viewModels

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.dialogs.SelectSentJhaDialog
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.safety.jha.JobHazardAnalysesPagerAdapter
import com.solbetor.hcssmobile.service.refreshservices.BackgroundRefreshService

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate
import java.util.UUID

import javax.inject.Inject

import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class JhaSelectionActivity : Hilt_JhaSelectionActivity(), SelectSentJhaDialog.Listener {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Supplies the DAO, the account and job ids, and the items LiveData used below.
     */
    private val viewModel by viewModels<AccountSettings>()
    lateinit var binding: SwitchableContainerBinding

    @JvmField
    var adapterHolder: JhaManager? = null
    /**
     * Holds the make-from-sent menu item found in onCreateOptionsMenu; it is null until the menu
     * is built.
     */
    var syncMenuItem: MenuItem? = null

    /**
     * Injected by Hilt; registered only between onStart and onStop.
     */
    @Inject lateinit var bus: EventBus

    // Creates a meeting linked to the selected sent JHAs and opens it
    override fun onItemsSelected(ids: List<Long>) {
        val settings = viewModel
        // A fresh random GUID is made on each call, so repeated selections create separate
        // meetings.
        val meetingGuid = UUID.randomUUID().toString()
        val dao = settings.dao
        // The current meeting type may be null, which leaves the meeting without a type GUID.
        val meetingType = dao.getCurrentMeetingType()
        val meetingId = dao.insertMeeting(
            Meeting(
                guid = meetingGuid,
                businessUnitId = settings.accountId,
                jobId = settings.jobId,
                meetingTypeGuid = meetingType?.guid,
                date = LocalDate.now().toString(),
                hour = null,
                minute = null,
                isScheduled = false,
                isScheduledForJob = false,
                scheduleGuid = null,
                hasStarted = true,
                note = null
            )
        )
        // One link row is inserted per chosen id, each pointing at the row id insertMeeting
        // returned. An empty list yields a meeting with no links.
        for (id in ids) {
            dao.insertJhaRecordLink(JhaRecordLink(meetingId, id))
        }
        val intent = Intent(this, MeetingDetailActivity::class.java)
        // The detail screen receives the new meeting's row id, not its GUID.
        intent.putExtra("extra_meeting_id", meetingId)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = SwitchableContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding's generic views are cast to concrete types here and below, so a layout with
        // different view types fails with ClassCastException.
        setSupportActionBar(binding.first as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (binding.second as ViewPager).adapter =  JobHazardAnalysesPagerAdapter(
           supportFragmentManager,
           1,
        ).also { adapter ->
            adapter.titles = arrayOf(
                getString(R.string.library),
                getString(R.string.title_sent),
            )
        }

        (binding.third as TabLayout).setupWithViewPager(binding.second as ViewPager)

        val sharedPrefs = getSharedPreferences(
            getString(R.string.preference_file_key),
            MODE_PRIVATE
        )
        val accountUser: AccountUser = AccountUser.fromContext(this)
        // The user GUID is part of the key, so each account on the device gets its own
        // first-launch flag.
        val key = "first_launch${accountUser.userGuid}"
        // The default of true treats a user with no stored flag as launching for the first time.
        if(sharedPrefs.getBoolean(key, true)){
            if (NetworkUtils.isConnected(this)){
                BackgroundRefreshService.start(this, BackgroundRefreshService.Type.JHA_TEMPLATES)
            }else{
                val message = getString(R.string.cannot_sync_jha)
                val builder = AlertDialog.Builder(this)
                builder.setMessage(message)
                builder.setTitle("")
                builder.setPositiveButton(android.R.string.ok, null)
                builder.create().show()
            }
            // The flag is cleared whether or not the refresh started. An offline first launch
            // therefore warns once, and later syncs depend on the menu item.
            sharedPrefs.edit().putBoolean(key, false).apply()
        }

        (binding.first as Toolbar).setNavigationOnClickListener(ClickHandler(this, 0))
        binding.fourth.setOnClickListener(ClickActionHandler(this, 0))
        binding.title.setOnClickListener(ClickActionRouter(this, 0))
        binding.fifth.setOnClickListener(SelectClickListener(this, 0))
        binding.sixth.setOnClickListener(SwitchClickListener(this, 0))
        binding.seventh.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.spinner_menu, menu)
        syncMenuItem = menu?.findItem(R.id.job_picker_menu_make_from_sent)
        // Observation starts here, after syncMenuItem is looked up, and is tied to this activity's
        // lifecycle.
        viewModel.items.observe(this, ChannelDialogHandler(this, 0))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.job_picker_menu_make_from_sent -> {
                SelectSentJhaDialog().apply {
                    // Title and positive button go in as string resource ids. Chosen ids come back
                    // through onItemsSelected, which this activity implements as the dialog's
                    // Listener.
                    arguments = Bundle().apply {
                        putInt("extra_title", R.string.menu_create_jha_from_sent)
                        putInt("extra_positive_button", R.string.next)
                    }
                }.show(supportFragmentManager, null)
                true
            }
            // Uses the same connectivity check and offline dialog as the first-launch path, but
            // runs on every tap.
            R.id.job_picker_menu_sync_jhas -> {
                if (NetworkUtils.isConnected(this)){
                    BackgroundRefreshService.start(this, BackgroundRefreshService.Type.JHA_TEMPLATES)
                }else{
                    val message = getString(R.string.cannot_sync_jha)
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(message)
                    builder.setTitle("")
                    builder.setPositiveButton(android.R.string.ok, null)
                    builder.create().show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so sync events reach this activity only while it is
        // started.
        bus.register(this)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    /**
     * MAIN thread mode delivers events on the UI thread, which Toast needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent?) {
        // A null or any other SyncEvent value throws IllegalArgumentException.
        when (event) {
            SyncEvent.SYNC_STARTED -> Toast.makeText(this, R.string.sync_started, Toast.LENGTH_SHORT).show()
            SyncEvent.SYNC_SUCCEEDED -> Toast.makeText(this, R.string.sync_success, Toast.LENGTH_SHORT).show()
            SyncEvent.SYNC_FAILED -> Toast.makeText(this, R.string.sync_fail, Toast.LENGTH_SHORT).show()
            else -> throw IllegalArgumentException("Unknown event type: $event")
        }
    }

}
