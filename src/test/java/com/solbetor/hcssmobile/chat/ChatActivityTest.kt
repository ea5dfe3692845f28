package com.solbetor.hcssmobile.chat

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.lifecycle.ViewModelProvider
import app.chat5.ChatActivityViewModel
import app.chat6.ChatClientManagerImpl
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatServer
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.SignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** T1: the dashboard's chat tile opens ChatActivity with a signed-in account; its Compose chat screen (ChatScaffold's bottom-sheet scaffold) composes. */
@RunWith(AppTestRunner::class)
class ChatActivityTest {

    private fun signIn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Firebase Sessions binds its service for each activity: give the bind a messenger.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder)
        SignIn.signIn(app)
    }

    @Test
    fun chatActivityComposesTheChatScreen() {
        signIn()
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }

    /** T4: leaving a channel (what the leave dialog's confirm runs) takes the user off its members on the chat server. */
    @Test
    fun leavingAChannelRemovesTheUserFromItsMembers() {
        signIn()
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ChatActivityViewModel::class.java]
        val manager = vm.repository.chatClientManager as ChatClientManagerImpl
        manager.initClient("key")
        ChatServer.tokens["u1"] = "t1"
        ChatServer.users["u2"] = User(id = "u2")
        val client = ChatClient.instance()
        client.connectUser(User(id = "u1"), { "t1" }).execute()
        val channel = (client.createChannel("messaging", "crew", listOf("u1", "u2"), emptyMap()).execute() as Result.Success).value
        // What the connect (refreshChatAsync) hands the manager.
        manager.chatClientState.value = client

        val left = runBlocking { vm.leaveChannel(channel).also { shadowOf(Looper.getMainLooper()).idle() }.await() }

        assertTrue(left)
        assertEquals(listOf("u2"), ChatServer.channels["messaging:crew"]!!.members.map { it.user.id })
    }
}
