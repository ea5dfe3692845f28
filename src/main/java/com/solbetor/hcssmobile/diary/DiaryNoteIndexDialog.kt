/*
 * Shows a searchable list of note index phrases split into header and phrase rows, where each
 * phrase can be picked, opened, edited or unlinked from the diary, and shows diary sync progress
 * with a pull-to-refresh spinner. Text typed into the label field is written to the view model's
 * searchText, which is switch-mapped into noteIndexRows and pushed into the adapter. Any change to
 * entries rebinds every row so its match count stays current. SyncStatus events arrive over
 * EventBus only between onStart and onStop. Both of those rely on mBinding, which onCreateDialog
 * creates first.
 */
package com.solbetor.hcssmobile.diary

import app.diary.callback.NoteIndexClickListener
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView
import app.ui.binding.SimpleItemBinding
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.forms.detail.PickerDialogClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.InflatedListBinding
import app.ui.binding.LinearButtonsBinding
import javax.inject.Inject
import app.model3.NoteIndexPhrases
import app.injection2.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.data.AccountStoreProvider
import sync.SyncStatus

@AndroidEntryPoint
class DiaryNoteIndexDialog : Hilt_DiaryNoteIndexDialog(), SwipeRefreshLayout.OnRefreshListener {

	@Inject
	lateinit var mBus: EventBus

	@Inject
	lateinit var mPreferencesManager: AccountStoreProvider

	val viewModel: DiaryViewModel by activityViewModels()

	lateinit var mBinding: InflatedListBinding

	lateinit var mAdapter: NoteIndexAdapter

	/**
	 * Both snackbars share this listener, so retry just runs onRefresh again; while still offline
	 * it shows the snackbar again.
	 */
	private val retryListener = View.OnClickListener { onRefresh() }

