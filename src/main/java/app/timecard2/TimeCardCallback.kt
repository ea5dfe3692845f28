package app.timecard2

import actions.ShowMessageAction
import app.history.calendar.CallbackDispatcher
import chat.ChatUI
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import composer.ChatMessageSender
import composer.ComposerHolder
import events.MessageEvent
import events.MessageEventType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.joda.time.LocalDate
import storage.Repository
import java.util.Calendar

/**
 * One callable whose behaviour is chosen by type: 0 opens the date picker, 1 handles a chat
 * message event, and any other value starts the repository load. target and payload are cast
 * differently in each branch, so they must match the type.
 */
class TimeCardCallback(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> invoke0(p1)
            1 -> invoke1(p1)
            else -> invoke2(p1)
        }
    }

    private fun invoke0(p1: Any?) {
        val allowedDates: List<String> = p1 as List<String>
        val view: TimeCardView = target as TimeCardView
        val datePickerDialogListener = view.dialogListener
        if (datePickerDialogListener != null) {
            val fragmentManager = datePickerDialogListener.getFragmentManager()
            if (fragmentManager != null) {
                // A picker the view still holds is closed before a new one replaces it.
                if (view.datePickerDialog != null) {
                    view.datePickerDialog!!.dismiss()
                }
                val startDate: LocalDate = payload as LocalDate
                // Joda months run 1 to 12 and Calendar months run 0 to 11, so March (3) is passed
                // as 2.
                view.datePickerDialog = DatePickerDialog.newInstance(
                    CallbackDispatcher(
                        view,
                        3
                    ), startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth()
                )
                val allowedCalendarDates: MutableList<Calendar> = ArrayList()
                // Each string must parse as a LocalDate, or parse throws and no picker is shown.
                for (date in allowedDates) {
                    val localDate: LocalDate = LocalDate.parse(date)
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.set(
                        localDate.getYear(),
                        localDate.getMonthOfYear() - 1,
                        localDate.getDayOfMonth()
                    )
                    allowedCalendarDates.add(calendar)
                }
                view.datePickerDialog!!.setSelectableDays(allowedCalendarDates.toTypedArray())
                view.datePickerDialog!!.show(fragmentManager, null)
            }
        }
        // The subscription is cancelled even when no picker could be shown.
        val subscription = view.disposable
        if (subscription != null) {
            subscription.dispose()
        }
    }

    private fun invoke1(p1: Any?) {
        val messageEvent = p1 as MessageEvent?
        if (messageEvent != null && messageEvent.type != null) {
            val ui: ChatUI = (target as ComposerHolder).controller
            val messageId = messageEvent.messageId
            when (messageEvent.type) {
                // The action is dispatched only if the UI still has a message with this id, and it
                // is built from a copy of that message.
                MessageEventType.OPEN -> {
                    val message = ui.getMessage(messageId)
                    if (message != null) {
                        val messageCopy = message.copy()
                        val openAction = ShowMessageAction(messageCopy)
                        (payload as ChatMessageSender).channel.dispatch(openAction)
                    }
                }
                MessageEventType.ACTION -> ui.handleEvent(messageId, messageEvent.extra)
                null -> {}
            }
        }
    }

    private fun invoke2(p1: Any?): Any? {
        val c = p1 as Continuation<Any?>
        val receiver: Repository = target as Repository
        val items = payload as ArrayList<*>
        // Runs the suspending load on the continuation handed in by the caller
        val block: suspend () -> Any? = { receiver.load(items) }
        // The result is either the load's value or the suspended marker; in the second case c is
        // resumed later.
        return block.startCoroutineUninterceptedOrReturn(c)
    }
}
