/*
 * Shows a dialog listing diary phrases of one type, filtered by a search field, with
 * pull-to-refresh that starts a diary sync. onCreate fetches the activity-scoped view model that
 * onCreateDialog later reads. onCreateDialog binds the views, builds the adapter, routes each
 * search query through switchMap to an observer and shows the AlertDialog. Between onStart and
 * onStop the dialog listens on the event bus, so sync status events drive the refresh spinner and
 * a failure offers a retry. The adapter shows each item as a header or a phrase row, depending on
 * whether its note is empty.
 */
package com.solbetor.hcssmobile.diary

import app.forms.detail.ValueCallback
import androidx.viewbinding.ViewBindings
import app.channels.list.ChannelActionClickListener
import com.google.android.material.snackbar.Snackbar
import app.injection2.SelectionClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import java.util.Locale
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.ui.binding.ContainerBinding
import app.ui.binding.PairedViewBinding
import app.ui.binding.TwoTextBinding
import org.greenrobot.eventbus.ThreadMode
import app.diary.callback.DiaryPhraseDialogBase
import app.diary.callback.DiaryPhraseSearchListener
import app.diary.callback.DiaryPhrasesObserver
import androidx.core.content.ContextCompat
import sync.SyncStatus

class DiaryPhraseDialog : DiaryPhraseDialogBase(), SwipeRefreshLayout.OnRefreshListener {

  @Inject
  lateinit var eventBus: EventBus

  lateinit var binding: ContainerBinding

  lateinit var adapter: PhraseAdapter

  lateinit var viewModel: DiaryViewModel

  /**
   * Created once with the dialog and reused as the snackbar action each time a sync fails.
   */
  val retryListener = SelectionClickListener(this, 4)

  /**
   * Only enqueues the work; the spinner is turned off later by onSyncEvent, not here.
   */
  override fun onRefresh() {
    DiarySyncWorker.SyncScheduler.enqueueSync(requireContext())
  }

