/*
 * Drives the maintenance-request screens with WorkManager's test setup, and with the test's
 * BackendServer where a sync runs. The first test signs in and chooses a job. It runs the core
 * sync worker so the unit's and job's equipment reach the database, creates two requests through
 * the tile's add button and the detail screen with a photo on one, then runs the maintenance sync
 * worker and checks what was posted. The second test lays out both screens in phone configuration
 * and checks where the add button sits and the titles, hints and labels. The third sends two
 * requests, turns Show sent on and off, and checks the screen's lifecycle observer count is
 * unchanged.
 */
package com.solbetor.hcssmobile.maintenance

import android.accounts.AccountManager
import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.AccountStoreProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.PHONE
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.layOut
import com.solbetor.hcssmobile.maintenance.work.MaintenanceSyncWorker
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.shown
import com.solbetor.hcssmobile.start
import com.solbetor.hcssmobile.tap
import injection.DependencyInjector
import java.io.File
import network.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class MaintenanceSelectionActivityTest {

    /** Two new requests from the tile, each with the job's equipment (linked by the core sync) picked and a description, the first with a gallery photo, are sent on a job whose id is not its unit's; the sync uploads the photo and posts both. */
    @Test
    fun requestsWithEquipmentReachTheBackend() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        // Initialised before sign-in, so work enqueued from here on goes to a WorkManager owned by
        // this test.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            OnJob.choose(app, account)
            AccountManager.get(app).apply { setUserData(account, "key_first_name", "Pat"); setUserData(account, "key_last_name", "Doe") }
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            // a second job of the unit chosen, so the job's id (2) is not the unit's (1)
            val job = db.insert("Job", 0, ContentValues().apply {
                put("BusinessUnitID", 1); put("Code", "200"); put("Description", "Yard"); put("Guid", "hj-2"); put("MasterGuid", "j-2") })
            // The new job becomes the account's current job, and the requests below are filed
            // against it.
            DependencyInjector.get(app).accountSessionComponent().getConfigStoreFor(account).setJob(account, job)
            // The premise of the test is checked: the job's id must differ from the unit's.
            assertNotEquals(1L, job)
            // the unit's machine, on the job, as the core sync stores and links it: its HeavyJob guid is not its master guid
            AccountStoreProvider(app).getConfigStoreFor(account).prefs.edit().putBoolean("has_heavyjob", true).commit()
            // One machine whose master guid m-ld differs from its inner guid hj-ld. The same reply
            // is served for the unit bu-1 and the job j-2, so the core sync stores the machine and
            // links it to the job.
            val loader = """[{"masterGuid":"m-ld","code":"LD330","description":"Loader","isActive":true,"isFueler":false,
                "heavyJob":{"guid":"hj-ld","isActive":true,"isLibrary":false}}]"""
            backend.load("unifieddata/businessunits/bu-1/equipment", loader)
            backend.load("unifieddata/jobs/j-2/equipment", loader)
            // The core sync must succeed, or the detail screen has no equipment to offer below.
            assertEquals(ListenableWorker.Result.success(),
                TestListenableWorkerBuilder<CoreSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get())

            // A 4-by-4 JPEG at quality 90 is written to the cache directory so the picked photo
            // has real bytes to upload.
            val picture = File(app.cacheDir, "leak.jpg").apply {
                outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            val requests = openTile("maintenancerequest")
            for (text in listOf("Hydraulic leak at left lift cylinder", "Cracked windshield")) {
                requests.findViewById<View>(R.id.floating_action_button).performClick()
                idleUntil { shadowOf(requests).peekNextStartedActivity() != null }
                // start launches the recorded intent as a real activity; the cast gives access to
                // the detail screen's draft, adapter and binding.
                val detail = start(shadowOf(requests).nextStartedActivity) as MaintenanceDetailActivity
                // Waits for the draft and for the equipment list to hold exactly the one machine
                // the core sync linked to the job.
                idleUntil { detail.mDraft != null && detail.mLocationAdapter?.items?.size == 1 }
                // Equipment is entered as code, a dash and description, the form the list shows.
                detail.mBinding.locationInput.setText("LD330 - Loader")
                detail.mBinding.queryInput.setText(text)
                if (text.startsWith("Hydraulic")) {
                    // searchButton is the photo button (the phone test checks its label); it opens
                    // a dialog, and the negative button is the choice that starts the picker
                    // activity.
                    detail.mBinding.searchButton.performClick()
                    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
                    idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
                    // The picker's result is delivered by hand as RESULT_OK carrying the JPEG's
                    // file Uri.
                    shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
                    // Waits until the photo is stored against the draft before the request is
                    // sent.
                    idleUntil { db.query("SELECT photo_uri FROM maintenance_request_photo").use { it.count == 1 } }
                }
                shadowOf(detail).clickMenuItem(R.id.action_send)
                // Sending finishes the detail screen, and the next loop pass waits for the list
                // screen's next start.
                idleUntil { detail.isFinishing }
            }

            // The worker's result is not asserted; the checks below rely on what the backend
            // received.
            TestListenableWorkerBuilder<MaintenanceSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            // received returns the bodies posted to this path, one per request.
            val sent = backend.received("events/maintenance?notify=false")
            assertEquals(2, sent.size)
            assertTrue(sent[0], sent.any { it.contains("Hydraulic leak at left lift cylinder") } && sent.any { it.contains("Cracked windshield") })
            // Both bodies name the machine and the quoted job code "200", which belongs to the job
            // set as current above.
            assertTrue(sent[0], sent.all { it.contains("LD330") && it.contains("\"200\"") })
            val leak = sent.first { it.contains("Hydraulic leak") }
            // The leak request carries an Image array whose entry points under the backend's
            // files/ path, so the photo was uploaded and its URL put into the post.
            assertTrue(leak, leak.contains("\"Image\":[{") && leak.contains(backend.baseUrl() + "files/"))
        } finally {
            backend.stop()
        }
    }

    /**
     * On a phone: the new-request button sits clear of the Show sent switch and a tap opens a request, whose photo
     * button, fields and equipment switch say what they are.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun newRequestButtonAndFormSayWhatTheyAreOnAPhone() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        OnJob.choose(app, SignIn.signIn(app))

        val requests = openTile("maintenancerequest")
        val root = requests.window.decorView
        // Measures and lays out the view tree, so shown returns on-screen rectangles.
        layOut(root)
        val add = requests.findViewById<View>(R.id.floating_action_button)
        // A non-empty shown rectangle means part of the button is visible on screen.
        assertFalse(shown(add).isEmpty)
        // Rect.intersects is false when the two rectangles share no area, so the button must not
        // overlap the Show sent switch.
        assertFalse(Rect.intersects(shown(add), shown(requests.findViewById(R.id.sent_switch))))
        // The button is tapped through the root view rather than clicked directly.
        tap(root, add)
        idleUntil { shadowOf(requests).peekNextStartedActivity() != null }
        val detail = start(shadowOf(requests).nextStartedActivity) as MaintenanceDetailActivity
        layOut(detail.window.decorView)

        // each app bar names its screen, not the app
        assertEquals(listOf("Maintenance Requests", "Maintenance Request"),
            listOf(requests, detail).map { (it as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.title.toString() })
        val form = detail.mBinding
        assertEquals(detail.getString(R.string.maintenance_add_photo), form.searchButton.text.toString())
        // The hints map in order: the description field, the job field (categoryInput) and the
        // equipment field (locationInput).
        assertEquals(listOf(R.string.maintenance_description_hint, R.string.label_job, R.string.select_equipment).map { detail.getString(it) },
            listOf(form.queryInput, form.categoryInput, form.locationInput).map { it.hint.toString() })
        assertEquals(detail.getString(R.string.maintenance_use_library), form.toggle.text.toString())
    }

    /**
     * Two requests sent from the tile are listed; turning Show sent on and off again rebinds their rows, and each
     * row then follows only its own request's transmission: the screen holds no more observers than before.
     */
    @Test
    fun rebindingRowsLeavesNoObserversBehind() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            // Passing the backend makes the chosen job j-1, whose equipment endpoint is loaded
            // below.
            OnJob.choose(app, account, backend)
            AccountStoreProvider(app).getConfigStoreFor(account).prefs.edit().putBoolean("has_heavyjob", true).commit()
            val loader = """[{"masterGuid":"m-ld","code":"LD330","description":"Loader","isActive":true,"isFueler":false,
                "heavyJob":{"guid":"hj-ld","isActive":true,"isLibrary":false}}]"""
            backend.load("unifieddata/businessunits/bu-1/equipment", loader)
            backend.load("unifieddata/jobs/j-1/equipment", loader)
            assertEquals(ListenableWorker.Result.success(),
                TestListenableWorkerBuilder<CoreSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get())

            // The cast gives access to the screen's adapter to count the listed requests.
            val requests = openTile("maintenancerequest") as MaintenanceSelectionActivity
            for (text in listOf("Hydraulic leak at left lift cylinder", "Cracked windshield")) {
                requests.findViewById<View>(R.id.floating_action_button).performClick()
                idleUntil { shadowOf(requests).peekNextStartedActivity() != null }
                val detail = start(shadowOf(requests).nextStartedActivity) as MaintenanceDetailActivity
                idleUntil { detail.mDraft != null && detail.mLocationAdapter?.items?.size == 1 }
                detail.mBinding.locationInput.setText("LD330 - Loader")
                detail.mBinding.queryInput.setText(text)
                shadowOf(detail).clickMenuItem(R.id.action_send)
                idleUntil { detail.isFinishing }
            }
            // groupedItems maps each group to its rows; the sum counts rows across all groups.
            idleUntil { requests.adapter.groupedItems?.values?.sumOf { it.size } == 2 }
            layOut(requests.window.decorView)
            // Baseline taken once both rows are bound and laid out.
            val observers = (requests.lifecycle as androidx.lifecycle.LifecycleRegistry).observerCount

            val sent = requests.findViewById<android.widget.CompoundButton>(R.id.sent_switch)
            sent.performClick()
            // After each toggle the list is awaited at two requests again, so the rows have been
            // rebound before the count is compared.
            idleUntil { requests.adapter.groupedItems?.values?.sumOf { it.size } == 2 }
            sent.performClick()
            idleUntil { requests.adapter.groupedItems?.values?.sumOf { it.size } == 2 }
            layOut(requests.window.decorView)
            // An equal count means each rebound row removed the observer of its earlier binding.
            assertEquals(observers, (requests.lifecycle as androidx.lifecycle.LifecycleRegistry).observerCount)
        } finally {
            backend.stop()
        }
    }
}
