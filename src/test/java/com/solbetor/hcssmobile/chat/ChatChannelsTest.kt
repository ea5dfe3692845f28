package com.solbetor.hcssmobile.chat

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.chat6.ChatClientManager
import app.data.AccountStoreProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.landing.ChatLoadingActivity
import injection.DependencyInjector
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatServer
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The chat opened from its loading screen or the dashboard connects the signed-in user through the backend's chat token. */
@RunWith(AppTestRunner::class)
class ChatChannelsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        ChatServer.clear()
        // the chat client is one per process: the last test's user is disconnected
        if (ChatClient.isInitialized) ChatClient.instance().disconnect(flushPersistence = false).execute()
        backend = BackendServer.start()
    }

    @After
    fun tearDown() = backend.stop()

    /** Signed in, with the company's chat module on or off as the sync stores it. */
    private fun signIn(hasChat: Boolean) {
        // Firebase Sessions binds its service for each activity: give the bind a messenger.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder)
        val account = SignIn.signIn(app)
        // the company the main sync stores: the chat's teammates are its team
        android.accounts.AccountManager.get(app).setUserData(account, "key_company_id", "company")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        DependencyInjector.get(app).databaseManager().getWritableDatabase(account).execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "company", "", "BU", "Unit", "Unit", 0L, 1, "bu-guid"))
        AccountStoreProvider(app).getConfigStoreFor(account).setBusinessUnit(account, 7L)
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        AccountStoreProvider(app).getHeavyJobStoreFor(account).prefs.edit().putBoolean("pref_has_chat", hasChat).commit()
        backend.load("identity/userinfo", """{"userGuid":"u1","firstName":"Pat","lastName":"Doe"}""")
        backend.load("chat/apikey", """{"apiKey":"key"}""")
    }

    /** Opens the loading screen and then the chat it starts once connected. */
    private fun openChat(): ChatActivity {
        signIn(hasChat = true)
        val loading = Robolectric.buildActivity(ChatLoadingActivity::class.java).setup().get()
        var next: Intent? = null
        idleUntil {
            next = shadowOf(loading).nextStartedActivity
            next != null
        }
        assertEquals(ChatActivity::class.java.name, next!!.component?.className)
        return Robolectric.buildActivity(ChatActivity::class.java, next).setup().get()
    }

    /** Opens the chat as a user does: the dashboard's chat icon, once the dashboard connected it. */
    private fun openChatFromDashboard(): ChatActivity {
        signIn(hasChat = true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idleUntil { dashboard.viewModel.chatClientManager.state.value == ChatClientManager.ConnectionState.ACTIVE }
        dashboard.binding.imageOne.performClick()
        return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        // Compose's global snapshot observer runs on the first test's main looper only: apply
        // the state written on the chat's background threads here.
        Snapshot.sendApplyNotifications()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits until no node shows [text], the chat's background state applied as in waitForText. */
    private fun waitForNoText(text: String) = compose.waitUntil(10_000) {
        Snapshot.sendApplyNotifications()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    /** The crew topic on the chat server, the user (u1) and Sam (u2) its members. */
    private fun crewTopic() {
        ChatServer.channels["topic:crew"] = Channel(id = "crew", type = "topic", name = "Crew",
            members = listOf(Member(User(id = "u1")), Member(User(id = "u2"))))
    }

    /** A long press on the node showing [text], then its option [option] tapped once shown. */
    private fun pickOption(text: String, option: String) {
        compose.onNodeWithText(text).performTouchInput { longClick() }
        waitForText(option)
        compose.onNodeWithText(option).performClick()
    }

    /** [text] typed in the composer and sent. */
    private fun send(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithText("Send").performClick()
    }

    @Test
    fun theChannelListShowsTheUsersChannels() {
        crewTopic()
        ChatServer.channels["topic:office"] = Channel(id = "office", type = "topic", name = "Office",
            members = listOf(Member(User(id = "u2"))))

        openChat()

        waitForText("Crew")
        assertEquals(0, compose.onAllNodesWithText("Office").fetchSemanticsNodes().size)
    }

    /** A long press on a channel opens its options; Leave topic, confirmed (Yes), takes the user off its members and the channel off the list. */
    @Test
    fun leavingAChannelFromItsOptionsTakesItOffTheList() {
        crewTopic()
        openChat()
        waitForText("Crew")

        pickOption("Crew", "Leave topic")
        waitForText("Leave this chat?")
        compose.onNodeWithText("Yes").performClick()

        waitForNoText("Crew")
        assertEquals(listOf("u2"), ChatServer.channels["topic:crew"]!!.members.map { it.user.id })
    }

    /** A tapped channel opens its messages; a message typed and sent is on the server and shows in the list. */
    @Test
    fun aMessageSentInAChannelShowsInItsList() {
        crewTopic()
        ChatServer.users["u1"] = User(id = "u1", name = "Pat Doe")
        openChatFromDashboard()
        waitForText("Crew")

        compose.onNodeWithText("Crew").performClick()
        waitForText("Send")
        send("Pour at noon")

        waitForText("Pat Doe: Pour at noon")
        assertEquals(listOf("Pour at noon"), ChatServer.messages["topic:crew"]!!.map { it.text })
    }

    /** Opens the crew topic, holding Sam's message (or the author's), from the dashboard's chat icon. */
    private fun openCrew(author: User = User(id = "u2", name = "Sam Roe"), vararg replies: Message): ChatActivity {
        crewTopic()
        ChatServer.messages["topic:crew"] = mutableListOf(Message(id = "m1", cid = "topic:crew", text = "Pour at noon", user = author, replyCount = replies.size), *replies)
        val chat = openChatFromDashboard()
        waitForText("Crew")
        compose.onNodeWithText("Crew").performClick()
        waitForText("${author.name}: Pour at noon" + if (replies.isEmpty()) "" else " \u21aa ${replies.size}")
        return chat
    }

    /** A long-pressed message's options react to it; the server holds the user's reaction. */
    @Test
    fun aReactionPickedInAMessagesOptionsIsOnTheServer() {
        openCrew()

        pickOption("Sam Roe: Pour at noon", "\uD83D\uDC4D")

        waitForText("Sam Roe: Pour at noon \uD83D\uDC4D 1")
        assertEquals(listOf("like" to "u1"), ChatServer.messages["topic:crew"]!![0].latestReactions.map { it.type to it.userId })
    }

    /** A message's options' Reply sends the typed text in that message's thread. */
    @Test
    fun aReplyFromAMessagesOptionsIsSentInItsThread() {
        openCrew()

        pickOption("Sam Roe: Pour at noon", "Reply")
        send("On it")

        waitForText("Sam Roe: Pour at noon \u21aa 1")
        assertEquals("On it" to "m1", ChatServer.messages["topic:crew"]!![1].let { it.text to it.parentId })
    }

    /** A tap on a message with replies opens its thread, which lists them; Back returns to the channel. */
    @Test
    fun aTapOnAMessagesRepliesOpensItsThread() {
        val chat = openCrew(replies = arrayOf(Message(id = "r1", cid = "topic:crew", text = "On it", parentId = "m1", user = User(id = "u2", name = "Sam Roe"))))
        assertEquals(0, compose.onAllNodesWithText("Sam Roe: On it").fetchSemanticsNodes().size)

        compose.onNodeWithText("Sam Roe: Pour at noon \u21aa 1").performClick()

        waitForText("Sam Roe: On it")
        // the system Back (key or gesture)
        chat.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sam Roe: On it").fetchSemanticsNodes().isEmpty() }
        waitForText("Sam Roe: Pour at noon \u21aa 1")
    }

    /** In an open thread, a reply's options' Reply sends the typed text in that thread (under its message), which shows it. */
    @Test
    fun aReplyPickedInAThreadIsSentInThatThread() {
        ChatServer.users["u1"] = User(id = "u1", name = "Pat Doe")
        openCrew(replies = arrayOf(Message(id = "r1", cid = "topic:crew", text = "On it", parentId = "m1", user = User(id = "u2", name = "Sam Roe"))))
        compose.onNodeWithText("Sam Roe: Pour at noon \u21aa 1").performClick()
        waitForText("Sam Roe: On it")

        pickOption("Sam Roe: On it", "Reply")
        send("Bring the vibrator")

        waitForText("Pat Doe: Bring the vibrator")
        assertEquals("m1", ChatServer.messages["topic:crew"]!!.single { it.text == "Bring the vibrator" }.parentId)
    }

    /** A message's options' Edit puts the user's message in the composer; Send updates it on the server. */
    @Test
    fun anEditFromAMessagesOptionsUpdatesItOnTheServer() {
        openCrew(User(id = "u1", name = "Pat Doe"))

        pickOption("Pat Doe: Pour at noon", "Edit")
        compose.onNode(hasSetTextAction()).performTextClearance()
        send("Pour at one")

        waitForText("Pat Doe: Pour at one")
        assertEquals(listOf("Pour at one"), ChatServer.messages["topic:crew"]!!.map { it.text })
    }

    /** A message's options' Pin marks it pinned on the server and in the list. */
    @Test
    fun aPinFromAMessagesOptionsMarksItPinned() {
        openCrew()

        pickOption("Sam Roe: Pour at noon", "Pin")

        waitForText("Sam Roe: Pour at noon \uD83D\uDCCC")
        assertTrue(ChatServer.messages["topic:crew"]!![0].pinned)
    }

    /** A picture picked from the gallery is sent with the message. */
    @Test
    fun aGalleryPictureIsSentWithTheMessage() {
        val chat = openCrew()

        compose.onNodeWithText("Gallery").performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.parse("content://media/pour.jpg")))
        waitForText("pour.jpg")
        compose.onNodeWithText("Send").performClick()

        compose.waitUntil(10_000) { ChatServer.messages["topic:crew"].orEmpty().size == 2 }
        assertEquals(listOf("content://media/pour.jpg"), ChatServer.messages["topic:crew"]!![1].attachments.map { it.imageUrl })
    }

    /** New topic, a teammate ticked, the topic's name typed in the search, Next: the topic is on the server with both and opens. */
    @Test
    fun aNewTopicWithATeammateIsCreatedAndOpened() {
        ChatServer.users["u2"] = User(id = "u2", name = "Sam Roe", teams = listOf("company"))
        openChatFromDashboard()
        waitForText("New topic")

        compose.onNodeWithText("New topic").performClick()
        waitForText("Sam Roe")
        compose.onNodeWithText("Sam Roe").performClick()
        compose.onNodeWithText("Skip it").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Paving")
        compose.onNodeWithText("Next \u2192").performClick()

        waitForText("Send")
        val channel = ChatServer.channels.values.single()
        assertEquals(listOf("topic", "Paving"), listOf(channel.type, channel.name))
        assertEquals(setOf("u1", "u2"), channel.members.map { it.user.id }.toSet())
    }

    /** New chat with a teammate already in a direct chat (its members listed the other way round) opens that chat; no second one is made. */
    @Test
    fun newChatWithATeammateOfADirectChatOpensThatChat() {
        ChatServer.users["u2"] = User(id = "u2", name = "Sam Roe", teams = listOf("company"))
        ChatServer.channels["direct:dm"] = Channel(id = "dm", type = "direct",
            members = listOf(Member(User(id = "u1")), Member(User(id = "u2"))))
        ChatServer.messages["direct:dm"] = mutableListOf(Message(id = "m1", cid = "direct:dm", text = "Gate code 1234", user = User(id = "u2", name = "Sam Roe")))
        openChatFromDashboard()
        waitForText("New chat")

        compose.onNodeWithText("New chat").performClick()
        waitForText("Sam Roe")
        compose.onNodeWithText("Sam Roe").performClick()
        compose.onNodeWithText("Next \u2192").performClick()

        waitForText("Sam Roe: Gate code 1234")
        assertEquals(listOf("direct:dm"), ChatServer.channels.keys.toList())
    }

    /** A channel's options, Manage members, a teammate ticked and a member unticked, Save: the server holds the new members. */
    @Test
    fun managingMembersAddsAndRemovesThemOnTheServer() {
        ChatServer.users["u2"] = User(id = "u2", name = "Sam Roe", teams = listOf("company"))
        ChatServer.users["u3"] = User(id = "u3", name = "Lee Fox", teams = listOf("company"))
        crewTopic()
        openChatFromDashboard()
        waitForText("Crew")

        pickOption("Crew", "Manage members")
        waitForText("Lee Fox")
        compose.onNodeWithText("Lee Fox").performClick()
        compose.onNodeWithText("Sam Roe").performClick()
        compose.onNodeWithText("Save").performClick()

        // saved once the dialog closes
        waitForNoText("Save")
        assertEquals(setOf("u1", "u3"), ChatServer.channels["topic:crew"]!!.members.map { it.user.id }.toSet())
    }

    /** Text typed in the channel list's search finds a message of the user's channel; tapping it opens the channel. */
    @Test
    fun searchFindsAMessageAndOpensItsChannel() {
        crewTopic()
        ChatServer.messages["topic:crew"] = mutableListOf(Message(id = "m1", cid = "topic:crew", text = "Rebar arrives Monday", user = User(id = "u2", name = "Sam")))
        openChatFromDashboard()
        waitForText("Crew")

        compose.onNode(hasSetTextAction()).performTextInput("rebar")
        waitForText("Rebar arrives Monday")
        compose.onNodeWithText("Rebar arrives Monday").performClick()

        waitForText("Sam: Rebar arrives Monday")
    }

    /** Without the company's chat module the loading screen says so and closes, connecting no one. */
    @Test
    fun withoutChatTheLoadingScreenClosesWithoutConnecting() {
        signIn(hasChat = false)

        val loading = Robolectric.buildActivity(ChatLoadingActivity::class.java).setup().get()

        assertEquals(app.getString(R.string.chat_construct_disabled), ShadowToast.getTextOfLatestToast())
        assertTrue(loading.isFinishing)
        assertTrue(ChatServer.tokens.isEmpty())
    }

    /** The dashboard connects the chat as it opens; its chat icon then opens the channel list. */
    @Test
    fun theDashboardsChatIconOpensTheChatOnceConnected() {
        assertEquals(ChatActivity::class.java.name, openChatFromDashboard().intent.component?.className)
        waitForText("New topic")
    }
}
