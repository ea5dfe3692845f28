/*
 * Replaces the members view model's state with the users fetched from its repository.
 */
package app.chat5

import kotlinx.coroutines.flow.update

suspend fun ManageMembersViewModel.loadChannelUsers() {
    stateFlow.update { repository.fetchUsers() }
}
