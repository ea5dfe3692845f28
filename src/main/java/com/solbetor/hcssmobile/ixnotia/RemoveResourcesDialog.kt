/*
 * Shows a confirmation dialog with two lists loaded for one time card and, when Remove is pressed,
 * hands costCodeValues to the hosting activity. onAttach injects mManager and requires the host to
 * implement RemoveResourcesListener. onCreate restores both public fields after recreation,
 * onCreateDialog builds the views and adapters, onStart runs the two queries and onStop disposes
 * them. Callers must set timeCardId before the dialog starts, and costCodeValues before Remove is
 * pressed, because both are unwrapped with !!.
 */
package com.solbetor.hcssmobile.ixnotia

import account.AccountUtils
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.solbetor.hcssmobile.R
import androidx.core.content.ContextCompat
import app.data.DatabaseManager
import app.ui.binding.TwoListBinding
import injection.DependencyInjector
import javax.inject.Inject
import app.model3.CyroLiaQuantity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.clicks3.MultiCallback
import app.listeners3.ReasonAdapter
import app.listeners3.TextListAdapter

class RemoveResourcesDialog : DialogFragment() {

    /**
     * Must be non-null by onStart and onSaveInstanceState, which both unwrap it with !!.
     */
    var timeCardId: Long? = null
    /**
     * Passed unchanged to the listener when Remove is pressed; saved and restored as a Parcelable
     * across recreation.
     */
    var costCodeValues : CyroLiaQuantity? = null
    
    /**
     * Each query's subscription is kept so that a repeated onStart can dispose the old one before
     * subscribing again, and onStop can stop both.
     */
    private var costCodesDisposable: Disposable? = null
    private var laborDisposable: Disposable? = null

    @Inject
    lateinit var mManager: DatabaseManager

    private var costCodeAdapter : TextListAdapter? = null
    var laborAdapter : ReasonAdapter? = null
            
    private var listener : RemoveResourcesListener? = null
    
    var binding: TwoListBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = TwoListBinding.inflate(LayoutInflater.from(context))
        costCodeAdapter = TextListAdapter(context!!)
        binding!!.firstList.adapter = costCodeAdapter
        laborAdapter = ReasonAdapter(context!!)
        binding!!.secondList.adapter = laborAdapter

        // show() is called here, so the returned dialog is already visible. The apply block runs
        // after show because AlertDialog creates its buttons only then, and getButton would return
        // null before that.
        val dialog = AlertDialog.Builder(context!!)
                .setView(binding!!.rootView)
                .setPositiveButton(R.string.remove) { _, _ -> listener?.onRemoveResourcesConfirmed(costCodeValues!!) }
                .setNegativeButton(R.string.cancel, null)
                .show().apply {
            val color = ContextCompat.getColor(this@RemoveResourcesDialog.context!!, R.color.error)
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
        }

        return dialog
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so mManager is set before any later lifecycle
        // step uses it.
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)

        // The host must be the context itself, not a parent fragment; otherwise attaching fails at
        // once.
        if (context !is RemoveResourcesListener) {
            throw ClassCastException("$context must implement RemoveResourcesListener")
        }
        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null on first creation, so the fields keep whatever the caller assigned.
        savedInstanceState?.run {
            costCodeValues = getParcelable("arg_cost_code_values")
            timeCardId = getLong("arg_time_card_id")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable("arg_cost_code_values", costCodeValues)
            putLong("arg_time_card_id", timeCardId!!)
        }
    }

    override fun onStart() {
        super.onStart()

        // With no account, neither list is loaded and both stay empty.
        val account = AccountUtils.getAccount(context) ?: return
        
        costCodesDisposable?.dispose()
        // The query runs on the IO scheduler. Results come back on the main thread because the adapters
        // update views.
        costCodesDisposable = mManager.getDatabase(account).timeCardDao().getCostCodes(timeCardId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { costCodeAdapter?.updateList(it) }
        laborDisposable?.dispose()
        laborDisposable = mManager.getDatabase(account).timeCardDao().getLabor(timeCardId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { MultiCallback(this, 1).invoke(it) }
    }

    override fun onStop() {
        super.onStop()

        // Disposing here keeps results from reaching the adapters while the dialog is stopped;
        // onStart queries again.
        costCodesDisposable?.dispose()
        laborDisposable?.dispose()
    }

    interface RemoveResourcesListener {
        fun onRemoveResourcesConfirmed(quantity: CyroLiaQuantity)
    }
}
