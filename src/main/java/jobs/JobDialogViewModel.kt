package jobs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.AccountStoreProvider
import app.jobs.JobSource
import app.recycler.GenericRecyclerItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The job chooser's list, narrowed to the jobs whose code or description holds the search text the
 * dialog stores under "state_search_text". [isEnabled] is the account's job display setting: the
 * code first (true) or the description first.
 */
class JobDialogViewModel(
    val source: JobSource,
    val preferencesManager: AccountStoreProvider,
    val savedState: SavedStateHandle
) : ViewModel() {

    val isEnabled: Boolean = preferencesManager.getConfigStore().isSortJobPreference()

    val filteredItems: Flow<List<GenericRecyclerItem>> =
        combine(source.observeJobs(), savedState.getStateFlow("state_search_text", "")) { jobs, search ->
            jobs.filter { it.code.contains(search, ignoreCase = true) || it.description.contains(search, ignoreCase = true) }
        }
}
