/*
 * Routes each incoming push by its data payload: a "stream.chat" sender goes to the chat push
 * delegate, a RejectedTimeCard action goes to the notifications manager, and any other message is
 * ignored. The preferences, chat client manager and notifications manager are fetched through a
 * singleton-scoped Hilt entry point. Refreshed tokens are registered with the same chat push
 * delegate. An IllegalStateException on either path is recorded to Crashlytics instead of being
 * rethrown.
 */
package com.solbetor.hcssmobile.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.google.firebase.messaging.RemoteMessage
import io.getstream.android.push.firebase.FirebaseMessagingDelegate
import io.getstream.chat.android.client.ChatClient
import app.chat6.ChatClientManager
import app.injection2.AppPreferences

class HCSSFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // All three dependencies are looked up for every message, before any branching, so ignored
        // messages resolve them too.
        val entryPoint = EntryPoints.get(
            applicationContext,
            ServiceEntryPoint::class.java
        )
        val prefs = entryPoint.preferences
        val chatClientManager = entryPoint.chatSessionStore
        val notificationsManager = entryPoint.utilityHelper
        try {
            if (message.data["sender"] == "stream.chat") {
                // The chat client gets its API key from preferences only while it is not set up,
                // before the push is handed to the chat client.
                if (!ChatClient.isInitialized) {
                    // If no key is stored, initialization is skipped, but the push is still handed
                    // to the delegate below.
                    prefs.getChatApiKey()?.let { chatClientManager.initClient(it) }
                }
                FirebaseMessagingDelegate.handleRemoteMessage(message)
            } else if (message.data["action"] == "RejectedTimeCard") {
                notificationsManager.handle(applicationContext, message)
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            // Runs after every message, whether it was handled, ignored or failed.
            stopSelf()
        }
    }

    override fun onNewToken(token: String) {
        try {
            // If this fails, the exception is recorded and the token is not registered again here.
            FirebaseMessagingDelegate.registerFirebaseToken(token, "FIELD-ANDROID")
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Because this is installed in SingletonComponent, all three values come from application-wide
     * bindings.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ServiceEntryPoint {
        val preferences: AppPreferences

        val chatSessionStore: ChatClientManager

        val utilityHelper: NotificationsManager
    }
}
