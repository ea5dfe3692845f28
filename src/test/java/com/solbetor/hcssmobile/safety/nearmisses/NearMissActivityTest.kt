package com.solbetor.hcssmobile.safety.nearmisses

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.graphics.Rect
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.data.AccountStoreProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.PHONE
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.SyncedJob
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.fragments.EmployeePicker
import com.solbetor.hcssmobile.fragments.GenericPicker
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.safety.nearmisses.work.NearMissOptionsWorker
import com.solbetor.hcssmobile.layOut
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.safety.assertPostedWithPhotos
import com.solbetor.hcssmobile.safety.buildSignedIn
import com.solbetor.hcssmobile.safety.close
import com.solbetor.hcssmobile.safety.jpeg
import com.solbetor.hcssmobile.safety.pickPhoto
import com.solbetor.hcssmobile.safety.startSignedIn
import com.solbetor.hcssmobile.safety.takePhoto
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker
import com.solbetor.hcssmobile.shown
import com.solbetor.hcssmobile.tap
import injection.DependencyInjector
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The near-miss tile's report, its options from the options sync, submitted and sent by the safety sync. */
@RunWith(AppTestRunner::class)
class NearMissActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    private inline fun <reified W : ListenableWorker> run(): ListenableWorker.Result =
        TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.workerFactory).build().startWork().get()

    /** The user on the job, the backend at its setting, the unit's near-miss options as the options sync stores them. */
    private fun onJobWithOptions(): Account {
        // the user, business unit and job as the main sync stores them, the job chosen
        val account = SignIn.signIn(app, "crew@example.com")
        AccountManager.get(app).setUserData(account, "key_company_id", "c-1")
        AccountManager.get(app).setUserData(account, "key_employee_code", "E7")
        DependencyInjector.get(app).databaseManager().getWritableDatabase(account).execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "c-1", "", "BU", "Unit", "Unit", 0L, 1, "bu-1"))
        chooseJobOfUnit7(account)
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        backend.load("safetymobile/leadingindicators?businessUnit=bu-1", """[{"guid":"li-1","name":"Housekeeping"}]""")
        val types = listOf("Severity", "Probability", "Exposure", "UnsafeAct", "Condition", "EquipmentIssue", "CorrectiveAction")
        backend.load("safetymobile/nearmiss/dropdowns?businessUnit=bu-1", types.joinToString(",", "[", "]") {
            """{"type":"$it","items":[{"id":"$it-1","name":"$it one","description":""}]}"""
        })
        assertEquals(ListenableWorker.Result.success(), run<NearMissOptionsWorker>())
        return account
    }

    /** The unit's (row 7) job 100 stored through the app's job provider, as the main sync stores it; the unit and the job chosen. */
    private fun chooseJobOfUnit7(account: Account) {
        val job = ContentValues()
        job.put("Code", "100"); job.put("Description", "Main St"); job.put("BusinessUnitID", 7L)
        job.put("IsActive", 1); job.put("Guid", "g-100"); job.put("MasterGuid", "j-1")
        val jobId = ContentUris.parseId(app.contentResolver.insert(HdmContract.JobColumns.uri, job)!!)
        val store = AccountStoreProvider(app).getConfigStoreFor(account)
        store.setBusinessUnit(account, 7)
        store.setJob(account, jobId)
    }

    /** The report's texts and every option picked through the picker chain, then submitted. */
    private fun fillInAndSubmit(activity: NearMissActivity) {
        activity.binding.summaryInput.setText("Ladder slipped")
        activity.binding.locationInput.setText("North gate")
        // the first picker opens the next one after each pick, up to the action taken (a button
        // opens its picker a second after the last one at the earliest)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        activity.binding.leadingIndicatorButton.performClick()
        for (picker in listOf("leadingIndicatorsPicker", "severityPicker", "probabilityPicker", "exposurePicker",
                "unsafeActPicker", "unsafeConditionsPicker", "equipmentIssuePicker", "actionTakenPicker")) {
            shadowOf(Looper.getMainLooper()).idle()
            val shown = activity.supportFragmentManager.findFragmentByTag(picker) as GenericPicker
            val list = shown.binding.listView as ListView
            list.performItemClick(list, 0, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Housekeeping", activity.binding.leadingIndicatorButton.text.toString())
        activity.binding.reporterNameInput.setText("Pat Doe")
        shadowOf(activity).clickMenuItem(R.id.menu_submit)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reportPickedThroughTheOptionChainIsSentBySafetySync() {
        onJobWithOptions()
        val activity = buildSignedIn(NearMissActivity::class.java)
        fillInAndSubmit(activity.get())
        activity.pause().stop().destroy()

        assertEquals(ListenableWorker.Result.success(), run<SafetySyncWorker>())
        val sent = backend.received("safetymobile/nearmiss")
        assertEquals(1, sent.size)
        assertTrue(sent[0], listOf("Ladder slipped", "North gate", "li-1", "Severity-1", "CorrectiveAction-1", "bu-1", "j-1")
            .all { sent[0].contains("\"$it\"") })
    }

    /** From the tile, two camera photos and a gallery pick (a cancelled shot adds none) are posted with the near miss, each upload its photo's bytes. */
    @Test
    fun cameraAndGalleryPhotosAreUploadedAndPostedWithTheNearMiss() {
        val account = onJobWithOptions()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = openTile("nearmisses") as NearMissActivity
        val shots = listOf(jpeg(1), jpeg(2)).onEach { takePhoto(activity, it) }
        takePhoto(activity, jpeg(3), Activity.RESULT_CANCELED)
        val picked = java.io.File(app.cacheDir, "picked.jpg").apply { writeBytes(jpeg(4)) }
        pickPhoto(activity, Uri.fromFile(picked))
        fillInAndSubmit(activity)
        close(activity)

        assertEquals(ListenableWorker.Result.success(), run<SafetySyncWorker>())
        val sent = backend.received("safetymobile/nearmiss").single()
        assertEquals(3, Regex("${backend.baseUrl()}files/\\d+").findAll(sent).map { it.value }.distinct().count())
        assertPostedWithPhotos(sent, account, 3, shots)
    }

    /** "choose employees" opens the employee picker; a picked employee is on the near miss. */
    @Test
    fun employeePickedInThePickerIsOnTheNearMiss() {
        val account = SignIn.signIn(app, "crew@example.com")
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "c-1", "", "BU", "Unit", "Unit", 0L, 1, "bu-1"))
        db.execSQL("INSERT INTO employee (guid, master_guid, business_unit_id, code, description, id_foreman, is_library, is_active) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("emp-1", "m-1", 7L, "E7", "Pat Doe", 0, 1, 1))
        chooseJobOfUnit7(account)

        val activity = startSignedIn(NearMissActivity::class.java)
        activity.binding.chooseEmployees.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<EmployeePicker>().single()
        assertEquals(app.getString(R.string.employee_picker_title_employees), shadowOf(picker.dialog as android.app.AlertDialog).title)
        val list = picker.employeeListView
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        (picker.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("E7"), activity.nearMissRecord.employees.map { it.code })
        assertEquals(1, activity.binding.employeeList.adapter.count)
    }

    /** The photos sheet's camera choice, the camera allowed, asks the camera for a picture into the app's file provider. */
    @Test
    fun photosSheetsCameraChoiceLaunchesTheCameraWithAContentUri() {
        OnJob.choose(app, SignIn.signIn(app, "crew@example.com"))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = startSignedIn(NearMissActivity::class.java)
        val photos = activity.supportFragmentManager.findFragmentByTag("photosFragment")!!
        photos.requireView().findViewById<android.view.View>(R.id.action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(listOf("content", "com.solbetor.hcssmobile.file"), listOf(output.scheme, output.authority))
    }

    /** Before a pick each picker button names its option, the fields their contents, and the photos sheet's add button says Add; a pick shows the option's name. */
    @Test
    fun pickersAndFieldsSayWhatTheyAre() {
        onJobWithOptions()
        val activity = buildSignedIn(NearMissActivity::class.java).get()
        val b = activity.binding
        val pickers = listOf(b.leadingIndicatorButton to R.string.leadingIndicator, b.severityButton to R.string.severity,
            b.probabilityButton to R.string.probability, b.exposureButton to R.string.exposure_frequency,
            b.unsafeActButton to R.string.unsafe_act, b.unsafeConditionsButton to R.string.unsafe_conditions,
            b.equipmentIssueButton to R.string.equipment_issue, b.actionTakenButton to R.string.action_taken,
            b.occupationButton to R.string.occupation, b.categoryButton to R.string.category,
            b.lifeSavingCommitmentButton to R.string.lifeSavingCommitment, b.potentialSifButton to R.string.potential_serious)
        pickers.forEach { (button, word) -> assertEquals(activity.getString(word), button.text.toString()) }
        assertEquals(listOf(R.string.summary, R.string.location, R.string.your_name).map { activity.getString(it) },
            listOf(b.summaryInput, b.locationInput, b.reporterNameInput).map { it.hint.toString() })
        val photos = activity.supportFragmentManager.findFragmentByTag("photosFragment")!!.requireView()
        assertEquals(activity.getString(R.string.add), photos.findViewById<android.widget.TextView>(R.id.action_button).text.toString())
        fillInAndSubmit(activity)
    }

    /**
     * SyncedJob's user on job 8820 (row 3) of WEST (row 2), the company ACIG or not as the user info says, with
     * WEST's near-miss options, the ACIG options and the employees [codes] on 8820 from the syncs; the near-miss
     * tile opened and laid out on a phone.
     */
    private fun onPhone(acig: Boolean, vararg codes: String): NearMissActivity {
        SyncedJob.choose(app, SignIn.signIn(app), backend, acig)
        val employees = codes.joinToString(",", "[", "]") {
            """{"masterGuid":"m-$it","code":"$it","description":"Worker $it","businessUnitGuid":"bu-2","isActive":true}"""
        }
        backend.load("unifieddata/businessunits/bu-2/employees", employees)
        backend.load("unifieddata/jobs/j-3/employees", employees)
        SyncedJob.sync<CoreSyncWorker>(app)
        backend.load("safetymobile/leadingindicators?businessUnit=bu-2", """[{"guid":"li-2","name":"Housekeeping"}]""")
        val types = listOf("Severity", "Probability", "Exposure", "UnsafeAct", "Condition", "EquipmentIssue", "CorrectiveAction")
        backend.load("safetymobile/nearmiss/dropdowns?businessUnit=bu-2", types.joinToString(",", "[", "]") {
            """{"type":"$it","items":[{"id":"$it-2","name":"$it two","description":""}]}"""
        })
        backend.load("safetymobile/nearmiss/acigoptions", listOf("Occupation", "Category", "Commitment").joinToString(",", "[", "]") {
            """{"Type":"$it","Value":4,"Option":"$it four","Order":1}"""
        })
        SyncedJob.sync<NearMissOptionsWorker>(app)
        return (openTile("nearmisses") as NearMissActivity).also { layOut(it.window.decorView) }
    }

    /** The form scrolled until [view] shows whole. */
    private fun NearMissActivity.showInForm(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        layOut(window.decorView)
    }

    /** The form scrolled until [view] shows whole, then a tap on it. */
    private fun NearMissActivity.tapInForm(view: View) {
        showInForm(view)
        tap(window.decorView, view)
    }

    /** A tap on [button], then on the first option of each picker that opens after it, until [skipped], which is closed unpicked. */
    private fun pickFrom(activity: NearMissActivity, button: View, skipped: String? = null) {
        activity.tapInForm(button)
        while (true) {
            val picker = activity.supportFragmentManager.fragments.filterIsInstance<GenericPicker>().lastOrNull { it.dialog?.isShowing == true } ?: break
            if (picker.name == skipped) { picker.dialog!!.cancel(); shadowOf(Looper.getMainLooper()).idle(); break }
            val root = picker.dialog!!.window!!.decorView
            layOut(root)
            tap(root, (picker.binding.listView as ListView).getChildAt(0))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
    }

    /**
     * The texts typed and the options picked by taps from the leading indicator on, but [skipped] (the action
     * taken, which comes last, then picked on its own); then Submit.
     */
    private fun fillInByTaps(activity: NearMissActivity, skipped: String? = null) {
        activity.binding.summaryInput.setText("Ladder slipped")
        activity.binding.locationInput.setText("North gate")
        activity.binding.reporterNameInput.setText("Pat Doe")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        pickFrom(activity, activity.binding.leadingIndicatorButton, skipped)
        if (skipped != null) pickFrom(activity, activity.binding.actionTakenButton)
        shadowOf(activity).clickMenuItem(R.id.menu_submit)
    }

    /**
     * On a phone: a company that isn't ACIG (its user info says so) is shown no occupation, category,
     * life saving commitment or potential serious injury, and its near miss is sent without them; once the user
     * info says ACIG, the four show, and a send with one of them empty is refused.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun adminPickersShowOnlyForAnAcigCompanyOnAPhone() {
        val activity = onPhone(acig = false)
        val admin = { a: NearMissActivity -> a.binding.run { listOf(occupationButton, categoryButton, lifeSavingCommitmentButton, potentialSifButton) } }
        assertEquals(listOf(false, false, false, false), admin(activity).map { it.isShown })
        fillInByTaps(activity)
        assertTrue(activity.isFinishing)
        close(activity)
        assertEquals(ListenableWorker.Result.success(), run<SafetySyncWorker>())
        val sent = backend.received("safetymobile/nearmiss").single()
        assertTrue(sent, sent.contains("\"IsACIG\":false") && listOf("Trade", "Category", "Commitment", "IsSIF").none { sent.contains("\"$it\"") })

        val acig = onPhone(acig = true)
        assertEquals(listOf(false, false, false, false), admin(acig).map { shown(it).isEmpty })
        fillInByTaps(acig, skipped = "potentialSifPicker")
        assertEquals(acig.getString(R.string.please_select_a_potential), ShadowToast.getTextOfLatestToast())
        assertFalse(acig.isFinishing)
        close(acig)
    }

    /**
     * Issue 106 (36) on a phone: an ACIG company's options sync whose ACIG request the server fails leaves the
     * ACIG options the last sync stored; the occupation picker still offers them.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun failedAcigOptionsSyncKeepsTheStoredOptionsOnAPhone() {
        close(onPhone(acig = true))
        backend.failNext("safetymobile/nearmiss/acigoptions", 503, 1)
        assertEquals(ListenableWorker.Result.failure(), run<NearMissOptionsWorker>())
        val activity = (openTile("nearmisses") as NearMissActivity).also { layOut(it.window.decorView) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        activity.tapInForm(activity.binding.occupationButton)
        val picker = activity.supportFragmentManager.findFragmentByTag("occupationPicker") as GenericPicker
        assertEquals(1, (picker.binding.listView as ListView).count)
        close(activity)
    }

    /**
     * Issues 89 (3) and 90 (1) on a phone: Choose employees opens the picker, whose refresh button says Refresh (its word
     * drawn); three employees ticked and OK are all listed on the near miss.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun threeChosenEmployeesAreAllListedOnAPhone() {
        val activity = onPhone(false, "E1", "E2", "E3")
        activity.tapInForm(activity.binding.chooseEmployees)
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<EmployeePicker>().single()
        val dialog = picker.dialog as android.app.AlertDialog
        val root = dialog.window!!.decorView
        layOut(root)
        val refresh = root.findViewById<android.widget.ImageButton>(R.id.employee_refresh_button)
        assertEquals(listOf(activity.getString(R.string.refresh_label), true), listOf(refresh.contentDescription?.toString(), refresh.drawable != null))
        (0 until 3).forEach { tap(root, picker.employeeListView.getChildAt(it)) }
        tap(root, dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        val list = activity.binding.employeeList
        activity.showInForm(list)
        assertEquals(listOf("E1 Worker E1", "E2 Worker E2", "E3 Worker E3"),
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.filter { !shown(it).isEmpty }.map { it.text.toString() })
        close(activity)
    }

    /** On a phone: a tap on a photo of the near miss's photo card previews it; its delete button reads Delete, and the confirmation it opens asks the question. */
    @Test
    @Config(qualifiers = PHONE)
    fun photoPreviewsDeleteButtonReadsDeleteOnAPhone() {
        val activity = onPhone(false)
        pickPhoto(activity, Uri.fromFile(java.io.File(app.cacheDir, "picked.jpg").apply { writeBytes(jpeg(4)) }))
        activity.tapInForm(activity.supportFragmentManager.findFragmentByTag("photosFragment")!!.requireView().findViewById(R.id.image))
        val preview = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        layOut(preview.window!!.decorView)
        val delete = preview.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Delete", delete.text.toString())
        tap(preview.window!!.decorView, delete)
        val confirmation = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(listOf("Delete this photo?", "Yes"), listOf(confirmation.findViewById<TextView>(android.R.id.message)!!.text.toString(),
            confirmation.getButton(DialogInterface.BUTTON_POSITIVE).text.toString()))
        close(activity)
    }
}
