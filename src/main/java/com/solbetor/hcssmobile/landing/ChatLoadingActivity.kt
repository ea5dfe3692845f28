/*
 * Shows a Compose loading screen, registers the account for notifications under the master GUID of
 * its current business unit, then either starts the chat connection or shows a toast and finishes.
 * The connection runs in a coroutine scope owned by this activity. An observer added at
 * construction cancels that scope when the lifecycle reaches ON_DESTROY.
 */
package com.solbetor.hcssmobile.landing

import androidx.activity.compose.setContent
import android.accounts.Account
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.chat6.ChatClientManager
import app.chat4.ChatCallbacks
import app.chat4.ChatLoadingActivityBase
import app.chat4.LoadingScreen
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.utility.NotificationsManager
import app.dao.EntityDao
import app.data.AccountStoreProvider
import app.remoteconfig.RemoteConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import theme.Container

class ChatLoadingActivity : ChatLoadingActivityBase() {

    lateinit var account: Account
    lateinit var preferencesManager: AccountStoreProvider
    lateinit var settingsDao: EntityDao
    lateinit var notificationsManager: NotificationsManager
    lateinit var chatClientManager: ChatClientManager
    lateinit var remoteConfig: RemoteConfigLoader

    /**
     * Built on a plain Job with no dispatcher, so its coroutines use the default dispatcher, and a
     * failing child cancels the whole scope.
     */
    val coroutineScope = CoroutineScope(Job())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Container {
                LoadingScreen()
            }
        }

        // Resolves the current business unit id from the account's config store, then loads that
        // unit's detail entity for its masterGuid.
        val businessUnit = settingsDao.findEntityDetailById(preferencesManager.configStore.getCurrentBusinessUnit(account))
        notificationsManager.register(account, businessUnit.masterGuid)

        // without chat, show a message and close
        if(remoteConfig.isChatEnabled() && preferencesManager.heavyJobStore.prefs.getBoolean("pref_has_chat", false))
           // Both the remote flag and the account's stored pref_has_chat, which defaults to false,
           // must be true; the ChatCallbacks instance is attached to completion of what
           // startConnection returns.
           chatClientManager.startConnection(coroutineScope).invokeOnCompletion(ChatCallbacks(this, 0))
        else {
            Toast.makeText(this,R.string.chat_construct_disabled,Toast.LENGTH_SHORT).show()
          finish()
        }

    }

    /**
     * Adding the observer during construction puts it in place before the first lifecycle event is
     * dispatched.
     */
    init {
        // The base's onDestroy is final, so the scope ends through the lifecycle.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) coroutineScope.cancel()
        })
    }

}
