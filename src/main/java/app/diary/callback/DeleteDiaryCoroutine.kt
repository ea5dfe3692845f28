/*
 * Deletes the current diary, then in a separate view model coroutine loads the diary for the
 * selected entry date, or creates a new one when none is found.
 */
package app.diary.callback

import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.diary.DiaryViewModel
import kotlinx.coroutines.launch

class DeleteDiaryCoroutine(private val viewModel: DiaryViewModel) {
    suspend fun run() {
        viewModel.diary.value?.let {
            viewModel.localDao.delete(it)
        }
        viewModel.viewModelScope.launch {
            viewModel.entryDate.value?.let {
                viewModel.diary.value = viewModel.localDao.findByKeyAndName(viewModel.jobId, it) ?:
                        viewModel.createNewDiary()
            }
        }
    }
}
