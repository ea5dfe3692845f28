/*
 * Flags the current diary as ready to send and records a transmission entry for it in the
 * account's database. A transmission is written only when the diary has an id, and the entry date
 * supplies its timestamp.
 */
package app.diary.callback

import account.AccountUtils
import app.filemanager.toEpochMillis
import app.model3.Transmission
import app.model3.TransmissionType
import com.solbetor.hcssmobile.diary.DiaryViewModel
import java.time.LocalDate

class MarkReadyToSendCoroutine(private val viewModel: DiaryViewModel) {
    suspend fun run() {
        viewModel.diary.value?.let {
            it.readyToSend = 1
        }
        viewModel.refresh()
        viewModel.diary.value?.id?.let {
            val transmissionType = TransmissionType.DIARY
            val associatedId = it
            // entryDate must hold an ISO yyyy-MM-dd string for LocalDate.parse; a null or another
            // format makes parse throw.
            val associatedTimestamp = LocalDate.parse(viewModel.entryDate.value).toEpochMillis()
            val associatedJobId = viewModel.jobId
            val transmission = Transmission(
                associatedId = associatedId,
                transmissionType = transmissionType,
                associatedTimestamp = associatedTimestamp,
                associatedJob = associatedJobId
            )
            val account = AccountUtils.getAccount(viewModel.context)
            viewModel.databaseProvider.getDatabase(account).transmissionDao().updateConfig(transmission)
        }
    }
}
