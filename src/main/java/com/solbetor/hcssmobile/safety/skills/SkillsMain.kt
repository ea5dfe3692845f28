/*
 * Shows the current job's employee skills in an expandable list that can be sorted by employee or
 * by skill and narrowed with a search bar. Every change of order, search text, resume or
 * successful sync goes through applyFilter, which re-sorts the view model's list only when the
 * order changes, filters a copy by text, hands the result to the adapter and expands every group.
 * The adapter's sortOrder and the search view's query hold the screen state that onResume,
 * onSaveInstanceState and the sync handler read back. EventBus delivers job and sync events to
 * this screen between onStart and onStop.
 */
package com.solbetor.hcssmobile.safety.skills

import android.app.AlertDialog
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.SearchView
import android.widget.Toast
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.safety.skills.SkillsAdapter.SortOrder
import app.dao.EquipmentDao
import events.SettingEvent
import events.SyncEvent
import items.EmployeeSkillItem
import app.mapping.EmptyDialogClickListener
import app.mapping.NoOpClickListener
import app.mapping.SkillsMainBaseActivity
import app.mapping.SkillsMainRefreshClickListener
import app.model3.EmployeeSkill
import app.injection2.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.data.AccountStoreProvider

/**
 * Implements both SearchView listener interfaces so typing, submitting and closing the search bar
 * all call back into this activity.
 */
