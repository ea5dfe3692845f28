package com.solbetor.hcssmobile.safety.skills

import android.accounts.Account
import android.accounts.AccountManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.os.Looper
import android.widget.ExpandableListView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.data.AccountStoreProvider
import backend.BackendServer
import com.google.gson.JsonParser
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.fragments.GenericPicker
import com.solbetor.hcssmobile.fragments.PhotosFragment
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.safety.assertPostedWithPhotos
import com.solbetor.hcssmobile.safety.close
import com.solbetor.hcssmobile.safety.goOnline
import com.solbetor.hcssmobile.safety.jpeg
import com.solbetor.hcssmobile.safety.runStarted
import com.solbetor.hcssmobile.safety.startSignedIn
import com.solbetor.hcssmobile.start
import com.solbetor.hcssmobile.safety.takePhoto
import com.solbetor.hcssmobile.service.refreshservices.BackgroundRefreshService
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker
import injection.DependencyInjector
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The skills tile's refresh lists the employees' skills; a skill added for an employee is stored and sent by the safety sync. */
@RunWith(AppTestRunner::class)
class SkillsMainTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    /** The user, business unit, job, employee and the company's skill as the syncs store them; the company's skills and its employees' skills held by the backend. */
    private fun onJobWithSkills(): Account {
        val account = SignIn.signIn(app, "crew@example.com")
        AccountManager.get(app).setUserData(account, "key_company_id", "c-1")
        AccountManager.get(app).setUserData(account, "key_employee_code", "E7")
        val database = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        database.execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "c-1", "", "BU", "Unit", "Unit", 0L, 1, "bu-1"))
        database.execSQL("INSERT INTO pay_class (_id, guid, master_guid, business_unit_id, rate_code, description, pay_rate, is_library, is_active) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(1L, "pc-1", "pm-1", 7L, "OPR", "Operator", 40.0, 1, 1))
        database.execSQL("INSERT INTO employee (guid, master_guid, business_unit_id, pay_class_id, code, description, id_foreman, is_library, is_active) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("emp-1", "m-1", 7L, 1L, "E7", "Pat Doe", 0, 1, 1))
        val job = ContentValues()
        job.put("Code", "100"); job.put("Description", "Main St"); job.put("BusinessUnitID", 7L)
        job.put("IsActive", 1); job.put("Guid", "g-100"); job.put("MasterGuid", "j-1")
        val jobId = ContentUris.parseId(app.contentResolver.insert(HdmContract.JobColumns.uri, job)!!)
        val store = AccountStoreProvider(app).getConfigStoreFor(account)
        store.setBusinessUnit(account, 7)
        store.setJob(account, jobId)
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()

        // the company's skills and its employees' skills, fetched by the screen's refresh
        backend.load("safety/skills?companyGuid=c-1", """[{"ID":"s-1","Name":"Welding","Description":"Arc welding","SkillTypeID":"st-1",
            "HasExpiration":"false","ExpirationAlertThreshold":"0","IsDeleted":"false"}]""")
        backend.load("safety/employeeskills?companyGuid=c-1", """{"M_EmployeeSkillList":[{"M_EmployeeSkill":[{"ID":"es-1","EmployeeID":"emp-1",
            "SkillID":"s-1","CertificationDate":"03/02/2025 00:00:00.000","ExpirationDate":"12/31/9999 23:59:59.000","Note":"",
            "IsDeleted":"false","IsDismissed":"false","IsEmpActive":"true","SyncTimestamp":"","Attachments":[]}]}]}""")
        goOnline()
        return account
    }

    /** The list's refresh, confirmed and run. */
    private fun refresh(list: SkillsMain) {
        shadowOf(list).clickMenuItem(R.id.action_refresh_skills)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runStarted(BackgroundRefreshService::class.java)
    }

    /** The list's add button; on the screen it opens, the employee, the skill and the start date picked. */
    private fun addSkill(list: SkillsMain, skill: String = "Welding"): SkillsAddUpdate {
        list.findViewById<android.view.View>(R.id.skills_add_button).performClick()
        val screen = Robolectric.buildActivity(SkillsAddUpdate::class.java, shadowOf(list).nextStartedActivity).setup().get()
        for ((button, picker) in listOf(screen.employeeButton to "employeeMenu", screen.skillButton to "skillMenu")) {
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val options = (screen.supportFragmentManager.findFragmentByTag(picker) as GenericPicker).binding.listView as ListView
            options.performItemClick(options, if (picker == "skillMenu") (0 until options.count).first { options.getItemAtPosition(it) == skill } else 0, 0)
        }
        screen.startDateButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(2026, 0, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun runSafetySync() = assertEquals(ListenableWorker.Result.success(),
        TestListenableWorkerBuilder<SafetySyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get())

    @Test
    fun skillAddedFromTheListIsSentBySafetySync() {
        onJobWithSkills()
        val list = startSignedIn(SkillsMain::class.java)
        refresh(list)
        // the screen reads its skills when it opens (SkillsViewModel)
        assertEquals(1, startSignedIn(SkillsMain::class.java).adapter.items!!.size)
        val screen = addSkill(list)
        shadowOf(screen).clickMenuItem(R.id.action_save)
        assertTrue(screen.isFinishing)

        runSafetySync()
        val sent = backend.received("safety/employeeskills")
        assertEquals(1, sent.size)
        assertTrue(sent[0], listOf("\"skillCode\":\"Welding\"", "\"employeeId\":\"emp-1\"", "\"companyGuid\":\"c-1\"", "01/05/2026")
            .all { sent[0].contains(it) })
    }

    /** Issue 106 (37): the confirmed refresh lists the skills it synced on the open list, without reopening it. */
    @Test
    fun refreshListsTheSyncedSkillsOnTheOpenList() {
        onJobWithSkills()
        val list = openTile("skills") as SkillsMain
        assertEquals(0, list.adapter.items!!.size)
        refresh(list)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Welding"), list.adapter.items!!.map { it.skillItem.name })
    }

    /** From the tile, a skill with two camera photos is sent with both, each upload its photo's bytes. */
    @Test
    fun cameraPhotosAreUploadedAndSentWithTheSkill() {
        val account = onJobWithSkills()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val list = openTile("skills") as SkillsMain
        refresh(list)
        val screen = addSkill(list)
        val shots = listOf(jpeg(1), jpeg(2)).onEach { takePhoto(screen, it) }
        shadowOf(screen).clickMenuItem(R.id.action_save)
        close(screen, list)

        runSafetySync()
        assertPostedWithPhotos(backend.received("safety/employeeskills").single(), account, 2, shots)
    }

    /** At the skill's limit of three photos, the first one deleted leaves the other two shown and the add button on again. */
    @Test
    fun photoDeletedAtTheLimitLeavesTheOthersAndAddingOn() {
        onJobWithSkills()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val list = openTile("skills") as SkillsMain
        refresh(list)
        val screen = addSkill(list)
        listOf(jpeg(1), jpeg(2), jpeg(3)).forEach { takePhoto(screen, it) }
        val photos = screen.supportFragmentManager.findFragmentByTag("photosFragment") as PhotosFragment
        val add = photos.requireView().findViewById<android.view.View>(R.id.action_button)
        val rows = photos.requireView().findViewById<RecyclerView>(R.id.divider)
        fun laidOut() = rows.apply { measure(exactly(1080), exactly(400)); layout(0, 0, 1080, 400) }
        assertFalse(add.isEnabled)
        val taken = photos.adapter.items.toList()

        // the first photo tapped, its delete and the confirmation
        (laidOut().findViewHolderForAdapterPosition(0) as PhotosFragment.PhotoAdapter.PhotoAdapterItem).binding.image.performClick()
        repeat(2) {
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        laidOut()
        assertEquals(taken.drop(1), (0 until 2).map { (rows.findViewHolderForAdapterPosition(it) as PhotosFragment.PhotoAdapter.PhotoAdapterItem).photo })
        assertTrue(add.isEnabled)
    }

    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    /**
     * A skill added from the tile and sent keeps the id the safety service answered: edited from
     * its employee's skills and sent again (twice), it is listed once and posted once each time, with
     * that same id and its latest dates.
     */
    @Test
    fun editedSkillIsSentAgainWithTheIdTheServerAnswered() {
        onJobWithSkills()
        backend.load("safety/skills?companyGuid=c-1", """[{"ID":"s-2","Name":"Rigging","Description":"Rigging and signalling","SkillTypeID":"st-1",
            "HasExpiration":"true","ExpirationAlertThreshold":"0","IsDeleted":"false"}]""")
        val list = openTile("skills") as SkillsMain
        refresh(list)
        // a date picked on the screen's start or expiry button
        fun pick(button: android.widget.Button, year: Int, month: Int, day: Int) {
            button.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // a skill the employee has not had yet, with its expiry
        val added = addSkill(list, "Rigging")
        pick(added.endDateButton, 2027, 0, 1)
        shadowOf(added).clickMenuItem(R.id.action_save)
        close(added, list)
        runSafetySync()

        // the employee's row in the list opens his skills; the skill's Edit opens it, new dates are picked (it shows none)
        fun employeesSkills(skills: SkillsMain): SkillsDetail {
            val groups = skills.expandableListView
            groups.expandGroup(0)
            groups.measure(0, 0); groups.layout(0, 0, 1080, 1920)
            val row = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0))
            groups.performItemClick(groups.getChildAt(row - groups.firstVisiblePosition), row, groups.getItemIdAtPosition(row))
            return start(shadowOf(skills).nextStartedActivity) as SkillsDetail
        }
        fun riggingCards(detail: SkillsDetail) = detail.findViewById<android.view.ViewGroup>(R.id.employeeDetailList).let { cards ->
            (0 until cards.childCount).map { cards.getChildAt(it) }
                .filter { it.findViewById<android.widget.TextView>(R.id.EmployeeDetailTitle).text.contains("Rigging") } }
        fun editSkill(expiryMonth: Int) {
            val skills = openTile("skills") as SkillsMain
            val detail = employeesSkills(skills)
            riggingCards(detail).single().findViewById<android.view.View>(R.id.skillEditButton).performClick()
            val edit = start(shadowOf(detail).nextStartedActivityForResult.intent) as SkillsAddUpdate
            pick(edit.startDateButton, 2026, 1, 9)
            pick(edit.endDateButton, 2027, expiryMonth, 1)
            shadowOf(edit).clickMenuItem(R.id.action_save)
            close(edit, detail, skills)
        }
        // the replaced rows are listed no more: the list and the employee's skills show the skill once
        fun assertListedOnce() {
            val listed = openTile("skills") as SkillsMain
            assertEquals(1, listed.adapter.items!!.count { it.skillItem.name == "Rigging" })
            assertEquals(1, riggingCards(employeesSkills(listed)).size)
        }
        editSkill(0)
        assertListedOnce()
        runSafetySync()

        val sent = backend.received("safety/employeeskills").map { JsonParser.parseString(it).asJsonObject }
        assertEquals(2, sent.size)
        assertTrue(sent[1].toString(), sent[1]["issueDate"].asString.startsWith("02/09/2026"))
        assertTrue(sent[0]["id"].asString.isNotBlank())
        assertEquals(sent[0]["id"].asString, sent[1]["id"].asString)

        // edited a second time, with a new expiry: still listed once, posted once more with the same id
        editSkill(5)
        runSafetySync()
        assertListedOnce()
        val resent = backend.received("safety/employeeskills").map { JsonParser.parseString(it).asJsonObject }
        assertEquals(3, resent.size)
        assertTrue(resent[2].toString(), resent[2]["expirationDate"].asString.startsWith("06/01/2027"))
        assertEquals(sent[0]["id"].asString, resent[2]["id"].asString)
    }
}
