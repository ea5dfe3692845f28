package com.solbetor.hcssmobile.history

import android.content.ContentValues
import android.graphics.Rect
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.AccountStoreProvider
import app.history.calendar.HistoryModule
import app.model3.Diary
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.PHONE
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.layOut
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.shown
import com.solbetor.hcssmobile.start
import injection.DependencyInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
class HistoryActivityTest {

    /** E5: the dashboard's history button opens the calendar; the day's diary, tapped, reopens in the diary screen. */
    @Test
    fun historyButtonReopensThePastDiary() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val account = SignIn.signIn(app)
        val job = OnJob.choose(app, account)
        val day = AccountStoreProvider(app).getConfigStoreFor(account).getCurrentDate().minusDays(1).toString()
        runBlocking {
            DependencyInjector.get(app).databaseManager().getDatabase(account).diaryDao().insert(Diary(null, 1L, job, 0L, day,
                workingConditions = "Sunny", note = "Poured the east footing", weatherIconName = null,
                lastEditTimeStamp = 1L, lastSyncTimeStamp = 0L))
        }

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(dashboard).clickMenuItem(R.id.action_history)
        val history = start(shadowOf(dashboard).nextStartedActivity) as HistoryActivity
        val list = history.mBinding.eventList
        idleUntil { history.mCalendarIconAdapter.groupedItems[HistoryModule.DIARY] != null }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // the day cells of the module rows: only the day with the diary opens something
        fun cells(view: android.view.View): List<android.view.View> = if (view.hasOnClickListeners()) listOf(view)
            else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { cells(group.getChildAt(it)) } } ?: emptyList()
        cells(list).forEach { it.performClick() }

        val opened = shadowOf(history).nextStartedActivity
        assertEquals(DiaryActivity::class.java.name, opened.component?.className)
        assertEquals(day, opened.getStringExtra("extra_diary_date"))
    }

    /** E5: expanded and collapsed twice from its header, the calendar's rows still show today's diary and material. */
    @Test
    fun headerTogglesKeepTheSelectedWeeksRows() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val account = SignIn.signIn(app)
        val job = OnJob.choose(app, account)
        val today = AccountStoreProvider(app).getConfigStoreFor(account).getCurrentDate().toString()
        runBlocking {
            DependencyInjector.get(app).databaseManager().getDatabase(account).diaryDao().insert(Diary(null, 1L, job, 0L, today,
                workingConditions = "Sunny", note = "Poured the east footing", weatherIconName = null,
                lastEditTimeStamp = 1L, lastSyncTimeStamp = 0L))
        }
        // as the add-material dialog stores an entry
        app.contentResolver.insert(MaterialContract.MaterialEntryContract.contentUri,
            ContentValues().apply { put("material_template_id", 1L); put("job_id", job); put("date", today) })

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(dashboard).clickMenuItem(R.id.action_history)
        val controller = Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
        val history = controller.get()
        val header = history.mBinding.monthText
        fun arrow() = header.compoundDrawablesRelative[2]?.constantState
        val atStart = arrow()
        fun shown(module: HistoryModule) = history.mCalendarIconAdapter.groupedItems[module]?.any { it.date.toString() == today && it.entries.isNotEmpty() }
        idleUntil { shown(HistoryModule.DIARY) != null }
        repeat(4) { header.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        idleUntil { shown(HistoryModule.DIARY) != null && shown(HistoryModule.MATS_SUBS) != null }
        // collapsed again: the arrow it showed from the start
        assertEquals(arrow(), atStart)
        assertTrue(shown(HistoryModule.DIARY) == true && shown(HistoryModule.MATS_SUBS) == true)
        controller.pause().stop().destroy()
    }

    /** E5 on a phone: a module's row names it (Diary) at its start, beside the week's day cells, not over one of them. */
    @Test
    @Config(qualifiers = PHONE)
    fun moduleRowsNameSitsBesideTheDaysOnAPhone() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val account = SignIn.signIn(app)
        val job = OnJob.choose(app, account)
        val today = AccountStoreProvider(app).getConfigStoreFor(account).getCurrentDate().toString()
        runBlocking {
            DependencyInjector.get(app).databaseManager().getDatabase(account).diaryDao().insert(Diary(null, 1L, job, 0L, today,
                workingConditions = "Sunny", note = "Poured the east footing", weatherIconName = null,
                lastEditTimeStamp = 1L, lastSyncTimeStamp = 0L))
        }

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(dashboard).clickMenuItem(R.id.action_history)
        val history = start(shadowOf(dashboard).nextStartedActivity) as HistoryActivity
        idleUntil { history.mCalendarIconAdapter.groupedItems[HistoryModule.DIARY] != null }
        layOut(history.window.decorView)

        val row = history.mBinding.eventList.getChildAt(0)
        val name = row.findViewById<android.widget.TextView>(R.id.vertical_label)
        assertEquals(history.getString(HistoryModule.DIARY.moduleName), name.text.toString())
        val days = row.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        assertEquals(7, days.childCount)
        for (i in 0 until days.childCount) assertFalse(Rect.intersects(shown(name), shown(days.getChildAt(i))))
    }
}
