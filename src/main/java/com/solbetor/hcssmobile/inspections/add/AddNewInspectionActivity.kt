/*
 * Lets the user pick an inspection template from a list, create an inspection from it and hand the
 * new inspection's content URI back to the caller. While the activity is at least started, the
 * view model's uiState flow feeds the adapter and a second flow shows or hides a badge on the
 * filter menu item. Adapter callbacks go to the repository, filter-chip callbacks update hidden
 * types, and search and equipment choices are written into the view model's saved state under
 * string keys.
 */
package com.solbetor.hcssmobile.inspections.add

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import dagger.hilt.android.AndroidEntryPoint
import databinding.AddNewInspectionBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddNewInspectionActivity : Hilt_AddNewInspectionActivity(),
    EquipmentDialog.EquipmentDialogListener,
    SearchView.OnQueryTextListener {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes.
     */
    private val viewModel: AddNewInspectionViewModel by viewModels()
    private lateinit var adapter: AddNewInspectionAdapter

    private lateinit var binding: AddNewInspectionBinding
    /**
     * Created once and reused, so attach and detach always act on the same drawable.
     */
    private lateinit var badgeDrawable: BadgeDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddNewInspectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Both listeners are property initializers, which run at construction, before onCreate, so
        // they are non-null here.
        adapter = AddNewInspectionAdapter(this, equipmentListener, filterListener)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        badgeDrawable = BadgeDrawable.create(this@AddNewInspectionActivity)

        badgeDrawable.backgroundColor = getColor(2131100927)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; each inner launch collects on
            // its own, so one flow never blocks the other.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { items ->
                        binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE

                        // Only a leading FilterChips row counts; chips further down the list do
                        // not trigger the scroll.
                        val hasPinnedItemAtTop = items.firstOrNull() is AddNewInspectionAdapter.RecyclerItem.FilterChips

                        // Jump back to the top once the leading filter row has no filters left
                        if (hasPinnedItemAtTop) {
                            val firstItem = items.firstOrNull() as? AddNewInspectionAdapter.RecyclerItem.FilterChips
                            // For example, the first item is FilterChips with an empty filters
                            // list, so the list scrolls to position 0 before the new items are
                            // submitted.
                            if (firstItem?.filters?.isEmpty() == true) {
                                binding.list.scrollToPosition(0)
                            }
                        }

                        adapter.submitList(items)
                    }
                }

                launch {
                    viewModel.filteredTemplates.collect { filteredCount ->
                        if (filteredCount > 0) {
                            BadgeUtils.attachBadgeDrawable(
                                badgeDrawable,
                                binding.toolbar,
                                R.id.filter_menu_item
                            )
                        } else {
                            BadgeUtils.detachBadgeDrawable(
                                badgeDrawable,
                                binding.toolbar,
                                R.id.filter_menu_item
                            )
                        }
                    }
                }
            }
        }
    }

    private val equipmentListener = object : AddNewInspectionAdapter.ItemTouchListener {
        override fun onItemClick(id: Long) {
            // Null when templates has no value; it is passed on as null.
            val equipmentId = viewModel.templates.value?.equipmentId
            val inspectionId = viewModel.repository.createInspection(id, equipmentId)
            // When the repository returns null, the activity stays open and sets no result.
            if (inspectionId != null) {
                // An inspection id of 42 yields the contract's inspection URI with 42 appended as
                // its last path segment.
                val uri = ContentUris.withAppendedId(InspectionsContract.InspectionUri.uri, inspectionId.toLong())
                val intent = Intent().apply { data = uri }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        override fun onItemCheckedChange(id: Long, isChecked: Boolean) {
            viewModel.repository.setFavorite(id, isChecked)
        }
    }

    private val filterListener =
        object : AddNewInspectionAdapter.FilterRemovedListener {
            override fun onFilterRemoved(filter: String) {
                // Un-hides the type before saving, so the persisted set no longer contains it.
                viewModel.setTypeHidden(filter, isHidden = false)
                viewModel.saveHiddenTypes()
            }

            override fun onFiltersCleared() {
                // Clearing filters stores a null equipment guid under the same key that
                // onEquipmentSelected writes.
                viewModel.savedState["state_equipment_guid"] = null
            }
        }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.add_new_inspection_menu, menu)
        (menu?.findItem(R.id.action_search)?.actionView as SearchView?)?.let { searchView ->
            searchView.imeOptions = searchView.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
            searchView.setOnQueryTextListener(this)

            // After recreation this restores a non-blank query and expands the view; submit=true
            // calls onQueryTextSubmit, which stores the same text again.
            if (viewModel.searchText.value.isNotBlank()) {
                searchView.isIconified = false
                searchView.setQuery(viewModel.searchText.value, true)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filter_menu_item -> {
                val filterPickerBottomSheet = FilterPickerBottomSheet()
                // The tag names the sheet in the fragment manager.
                filterPickerBottomSheet.show(supportFragmentManager, "filter_picker_bottom_sheet_tag")
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { viewModel.savedState["state_search_text"] = it }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every keystroke replaces the stored text; returning true marks the event as handled.
        newText?.let { viewModel.savedState["state_search_text"] = it }
        return true
    }

    override fun onEquipmentSelected(equipmentGuid: Long?) {
        // A null guid is stored as null.
        viewModel.savedState["state_equipment_guid"] = equipmentGuid
    }
}
