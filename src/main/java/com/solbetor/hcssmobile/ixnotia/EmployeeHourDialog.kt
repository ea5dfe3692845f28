/*
 * A bottom sheet that lists pay rows for one employee on one date, using the "date" and
 * "employee_id" arguments. The title shows the date in full-date format. onStart subscribes to the
 * employee-hours query off the main thread and passes the results to a callback chain built around
 * this dialog. onStop disposes that subscription.
 */
package com.solbetor.hcssmobile.ixnotia

import account.AccountUtils
import app.callbacks2.FilterStateUpdater
import app.data.DatabaseManager
import io.reactivex.rxjava3.schedulers.Schedulers
import app.listeners3.CameraCallback
import app.listeners3.PayRowAdapter
import app.ui.binding.ListLayoutBinding
import injection.DependencyInjector
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solbetor.hcssmobile.R
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import javax.inject.Inject

class EmployeeHourDialog : BottomSheetDialogFragment() {
    @Inject lateinit var mManager: DatabaseManager

    var subscription: Disposable? = null
    var employeeId: Long? = null
    var date: LocalDate? = null
    var binding: ListLayoutBinding? = null
    var adapter: PayRowAdapter? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so mManager is ready before any later lifecycle
        // step uses it.
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Joda's LocalDate.parse expects an ISO-8601 date string, such as the one
        // LocalDate.toString produces.
        date = LocalDate.parse(arguments?.getString("date"))
        // Bundle.getLong returns 0 when the key is missing, so employeeId is null only when there
        // are no arguments at all.
        employeeId = arguments?.getLong("employee_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewRoot = inflater.inflate(R.layout.dialog_employee_hour, container, false)
        binding = ListLayoutBinding.bind(viewRoot)

        // fullDate is a style-based formatter, so the title follows the default locale's full date
        // pattern.
        val formatter: DateTimeFormatter = DateTimeFormat.fullDate()
        adapter = PayRowAdapter(context!!)

        binding!!.listView.adapter = adapter
        binding!!.titleText.text = date!!.toString(formatter).toString()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Disposing any leftover subscription first ensures that only one query feeds the adapter.
        subscription?.dispose()

        subscription =
            mManager
            .getDatabase(AccountUtils.getAccount(context!!))
            .timeCardDao()
            .observeEmployeeHours(employeeId!!, date.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CameraCallback(FilterStateUpdater(this, 1), 0))
    }

    override fun onStop() {
        super.onStop()

        subscription?.dispose()
    }

}
