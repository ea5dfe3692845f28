/*
 * Runs one of several click actions, chosen by kind: a time card copy from a picked date, adding a
 * pay class, a deferred task on the account's DAO, attaching a phrase, or opening a photo date
 * picker. Background work goes to the RxJava io scheduler, and only the time card result is
 * observed on the main thread. The photo picker replaces the adapter's stored dialog.
 */
package app.ui.actions2

import android.content.DialogInterface
import android.view.View
import account.AccountUtils
import app.listeners3.CopyTimeCardRunnable
import app.listeners3.TimeCardSyncTask
import app.meetingdetail.DeferredTask
import app.meetingdetail.MeetingEntryViewHolder
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog
import com.solbetor.hcssmobile.ixnotia.CopyTimeCardDialog
import com.solbetor.hcssmobile.ixnotia.PayClassDialog
import injection.DependencyInjector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import org.joda.time.LocalDate
import photo.detail.PhotoDateSetListener
import photo.detail.PhotoDetailViewHolder
import com.solbetor.hcssmobile.R

/**
 * The kind value picks the type that target is cast to: 1, 2, 4 and 5 each have their own type,
 * and any other value is read as a PhotoDetailViewHolder. A mismatched pair throws ClassCastException on
 * click.
 */
class ClickHandler (val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val target = target as CopyTimeCardDialog
                // Throws NullPointerException if the dialog has no picker yet; the same holds for
                // context, account, start date and foreman code below.
                val datePicker = target.datePicker!!
                val dateTime = datePicker.selectedDay
                // Joda months run 1 to 12, so the picker's month is treated as zero-based, e.g. 0
                // becomes January (1).
                val date = LocalDate(dateTime.year,
                    dateTime.month + 1, dateTime.day)
                val first = target.mPrefManager.configStore.getCurrentJodaDate()
                val second = target.mPrefManager.configStore
                val account = AccountUtils.getAccount(target.context!!)
                val info = second.getCurrentJob(account!!)
                val task = TimeCardSyncTask(target.context!!, first!!, date, info, target.jobId,
                    target.foremanCode!!, target.mPrefManager.heavyJobStore.isHeavyJobOne, target.timeCardId, null)
                // run the copy task through the scheduler chain and notify the dialog when done
                val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
                // CopyTimeCardRunnable is the subscriber and gets completion or error on the main
                // thread after the task ends on an io thread.
                Completable.fromRunnable(task).subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CopyTimeCardRunnable(target, date))
            }

            2 -> {
                val holder = (target as PayClassDialog.RateViewHolder)
                holder.addPayClass()
            }

            4 -> {
                target as MeetingEntryViewHolder
                val activity = target.activity
                // Holds the account database's app DAO, which DeferredTask receives.
                val userId = DependencyInjector.get(activity).databaseManager().getDatabase(AccountUtils.getAccount(
                    activity)).appDao()
                // Runs directly on an io thread, with no switch back to the main thread here.
                io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(DeferredTask(0, target, userId))
            }

            5 -> {
                val target = target as NoteIndexDialog.PhraseViewHolder
                target.attachPhrase()
            }

            else -> {
                // Every kind not matched above lands here, including 0 and 3.
                target as PhotoDetailViewHolder
                val mListener = PhotoDateSetListener(target)
                // Parses the photo's date string with LocalDate.parse, which throws on an
                // unparseable value; a missing photo or date falls back to today.
                val localDate = target.selectedPhoto?.date?.let { LocalDate.parse(it) } ?:
                LocalDate.now()
                val year = localDate.getYear()
                // DatePickerDialog months are zero-based, e.g. March (3) becomes 2.
                val monthOfYear = localDate.getMonthOfYear() - 1
                val day = localDate.getDayOfMonth()
                val dialog = android.app.DatePickerDialog(target.context, mListener, year,
                    monthOfYear, day)
                dialog.show()
                // getButton returns buttons only once the dialog is shown, so tinting must follow
                // show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(target.context, R.color.accent))
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(target.context, R.color.accent))
                // The earlier picker is dismissed before the new one is stored.
                target.adapter.datePickerDialog?.dismiss()
                target.adapter.datePickerDialog = dialog
            }
        }
    }
}
