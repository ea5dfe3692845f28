package app.listeners3

import android.view.KeyEvent
import app.injection2.NetworkUtils
import app.timecard.CostDetail
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.AttachmentsPickerDialogFragment
import org.joda.time.LocalDate

/**
 * host and state change type by callback. Attachments use MessageComposerView and
 * AttachmentsPickerDialogFragment; date picks use CyroLiaActivity and a LocalDate.
 */
class DatePickedListener(
    val host: KeyEvent.Callback,
    val state: Any
) : DatePickerDialog.b {

    fun onAttachmentsSelected(list: List<sg.a>) {
        val composer = host as MessageComposerView
        val fragment = state as AttachmentsPickerDialogFragment
        val attachmentSelectionListener = composer.attachmentSelectionListener
        val attachments = list.map { metaData ->
            val context = fragment.requireContext()
            val file = lg.b().c(context, metaData)
            val type = metaData.b
            // Falls back to the stored file's name when the metadata has no title
            val name = metaData.d ?: file?.name ?: ""
            // title stays null when the metadata has none. name falls back to an empty string when
            // there is no file either.
            Attachment(
                mimeType = metaData.c,
                fileSize = metaData.g.toInt(),
                title = metaData.d,
                type = type,
                name = name,
                upload = file,
            )
        }
        attachmentSelectionListener.invoke(attachments)
    }

    override fun b(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val idx = CyroLiaActivity.DEFAULT_INDEX
        val activity = host as CyroLiaActivity
        // The picker month is zero-based and Joda's is one-based. For example, monthOfYear 0
        // becomes month 1.
        val selectedDate = LocalDate(year, monthOfYear + 1, dayOfMonth)

        val hasNetwork = NetworkUtils.isConnected(activity)
        // Nothing is enqueued when offline or while a TimeCardSyncWorker is running. The pick is
        // then dropped.
        if (hasNetwork && !TimeCardSyncWorker.isRunning.get()) {
            var tcEntity: Long? = null
            // tcEntity is the first entry's rowId, or null when there are no entries.
            if (!activity.timeCardStore.entries().isEmpty()) {
                val detail = activity.timeCardStore.entries()[0].entity as CostDetail
                tcEntity = detail.rowId
            }
            // The range runs from the LocalDate held in state to the picked date. Both are
            // yyyy-MM-dd strings from LocalDate.toString().
            val enqueueStart = (state as LocalDate).toString()
            val enqueueEnd = selectedDate.toString()

            TimeCardSyncWorker.Scheduler.enqueueWithParams(
                activity, tcEntity, true, enqueueStart, enqueueEnd
            )
        }
    }
}
