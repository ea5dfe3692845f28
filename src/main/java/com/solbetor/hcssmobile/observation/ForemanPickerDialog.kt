/*
 * Builds an alert dialog holding a searchable list of employees for selectedObservation, with a
 * switch that chooses between the favoriteForemen and unfavoriteForemen sets. onAttach injects
 * mManager and mPrefManager, which onCreateDialog needs to build the list adapter and to decide
 * whether the switch is shown. Every edit of the search box calls filterForemen, which narrows
 * foremen by text and then by the switch state, and hands the result to the adapter. onStart
 * subscribes to the account's current draft observation on the main thread, and onStop disposes
 * that subscription and the other held ones.
 */
package com.solbetor.hcssmobile.observation

import account.AccountUtils
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.ResultHandler
import app.dashboard.DialogClickHandler
import app.dashboard.FeatureModule
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.history.calendar.DispatchListener
import app.meetingdetail.CheckedChangeDispatcher
import app.model3.Employee
import app.model3.Observation
import app.observation.ObservationListAdapter
import app.ui.binding.SettingsBinding2
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.provider.ProviderQueries
import io.reactivex.rxjava3.disposables.Disposable
import injection.DependencyInjector
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.core.content.ContextCompat

class ForemanPickerDialog : DialogFragment() {

    /**
     * filterForemen dereferences foremen, favoriteForemen and unfavoriteForemen with !!, so all
     * three must be set before the first search edit.
     */
    var foremen: List<Employee>? = null
    var unfavoriteForemen: List<Employee>? = null
    var favoriteForemen: List<Employee>? = null
    var foremenSubscription: Disposable? = null
    var favoritesSubscription: Disposable? = null
    var searchSubscription: Disposable? = null
    var saveSubscription: Disposable? = null
    var adapter: ObservationListAdapter? = null
    var binding: SettingsBinding2? = null
    var selectedObservation: Observation? = null

    @Inject lateinit var mManager: DatabaseManager
    @Inject lateinit var mPrefManager: AccountStoreProvider

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = SettingsBinding2.inflate(LayoutInflater.from(context))

        val adapterContext = context!!
        adapter = ObservationListAdapter(adapterContext, mManager.getDatabase(AccountUtils.getAccount(context!!)).observationDao())
        binding!!.listView.adapter = adapter
        binding!!.listView.layoutManager = LinearLayoutManager(context!!)
        binding!!.listView.addItemDecoration(DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL))

        binding!!.toolbar.setTitle(R.string.foreman_picker_dialog_title)

        // The switch is only shown when TCS claims are present and multi-job time cards are not enabled
        val showSwitch = mPrefManager.configStore.hasTcsClaims() &&
            !ProviderQueries.isModuleAvailable(context!!, FeatureModule.MULTI_JOB_TIME_CARD)
        binding!!.enabledSwitch.setVisibility(if (showSwitch) View.VISIBLE else View.GONE)

        // show() creates the buttons, and getButton returns null before then, so the two tint
        // calls must come after it. The positive button has no listener, so tapping it only
        // dismisses the dialog.
        val alertDialog = AlertDialog.Builder(context!!)
            .setView(binding!!.rootView)
            .setPositiveButton(R.string.foreman_picker_dialog_no_foreman_button, null)
            .setNeutralButton(getString(R.string.ok), DialogClickHandler(this, 1))
            .show()
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context!!, R.color.highlightTeal))
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context!!, R.color.highlightTeal))

        binding!!.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                filterForemen()
            }
        })

        binding!!.enabledSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))

        return alertDialog
    }

    /**
     * Returns at once while selectedObservation is null. Otherwise the shown list is the result of
     * two passes: a case-insensitive match of the search text against description or code, then
     * membership, by equals, in favoriteForemen when the switch is on or in unfavoriteForemen when
     * it is off. For example, the search "f-1" matches the code "F-12", and with the switch on
     * that employee stays only if favoriteForemen contains it. An empty search matches everyone.
     * It needs binding, so it works only between onCreateDialog and onDestroyView.
     */
    fun filterForemen() {
        val observation = selectedObservation ?: return
        // The empty-state text names the observation's foremanCode, or a placeholder string when
        // there is none.
        val currentForeman = observation.foremanCode ?: getString(R.string.observation_list_no_info)

        binding!!.emptyText.text = getString(R.string.foreman_picker_dialog_no_foreman_found_text, currentForeman)
        val filterForemen = ArrayList<Employee>()
        for (foreman in foremen!!) {
            if (foreman.description.contains(binding!!.searchEdit.text.toString(), true) || foreman.code.contains(binding!!.searchEdit.text.toString(), true)) {
                filterForemen.add(foreman)
            }
        }
        val forLoopFilter = ArrayList<Employee>()
        if (binding!!.enabledSwitch.isChecked) {
            for (foreman in filterForemen) {
                if (favoriteForemen!!.contains(foreman)) {
                    forLoopFilter.add(foreman)
                }
            }
        } else {
            for (foreman in filterForemen) {
                if (unfavoriteForemen!!.contains(foreman)) {
                    forLoopFilter.add(foreman)
                }
            }
        }
        // Each call replaces the whole item list, and the adapter receives selectedObservation
        // only after notifyDataSetChanged.
        adapter!!.items = forLoopFilter
        adapter!!.notifyDataSetChanged()
        adapter!!.selectedObservation = selectedObservation!!
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready for every later
        // lifecycle call.
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Disposing the old subscription first keeps at most one draft subscription alive if
        // onStart runs again.
        foremenSubscription?.let { it.dispose() }
        foremenSubscription = mManager.getDatabase(AccountUtils.getAccount(context!!)).observationDao().getCurrentDraft()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DispatchListener(ResultHandler(this, 3), 3))
    }

    override fun onStop() {
        super.onStop()

        // Each ?.let skips a subscription that was never created. Together with onStart, this
        // limits the draft subscription to the period when the dialog is started.
        foremenSubscription?.let { it.dispose() }
        favoritesSubscription?.let { it.dispose() }
        searchSubscription?.let { it.dispose() }
        saveSubscription?.let { it.dispose() }
    }
}
