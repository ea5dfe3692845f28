/*
 * Runs one of two jobs, chosen by type. Type 0 stores the signed-in account after user info
 * arrives, unless the activity is destroyed. Any other type builds an hours submission for a
 * HoursReportFragment. It looks up the employee in the account's database and turns each matching
 * resource's quantity cells into hour records. It then joins the resource codes and job GUIDs into
 * comma lists, posts everything through the presenter, and schedules a success or failure task on
 * the Android main thread.
 */
package app.logout

import android.accounts.Account
import app.data.LocalDatabase
import app.listeners3.ActionRunnable
import app.listeners3.DeferredTask
import app.timecard.TimeCard2
import auth.UserInfo
import com.solbetor.hcssmobile.ixnotia.HoursReportFragment
import com.solbetor.hcssmobile.ixnotia.api.models.AutoValue_TimeCardHour
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse
import org.joda.time.LocalDate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.IOException

class TimeCardTask(val target: Any, val argument: Any, val extra: Any, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val authActivity = target as AuthActivity
                val authCallback = argument as AuthCallback
                // userInfo may be null. With the default storeAccount, a null userInfo stores
                // nothing.
                val userInfo = extra as UserInfo?
                if (!authActivity.isDestroyed) {
                    // The account is stored through the callback's holder, cast to AuthActivity,
                    // rather than through target.
                    val holder = authCallback.holder as AuthActivity
                    holder.storeAccount(
                        holder.authStateManager.getAuthState(),
                        userInfo
                    )
                }
            }
            else -> {
                // For every non-zero type, extra is the report date, target is the fragment, and
                // argument is the Account whose database is queried.
                val localDate = extra as LocalDate
                val hoursReportFragment = target as HoursReportFragment
                val employee =
                    hoursReportFragment.reportClient.getDatabase(argument as Account).baseDao()
                        .getEmployeeById(hoursReportFragment.employeeId)
                // When no employee matches the fragment's employeeId, nothing is posted and no
                // main-thread task is scheduled.
                if (employee != null) {
                    val hours = ArrayList<AutoValue_TimeCardHour>()
                    val selectedCodes = hoursReportFragment.timeCard.jobGuids
                    // The header entity's shift() becomes the sequence argument of postHours, sent
                    // next to the header's revision.
                    val sequence =
                        (hoursReportFragment.timeCard.header.entity as TimeCard2).shift()
                    // Read up front but used only when no job GUIDs are selected, as the key for
                    // the fallback job text.
                    val selectedId = hoursReportFragment.reportService.configStore.getCurrentJobFor(hoursReportFragment.requireContext())
                    val resourceCodes = StringBuilder()
                    // For example, with filteredResourceId 5, only the resource with id 5 passes,
                    // and only if it has an employee. With -1, every resource that has an employee
                    // passes.
                    for (resource in hoursReportFragment.timeCard.resourceEntries) {
                        // A filteredResourceId of -1 means no filter. Resources without an employee
                        // are always skipped, even when they match the filter.
                        if (hoursReportFragment.filteredResourceId != -1L && hoursReportFragment.filteredResourceId != resource.entity.id || !resource.entity.hasEmployee()
                        ) {
                            continue
                        }
                        val resourceCode = resource.entity.employeeCode
                        // The codes are comma-joined: resources A then B give "A,B". A resource's
                        // code is appended before its cells are checked, so it is listed even if
                        // it contributes no hours.
                        if (resourceCodes.isNotEmpty()) resourceCodes.append(",")
                        resourceCodes.append(resourceCode)
                        for (quantity in hoursReportFragment.timeCard.details) {
                            // Finds the cell for this detail row and resource. Detail rows without
                            // a cell for this resource add nothing.
                            val quantityEntry = hoursReportFragment.timeCard.findByIds(
                                quantity.entity.rowId,
                                resource.entity.id
                            )
                            if (quantityEntry != null) {
                                val entry = quantityEntry.entity
                                val item = quantity.entity
                                val list: MutableList<AutoValue_TimeCardHour> = ArrayList()
                                val itemCode = item.jobCode
                                val itemName = item.jobGuid
                                // Each row yields up to three records, one per non-null field,
                                // tagged 1 for hours, 2 for overtimeHours and 3 for doubleHours.
                                // For example, hours 8 and overtimeHours 2 with doubleHours null
                                // give two records. A null line code is sent as an empty string.
                                for (line in entry.rows) {
                                    if (line.hours != null) {
                                        val classCode = line.code
                                        val value = line.hours
                                        val code = classCode ?: ""
                                        val timeCardHour = AutoValue_TimeCardHour(
                                            resourceCode,
                                            itemCode,
                                            itemName,
                                            1,
                                            code,
                                            value
                                        )
                                        list.add(timeCardHour)
                                    }
                                    if (line.overtimeHours != null) {
                                        val classCode = line.code
                                        val value = line.overtimeHours
                                        val code = classCode ?: ""
                                        val timeCardHour = AutoValue_TimeCardHour(
                                            resourceCode,
                                            itemCode,
                                            itemName,
                                            2,
                                            code,
                                            value
                                        )
                                        list.add(timeCardHour)
                                    }
                                    if (line.doubleHours != null) {
                                        val classCode = line.code
                                        val value = line.doubleHours
                                        val code = classCode ?: ""
                                        val timeCardHour = AutoValue_TimeCardHour(
                                            resourceCode,
                                            itemCode,
                                            itemName,
                                            3,
                                            code,
                                            value
                                        )
                                        list.add(timeCardHour)
                                    }
                                }
                                // Records are appended in resource order, then detail order, then
                                // row order. That order is the order gson serializes them in.
                                hours.addAll(list)
                            }
                        }
                    }
                    val codes = StringBuilder()
                    // The cast requires selectedCodes to be a HashSet, and the set's iteration
                    // order decides the order of the joined GUIDs.
                    for (code in selectedCodes as HashSet<String>) {
                        if (codes.isNotEmpty()) codes.append(",")
                        codes.append(code)
                    }
                    var codeList = codes.toString()
                    // An empty selection falls back to the text of the job stored for selectedId,
                    // so codeList is never sent empty from this branch unless that text is empty.
                    if (codeList.isEmpty()) codeList = LocalDatabase.loadJob(selectedId).text
                    try {
                        val presenter = hoursReportFragment.reportPresenter
                        // execute() is called directly, so the response is awaited and read on the
                        // thread running this task before anything is scheduled.
                        val response =
                            presenter.postHours(
                                hoursReportFragment.networkState.id,
                                resourceCodes.toString(),
                                codeList,
                                employee.guid,
                                localDate.toString(),
                                sequence,
                                (hoursReportFragment.timeCard.header.entity as TimeCard2).revision(),
                                hoursReportFragment.gson.toJson(hours)
                            ).execute()
                        // The sync log event is posted only when the response is successful and a body
                        // is present; every other response posts an ActionRunnable.
                        val body = response.body() as JobHourResponse?
                        if (response.isSuccessful && body != null) {
                            // On success, DeferredTask type 0 receives the fragment and the parsed
                            // JobHourResponse on the main thread.
                            AndroidSchedulers.mainThread()
                                .scheduleDirect(DeferredTask(0, hoursReportFragment, body))
                        } else AndroidSchedulers.mainThread()
                            .scheduleDirect(ActionRunnable(hoursReportFragment, 0))
                    } catch (e: IOException) {
                        // An IOException is printed and posts an ActionRunnable, as a failed response does.
                        e.printStackTrace()
                        AndroidSchedulers.mainThread()
                            .scheduleDirect(ActionRunnable(hoursReportFragment, 0))
                    }
                }
            }
        }
    }
}
