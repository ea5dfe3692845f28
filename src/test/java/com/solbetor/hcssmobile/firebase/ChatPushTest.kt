/*
 * Drives the app's Firebase messaging service and landing activity with a chat push under
 * Robolectric. The test first builds a signed-in state: an AppAuth state holding an access token
 * that expires in an hour, saved and made current for an account that has a user id. The same push
 * is delivered twice, first before a chat API key exists and then after the key and a channel with
 * its message are placed on the fake chat server. Token registration is checked only after a user
 * is connected to the chat client. Finally a tap intent is fed to LandingActivity to check where
 * it hands off.
 */
package com.solbetor.hcssmobile.firebase

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import auth.AuthStateManager
import com.google.firebase.messaging.RemoteMessage
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.LandingActivity
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.landing.ChatLoadingActivity
import dagger.hilt.EntryPoints
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatServer
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A chat push before chat was set up is dropped; later a push shows its message as a notification, the device token reaches the chat server, and the push's tap opens the channel. */
@RunWith(AppTestRunner::class)
class ChatPushTest {

    @Test
    fun chatPushSetsUpTheClientRegistersTheTokenAndOpensTheChannel() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val config = AuthorizationServiceConfiguration(Uri.parse("http://127.0.0.1/a"), Uri.parse("http://127.0.0.1/t"))
        val request = TokenRequest.Builder(config, "client").setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .setRefreshToken("r").build()
        val state = AuthState(config)
        // The expiry is 3,600,000 ms, one hour ahead, so the saved state holds an unexpired access
        // token for the whole test.
        state.update(TokenResponse.Builder(request).setAccessToken("a")
            .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(), null)
        AuthStateManager.getInstance(app).saveAuthState(state)
        val account = Account("tester", "com.solbetor.hcssmobile")
        AuthStateManager.getInstance(app).setCurrentAccount(account)
        AccountManager.get(app).addAccountExplicitly(account, null, null)
        AccountManager.get(app).setUserData(account, "key_user_id", "u1")
        // create runs the service's onCreate, so its injected members exist before
        // onMessageReceived is called on it directly.
        val service = Robolectric.buildService(HCSSFirebaseMessagingService::class.java).create().get()
        // The channel_type and channel_id join into the cid "topic:crew" under which the fake
        // server is filled below; message_id m1 matches the message stored there.
        val push = RemoteMessage.Builder("to").setData(mapOf("sender" to "stream.chat",
            "channel_type" to "topic", "channel_id" to "crew", "message_id" to "m1")).build()
        service.onMessageReceived(push) // before chat was ever set up: no API key, no client

        // The service's entry point exposes the app's preferences and chat session store, which
        // the test uses to put the API key in place.
        val entryPoint = EntryPoints.get(app, HCSSFirebaseMessagingService.ServiceEntryPoint::class.java)
        entryPoint.preferences.prefs.edit().putString("pref_chat_api_key", "key").commit()
        // the chat client is one per process: one an earlier test built on its own application is set up anew
        if (ChatClient.isInitialized) entryPoint.chatSessionStore.initClient("key")
        // The fake server keys channels and messages by cid, written as "type:id".
        ChatServer.channels["topic:crew"] = Channel(id = "crew", type = "topic", name = "Crew")
        ChatServer.messages["topic:crew"] = mutableListOf(Message(id = "m1", cid = "topic:crew", text = "Pour at 7", user = User(id = "u2", name = "Ann")))
        service.onMessageReceived(push)
        assertTrue(ChatClient.isInitialized)
        // Notifications are posted asynchronously, so the loopers are idled until two are present
        // before their texts are checked.
        idleUntil { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size == 2 }
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Pour at 7" })

        // The token the fake server expects for u1 equals the one the provider lambda returns.
        // execute runs the connect call synchronously, so the user is connected before onNewToken.
        ChatServer.tokens["u1"] = "t1"
        ChatClient.instance().connectUser(User(id = "u1"), { "t1" }).execute()
        service.onNewToken("device")
        // The device entry pairs the user id stored as key_user_id with the string FIELD-ANDROID.
        assertEquals("u1" to "FIELD-ANDROID", ChatServer.devices["device"])

        // The tap's channel_type, messaging, differs from the push's topic, so the assertions
        // below show the extras are taken from this intent.
        val tap = Intent(app, LandingActivity::class.java).putExtra("sender", "stream.chat")
            .putExtra("channel_type", "messaging").putExtra("channel_id", "crew")
        val landing = Robolectric.buildActivity(LandingActivity::class.java, tap).create().get()

        // This is the intent LandingActivity started during create.
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(ChatLoadingActivity::class.java.name, next.component?.className)
        assertEquals("messaging", next.getStringExtra("channel_type"))
        assertEquals("crew", next.getStringExtra("channel_id"))
        assertTrue(landing.isFinishing)
    }
}