	/**
	 * When a sync is enqueued, the spinner stays on until onSyncEvent clears it on SYNC_SUCCEEDED
	 * or SYNC_FAILED. Offline, it is cleared here directly.
	 */
	override fun onRefresh() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			DiarySyncWorker.SyncScheduler.enqueueSync(
				requireContext(), jobId = viewModel.selectedJobId
			)
		} else {
			mBinding.refresh.isRefreshing = false
			Snackbar.make(mBinding.refresh, R.string.error_unknown_message, Snackbar.LENGTH_LONG)
				.setAction(R.string.retry_button_text, retryListener).show()
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		mBinding = InflatedListBinding.inflate(layoutInflater)
		val view = mBinding.root
		mAdapter = NoteIndexAdapter()
		mBinding.list.layoutManager = LinearLayoutManager(context)
		mBinding.list.adapter = mAdapter
		val dividerItemDecoration = DividerItemDecoration(
			context, DividerItemDecoration.VERTICAL
		)
		mBinding.list.addItemDecoration(dividerItemDecoration)

		// The view model is activity-scoped, so the last query outlives the dialog. It is cleared
		// only on a fresh creation, which lets a recreated dialog keep the user's filter.
		if (savedInstanceState == null) viewModel.searchText.value = ""
		// Each new query replaces the previous noteIndexRows source, so rows from an older query
		// stop reaching the adapter.
		viewModel.searchText.switchMap {
			viewModel.noteIndexRows(it)
		}.observe(this) { rows ->
			mAdapter.items = rows
			mAdapter.notifyDataSetChanged()
		}
		// Entries change only the per-phrase counts, not the row set, so every row is rebound to
		// recompute matchCount.
		viewModel.entries.observe(this) {
			mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
		}

		mBinding.refresh.setOnRefreshListener(this)
		mBinding.label.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				viewModel.searchText.value = s.toString()
			}
		})

		val dialog = AlertDialog.Builder(requireContext()).setTitle(
			when {
				// A web-only heavy job store gets the job-tag title; any other store gets the
				// index-phrase title.
				mPreferencesManager.getHeavyJobStore().isWebOnly() -> DiaryViewModel.Section.WEBBY_JOB_TAG.titleRes
				else                                         -> DiaryViewModel.Section.INDEX_PHRASE.titleRes
			}
		).setView(view).setPositiveButton(
			R.string.ok, PickerDialogClickListener(this, 1)
		).show()

		// The keyboard starts hidden, and the window resizes so the list stays above the keyboard
		// once typing starts.
		dialog.window?.setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
		)

		// The button only exists after show(), so its color is set here rather than on the
		// builder.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE)
			.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

		return dialog
	}

	override fun onStart() {
		super.onStart()
		// SyncStatus events are only received while registered, so the spinner is seeded from the
		// worker's running flag for a sync that was already in progress.
		mBinding.refresh.isRefreshing =
			DiarySyncWorker.syncRunning.get()
		mBinding.refresh.setColorSchemeResources(R.color.colorPrimary, R.color.orange)
		mBinding.refresh.setOnRefreshListener(this)
		mBus.register(this)
	}

	override fun onStop() {
		super.onStop()
		mBus.unregister(this)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onSyncEvent(status: SyncStatus?) {
		when (status) {
			SyncStatus.SYNC_STARTED   -> mBinding.refresh.isRefreshing = true
			SyncStatus.SYNC_SUCCEEDED -> mBinding.refresh.isRefreshing = false
			SyncStatus.SYNC_FAILED    -> {
				Snackbar.make(
					mBinding.refresh, R.string.error_unknown_message, Snackbar.LENGTH_LONG
				).setAction(R.string.retry, retryListener).show()
				mBinding.refresh.isRefreshing = false
			}
			else                      -> {}
		}
	}

	inner class NoteIndexAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
		var items: List<NoteIndexRow> = listOf()

		override fun getItemCount(): Int = items.size

		// Headers use view type 0, phrase rows view type 1
		override fun getItemViewType(position: Int): Int = when (items[position]) {
			is NoteIndexRow.Header -> 0
			is NoteIndexRow.Item   -> 1
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
			when (viewType) {
				0 -> HeaderViewHolder(
					SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent)
				)

				1 -> PhraseViewHolder(
					LinearButtonsBinding.inflate(LayoutInflater.from(parent.context), parent)
				)

				else -> throw IllegalArgumentException("Unknown view type: $viewType")
			}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			when (val item = items[position]) {
				is NoteIndexRow.Header -> {
					((holder as HeaderViewHolder).binding.labelText as TextView).text =
						"${item.header.code} - ${item.header.description}"
				}

				is NoteIndexRow.Item -> {
					(holder as PhraseViewHolder).run {
						binding.textSecond.text =
							"${item.noteIndexPhrase.code} - ${item.noteIndexPhrase.description}"
						// Counts the diary entries whose guid matches this phrase; this is 0 if
						// entries has no value yet. For example, 0 shows a gray close button and
						// hides the count, 1 shows a primary-colored close button and hides the
						// count, and 3 hides the close button and shows "3".
						matchCount = (viewModel.entries.value?.count {
							it.guid == item.noteIndexPhrase.guid
						} ?: 0).apply {
							binding.closeButton.visibility = if (this < 2) View.VISIBLE else View.GONE
							binding.closeButton.setColorFilter(
								when (this) {
									0    -> ContextCompat.getColor(context!!, R.color.grayLight_a)
									else -> ContextCompat.getColor(context!!, R.color.colorPrimary)
								}
							)
						}
						binding.container.visibility =
							if (matchCount < 2) View.GONE else View.VISIBLE
						binding.textFirst.text = "${matchCount}"
						// Notifies NoteIndexClickListener with this holder, so it sees the
						// matchCount from the last bind. The phrase is then posted and the dialog
						// closed.
						binding.primaryButton.setOnClickListener {
							// Sticky, so a subscriber that registers after this dialog closes
							// still receives the picked phrase.
							// the pick (or, when already in the diary, its removal) reaches the diary
							NoteIndexClickListener(this, this@DiaryNoteIndexDialog, item.noteIndexPhrase).onClick(it)
							mBus.postSticky(item.noteIndexPhrase)
							dialog!!.cancel()
						}
						binding.textSecond.setOnClickListener {
							startActivity(
								NoteIndexDetailActivity.createActivity(
									context = requireContext(), phrase = item.noteIndexPhrase
								)
							)
						}
						binding.actionButton.contentDescription = getString(R.string.edit)
						binding.actionButton.setOnClickListener {
							startActivity(
								NoteIndexEditActivity.createActivity(
									requireContext(),
									item.noteIndexPhrase
								)
							)
						}
						// Removes every diary join for this phrase's guid. The button is shown
						// only for counts 0 and 1 and does nothing at 0, so at 1 it deletes one
						// join. The resulting entries update then rebinds the row to a gray 0.
						binding.closeButton.setOnClickListener {
							if (matchCount < 1) return@setOnClickListener
							val guid = item.noteIndexPhrase.guid
							val joins = viewModel.entries.value.orEmpty().filter {
								it.guid == guid
							}
							viewModel.deleteNoteIndexPhraseJoins(joins)
						}
					}
				}
			}
		}

		inner class HeaderViewHolder(val binding: SimpleItemBinding) :
			RecyclerView.ViewHolder(binding.root)

		inner class PhraseViewHolder(
			val binding: LinearButtonsBinding
		) : RecyclerView.ViewHolder(binding.root) {
			/**
			 * This is kept on the holder so click listeners, and NoteIndexClickListener, read the
			 * count from the most recent bind rather than a stale one.
			 */
			var matchCount: Int = 0
		}
	}

	/**
	 * Both variants wrap a NoteIndexPhrases. Only the variant decides the view type and whether
	 * click handling is bound.
	 */
	sealed class NoteIndexRow {
		data class Header(val header: NoteIndexPhrases) : NoteIndexRow()
		data class Item(val noteIndexPhrase: NoteIndexPhrases) : NoteIndexRow()
	}

}
