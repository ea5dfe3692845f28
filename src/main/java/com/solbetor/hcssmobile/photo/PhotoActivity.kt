/*
 * Hosts two photo fragments that share one selection holder. A two-pane layout shows both at once,
 * while single pane swaps between them and puts the swipe fragment on the back stack. While
 * started, the activity listens to the current job's photos and sync entities and refreshes the
 * options menu on changes. Back and Up check for photos edited since their last sync and offer
 * Save or Discard, which are only posted as events. onCreate also queues a periodic background
 * photo sync.
 */
package com.solbetor.hcssmobile.photo

import account.AccountUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.photo.work.PhotoSyncWorker
import com.solbetor.hcssmobile.utility.BaseActivity
import app.data.DatabaseManager
import app.data.AccountStoreProvider
import databinding.CoordinatorLayoutBinding
import injection.DependencyInjector
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import time.Clock
import app.model3.Photo
import app.dao.SyncDao
import com.solbetor.hcssmobile.forms.detail.DetailCallback
import app.filemanager.PhotoSelectionListener
import java.time.Duration
import javax.inject.Inject

class PhotoActivity : BaseActivity() {
    /**
     * Disposables live from onStart to onStop. The dialogs are kept so that onStop, or a repeated
     * Save, can dismiss them.
     */
    private var preferencesSubscription: Disposable? = null
    private var photoSubscription: Disposable? = null
    private var idHolderDisposable: Disposable? = null
    private var optionsDialog: AlertDialog? = null
    private var backDialog: AlertDialog? = null

    /**
     * True when any photo's lastEditTimeStamp is later than its lastSyncTimeStamp; a photo edited
     * at 200 and synced at 150 counts. A null or empty list gives false.
     */
    private val hasModifiedPhotos: Boolean
        get() {
            photoItems?.let {
                return it.any { photoItem -> photoItem.lastEditTimeStamp > photoItem.lastSyncTimeStamp }
            }
            return false
        }

    var photoItems: List<Photo>? = null
    private lateinit var binding: CoordinatorLayoutBinding
    var selectionFragment: PhotoSelectionFragment? = null
    var swipeFragment: PhotoSwipeFragment? = null
    var analytics: FirebaseAnalytics? = null
    @Inject
    lateinit var mManager: DatabaseManager
    @Inject
    lateinit var mPreferencesManager: AccountStoreProvider
    @Inject
    var photoRepository: SyncDao? = null
    @Inject
    var eventBus: EventBus? = null
    @Inject
    lateinit var mClock: Clock
    /**
     * twoPane comes from the inflated layout. wasTwoPane is the value saved before recreation and
     * only steers which single-pane fragment onCreate shows.
     */
    private var twoPane: Boolean = false
    private var wasTwoPane: Boolean = false
    /**
     * Shared by both fragments and the options menu; in this class -2L stands for no selection.
     */
    val selectedIdHolder = PhotoSelectionListener()

