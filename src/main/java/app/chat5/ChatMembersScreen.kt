/*
 * Builds the chat member picker. ChatMembersRoute collects the selected tab, the selected users,
 * the search flag and the created channel id from ChannelListViewModel. It passes them into
 * MembersScreen, with callbacks that lead back to the view model. MembersScreen shows a top bar
 * and one of two bodies: the full member list, or, while search is on, a search list with a query
 * field. The query text is held in MembersScreen and shared by the top bar content and the search
 * field, so both read and write the same value.
 */
package app.chat5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ui3.MemberRow
import com.solbetor.hcssmobile.R
import theme.LocalAppColors
import app.theme.LocalWindowSizeClass
import app.theme.isExpandedWidth
import io.getstream.chat.android.models.User
import kotlinx.coroutines.launch

/**
 * Two sample users who share one team id; only the first is marked online.
 */
val previewUsers = setOf(
        User(
                id = "f8ef5e5a-e8bd-4f4f-b67d-355fc003e3a2",
                role = "user",
                name = "Jordan Ellis",
                online = true,
                teams = listOf("25478b60-f077-4e40-aa29-e95609d5ac19")
        ),
        User(
                id = "bc10dc4d-771a-420f-9993-9291bcd9ead9",
                role = "user",
                name = "Morgan Lane",
                teams = listOf("25478b60-f077-4e40-aa29-e95609d5ac19")
        )
    )

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MembersScreen(
        onNavigateUp: () -> Unit,
        users: Set<User>,
        selectedUsers: Set<User>,
        tab: ChatTab,
        onRemove: (User) -> Unit,
        onAdd: (User) -> Unit,
        onSearch: (String) -> Unit,
        onSearchToggled: (Boolean) -> Unit,
        isSearchEnabled: Boolean
) {
    // Search query shared by the top bar and the search list
    val queryState = rememberSaveable { mutableStateOf("") }
    Scaffold(
            topBar = {
                TopAppBar(
                        title = { ChatTopBarTitle(isSearchEnabled) },
                        navigationIcon = {
                            ChatTopBarNavigationIcon(
                                    isSearchEnabled,
                                    onSearchToggled,
                                    onNavigateUp
                            )
                        },
                        actions = { ChatTopBarContent(
                                selectedUsers,
                                tab,
                                onSearch,
                                isSearchEnabled,
                                queryState,
                                onSearchToggled
                        ) }
                )
            }
    ) { padding ->
        val modifier = Modifier.padding(padding)
        // The search flag comes from the caller, so search is turned on or off only through
        // onSearchToggled, and the body switches as soon as the flag changes.
        if (isSearchEnabled) {
            // This handler exists only while searching, so a back press turns search off instead
            // of reaching onNavigateUp or the system; outside search, back behaves as usual.
            BackHandler { onSearchToggled(false) }
            // Search mode lists selectedUsers and tapping a row calls onAdd; the field writes into
            // queryState, so the top bar content sees the same text.
            MemberList(
                    selectedUsers,
                    onAdd,
                    queryState.value,
                    { queryState.value = it },
                    modifier
            )
        } else {
            // Fully qualified because this package declares its own MemberList with a different
            // parameter list.
            app.chat.ui3.MemberList(
                    users,
                    selectedUsers,
                    onRemove,
                    onAdd,
                    modifier
            )
        }
    }
}

@Composable
fun ChatMembersRoute(
        onNavigateUp: () -> Unit,
        onEnterCreatedChannel: (String, Boolean) -> Unit,
        members: Set<User>,
        viewModel: ChannelListViewModel = viewModel()
) {
    // Read on each composition; the effect below keeps the value it captured when it started.
    val expandedWidth = isExpandedWidth(LocalWindowSizeClass.current)
    val selectedTab by viewModel.selectedTabState.collectAsStateWithLifecycle()
    val selectedUsers by viewModel.itemsState.collectAsStateWithLifecycle()
    val isSearchEnabled by viewModel.flagState.collectAsStateWithLifecycle()
    val createdChannelId by viewModel.createdChannelIdState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the id, so it reruns only when a new id arrives, and a null id does nothing; if the
    // width class changes while the id stays the same, the earlier expandedWidth is still passed.
    LaunchedEffect(createdChannelId) {
        createdChannelId?.let { onEnterCreatedChannel(it, expandedWidth) }
    }
    // onSearch launches in the composition's coroutine scope, so a running search is cancelled
    // when this route leaves composition; the lambda captures selectedTab as it was on the last
    // recomposition.
    MembersScreen(
            onNavigateUp = onNavigateUp,
            users = members,
            selectedUsers = selectedUsers,
            tab = selectedTab,
            onRemove = { viewModel.removeUser(it) },
            onAdd = { viewModel.addUser(it) },
            onSearch = { query -> coroutineScope.launch { viewModel.search(query, selectedTab) } },
            onSearchToggled = { viewModel.toggleSearch(it) },
            isSearchEnabled = isSearchEnabled
    )
}

/**
 * Stacks a search field, a header showing the member count and a lazy list of rows; the query is
 * hoisted, so typing changes the text only through onQueryChange.
 */
@Composable
fun MemberList(
        users: Set<User>,
        onMemberClick: (User) -> Unit,
        query: String,
        onQueryChange: (String) -> Unit,
        modifier: Modifier
) {
    Column(
            modifier = modifier
    ) {
        TextField(
                value = query,
                onValueChange = { onQueryChange(it) },
                modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background),
                placeholder = { Text(stringResource(R.string.ML_SEARCH)) },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.background,
                        unfocusedContainerColor = MaterialTheme.colorScheme.background
                )
        )
        Box(
                modifier = Modifier
                        .background(LocalAppColors.current.headerBackground)
                        .fillMaxWidth()
        ) {
            // The count is the size of the users set passed in.
            Text(
                    text = stringResource(R.string.ML_MEMBERS, users.size),
                    modifier = Modifier.padding(start = 10.dp, top = 3.dp, bottom = 3.dp),
                    color = LocalAppColors.current.headerText
            )
        }
        LazyColumn {
            // items needs a List, so the set is copied, and rows follow the set's iteration order.
            items(users.toList()) { user ->
                MemberRow(user, onMemberClick, user in users)
            }
        }
    }
}