  /**
   * The arguments must hold "args_phrase_type" naming a PhraseType constant, or valueOf throws
   * IllegalArgumentException. The method needs viewModel already set by onCreate.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val view = layoutInflater.inflate(2131624131, null, false)
    // Bind the dialog's views, remembering which one to report if it is missing.
    var missingId = 2131429800
    val searchField = ViewBindings.findChildViewById(view, R.id.diary_phrase_search) as EditText?
    if (searchField != null) {
      // Each view that is found moves missingId on to the next lookup, so the final throw names
      // the first view that is absent.
      missingId = 2131429801
      val phraseList = ViewBindings.findChildViewById(view, R.id.diary_phrase_list) as RecyclerView?
      if (phraseList != null) {
        missingId = 2131430535
        val refreshLayout = ViewBindings.findChildViewById(view, R.id.refresh_layout) as SwipeRefreshLayout?
        if (refreshLayout != null) {
          val root = view as LinearLayout
          // The binding's slots are used throughout: firstView is the search field, secondView the
          // list and thirdView the refresh layout.
          binding = ContainerBinding(root, refreshLayout, phraseList, searchField, 0)
          val args = arguments
            ?: throw IllegalStateException("Dialog was initialized with no arguments.")
          val phraseType = DiaryViewModel.PhraseType.valueOf(args.getString("args_phrase_type")!!)
          adapter = PhraseAdapter(phraseType)
          (binding.secondView as RecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
          (binding.secondView as RecyclerView).addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
          (binding.secondView as RecyclerView).adapter = adapter
          // Each new query swaps in a fresh LiveData built by ValueCallback for this phrase type,
          // so results from an earlier query stop reaching the observer.
          viewModel.searchQuery.switchMap { ValueCallback(1, viewModel, phraseType)(it) as LiveData<Any?> }
            .observe(this, DiaryPhrasesObserver(this))
          // Setting an empty query gives switchMap a first value, so the list loads before
          // anything is typed.
          viewModel.searchQuery.value = ""
          (binding.firstView as EditText).addTextChangedListener(DiaryPhraseSearchListener(this))
          val dialog = AlertDialog.Builder(requireContext())
            .setTitle(DiaryViewModel.PhraseType.valueOf(args.getString("args_phrase_type")!!).titleRes)
            .setView(root)
            .setPositiveButton(R.string.generic_ok, null)
            .show()
          // The button is only read after show(), because AlertDialog returns no buttons before
          // the dialog has been created.
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primaryColorAccent))
          if (dialog.window != null) {
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
              WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
          }
          return dialog
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoping the view model to the activity lets this dialog share one DiaryViewModel with the
    // activity's other screens.
    viewModel = ViewModelProvider(requireActivity()).get(DiaryViewModel::class.java)
  }

  override fun onStart() {
    super.onStart()

    // Show the progress indicator if a sync is running and configure the refresh layout for sync.
    (binding.thirdView as SwipeRefreshLayout).isRefreshing = DiarySyncWorker.syncRunning.get()
    (binding.thirdView as SwipeRefreshLayout).setColorSchemeResources(R.color.primaryColorAccent, R.color.primaryLight)
    (binding.thirdView as SwipeRefreshLayout).setOnRefreshListener(this)

    // Registration comes after the spinner's initial state is set, so any later event overrides
    // it. onStop undoes this, keeping the pair balanced.
    eventBus.register(this)
  }

  override fun onStop() {
    super.onStop()
    eventBus.unregister(this)
  }

  /**
   * MAIN delivery is needed because every branch changes views. Statuses other than these three
   * are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSyncEvent(status: SyncStatus) {
    when (status) {
      SyncStatus.SYNC_STARTED -> (binding.thirdView as SwipeRefreshLayout).isRefreshing = true
      SyncStatus.SYNC_SUCCEEDED -> (binding.thirdView as SwipeRefreshLayout).isRefreshing = false
      SyncStatus.SYNC_FAILED -> {
        val refreshLayout = binding.thirdView as SwipeRefreshLayout
        Snackbar.make(refreshLayout, R.string.diary_sync_failed, Snackbar.LENGTH_LONG)
          .setAction(R.string.generic_retry, retryListener)
          .show()
        (binding.thirdView as SwipeRefreshLayout).isRefreshing = false
      }
      else -> {}
    }
  }

  inner class PhraseAdapter(val phraseType: DiaryViewModel.PhraseType) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as empty. The methods below dereference it with !!, so they assume it is
     * set whenever the count is above zero.
     */
    var phrases: ArrayList<PhraseItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return when (viewType) {
        HEADER -> {
          val view = layoutInflater.inflate(2131624384, parent, false)
            ?: throw NullPointerException("rootView")
          val textView = view as TextView
          HeaderViewHolder(PairedViewBinding(textView, textView, 1))
        }
        PHRASE -> {
          val view = layoutInflater.inflate(2131624385, parent, false)
            ?: throw NullPointerException("rootView")
          val textView = view as TextView
          PhraseViewHolder(TwoTextBinding(textView, textView), phraseType)
        }
        else -> throw IllegalArgumentException("View type must be either header or phrase: $viewType")
      }
    }

    override fun getItemCount(): Int {
      val list = phrases
      return list?.size ?: 0
    }

    /**
     * An item with note "" is shown as a HEADER (0). Any non-empty note, for example "x", makes it
     * a PHRASE (1).
     */
    override fun getItemViewType(position: Int): Int {
      return if (phrases!![position].getNote().isNotEmpty()) PHRASE else HEADER
    }

    /**
     * Both branches produce "header - phrase". For example, header "Pain" and phrase "Mild" give
     * "Pain - Mild". Only phrase rows store the phrase on the holder and get a click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      if (getItemViewType(position) == HEADER) {
        holder as HeaderViewHolder
        val text = String.format(
          Locale.getDefault(), "%1\$s - %2\$s", phrases!![position].getHeader(), phrases!![position].getPhrase())
        (holder.binding.view as TextView).text = text
      } else {
        holder as PhraseViewHolder
        holder.phraseText = phrases!![position].getPhrase()
        val text = String.format(
          Locale.getDefault(), "%1\$s - %2\$s", phrases!![position].getHeader(), holder.phraseText)
        holder.binding.secondText.text = text
        holder.binding.secondText.setOnClickListener(ChannelActionClickListener(holder, 4))
      }
    }
  }

  /**
   * The source of each row's text. getNote decides the row type, and getKey is not read within
   * this dialog.
   */
  abstract class PhraseItem {
    abstract fun getHeader(): String
    abstract fun getPhrase(): String
    abstract fun getKey(): String
    abstract fun getNote(): String
  }

  /**
   * The holder's root is firstText while onBindViewHolder writes to secondText. Both refer to the
   * same TextView built in onCreateViewHolder.
   */
  inner class PhraseViewHolder(
    val binding: TwoTextBinding,
    val phraseType: DiaryViewModel.PhraseType
  ) : RecyclerView.ViewHolder(binding.firstText) {

    var phraseText: String? = null

    /**
     * Gives code holding only the view holder a way to reach the outer dialog.
     */
    val dialog: DiaryPhraseDialog get() = this@DiaryPhraseDialog
  }

  class HeaderViewHolder(val binding: PairedViewBinding) :
    RecyclerView.ViewHolder(binding.view as TextView)

  /**
   * These values are what getItemViewType returns and what onCreateViewHolder switches on, so they
   * must stay distinct.
   */
  private companion object {
    const val PHRASE = 1
    const val HEADER = 0
  }
}
