/*
 * Drives the app's sign-in and log-out from end to end under Robolectric. Each test instance
 * starts its own identity and backend servers, and setUp points the network preferences at them.
 * browse plays the browser: it reads the page URL from the intent AppAuth started and returns the
 * redirect's Location header without following it. The test then builds the AppAuth response from
 * that redirect and delivers it as the activity result, so the app continues as it would after a
 * real browser step.
 */
package com.solbetor.hcssmobile

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.content.DialogInterface
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import account.AccountUtils
import backend.BackendServer
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.settings.SettingsFragment.Setting
import identity.IdentityServer
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in and log-out against the sign-in stand-in; the test plays only the browser's part. */
@RunWith(AppTestRunner::class)
class SignInTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    /**
     * Started at construction, and JUnit makes a new instance per test, so each test gets fresh
     * servers; the second argument is the account name the sign-in test expects after sign-in.
     */
    private val identity = IdentityServer.start("u-1", "crew@example.com")
    private val backend = BackendServer.start()

    @Before
    fun setUp() {
        // commit writes synchronously, so both base URLs are stored before any screen starts its
        // network calls.
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl())
            .putString(Network.KEY_IDENTITY_URL, identity.baseUrl()).commit()
        // the device's browser, to which AppAuth hands the sign-in page
        val packages = shadowOf(app.packageManager)
        // A browser package is installed with a signature because AppAuth's browser selection
        // reads the package's signatures; without it no browser would be found for the sign-in
        // page.
        packages.installPackage(PackageInfo().apply { packageName = "browser"; signatures = arrayOf(Signature("00")) })
        val browser = ComponentName("browser", "browser.Main")
        packages.addActivityIfNotPresent(browser)
        // AppAuth queries for VIEW intents in the BROWSABLE category with http or https data, so
        // the filter must match all three.
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
    }

    @After
    fun tearDown() {
        // Every test instance starts its own pair of servers, so each pair is stopped after its
        // test.
        identity.stop()
        backend.stop()
    }

    /** The browser's step: it opens the page AppAuth started it with; the server redirects back to the app. */
    private fun browse(started: Intent): Uri {
        // AppAuth's management activity carries the browser intent under the authIntent extra;
        // that intent's data is the full authorization or end-session URL with its query
        // parameters.
        val page = started.getParcelableExtra<Intent>("authIntent")!!.data.toString()
        val connection = URL(page).openConnection() as HttpURLConnection
        // The redirect is not followed; its Location header holds what the browser would hand back
        // to the app.
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location"))
    }

    @Test
    fun loginButtonSignsInAtTheIdentityServerAndOpensTheDashboard() {
        SignIn.signOut(app)
        // The test WorkManager must exist before sign-in enqueues the unique work that the final
        // loop counts.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // The userGuid u-1 matches the user the identity server was started with.
        backend.load("identity/userinfo", """{"userGuid":"u-1","companyGuid":"c-1","businessUnitName":"NORTH","employeeCode":"E7"}""")
        backend.load("unifieddata/businessunits?activeOnly=true", """[{"masterGuid":"bu-1","credentialsGuid":"cr-1","code":"NORTH"}]""")
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // The landing screen's secondIcon starts LauncherActivity, which the next line creates
        // from the started intent.
        landing.mBinding.secondIcon.performClick()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()

        val started = shadowOf(launcher).nextStartedActivity
        // The serialized request is recovered from the authRequest extra, so the response built
        // from the redirect carries the same request for AppAuth's checks.
        val request = AuthorizationRequest.jsonDeserialize(started.getStringExtra("authRequest")!!)
        shadowOf(launcher).receiveResult(started, Activity.RESULT_OK,
            AuthorizationResponse.Builder(request).fromUri(browse(started)).build().toIntent())

        // The token exchange and the user info and business unit calls do not finish
        // synchronously, so the test waits until the launcher finishes itself.
        idleUntil { launcher.isFinishing }
        assertEquals("crew@example.com", AccountUtils.getAccount(app).name)
        assertEquals(DashboardActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
        // Sign-in must enqueue each unique work name exactly once.
        for (work in listOf("main_expedited_work", "main_periodic_work")) {
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().size)
        }
    }

    /**
     * After the app is reopened through a deep link, which opens its screen without the login screen (the
     * account's database made, its first migrations run, a job chosen), the dashboard's settings' log out ends the
     * session at the identity server; the account is signed out and the landing screen opens.
     */
    @Test
    fun logOutEndsTheSessionAndReturnsToTheLandingScreen() {
        OnJob.choose(app, SignIn.signIn(app))
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hcss_field://timecards"))).setup().get()
        val dashboard = start(shadowOf(link).nextStartedActivity)
        shadowOf(dashboard).clickMenuItem(R.id.action_settings)
        val settings = start(shadowOf(dashboard).nextStartedActivity)
        // The container's first child is the settings list; it is laid out by hand with a
        // 10000-pixel height so that every row exists as a child.
        val list = settings.findViewById<ViewGroup>(R.id.settingsFragmentContainer).getChildAt(0) as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        // A child's index equals its Setting ordinal only because the whole list fits in the
        // laid-out height.
        list.getChildAt(Setting.LOG_OUT.ordinal).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Log-out starts AppAuth for a result, so its intent comes from
        // nextStartedActivityForResult, not nextStartedActivity.
        val started = shadowOf(settings).nextStartedActivityForResult.intent
        val request = EndSessionRequest.jsonDeserialize(started.getStringExtra("authRequest")!!)
        val redirect = browse(started)
        // The response takes its state from the redirect's query, as the browser would return it.
        shadowOf(settings).receiveResult(started, Activity.RESULT_OK,
            EndSessionResponse.Builder(request).setState(redirect.getQueryParameter("state")).build().toIntent())

        // The identity server records each end-session call; a count of one means log-out reached
        // it once.
        assertEquals(1, identity.endedSessions().size)
        assertNull(AccountUtils.getAccount(app))
        assertEquals(LandingActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertEquals(true, settings.isFinishing)
    }
}
