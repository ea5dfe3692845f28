/*
 * Runs login through the AuthActivity base class, then decides when and where the user goes next.
 * createConfig picks one of two AuthConfig subclasses from a flag read in onCreate. storeAccount
 * then schedules periodic sync and either navigates at once or enqueues an expedited sync. When
 * the sync reports back over the EventBus, onSyncEvent records it and navigates. The path to the
 * next screen therefore runs either from storeAccount straight to openNextScreen, or from
 * storeAccount through a worker to onSyncEvent, and the navigated flag keeps a destination from
 * being started twice.
 */
package com.solbetor.hcssmobile

import injection.DependencyInjector
import app.logout.AuthActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import account.AccountUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.data.AccountStoreProvider
import app.data.LocalDatabase
import auth.AuthConfig
import auth.Environment2
import auth.TelephonyAccountMode
import auth.UserInfo
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.sync.MainSyncWorker
import net.openid.appauth.AuthState
import org.greenrobot.eventbus.ThreadMode
import events.SyncEvent
import java.util.Collections
import javax.inject.Inject

/**
 * Activity responsible for client-side authentication handling.  After the user has
 * successfully authenticated, the user is routed to the appropriate screen.
 */
class LauncherActivity : AuthActivity() {

    @Inject lateinit var bus: EventBus
    @Inject lateinit var sharedPreferencesManager: AccountStoreProvider
    /**
     * Set once navigation has started. openNextScreen checks it and the error branch of
     * onSyncEvent sets it, so later sync events start nothing more.
     */
    var navigated = false

    var shouldFillCredentials: Boolean = false

    override fun createConfig(): AuthConfig {
        val environment = Environment2.valueOf("PRODUCTION")
        val clientId = "YOUR_CLIENT_ID"
        val clientSecret = "YOUR_CLIENT_SECRET"
        val redirectUri = Uri.parse("com.solbetor.hcssmobile:/oauth2redirect")
        val logoutRedirectUri = Uri.parse("com.solbetor.hcssmobile:/logout")
        val scope = "mobile openid offline_access messages:read messages:write cred:read cred:write"

        // The two configs differ in class and in phone login mode: credential filling disallows
        // telephony accounts, while the standard flow enables them as secondary.
        return if (shouldFillCredentials) {
            ForemanAuthConfig(environment, clientId, clientSecret, redirectUri, logoutRedirectUri, scope, TelephonyAccountMode.DISALLOWED)
        } else {
            StandardAuthConfig(environment, clientId, clientSecret, redirectUri, logoutRedirectUri, scope, TelephonyAccountMode.ENABLED_AS_SECONDARY)
        }
    }

    /**
     * The error itself is not used; the activity just closes.
     */
    override fun handleAuthError(authState: AuthState, ex: Exception) {
        finish()
    }

    override fun storeAccount(authState: AuthState, userInfo: UserInfo?) {
        super.storeAccount(authState, userInfo)

        val account = AccountUtils.getAccount(this)
        // If no account exists after storing, this activity finishes without scheduling any sync.
        if (account != null) {
            // Schedule the MainSync worker to run periodically.
            MainSyncWorker.WorkScheduler.schedulePeriodic(this)

            // When filling credentials, run a sync that includes them. Otherwise send the user
            // along to the next screen, syncing first if needed.
            if (shouldFillCredentials) {
                // No navigation happens here; the user moves on only when onSyncEvent receives the
                // outcome of this sync.
                MainSyncWorker.WorkScheduler.enqueueExpeditedWithFlags(this, isDemoUser = true)
            } else {
                // If a sync has already been performed, send the user along without forcing an
                // additional sync. Otherwise enqueue a sync.
                if (sharedPreferencesManager.getConfigStoreFor(account).hasPerformedSync(account)) {
                    openNextScreen()
                } else {
                    MainSyncWorker.WorkScheduler.enqueueExpedited(this)
                }
            }
        } else {
            finish()
        }
    }

