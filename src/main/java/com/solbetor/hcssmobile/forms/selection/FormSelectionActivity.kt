/*
 * Hosts the form selection screen: it inflates a coordinator layout holding a toolbar and a
 * fragment container, links the toolbar to the shared FormFilterViewModel, and schedules a
 * periodic form sync job. Fragments turn a contextual action mode on and off through
 * setActionModeActive. The send item of that mode is labelled and shown from selectedCount, and
 * ending the mode clears the selection in the view model. While the activity is started it listens
 * on the injected EventBus and shows a snackbar once for each sticky FORM_SENT event.
 */
package com.solbetor.hcssmobile.forms.selection

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import android.view.Menu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.work.FormSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PairedViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.FormSyncEvent
import app.callbacks2.KindedDialogClickListener
import java.time.Duration
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import androidx.appcompat.view.ActionMode
import androidx.viewbinding.ViewBindings
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

@AndroidEntryPoint
class FormSelectionActivity : Hilt_FormSelectionActivity(), FormSelectionFragment.FormSelectionFragmentListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Set in onCreate; its root is the coordinator layout and its view is the toolbar.
     */
    lateinit var binding: PairedViewBinding

    /**
     * The fragment gets this same instance through activityViewModels, so both share selection and
     * filter state.
     */
    val viewModel by viewModels<FormFilterViewModel>()

    var actionMode: ActionMode? = null
    /**
     * Non-null only while the action mode's menu exists; until then the selectedCount observer has
     * nothing to label.
     */
    var actionMenuItem: MenuItem? = null

    @Inject
    lateinit var bus : EventBus

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.menu_send -> {
                    // With no count yet the click is not handled. The count both picks the plural
                    // form and fills the message, so a count of 3 gives the plural text containing
                    // 3.
                    val count = viewModel.selectedCount.value as Int?
                    if (count != null) {
                        val builder = AlertDialog.Builder(this@FormSelectionActivity)
                        builder.setMessage(resources.getQuantityString(R.plurals.delete_forms_message, count, count))
                        builder.setPositiveButton(R.string.label_okay, KindedDialogClickListener(this@FormSelectionActivity, 0))
                        builder.setNegativeButton(R.string.button_cancel, null)
                        builder.show()
                        return true
                    }
                }
            }
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            menuInflater.inflate(R.menu.form_menu, menu)
            actionMenuItem = menu?.findItem(R.id.menu_send)
            // The observer may have run before the item existed (the first selection): it is labelled here too.
            viewModel.selectedCount.value?.let { actionMenuItem?.title = resources.getQuantityString(R.plurals.send_reports, it, it) }
            return true
        }

        // Runs both when the user dismisses the mode and when setActionModeActive(false) calls
        // finish, so either way the reference is dropped and the selection is cleared.
        override fun onDestroyActionMode(mode: ActionMode?) {
            actionMode = null
            viewModel.clearSelection()
        }
    }

    override fun setActionModeActive(active: Boolean) {
        if (active) {
            // Only a first activation starts the action mode; its reference is kept so deactivation
            // can finish it.
            if (actionMode == null) actionMode = startSupportActionMode(actionModeCallback)
        } else {
            actionMode?.finish()
        }
    }

    override fun allowsDashboardRedirect(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After each view is found, missingId is replaced before the next lookup, so the exception
        // below reports the id that was held at the failing step.
        val view = layoutInflater.inflate(2131623980, null, false)
        var missingId = R.id.fragment_container
        if (ViewBindings.findChildViewById(view, R.id.fragment_container) as FragmentContainerView? != null) {
            missingId = 2131430805
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
            if (toolbar != null) {
                val layout = view as CoordinatorLayout
                binding = PairedViewBinding(layout, toolbar, 0)
                setContentView(layout)

                setSupportActionBar(binding.view as MaterialToolbar)

                (binding.view as MaterialToolbar).setNavigationOnClickListener {
                    finish()
                }

                viewModel.toolbarTitle.observe(this) { value ->
                    (binding.view as MaterialToolbar).title = value
                }

                // A count of 0 hides the send item; its title is updated for every count.
                viewModel.selectedCount.observe(this) { count ->
                    actionMenuItem?.title = resources.getQuantityString(R.plurals.send_reports, count, count)
                    actionMenuItem?.isVisible = count > 0
                }

                // With KEEP, work already enqueued under this name is left untouched, so
                // recreating the activity, for example on rotation, does not restart the four-hour
                // schedule.
                val request = PeriodicWorkRequest.Builder(FormSyncWorker::class.java, Duration.ofHours(4))
                    .addTag("form_work_tag")
                    .build()
                val workManager = WorkManager.getInstance(this)
                workManager.enqueueUniquePeriodicWork("form_periodic_work", ExistingPeriodicWorkPolicy.KEEP, request)
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop. Because the subscriber is sticky, a
        // FORM_SENT posted while the activity is stopped is still delivered at the next
        // registration.
        bus.register(this)
    }


    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event : FormSyncEvent) {
        // Other event values are ignored and stay sticky. Removing the handled event keeps it from
        // being shown again at the next onStart.
        if (event == FormSyncEvent.FORM_SENT) {
            Snackbar.make(binding.root as CoordinatorLayout, R.string.form_request_sent, Snackbar.LENGTH_SHORT).apply {
                isGestureInsetBottomIgnored = true
                show()
            }
            bus.removeStickyEvent(event)
        }
    }


}
