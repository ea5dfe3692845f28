/*
 * A dialog for copying a time card that reads a job id, a time card id and a foreman code from
 * saved state or arguments, hosts a child date picker with a range limiter, and lets the user
 * choose a job through an autocomplete input. Typing text that exactly equals a job's description
 * switches jobId and calls loadJobCodes, which replaces the job-scoped database subscription; text
 * that matches no job shows an error. onStart opens two database queries on the io scheduler, with
 * results delivered on the main thread, and onStop disposes both, so they stay active only between
 * start and stop. Clicks and focus changes go to helper objects that are given this dialog and an
 * index.
 */
package com.solbetor.hcssmobile.ixnotia

import account.AccountUtils
import app.callbacks2.ResultHandler
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import io.reactivex.rxjava3.schedulers.Schedulers
import app.listeners3.ActionClickListener4
import app.listeners3.CalendarLimits
import app.listeners3.ClickDispatcher
import app.listeners3.CopyDialogFocusListener
import app.listeners3.CopyDialogHandler
import app.listeners3.DelegatingCallback
import app.listeners3.EventForwarder
import app.listeners3.JobSuggestionAdapter
import app.parcel2.CopyTimeCardBinding
import app.ui.actions2.ClickHandler
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import com.solbetor.hcssmobile.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.injection2.NetworkUtils
import injection.DependencyInjector
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Locale
import javax.inject.Inject

class CopyTimeCardDialog : DialogFragment() {
    var binding: CopyTimeCardBinding? = null
    var jobId: Long? = null
    var timeCardId: Long? = null
    var foremanCode: String? = null
    var datePicker: DatePickerDialog? = null
    var dateSetListener: CalendarLimits? = null
    var jobCodeAdapter: JobSuggestionAdapter? = null
    /**
     * Gate for the job code text watcher: while false, every edit returns early and neither the
     * job lookup nor the error check runs.
     */
    var jobCodeWatchEnabled: Boolean = false
    /**
     * Created in onStart and disposed in onStop; onStart assigns a new one each time.
     */
    var employeeSubscription: Disposable? = null
    /**
     * Replaced by loadJobCodes, which disposes the previous one first, and also disposed in
     * onStop.
     */
    var jobSubscription: Disposable? = null

    @Inject
    lateinit var mPrefManager: AccountStoreProvider

    @Inject
    lateinit var mDbManager: DatabaseManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onStart, because the injected managers are only read there and in
        // loadJobCodes.
        DependencyInjector.get(context!!).inject(this)

