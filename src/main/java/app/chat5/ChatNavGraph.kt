package app.chat5

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.ui3.ManageMembersAction
import app.chat.ui3.MemberRow
import app.chatui.ChatMessageSender
import app.ui3.BackIconButton
import com.solbetor.hcssmobile.R
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.state.extensions.getRepliesAsState
import io.getstream.chat.android.state.extensions.watchChannelAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messagemenu.EditMenuAction
import messagemenu.PinMenuAction
import messagemenu.ReplyMenuAction

/**
 * The chat screen's graph: the channel list ("selection", optionally for one channel type) and
 * the open channel's messages ("message_list"), kept up to date from the channel's watched state,
 * with the composer of MessageThreadFactory's view models to send one (with a gallery picture
 * through AttachmentsHandler); a long-pressed message's options react to it, reply in its thread,
 * edit the user's own message or pin it (MessageActionHandler); a tap on a message with replies opens
 * its thread (the message and its replies), whose composer replies in it. The list shows the topic
 * channels, then the direct chats; a tap opens a channel, a long press selects it for the options
 * sheet; its buttons open the new direct chat or topic ("add_channel", the members screen). The
 * options' Manage members opens "manage_members". The graph
 * takes all the values the chat screen hands it; these two routes read only what they show.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ChatNavGraph(
    private val topicChannels: LazyPagingItems<Channel>,
    private val directChannels: LazyPagingItems<Channel>,
    private val selectedChannelState: MutableState<ChannelSelection?>,
    private val viewModel: ChatActivityViewModel,
    private val navController: NavHostController,
    private val onNavigateBack: () -> Unit,
    private val channelCidState: MutableState<*>,
    private val lastMessageState: MutableState<*>,
    private val adjustedImageUriState: MutableState<*>,
    private val pendingUserState: MutableState<*>,
    private val chatUsersState: MutableState<*>,
    private val pendingChannelState: MutableState<*>,
    private val scope: CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val context: Context,
    private val actions: ChannelActionHandler,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) = with(navGraphBuilder) {
        composable(
            "selection?extra_channel_type={extra_channel_type}",
            arguments = listOf(navArgument("extra_channel_type") { type = NavType.StringType; nullable = true }),
        ) {
            ChannelList()
        }
        composable("message_list") {
            MessageList()
        }
        // A dialog above the options sheet, as AddMembersDialog is.
        dialog("manage_members/{cid}") {
            ManageMembers()
        }
        composable("add_channel/{tab}", arguments = listOf(navArgument("tab") { type = NavType.IntType })) {
            val members by viewModel.chatUsers.collectAsState()
            // A created channel is listed and opened in place of this screen.
            ChatMembersRoute({ navController.popBackStack() }, { cid, _ ->
                topicChannels.refresh()
                directChannels.refresh()
                viewModel.channelCidState.value = cid
                navController.navigate("message_list") { popUpTo("add_channel/{tab}") { inclusive = true } }
            }, members)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ChannelList() {
        val onLongPress = SelectChannelAction2({ selectedChannelState.value = it }, { viewModel.pendingChannelState.value = it })
        val onNewChannel = remember(viewModel, navController) { TabSelectionHandler(viewModel, navController) }
        Column(Modifier.fillMaxSize()) {
            Row {
                BackIconButton(onNavigateBack)
                TextButton({ onNewChannel(ChatTab.Direct) }) { Text(stringResource(R.string.chat_new)) }
                TextButton({ onNewChannel(ChatTab.Channels) }) { Text(stringResource(R.string.chat_new_topic)) }
            }
            // A search shows the messages of the user's channels that hold the text; a tap opens one's channel.
            var query by remember { mutableStateOf("") }
            TextField(query, { query = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.search)) })
            val client = viewModel.repository.chatClientState.collectAsState().value
            if (query.isNotBlank() && client != null) {
                val filter = Filters.`in`("members", listOf(viewModel.currentUser.value?.id.orEmpty()))
                val found = remember(client, query) {
                    Pager(PagingConfig(30)) { MessageSearchSource(client, MessageSearchSource.SearchParams.RefreshParams(filter), query) }.flow
                }.collectAsLazyPagingItems()
                LazyColumn(Modifier.fillMaxSize()) {
                    items(found.itemCount) { index ->
                        val message = found[index] ?: return@items
                        Text(message.text, Modifier.fillMaxWidth().clickable {
                            viewModel.channelCidState.value = message.cid
                            navController.navigate("message_list")
                        }.padding(16.dp))
                    }
                }
                return@Column
            }
            LazyColumn(Modifier.fillMaxSize()) {
                for (channels in listOf(topicChannels, directChannels)) {
                    items(channels.itemCount) { index ->
                        val channel = channels[index] ?: return@items
                        Text(
                            text = channelName(channel),
                            modifier = Modifier
                                .fillMaxWidth()
                                .combinedClickable(
                                    onClick = {
                                        viewModel.channelCidState.value = channel.cid
                                        navController.navigate("message_list")
                                    },
                                    onLongClick = { onLongPress(channel) },
                                )
                                .padding(16.dp),
                        )
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun MessageList() {
        val cid = channelCidState.value as String?
        val client = viewModel.repository.chatClientState.collectAsState().value
        // The open channel, queried again when the cid or the client changes.
        val channel by produceState<Channel?>(null, cid, client) {
            if (client != null && cid != null) {
                val request = QueryChannelsRequest(filter = Filters.eq("cid", cid), limit = 1, messageLimit = 100, memberLimit = 30)
                value = client.queryChannels(request).await().getOrNull()?.firstOrNull()
            }
        }
        if (cid == null || client == null) return
        // Its latest 100 messages as they change, and the composer that sends to it.
        val channelState by remember(cid) { client.watchChannelAsState(cid, 100) }.collectAsState()
        val channelMessages by (channelState?.messages ?: remember { MutableStateFlow(emptyList()) }).collectAsState()
        // An open thread lists its message (as the channel now holds it) and its replies.
        var thread by remember(cid) { mutableStateOf<Message?>(null) }
        val replies by (thread?.let { remember(it.id) { client.getRepliesAsState(it.id, 100) }.messages } ?: remember { MutableStateFlow(emptyList()) }).collectAsState()
        val messages = thread?.let { open -> listOf(channelMessages.find { it.id == open.id } ?: open) + replies } ?: channelMessages
        val composer = viewModel<MessageComposerViewModel>(key = cid, factory = MessageThreadFactory(context, cid, null)() as MessagesViewModelFactory)
        // A reply is sent in the open thread (a reply picked in it belongs to that thread) or else in
        // the thread of the message its options' Reply picked, by that thread's composer.
        var replyTo by remember(cid, thread) { mutableStateOf<Message?>(null) }
        val sender = (thread ?: replyTo)?.let {
            viewModel<MessageComposerViewModel>(key = "$cid/${it.id}", factory = MessagesViewModelFactory(context, channelId = cid, parentMessageId = it.id))
        } ?: composer
        val input by sender.input.collectAsState()
        val attachments by sender.selectedAttachments.collectAsState()
        // A picture picked from the gallery is added to the composer's attachments.
        var loading by remember { mutableStateOf(false) }
        val onAttachments = AttachmentsHandler({ loading = it }, ChatMessageSender(sender))
        val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) onAttachments(listOf(Attachment(type = "image", imageUrl = uri.toString(), name = uri.lastPathSegment))) else loading = false
        }
        // A long press on a message shows its options: its reactions, Reply, Edit (the user's own) and
        // Pin. Edit puts its text in the composer, whose Send then updates the message on the server.
        var picked by remember(cid) { mutableStateOf<Message?>(null) }
        var editing by remember(cid) { mutableStateOf<Message?>(null) }
        val onAction = MessageActionHandler({ replyTo = it }, { editing = it; sender.setMessageInput(it.text) }, { client.pinMessage(it).enqueue() })
        Column(Modifier.fillMaxSize()) {
            // Back (the arrow, the key or the gesture) leaves an open thread first.
            BackHandler(thread != null) { thread = null }
            BackIconButton({ if (thread != null) thread = null else navController.popBackStack() })
            channel?.let { Text(channelName(it), Modifier.padding(16.dp)) }
            LazyColumn(Modifier.weight(1f)) {
                items(messages) { message ->
                    // Its attachments' names, reactions, replies and pin follow its text.
                    val extras = message.attachments.joinToString("") { " ${it.name}" } +
                        message.reactionCounts.entries.joinToString("") { " ${REACTIONS[it.key] ?: it.key} ${it.value}" } +
                        (if (message.replyCount > 0) " \u21aa ${message.replyCount}" else "") +
                        (if (message.pinned) " \uD83D\uDCCC" else "")
                    Text(
                        "${message.user.name}: ${message.text}$extras",
                        Modifier.fillMaxWidth().combinedClickable(onLongClick = { picked = message }) { if (message.replyCount > 0) thread = message }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                }
            }
            picked?.let { message ->
                Row {
                    for ((type, emoji) in REACTIONS) {
                        TextButton({
                            client.channel(cid).sendReaction(Reaction(messageId = message.id, type = type, score = 1)).enqueue()
                            picked = null
                        }) { Text(emoji) }
                    }
                    TextButton({ onAction(message, ReplyMenuAction); picked = null }) { Text(stringResource(R.string.chat_reply)) }
                    if (message.user.id == client.getCurrentUser()?.id) {
                        TextButton({ onAction(message, EditMenuAction); picked = null }) { Text(stringResource(R.string.edit)) }
                    }
                    TextButton({ onAction(message, PinMenuAction); picked = null }) { Text(stringResource(R.string.chat_pin)) }
                }
            }
            replyTo?.let { Text("\u21aa ${it.text}", Modifier.padding(horizontal = 16.dp)) }
            editing?.let { Text("\u270E ${it.text}", Modifier.padding(horizontal = 16.dp)) }
            attachments.forEach { Text(it.name.orEmpty(), Modifier.padding(horizontal = 16.dp)) }
            if (loading) Text("\u2026", Modifier.padding(horizontal = 16.dp))
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                TextButton({ loading = true; pickImage.launch("image/*") }) { Text(stringResource(R.string.gallery)) }
                TextField(input, sender::setMessageInput, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.chat_message_hint)) })
                TextButton({
                    editing?.let {
                        client.updateMessage(it.copy(text = input.trim())).enqueue()
                        sender.setMessageInput("")
                    } ?: sender.sendMessage(sender.buildNewMessage(input, attachments))
                    editing = null
                    replyTo = null
                }, enabled = input.isNotBlank() || attachments.isNotEmpty()) {
                    Text(stringResource(R.string.send))
                }
            }
        }
    }

    /**
     * The picked channel's members to change: its other members ticked, then the team's other
     * users; a tap ticks or unticks one, Save hands the ticked ones to UpdateMembersContinuation.
     */
    @Composable
    private fun ManageMembers() {
        val channel = (viewModel.channelAction.collectAsState().value as? ManageMembersAction)?.channel ?: return
        val users by viewModel.chatUsers.collectAsState()
        val me = viewModel.currentUser.value?.id
        var selected by remember(channel) { mutableStateOf(channel.members.map { it.user }.filter { it.id != me }) }
        Column(Modifier.background(MaterialTheme.colorScheme.background)) {
            Row {
                BackIconButton({ navController.popBackStack() })
                TextButton({
                    viewModel.viewModelScope.launch {
                        UpdateMembersContinuation(viewModel.repository, channel, selected.toSet())()
                        topicChannels.refresh()
                        directChannels.refresh()
                        actions.clearSelection()
                        navController.popBackStack()
                    }
                }) { Text(stringResource(R.string.save)) }
            }
            LazyColumn {
                items((selected + users).distinctBy { it.id }) { user ->
                    val isSelected = selected.any { it.id == user.id }
                    MemberRow(user, { selected = if (isSelected) selected.filter { it.id != user.id } else selected + user }, isSelected)
                }
            }
        }
    }

    /**
     * The channel's name, or for an unnamed one the names of its other members.
     */
    private fun channelName(channel: Channel): String =
        channel.name.ifEmpty {
            channel.members.filter { it.user.id != viewModel.currentUser.value?.id }.joinToString { it.user.name }
        }

    private companion object {
        /** The reactions a message's options offer, by type. */
        val REACTIONS = mapOf("like" to "\uD83D\uDC4D", "love" to "\u2764\uFE0F", "haha" to "\uD83D\uDE02")
    }
}
