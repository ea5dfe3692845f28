package com.solbetor.hcssmobile.dashboard

import android.content.ContentValues
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.data.AccountStoreProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.provider.HdmContract
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** B1: the signed-in dashboard shows a tile per module the company has enabled; a tap opens it. */
@RunWith(AppTestRunner::class)
class DashboardActivityTest {

    @Test
    fun enabledModuleShowsAsATileThatOpensItsScreen() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val account = SignIn.signIn(context)
        // what the first sync leaves: the account's business unit, chosen
        DependencyInjector.get(context).databaseManager().getWritableDatabase(account).execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "company", "", "BU", "Unit", "Unit", 0L, 1, "bu-guid"))
        AccountStoreProvider(context).getConfigStoreFor(account).setBusinessUnit(account, 7L)
        context.contentResolver.insert(HdmContract.AvailableModuleColumns.uri,
            ContentValues().apply { put("module_name", "diary"); put("is_available", 1) })

        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.recyclerList.childCount > 0) break
            Thread.sleep(100)
        }
        activity.binding.recyclerList.measure(0, 0)
        activity.binding.recyclerList.layout(0, 0, 1080, 1920)

        assertEquals(1, activity.binding.recyclerList.childCount)
        val tile = activity.binding.recyclerList.getChildAt(0)
        assertEquals(activity.getString(R.string.menu_diary), tile.findViewById<TextView>(R.id.title_one).text)
        tile.performClick()
        assertEquals(DiaryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
