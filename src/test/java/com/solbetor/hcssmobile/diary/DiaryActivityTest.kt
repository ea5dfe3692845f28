package com.solbetor.hcssmobile.diary

import android.accounts.AccountManager
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.AccountStoreProvider
import app.model3.Employee
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.provider.HdmContract
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DiaryActivityTest {

    /**
     * E1: the dashboard's diary tile opens the job's diary for the day; a typed note is stored and
     * the working-conditions phrase picker opens.
     */
    @Test
    fun diaryTileOpensTheDiaryAndStoresTheNote() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val account = SignIn.signIn(app, "foreman")
        AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
        // What the main and core syncs store: the business unit (chosen), its job and the user's employee
        val resolver = app.contentResolver
        val buId = ContentUris.parseId(resolver.insert(HdmContract.BusinessUnitColumns.uri, ContentValues().apply {
            put("MasterGuid", "bu-1"); put("Description", "NORTH"); put("AccountingCode", ""); put("Code", "NORTH")
            put("CompanyGUID", "c-1"); put("Name", ""); put("DateTimeStamp", 0L); put("IsActive", 1)
        })!!)
        val jobId = ContentUris.parseId(resolver.insert(HdmContract.JobColumns.uri, ContentValues().apply {
            put("MasterGuid", "j-1"); put("Code", "100"); put("Description", "Main St"); put("BusinessUnitID", buId)
            put("Guid", "hj-1"); put("IsActive", true)
        })!!)
        val store = AccountStoreProvider(app).getConfigStoreFor(account)
        store.setBusinessUnit(account, buId)
        store.setJob(account, jobId)
        val database = DependencyInjector.get(app).databaseManager().getDatabase(account)
        database.baseDao().insertEquipmentList(arrayListOf(Employee(null, "e-1", "m-1", buId, null, "F1", "Pat Doe",
            null, "Pat", "Doe", false, false, true, null)))
        WorkManagerTestInitHelper.initializeTestWorkManager(app)

        val activity = Robolectric.buildActivity(DiaryActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        // the day's diary is created on Room's executor
        waitFor { activity.viewModel.diary.value != null }
        activity.binding.searchField.setText("Poured the east footing")

        val date = activity.viewModel.entryDate.value!!
        waitFor { database.diaryDao().findByKeyAndName(jobId, date)?.note == "Poured the east footing" }
        activity.binding.sortButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("tag_phrase_picker") as DiaryPhraseDialog
        assertTrue(picker.dialog!!.isShowing)
    }

    private fun waitFor(condition: () -> Boolean) {
        idleUntil(condition)
        assertTrue(condition())
    }
}
