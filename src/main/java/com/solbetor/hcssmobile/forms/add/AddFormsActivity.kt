/*
 * Shows the form templates a user can add, with search and category headers that toggle their
 * forms, and closes once a new form is saved. onCreate first checks the local database and sends
 * the user to the launcher if it cannot be opened, so the screen is never built without it. Search
 * text, header clicks and template clicks all feed AddFormsViewModel. The list redraws from its
 * sections LiveData, and the screen finishes when savedFormId becomes non-null. The sync menu item
 * enqueues a worker, and sync outcomes shown as toasts arrive as FormSyncEvent on the EventBus,
 * which the activity listens to only between onStart and onStop.
 */
package com.solbetor.hcssmobile.forms.add

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.work.FormSyncWorker
import app.data.LocalDatabase
import app.ui.binding.MainScreenBinding
import app.forms.add.AddFormRecyclerItem
import app.forms.add.AddFormsAdapter
import app.forms.add.AddFormsViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.FormSyncEvent

class AddFormsActivity : Hilt_AddFormsActivity() {
    @Inject
    lateinit var bus: EventBus

    lateinit var binding: MainScreenBinding

    val viewModel: AddFormsViewModel by viewModels<AddFormsViewModel>()
    /**
     * Registered while the activity is being constructed, so it exists before the activity starts.
     * Result code 0 equals Activity.RESULT_CANCELED, so a cancelled child screen also closes this
     * one.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
        object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                if (result.resultCode == 0) finish()
            }
        })

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)

        // Returning early leaves binding uninitialized, so nothing after this may run when the
        // database fails to open.
        if (!LocalDatabase.openDatabase(this)) {
            val intent = Intent()
            intent.setClass(this, LauncherActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        binding = MainScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())

        setSupportActionBar(binding.toolbar)

        // The toolbar's navigation icon goes through the back dispatcher, so it acts the same as
        // the system back button.
        binding.toolbar.setNavigationOnClickListener(
            View.OnClickListener { v: View? ->
                onBackPressedDispatcher.onBackPressed()
            }
        )

        val adapter = AddFormsAdapter(this, this)
        binding.recyclerList.setAdapter(adapter)
        binding.recyclerList.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        viewModel.sections.observe(this, Observer { sections ->
            adapter.submitList(sections)
        })
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query, so the view model always receives a
                // non-null string.
                viewModel.searchQuery.value = if (s == null) "" else s.toString()
            }
        })
        // A null id is ignored. Any saved id, including 0, finishes the screen.
        viewModel.savedFormId.observe(this, Observer { formId: Long? ->
            if (formId != null) {
                finish()
            }
        })

        // A logo tap leaves search mode: it hides emptyStateLayout and brings back the toolbar
        // that action_search hid.
        binding.logoView.setOnClickListener {
            binding.emptyStateLayout.setVisibility(View.GONE)
            binding.toolbar.setVisibility(View.VISIBLE)
        }
        binding.menuIcon.setOnClickListener {
            // Clearing the text fires afterTextChanged, which resets searchQuery to "".
            binding.searchInput.setText("")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.add_forms_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result: Boolean = true
        val id = item.getItemId()
        // Handled items return true. Only unknown ids fall through to the superclass result.
        if (id == R.id.action_sync) {
            FormSyncWorker.Enqueuer.enqueue(this, true)
        } else if (id == R.id.action_search) {
            binding.toolbar.setVisibility(View.GONE)
            // Starting the transition before the visibility change animates emptyStateLayout
            // appearing.
            TransitionManager.beginDelayedTransition(binding.emptyStateLayout, null)
            binding.emptyStateLayout.setVisibility(View.VISIBLE)

            // While searching, the status bar turns the primary color with dark icons.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.primary))

            val darkIcons: Boolean = true
            WindowInsetsControllerCompat(window, binding.root)
                .setAppearanceLightStatusBars(darkIcons)
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so sync events posted while the activity is stopped
        // are not shown.
        bus.register(this)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: FormSyncEvent?) {
        // A null event or any other enum value produces no toast.
        when (event) {
            FormSyncEvent.SUCCESS -> Toast.makeText(this, R.string.sync_success, Toast.LENGTH_SHORT).show()
            FormSyncEvent.FAILED -> Toast.makeText(this, R.string.sync_failed, Toast.LENGTH_SHORT).show()
            FormSyncEvent.QUEUED -> Toast.makeText(this, R.string.sync_queued, Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    /** A header click hides or shows its category's forms. */
    fun onHeaderClicked(header: AddFormRecyclerItem.Header, holder: RecyclerView.ViewHolder) {
        // A null filter list counts as empty. For example, with [A], clicking A gives [] and
        // clicking B gives [A, B].
        val filters = viewModel.selectedFilters.value ?: listOf()
        viewModel.selectedFilters.value =
            if (filters.contains(header.title)) filters - header.title else filters + header.title
    }

    /** A form click records a new form of that template; its saved id closes this screen. */
    fun onItemClicked(item: AddFormRecyclerItem.Item, holder: RecyclerView.ViewHolder) {
        viewModel.addForm(item.feature)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