    /**
     * Despite the name, this shows the swipe fragment and hides the selection fragment. The
     * back-stack entry is added only when the stack is empty, so Back returns to the selection
     * fragment. Does nothing in two-pane mode.
     */
    fun showSelectionFragment() {
        if (!twoPane) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.show(swipeFragment!!)
            transaction.hide(selectionFragment!!)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            if (supportFragmentManager.backStackEntryCount == 0) {
                transaction.addToBackStack(null)
            }
            transaction.commit()
        }
    }

    /**
     * The reverse of showSelectionFragment: pops that back-stack entry, then shows the selection
     * fragment and hides the swipe fragment. Does nothing in two-pane mode.
     */
    private fun showSwipeFragment() {
        if (!twoPane) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            }
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.show(selectionFragment!!)
            transaction.hide(swipeFragment!!)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.commit()
        }
    }

    /**
     * Save posts SavePhotosEvent and Discard posts CloseActivityNotification; this method neither
     * saves nor finishes anything itself. Buttons are tinted after show() because AlertDialog
     * returns its buttons only once it is shown.
     */
    private fun showDiscardDialog() {
        val builder = AlertDialog.Builder(this@PhotoActivity)
        builder.setMessage(R.string.photo_unsaved_changes)
        builder.setPositiveButton(R.string.photo_save) { _, _ -> eventBus!!.post(SavePhotosEvent()) }
        builder.setNegativeButton(R.string.photo_discard) { _, _ -> eventBus!!.post(CloseActivityNotification()) }
        builder.setNeutralButton(R.string.cancel, null)
        backDialog = builder.show()
        backDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.activity_menu_item_text_color))
        backDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this, R.color.activity_menu_item_text_color))
        backDialog?.getButton(DialogInterface.BUTTON_NEUTRAL)?.setTextColor(ContextCompat.getColor(this, R.color.activity_menu_item_text_color))
    }

    /**
     * In two-pane mode any unsaved edit brings up the prompt, and otherwise the activity finishes.
     * In single pane the prompt appears only with an empty back stack, that is, with the selection
     * fragment showing; otherwise super pops the swipe fragment.
     */
    override fun onBackPressed() {
        if (twoPane) {
            if (hasModifiedPhotos) {
                showDiscardDialog()
            } else {
                ActivityCompat.finishAfterTransition(this)
            }
        } else {
            if (supportFragmentManager.backStackEntryCount == 0 && hasModifiedPhotos) {
                showDiscardDialog()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when
        // super.onCreate recreates saved fragments.
        DependencyInjector.get(this).inject(this)

        super.onCreate(bundle)
        binding = CoordinatorLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics = FirebaseAnalytics.getInstance(this)
        // The intent extra takes precedence over saved state, and a missing value falls back to
        // -2L. Because the intent survives a rotation, the id comes from the intent rather than
        // from the one onSaveInstanceState stored.
        if (intent.hasExtra("key_selected_photo_id")) {
            val selectedId = intent?.extras?.getLong("key_selected_photo_id", -2L) ?: -2L
            selectedIdHolder.setSelected(selectedId, false)
        } else {
            selectedIdHolder.setSelected(bundle?.getLong("key_selected_photo_id", -2L) ?: -2L, false)
        }

        wasTwoPane = bundle?.getBoolean("key_was_two_pane", false) ?: false

        // The layout variant decides the mode: only layouts with a linearLayout view give a
        // non-null binding field, which means two panes.
        twoPane = binding.linearLayout != null
        // On first creation both fragments are added under fixed tags. After recreation they are
        // looked up by those tags, and a failed lookup leaves the field null.
        if (bundle == null) {
            selectionFragment = PhotoSelectionFragment()
            swipeFragment = PhotoSwipeFragment()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.pager_frame_layout, selectionFragment!!, "selection_fragment")
            transaction.add(R.id.fragment_photo, swipeFragment!!, "pager_fragment")
            transaction.commit()
        } else {
            // The fragment(s) already exist, so we get a reference to them.
            selectionFragment = supportFragmentManager.findFragmentByTag("selection_fragment") as PhotoSelectionFragment?
            swipeFragment = supportFragmentManager.findFragmentByTag("pager_fragment") as PhotoSwipeFragment?
        }

        // Each subscribe adds a listener on selectedIdHolder. A selection change refreshes the
        // selection fragment's adapter if that adapter exists at this point, and it updates the
        // action bar title of whichever fragment is visible.
        selectionFragment?.let {
            it.selectionSubject = selectedIdHolder
            it.photoAdapter?.let { adapter ->
                adapter.selection = selectedIdHolder
                selectedIdHolder.subscribe { _ -> adapter.notifyDataSetChanged() }
            }
            it.selectionSubject?.subscribe { _ ->
                if (it.isVisible) {
                    it.updateActionBarTitle()
                }
            }
        }

        swipeFragment?.let {
            it.selectionState = selectedIdHolder
            selectedIdHolder.subscribe { _ ->
                if (it.isVisible) {
                    it.updateActionBarTitle()
                }
            }
        }

        if (twoPane) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.show(selectionFragment!!)
            transaction.show(swipeFragment!!)
            transaction.commit()
        } else {
            // Consider a rotation from two-pane to single pane with photo 7 selected: the swipe
            // fragment opens. With id -2L, or with no earlier two-pane state and no back-stack
            // entry, the selection fragment is shown instead.
            if ((wasTwoPane || supportFragmentManager.backStackEntryCount > 0) && selectedIdHolder.selectedId != -2L) {
                showSelectionFragment()
            } else {
                showSwipeFragment()
            }
        }

        // Schedule the periodic background photo sync.
        val workManager = WorkManager.getInstance(this)

        // KEEP leaves already-queued work of this name in place, so reopening the activity does
        // not restart the 4-hour period.
        workManager.enqueueUniquePeriodicWork(
            "photo_periodic_work", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(PhotoSyncWorker::class.java, Duration.ofHours(4))
                .addTag("photo_work_tag")
                .build()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedIdHolder.subject.unsubscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * In single pane with the swipe fragment showing, Up pops it and clears the selection to -2L.
     * Otherwise unsaved edits bring up the prompt first, and only when there are none does the
     * activity navigate up.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (supportFragmentManager.backStackEntryCount > 0 && !twoPane) {
                    supportFragmentManager.popBackStack()
                    selectedIdHolder.setSelected(-2L, false)
                } else if (hasModifiedPhotos) {
                    showDiscardDialog()
                } else {
                    NavUtils.navigateUpFromSameTask(this)
                    return super.onOptionsItemSelected(item)
                }

                return true
            }
            R.id.action_save -> {
                // Dismissing the previous confirmation first keeps at most one save dialog open.
                // Confirming posts SavePhotosEvent, and No just closes the dialog.
                if (optionsDialog != null) {
                    optionsDialog!!.dismiss()
                }
                val builder = AlertDialog.Builder(this@PhotoActivity)
                builder.setTitle(R.string.photo_save)
                builder.setMessage(R.string.photos_save_warning)
                builder.setPositiveButton(R.string.save) { _, _ ->
                    eventBus!!.post(SavePhotosEvent())
                }
                builder.setNegativeButton(R.string.no, null)
                optionsDialog = builder.show()
                if (optionsDialog != null) {
                    if (optionsDialog!!.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                        optionsDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.activity_menu_item_text_color))
                    }
                    if (optionsDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                        optionsDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.activity_menu_item_text_color))
                    }
                }
                return super.onOptionsItemSelected(item)
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as key_was_two_pane so that the next onCreate can tell it came from a two-pane
        // layout.
        outState.putBoolean("key_was_two_pane", twoPane)
        outState.putLong("key_selected_photo_id", selectedIdHolder.selectedId)
    }

    override fun onStart() {
        super.onStart()
        val account = AccountUtils.getAccount(this) ?: return
        // Each emission replaces photoItems, so hasModifiedPhotos always reads the latest list, and
        // regroups the grid and refills the pager.
        photoSubscription = mManager.getDatabase(account).photoDao().findById(mPreferencesManager.getConfigStore().getCurrentJob(account))
            .filterNotNull().asFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { photos -> DetailCallback(this, 1).invoke(photos) }

        // Any emission for the current job's sync entities only invalidates the options menu so it
        // is rebuilt; every selection change below does the same.
        preferencesSubscription = mManager.getDatabase(account).syncDao().observeEntitiesById(mPreferencesManager.getConfigStore().getCurrentJob(account))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { _ ->
                invalidateOptionsMenu()
            }

        idHolderDisposable = this.selectedIdHolder.subscribe {
            invalidateOptionsMenu()
        }
    }

    /**
     * Disposes everything onStart subscribed, so the next onStart does not stack new subscriptions
     * on live ones, and dismisses any open dialog.
     */
    override fun onStop() {
        super.onStop()
        if (photoSubscription != null) {
            photoSubscription!!.dispose()
        }

        if (preferencesSubscription != null) {
            preferencesSubscription!!.dispose()
        }

        if (idHolderDisposable != null) {
            idHolderDisposable!!.dispose()
        }

        if (optionsDialog != null) {
            optionsDialog!!.dismiss()
        }

        if (backDialog != null) {
            backDialog!!.dismiss()
        }
    }

    companion object {

        internal const val defaultIndex = 0
    }
}
