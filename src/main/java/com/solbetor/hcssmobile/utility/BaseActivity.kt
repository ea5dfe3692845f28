package com.solbetor.hcssmobile.utility

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import account.AccountUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.CallSuper
import androidx.lifecycle.lifecycleScope
import app.chat6.ChatClientManager
import app.data.AccountStoreProvider
import app.logout.EndSessionContract
import auth.AuthStateManager
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.LandingActivity
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var prefManager: AccountStoreProvider

    @Inject
    lateinit var chatClientManager: ChatClientManager

    private lateinit var logoutLauncher: ActivityResultLauncher<Void?>

    protected val backPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (intent.getStringExtra("launched_from") != null) {
                    finish()
                } else {
                    remove()
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }

    /**
     * Should the [BaseActivity] redirect to dashboard if the user currently has no job selected?
     *
     * Defaults to true for every activity except [BackupActivity].
     */
    open fun allowsDashboardRedirect(): Boolean {
        return this !is BackupActivity
    }

    /**
     * Ensure we have both a valid Account and an AuthState without a token error
     */
    fun hasValidSession(): Boolean {
        // Check account
        val currentAccount = AccountUtils.getAccount(this) ?: return false
        val configStore = prefManager.getConfigStore()
        if (configStore.getCurrentBusinessUnit(
                currentAccount
            ) == -1L && configStore.hasPerformedSync(currentAccount)
        ) {
            return false
        }

        // Now check the AuthState for a valid session
        val currentState = AuthStateManager.getInstance(this).getAuthState()
        val authEx = currentState.authorizationException

        // 2 is the token error type of the authorization exception
        return authEx == null || authEx.type != 2
    }

    fun launchLogout() {
        logoutLauncher.launch(null)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logoutLauncher = registerForActivityResult(EndSessionContract(this)) {
            lifecycleScope.launch {
                chatClientManager.clearClient()
            }
            // Logged out: the account is no longer the current one and the landing screen starts afresh
            if (it) {
                AuthStateManager.getInstance(this).setCurrentAccount(null)
                startActivity(Intent(this, LandingActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Log out if the session is no longer valid
        if (!hasValidSession()) {
            launchLogout()
        }

        // If a JobID hasn't been set, we go back to the dashboard
        if (prefManager.getConfigStore().getCurrentJobFor(this) == -1L && allowsDashboardRedirect()) {
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Verify we have a session
        hasValidSession()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_webview, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val launchType = getIntent().getStringExtra("launched_from")
        if (launchType != null) {
            intent.putExtra("launched_from", launchType)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.webview_menu_call) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse(
                "tel: " + LocaleUtils.fromLocale(Locale.getDefault()).phoneNumber
            )
            if (callIntent.resolveActivity(packageManager) != null) {
                startActivity(callIntent)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
