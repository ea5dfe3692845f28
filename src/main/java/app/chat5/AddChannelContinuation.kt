/*
 * Creates a channel for the selected tab and query on the view model's scope, awaits it, and
 * publishes the result unless it is null.
 */
package app.chat5

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

suspend fun ChannelListViewModel.addChannel(
  query: String,
  selectedTabState: MutableState<ChatTab>
) {
  val selectedMembers = EmployeeList.selectedUsers
  val selectedTab = selectedTabState.value
  val currentChannelId = viewModelScope.async {
    createChannel(selectedTab, query)
  }.await()
  if(currentChannelId == null){return}
  createdChannelId.value = currentChannelId
}