    fun openNextScreen() {
        val intent = intent
        val dataString = intent?.dataString
        val targetIntent = Intent()
        when (dataString) {
            "hcss_maintenance://" -> targetIntent.setClass(this, MaintenanceSelectionActivity::class.java)
            "hcss_field://forms" -> targetIntent.setClass(this, FormSelectionActivity::class.java)
            "hcss_observations://" -> targetIntent.setClass(this, ObservationActivity::class.java)
            "hcss_inspections://" -> targetIntent.setClass(this, InspectionsActivity::class.java)
            else -> targetIntent.setClass(this, DashboardActivity::class.java)
        }

        // Only allow the opening of the next activity once.
        if (!navigated) {
            // The local database is opened before any destination activity starts.
            LocalDatabase.openDatabase(this)
            navigated = true

            CoreSyncWorker.schedulePeriodic(this)

            startActivity(targetIntent)
            finish()
        }
    }

    /**
     * Without the extra, shouldFillCredentials stays false and createConfig returns
     * StandardAuthConfig.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // injection and configuration processing
        DependencyInjector.get(this).inject(this)
        // Injection and this flag are set before super.onCreate, so the base class sees the
        // injected fields and the right createConfig result if it uses them during creation.
        shouldFillCredentials = intent.getBooleanExtra("extra_should_fill_credentials", false)

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The subscriber is registered only while the activity is started, so sync events posted
        // while it is stopped are not delivered to it.
        bus.register(this)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(e: SyncEvent) {
        when (e) {
            // A failed sync is treated like a successful one: it is marked as performed and the
            // user continues.
            SyncEvent.SYNC_SUCCEEDED, SyncEvent.SYNC_FAILED, SyncEvent.RELEASE_LOGIN_DIALOG -> {
                // Mark the sync as performed and send the user along to the next screen.
                sharedPreferencesManager.configStore.let {
                    // The key is the prefix plus the account name, so each account is marked
                    // separately.
                    it.prefs.edit().putBoolean("has_performed_sync${AccountUtils.getAccount(this).name}", true).apply()
                }

                openNextScreen()
            }
            SyncEvent.NO_BUSINESS_UNIT_ACCESS, SyncEvent.INVALID_EMPLOYEE_CODE -> {
                LocalDatabase.openDatabase(this)
                val intent = Intent(this, DashboardActivity::class.java)
                // Exactly one boolean extra is added, named for the event that arrived.
                if (e == SyncEvent.NO_BUSINESS_UNIT_ACCESS) {
                    intent.putExtra("no_business_unit", true)
                }

                if (e == SyncEvent.INVALID_EMPLOYEE_CODE) {
                    intent.putExtra("invalid_employee_code", true)
                }

                // Only allow the dashboard to be opened once
                navigated = true
                startActivity(intent)
                finish()
            }
            else -> {}
        }
    }

    /**
     * Adds nothing to AuthConfig; its class alone separates the standard flow from the foreman
     * one.
     */
    class StandardAuthConfig(
            environment: Environment2,
            clientId: String,
            clientSecret: String,
            redirectUri: Uri,
            logoutRedirectUri: Uri,
            scope: String,
            phoneLoginOptions: TelephonyAccountMode
    ) : AuthConfig(environment, clientId, clientSecret, redirectUri, logoutRedirectUri, scope, phoneLoginOptions)

    class ForemanAuthConfig(
            environment: Environment2,
            clientId: String,
            clientSecret: String,
            redirectUri: Uri,
            logoutRedirectUri: Uri,
            scope: String,
            phoneLoginOptions: TelephonyAccountMode
    ) : AuthConfig(environment, clientId, clientSecret, redirectUri, logoutRedirectUri, scope, phoneLoginOptions) {

        override fun getAdditionalParameters(): Map<String, String> {
            // Only the foreman config sends an extra authorization parameter, a single acr_values
            // entry.
            return Collections.singletonMap("acr_values", "du:foreman")
        }

    }
}
