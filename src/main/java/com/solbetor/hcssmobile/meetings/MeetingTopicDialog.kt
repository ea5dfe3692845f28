package com.solbetor.hcssmobile.meetings

import account.AccountUtils
import app.meetings.ui.AttendeeSelectionAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.DatabaseManager
import app.data.AccountStoreProvider
import app.ui.binding.MeetingTopicBinding
import injection.DependencyInjector
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Lists the attendees for one meeting and topic type, refreshed from the database only while the
 * dialog is started.
 */
class MeetingTopicDialog : DialogFragment() {

    @Inject lateinit var mPrefManager : AccountStoreProvider
    @Inject lateinit var mManager : DatabaseManager

    private var subscription : Disposable? = null
    private var binding : MeetingTopicBinding? = null
    var adapter: AttendeeSelectionAdapter? = null
    private var typeGuid: String? = null
    private var meetingId: Long? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        binding = MeetingTopicBinding.inflate(inflater, null, false)
        // Needs onCreate to have run first. The "meeting_id" argument is read there, and this
        // throws if no arguments bundle was supplied.
        adapter = AttendeeSelectionAdapter(context!!, meetingId!!)

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context!!)

        // Shown here so the positive button exists before it is tinted
        val dialog = AlertDialog.Builder(context!!).apply {
            setView(binding!!.root)
            setPositiveButton(2132018831, null)
        }.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context!!, 2131099725))
        return dialog
    }

    override fun onAttach(context: Context) {
        // Injected before onCreate and onStart read mPrefManager and mManager.
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        typeGuid = arguments?.getString("type_guid")
        // Bundle.getLong gives 0 when the key is absent, so this is null only when there are no
        // arguments.
        meetingId = arguments?.getLong("meeting_id")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Without an account nothing is subscribed and the list stays empty.
        val account = AccountUtils.getAccount(context) ?: return
        val companyId = mPrefManager.configStore.getCurrentBusinessUnit(account)
        // Drops any earlier stream so two queries never feed the adapter at once.
        subscription?.let { it.dispose() }
        subscription = mManager.getDatabase(account).appDao().getTopicsForMeetingType(companyId, meetingId!!, typeGuid!!)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { maintenance ->
                    adapter?.submitList(maintenance)
                }
    }

    override fun onStop() {
        super.onStop()
        // onStart subscribes again, so updates pause only while the dialog is hidden.
        subscription?.let { it.dispose() }
    }
}
