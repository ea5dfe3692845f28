package com.solbetor.hcssmobile.forms.work

import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment
import com.solbetor.hcssmobile.safety.startSignedIn
import app.converters.DateConverter
import injection.DependencyInjector
import java.time.OffsetDateTime
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** F5: the form list's send button readies the job's unsent forms, and the forms sync posts them. */
@RunWith(AppTestRunner::class)
class FormSyncWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun sentFormIsPostedAndMarkedSent() {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val form = db.insert("form", 0, ContentValues().apply {
            put("guid", "f-1"); put("form_link_guid", "fl-1"); put("revision", 1); put("overall_form_version", 1)
            put("name", "Daily vehicle check"); put("business_unit_id", 1L); put("created_by_application", "fillinformsmobile")
            put("application_enum", 1); put("form_enum", "CREATED"); put("is_active", 1); put("has_signature", 0)
            put("requires_update", 0)
        })
        // a form filled in on this device and not sent yet
        db.insert("recorded_form", 0, ContentValues().apply {
            put("job_id", job); put("form_id", form); val today = DateConverter.toTimestamp(OffsetDateTime.now())
            put("date", today); put("modified", today)
            put("is_signed", 0); put("ready_to_send", 0)
        })

        val list = startSignedIn(FormSelectionActivity::class.java)
        ShadowLooper.idleMainLooper()
        val fragment = list.supportFragmentManager.fragments.first { it is FormSelectionFragment } as FormSelectionFragment
        fragment.binding!!.actionButton.performClick()
        // the view model marks it ready on the IO dispatcher
        val ready = (1..50).any {
            Thread.sleep(100)
            db.query("SELECT ready_to_send FROM recorded_form").use { c -> c.moveToFirst() && c.getInt(0) == 1 }
        }
        assertTrue(ready)

        TestListenableWorkerBuilder<FormSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        val sent = backend.received("forms/v1/recordedforms?businessUnit=NORTH")
        assertEquals(1, sent.size)
        assertTrue(sent[0], sent[0].contains("\"f-1\"") && sent[0].contains("\"j-1\""))
        db.query("SELECT guid, sent FROM recorded_form").use {
            it.moveToFirst()
            assertTrue(it.getString(0).isNotEmpty() && !it.isNull(1))
        }
    }
}