        // Bundle.getLong returns 0 for a missing key instead of null, so the arguments are read
        // only when there is no saved state at all.
        jobId =
            savedInstanceState?.getLong("arg_job_id") ?: arguments?.getLong("arg_job_id")
        timeCardId =
            savedInstanceState?.getLong("arg_time_card_id") ?: arguments?.getLong(
                "arg_time_card_id"
            )
        // getString does return null for a missing key, so here a saved bundle without the key
        // still falls back to the arguments.
        foremanCode =
            savedInstanceState?.getString("arg_foreman_code") ?: arguments?.getString(
                "arg_foreman_code"
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewRoot = layoutInflater.inflate(R.layout.copy_time_card, container, false)
        // The binding is kept until onDestroyView clears it, and every binding!! access in this
        // class relies on that window.
        binding = CopyTimeCardBinding.bind(viewRoot)

        return viewRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //  ---- date picker ----------------------------------------
        val restoredPicker =
            childFragmentManager.findFragmentByTag("tag_date_picker") as? DatePickerDialog
        // After recreation, the child fragment manager has already restored the picker under this
        // tag, so it is reused rather than created again.
        datePicker = restoredPicker ?: DatePickerDialog.newInstance(null)
        // A new limiter is attached on every view creation, including to a restored picker.
        dateSetListener = CalendarLimits()
        datePicker!!.setDateRangeLimiter(dateSetListener)

        // The picker is added only when it is new; adding the restored one again would put a
        // second fragment under the same tag.
        if (restoredPicker == null) {
            childFragmentManager.commit {
                add(R.id.layoutContainer, datePicker!!, "tag_date_picker")
            }
        }

        val context = this.context!!
        val adapter = JobSuggestionAdapter(context)
        // Stored in a field so the text watcher reads the current adapter and its items.
        jobCodeAdapter = adapter

        binding!!.apply {
            jobCodeInput.setAdapter(adapter)

            val clockDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_clock_time_eight_black_24dp)
            jobCodeInput.setCompoundDrawablesWithIntrinsicBounds(null, null, clockDrawable, null)

            jobCodeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Empty
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Empty
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (!jobCodeWatchEnabled || editable == null) return

                    // Look up the job whose full description matches the typed text exactly
                    var jobId: Long? = null
                    val suggestionAdapter = jobCodeAdapter
                    if (suggestionAdapter != null) {
                        val jobCodeText = editable.toString()
                        // The comparison is exact and case-sensitive: the typed text must equal
                        // describeJob(job) character for character. If several items match, the
                        // first one wins.
                        jobId = suggestionAdapter.items
                            .firstOrNull { job ->
                                JobSuggestionAdapter.describeJob(job) == jobCodeText
                            }
                            ?.id
                    }

                    if (jobId != null) {
                        // The subscription is restarted only when the job actually changes;
                        // retyping the current job's description only hides the keyboard.
                        if (jobId != this@CopyTimeCardDialog.jobId) {
                            this@CopyTimeCardDialog.jobId = jobId
                            loadJobCodes()
                        }

                        // After an exact match, the keyboard is hidden and focus moves to the
                        // layout, so the input loses focus.
                        NetworkUtils.hideKeyboard(this@CopyTimeCardDialog.view)
                        binding!!.copyTimeCardLayout.requestFocus()
                    }

                    val searchAdapter = jobCodeAdapter
                    if (searchAdapter != null) {
                        val searchText = editable.toString()
                        // This is a case-insensitive substring test using Locale.ROOT, so typing
                        // "ab" passes for a description "Job AB-1". An empty item list always sets
                        // the error. Empty text passes whenever any item exists, because every
                        // string contains "".
                        val exists = searchAdapter.items.isNotEmpty() &&
                                searchAdapter.items.any { job ->
                                    val description = JobSuggestionAdapter
                                        .describeJob(job)
                                        .lowercase(Locale.ROOT)
                                    val search = searchText.lowercase(Locale.ROOT)
                                    description.contains(search, false)
                                }

                        if (!exists) {
                            binding!!.jobCodeInput.error = getString(R.string.error_job_code_not_exist)
                        }
                    }
                }
            })

            jobCodeInput.setOnClickListener(ClickDispatcher(this@CopyTimeCardDialog, 0))

            jobCodeInput.onFocusChangeListener = CopyDialogFocusListener(this@CopyTimeCardDialog)

            firstButton.setOnClickListener(ActionClickListener4(this@CopyTimeCardDialog, 0))

            secondButton.setOnClickListener(ClickHandler(this@CopyTimeCardDialog, 1))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved under the same keys that onCreate reads, so on recreation these values take
        // precedence over the arguments. Each value must be non-null here, or the !! throws.
        outState.putLong("arg_job_id", jobId!!)
        outState.putLong("arg_time_card_id", timeCardId!!)
        outState.putString("arg_foreman_code", foremanCode!!)
    }

    override fun onStart() {
        super.onStart()

        // We query the database also for the selected business unit
        val businessUnitId = mPrefManager.getConfigStore()
            .getCurrentBusinessUnitFor(context!!)

        // The query runs on Schedulers.io() and results are delivered on the main thread.
        // It is rebuilt on each onStart because onStop cancels it.
        employeeSubscription =
            mDbManager.getDatabase(AccountUtils.getAccount(context!!))
            .syncDao()
            .observeActiveListByParentId(businessUnitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EventForwarder(CopyDialogHandler(this, 0), 0))

        // Returns without subscribing while jobId is null.
        loadJobCodes()
    }

    override fun onStop() {
        super.onStop()

        // Both queries stop here; onStart builds them again.
        employeeSubscription?.dispose()
        jobSubscription?.dispose()
    }

    fun loadJobCodes() {
        if (jobId == null) return

        // Only one job query is active at a time: the old one is disposed before the new one is
        // assigned.
        jobSubscription?.dispose()
        jobSubscription =
            mDbManager
                .getDatabase(AccountUtils.getAccount(context!!))
                .timeCardDao()
                .observeForJob(jobId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DelegatingCallback(ResultHandler(this, 1), 0))
    }
}
