package com.solbetor.hcssmobile.observation

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.data.AccountStoreProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.observation.work.ObservationSyncWorker
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.safety.startSignedIn
import injection.DependencyInjector
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The observations tile's screen stores the draft it is given, saves it, and its sync sends it. */
@RunWith(AppTestRunner::class)
class ObservationActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun savedObservationIsSentByItsSync() {
        // the business unit and its job, as the main sync stores them, and the job chosen
        val account = SignIn.signIn(app, "crew@example.com")
        DependencyInjector.get(app).databaseManager().getWritableDatabase(account).execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "company", "", "BU", "Unit", "Unit", 0L, 1, "bu-guid"))
        val job = ContentValues()
        job.put("Code", "100"); job.put("Description", "Main St"); job.put("BusinessUnitID", 7L)
        job.put("IsActive", 1); job.put("Guid", "g-100"); job.put("MasterGuid", "job-guid")
        val jobId = android.content.ContentUris.parseId(app.contentResolver.insert(HdmContract.JobColumns.uri, job)!!)
        val store = AccountStoreProvider(app).getConfigStoreFor(account)
        store.setBusinessUnit(account, 7)
        store.setJob(account, jobId)
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()

        val activity = startSignedIn(ObservationActivity::class.java)
        idleUntil { activity.draft != null && activity.binding.jobInput.text.isNotEmpty() }
        activity.binding.descriptionInput.setText("Hard hats worn")
        activity.binding.nameInput.setText("Pat Doe")
        activity.binding.emailInput.setText("pat@example.com")
        shadowOf(activity).clickMenuItem(R.id.save)
        idleUntil { activity.observationsDao.getAll().isNotEmpty() }

        val result = TestListenableWorkerBuilder<ObservationSyncWorker>(app).setWorkerFactory(app.workerFactory)
            .build().startWork().get()
        assertEquals(ListenableWorker.Result.success(), result)
        val sent = backend.received("safetymobile/observations")
        assertEquals(1, sent.size)
        assertTrue(sent[0], sent[0].contains("\"Hard hats worn\"") && sent[0].contains("job-guid"))
        assertTrue(activity.observationsDao.getAll().isEmpty())
    }

    /** The foreman button opens the foreman picker; the tapped foreman stands on the observation. */
    @Test
    fun foremanPickedInThePickerIsOnTheObservation() {
        val account = SignIn.signIn(app, "crew@example.com")
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "company", "", "BU", "Unit", "Unit", 0L, 1, "bu-guid"))
        db.execSQL("INSERT INTO employee (guid, master_guid, business_unit_id, code, description, id_foreman, is_library, is_active) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("emp-1", "m-1", 7L, "F1", "Lee Foreman", 1, 1, 1))
        AccountStoreProvider(app).getConfigStoreFor(account).setBusinessUnit(account, 7)

        val activity = startSignedIn(ObservationActivity::class.java)
        idleUntil { activity.draft != null }
        activity.binding.detailButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<ForemanPickerDialog>().single()
        idleUntil { (picker.adapter?.itemCount ?: 0) > 0 }
        val list = picker.binding!!.listView
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).findViewById<android.view.View>(R.id.observation_row_container).performClick()
        idleUntil { activity.binding.detailButton.text.toString() == "F1" }
        assertEquals("F1", activity.binding.detailButton.text.toString())
    }

    /** The job typed over with a name no job has no longer stands on the observation: Save asks for a job instead of saving it on the old one. */
    @Test
    fun jobTypedOverWithNoMatchingJobIsNotSavedOnTheOldJob() {
        val activity = openDraftOnJob()
        idleUntil { activity.binding.jobInput.text.isNotEmpty() && activity.draft!!.jobId != null }
        activity.binding.jobInput.setText("Nowhere Rd")
        activity.binding.descriptionInput.setText("Hard hats worn")
        activity.binding.nameInput.setText("Pat Doe")
        activity.binding.emailInput.setText("pat@example.com")
        shadowOf(activity).clickMenuItem(R.id.save)
        assertNull(activity.draft!!.jobId)
        assertFalse(activity.isFinishing)
    }

    /** A photo taken with the add button's camera goes with its observation, also when the first send fails after the photo was uploaded. */
    @Test
    fun photoStaysWithAnObservationWhoseFirstSendFails() {
        com.solbetor.hcssmobile.OnJob.choose(app, SignIn.signIn(app, "crew@example.com"), backend)
        val activity = startSignedIn(ObservationActivity::class.java)
        idleUntil { activity.draft != null && activity.binding.jobInput.text.isNotEmpty() }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        activity.binding.addButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var camera = android.content.Intent()
        idleUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { camera = it } != null }
        app.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        idleUntil { activity.observationsDao.getByJobId(activity.draft!!.id).isNotEmpty() }
        activity.binding.descriptionInput.setText("Hard hats worn")
        activity.binding.nameInput.setText("Pat Doe")
        activity.binding.emailInput.setText("pat@example.com")
        shadowOf(activity).clickMenuItem(R.id.save)
        idleUntil { activity.observationsDao.getAll().isNotEmpty() }

        // the service is down for the first send; the next sync sends the observation with its photo
        backend.failNext("safetymobile/observations", 503, 1)
        repeat(2) { TestListenableWorkerBuilder<ObservationSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get() }
        val sent = backend.received("safetymobile/observations")
        assertEquals(1, sent.size)
        assertTrue(sent[0], sent[0].contains(backend.baseUrl() + "files/"))
    }

    /** Signed in on a job (OnJob), the observations screen started as its tile does, once its draft is in. */
    private fun openDraftOnJob(): ObservationActivity {
        val account = SignIn.signIn(app, "crew@example.com")
        com.solbetor.hcssmobile.OnJob.choose(app, account)
        val activity = startSignedIn(ObservationActivity::class.java)
        idleUntil { activity.draft != null }
        return activity
    }

    /** The two top buttons say Positive and Negative, the one not chosen readable on its light background; Negative shows the observation types. */
    @Test
    fun positiveAndNegativeButtonsSayWhatTheyAre() {
        val activity = openDraftOnJob()
        val (on, off) = activity.binding.toggleOnButton to activity.binding.toggleOffButton
        assertEquals(listOf("Positive", "Negative"), listOf(on.text.toString(), off.text.toString()))
        // the name typed just before is saved, and read back by the draft's query while the Negative tap is taken
        activity.binding.nameInput.setText("Pat Doe")
        Thread.sleep(300)
        off.performClick()
        idleUntil { activity.binding.typeRowOne.visibility == android.view.View.VISIBLE }
        // the button not chosen keeps its light rounded background under its coloured text
        val light = (on.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        assertTrue(android.graphics.Color.luminance(light) > 0.5f && on.backgroundTintList == null)
        assertEquals(listOf("Name", "Email", "Description"), listOf(activity.binding.nameLayout.hint, activity.binding.emailLayout.hint,
            activity.binding.descriptionInput.hint).map { it.toString() })
    }

    /** A negative observation's six type buttons, under their heading Risk rate, read the rate each sets (0 to 5); the one tapped stands on the draft. */
    @Test
    fun negativeTypeButtonsReadTheRateTheySet() {
        val activity = openDraftOnJob()
        activity.binding.toggleOffButton.performClick()
        idleUntil { activity.binding.typeRowOne.visibility == android.view.View.VISIBLE }
        val b = activity.binding
        val buttons = listOf(b.firstTypeButton, b.secondTypeButton, b.thirdTypeButton, b.fourthTypeButton, b.fifthTypeButton, b.sixthTypeButton)
        assertEquals(listOf("0", "1", "2", "3", "4", "5"), buttons.map { it.text.toString() })
        // their heading, shown with them, names what they set
        assertEquals(android.view.View.VISIBLE, b.typeSectionLabel.visibility)
        assertEquals("Risk rate", b.typeSectionLabel.text.toString())
        buttons.first { it.text.toString() == "3" }.performClick()
        idleUntil { activity.draft!!.riskRate == 3 }
        assertEquals(3, activity.draft!!.riskRate)
    }
}