class SkillsMain : SkillsMainBaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    lateinit var adapter: SkillsAdapter
    lateinit var searchView: SearchView
    lateinit var eventBus: EventBus
    lateinit var preferencesManager: AccountStoreProvider
    lateinit var jobRepository: EquipmentDao
    lateinit var skillsViewModel: SkillsViewModel
    lateinit var expandableListView: ExpandableListView

    /**
     * Wires the add button and colors the two sort buttons so the one matching orderBy shows the
     * inverted selected colors. Each sort button's click repeats that coloring, empties the search
     * text and re-filters. It runs from both onCreate and onResume, so the click listeners are
     * replaced each time.
     */
    fun setupSortButtons(orderBy: SortOrder) {
        val addButton = findViewById<Button>(R.id.skills_add_button)
        val sortEmployeeButton = findViewById<Button>(R.id.sort_employee_button)
        val sortSkillButton = findViewById<Button>(R.id.sort_skill_button)
        val selectedColor = resources.getColor(R.color.cloud_DC)
        val unselectedColor = resources.getColor(R.color.water_white)

        addButton.setOnClickListener {
            val intent = Intent()
            searchView.clearFocus()
            intent.setClass(this@SkillsMain.applicationContext, SkillsAddUpdate::class.java)
            startActivity(intent)
        }

        when (orderBy) {
            SortOrder.BY_EMPLOYEE -> {
                sortEmployeeButton.setBackgroundColor(selectedColor)
                sortEmployeeButton.setTextColor(unselectedColor)
                sortSkillButton.setBackgroundColor(unselectedColor)
                sortSkillButton.setTextColor(selectedColor)
            }
            else -> {
                sortSkillButton.setBackgroundColor(selectedColor)
                sortSkillButton.setTextColor(unselectedColor)
                sortEmployeeButton.setBackgroundColor(unselectedColor)
                sortEmployeeButton.setTextColor(selectedColor)
            }
        }
        sortEmployeeButton.setOnClickListener {
            sortEmployeeButton.setBackgroundColor(selectedColor)
            sortEmployeeButton.setTextColor(unselectedColor)
            sortSkillButton.setBackgroundColor(unselectedColor)
            sortSkillButton.setTextColor(selectedColor)
            // The search text is cleared before re-filtering, so a newly chosen order is always
            // shown unfiltered, and applyFilter gets the empty string directly instead of reading
            // the query back.
            searchView.setQuery("", false)
            applyFilter(SortOrder.BY_EMPLOYEE, "")
        }
        sortSkillButton.setOnClickListener {
            sortSkillButton.setBackgroundColor(selectedColor)
            sortSkillButton.setTextColor(unselectedColor)
            sortEmployeeButton.setBackgroundColor(unselectedColor)
            sortEmployeeButton.setTextColor(selectedColor)
            searchView.setQuery("", false)
            applyFilter(SortOrder.BY_SKILL, "")
        }
    }

    /**
     * For example, with BY_SKILL already set and searchString "wel", the cached sorted list is
     * reused and only items whose skill name, skill description, employee code or employee
     * description contain "wel", ignoring case, reach the adapter.
     */
    fun applyFilter(orderBy: SkillsAdapter.SortOrder, searchString: String) {
        // filteredItems is re-sorted only when the order changes and always holds the full sorted
        // list, never the search result, which is built in a separate copy below.
        if (orderBy != skillsViewModel.orderBy) {
            skillsViewModel.orderBy = orderBy
            skillsViewModel.filteredItems = skillsViewModel.sortItems()
        }
        // An empty search string passes the whole sorted list through without copying it.
        val items = if (searchString.length == 0) {
            skillsViewModel.filteredItems
        } else {
            val filteredList = ArrayList<EmployeeSkillItem>()
            for (item in skillsViewModel.filteredItems) {
                val fields = listOf(
                    item.skillItem.name,
                    item.skillItem.description,
                    item.employee?.code,
                    item.employee?.description
                )
                // An item matches if any single field contains the text; null fields, such as
                // those of an item with no employee, are skipped.
                val match = fields.any {
                    it != null && it.contains(searchString, true)
                }
                if (match) {
                    filteredList.add(item)
                }
            }
            filteredList
        }
        // Items and order are both set before the notify call, so the redraw uses the new data and
        // the new grouping together.
        adapter.items = items
        adapter.sortOrder = orderBy
        adapter.notifyDataSetChanged()

        // Runs after the data change, so the group count read here comes from the items just set,
        // and every group opens without a tap.
        for (i in 0 until adapter.groups.size) {
            expandableListView.expandGroup(i)
        }

        // A new listener replaces the previous one on each call. A child tap opens SkillsDetail
        // for the tapped item's employee, and returning true marks the click as handled.
        expandableListView.setOnChildClickListener(
            object : ExpandableListView.OnChildClickListener {
                override fun onChildClick(
                    parent: ExpandableListView,
                    v: View,
                    groupPosition: Int,
                    childPosition: Int,
                    id: Long
                ): Boolean {

                    val currentItem = adapter.getChild(groupPosition, childPosition)
                    val employeeSkill: EmployeeSkill = currentItem.toEmployeeSkill()
                    val skillsDetailIntent = Intent()
                    skillsDetailIntent.putExtra("EmployeeId", employeeSkill.employeeId)
                    skillsDetailIntent.setClass(
                        this@SkillsMain.applicationContext,
                        SkillsDetail::class.java
                    )
                    startActivity(skillsDetailIntent)
                    return true
                }
            })
    }

    /**
     * Closing the search bar shows the full list in the current order; returning false leaves
     * SearchView's default close behavior in place.
     */
    override fun onClose(): Boolean {
        applyFilter(adapter.sortOrder, "")

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_skills_main)
        val actionBar = supportActionBar
        // Defaults to employee order and is replaced by the saved order when the activity is
        // recreated.
        var orderBy = SortOrder.BY_EMPLOYEE
        if (actionBar != null) {
            // The title shows the current job's code; the !! throws if no entity exists for the
            // current job id.
            val equipment = jobRepository.getCodedEntity(preferencesManager.getConfigStore().getCurrentJobFor(this))!!
            actionBar.setTitle(getString(R.string.skills_screen_title) + " - " + equipment.code)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // Starts empty and is filled by applyFilter at the end of onCreate; it must exist before
        // the search callbacks, which read adapter.sortOrder.
        adapter = SkillsAdapter(this, ArrayList(), orderBy)

        expandableListView = findViewById<ExpandableListView>(R.id.skills_exp_list_view)
        expandableListView.setAdapter(adapter)

        val searchManager =
            getSystemService(android.content.Context.SEARCH_SERVICE) as SearchManager
        searchView = findViewById<SearchView>(R.id.skills_search_bar)
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.componentName))
        // Expands the search field at once instead of showing only the search icon.
        searchView.setIconified(false)
        searchView.setOnQueryTextListener(this)
        searchView.setOnCloseListener(this)
        val searchString: String
        if (savedInstanceState != null) {
            // Restores the ordinal written by onSaveInstanceState, so the enum's constant order
            // must stay the same between save and restore.
            orderBy = SortOrder.values()[savedInstanceState.getInt("orderBy")]
            // The !! holds because onSaveInstanceState always writes this key.
            searchString = savedInstanceState.getString("searchString")!!
        } else {
            searchString = ""
        }

        applyFilter(orderBy, searchString)
        setupSortButtons(orderBy)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_skill_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home acts as back. Refresh first drops search focus, then either asks before overwriting
     * local data when a network is available or shows a network-unavailable message. Change job
     * opens JobSelectionDialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.action_refresh_skills) {
            searchView.clearFocus()
            if (NetworkUtils.isNetworkAvailable(this)) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.overwrite_local_data_question)
                builder.setPositiveButton(
                    resources.getString(R.string.dialog_overwrite), SkillsMainRefreshClickListener(this)
                )
                builder.setNegativeButton(resources.getString(R.string.cancel), NoOpClickListener())
                builder.create().show()
            } else {
                val message = getString(R.string.network_is_not_available)
                val dialog = AlertDialog.Builder(this).create()
                dialog.setButton(getString(R.string.ok), EmptyDialogClickListener())
                dialog.setTitle("")
                dialog.setMessage(message)
                dialog.show()
            }
        } else if (id == R.id.action_change_job) {
            searchView.clearFocus()
            val jobSelectionDialog = JobSelectionDialog()
            jobSelectionDialog.show(supportFragmentManager, null)
        }
        // The superclass result is returned for every item, including the ones handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Filters on every keystroke while keeping the current order; false lets SearchView carry on
     * with its own handling.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        applyFilter(adapter.sortOrder, newText)
        return false
    }

    /**
     * Applies the same filter on submit; returning false lets SearchView perform its default
     * submit action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        applyFilter(adapter.sortOrder, query)
        return false
    }

    /**
     * Re-applies the adapter's order and the current query, and re-colors the sort buttons to
     * match, each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val orderBy = adapter.sortOrder
        applyFilter(orderBy, searchView.query.toString())
        setupSortButtons(orderBy)
    }

    /**
     * Saves the order as its ordinal plus the query text, which onCreate reads back when the
     * activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("orderBy", adapter.sortOrder.ordinal)
        outState.putString("searchString", searchView.query.toString())
    }

    /**
     * On a job change, re-reads the current job and rewrites the title only when that job's name
     * is non-empty; the home-button settings are applied either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingChangedEvent(event: SettingEvent) {
        when (event) {
            SettingEvent.SETTING_JOB -> {
                val jobId = preferencesManager.getConfigStore().getCurrentJobFor(this)
                val equipment = jobRepository.getCodedEntity(jobId)!!
                val actionBar = supportActionBar
                if (actionBar != null) {
                    if (!equipment.name.isNullOrEmpty()) {
                        actionBar.setTitle(getString(R.string.skills_screen_title) + " - " + equipment.code)
                    }
                    actionBar.setHomeButtonEnabled(true)
                    actionBar.setDisplayHomeAsUpEnabled(true)
                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * Runs on the main thread, so the toasts and list updates here touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        when (event) {
            SyncEvent.SYNC_STARTED -> Toast.makeText(
                this@SkillsMain,
                R.string.sync_started,
                Toast.LENGTH_SHORT
            ).show()
            SyncEvent.SYNC_SUCCEEDED -> {
                // Builds a fresh view model from the old one's DAOs, which reloads the skills. Its
                // orderBy starts at BY_EMPLOYEE, so if the adapter is in BY_SKILL, applyFilter
                // sees the difference and re-sorts.
                skillsViewModel = SkillsViewModel(applicationContext, skillsViewModel.repository, skillsViewModel.settings, preferencesManager)
                applyFilter(adapter.sortOrder, searchView.query.toString())
                Toast.makeText(
                    this@SkillsMain,
                    R.string.sync_finished,
                    Toast.LENGTH_SHORT
                ).show()
            }
            SyncEvent.SYNC_FAILED -> Toast.makeText(
                this@SkillsMain,
                R.string.sync_failed,
                Toast.LENGTH_SHORT
            ).show()
            else -> {}
        }
    }

    companion object {
        /** The value the skills listeners read before they act. */
        const val DEFAULT_VALUE = 0
    }
}
