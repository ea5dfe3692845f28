package com.solbetor.hcssmobile.history

import androidx.test.core.app.ApplicationProvider
import app.data.AccountStoreProvider
import app.history.calendar.HistoryModule
import app.model3.Diary
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.SignIn
import injection.DependencyInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class HistoryActivityTest {

    /** E5: the history calendar shows the week's diary of the job on its day. */
    @Test
    fun historyShowsTheWeeksDiary() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val account = SignIn.signIn(app, "foreman")
        val store = AccountStoreProvider(app).getConfigStoreFor(account)
        store.setJob(account, 7L)
        val today = store.getCurrentDate().toString()
        val id = runBlocking {
            DependencyInjector.get(app).databaseManager().getDatabase(account).diaryDao().insert(Diary(null, 1L, 7L, 0L, today,
                workingConditions = "Sunny", note = "Poured the east footing", weatherIconName = null,
                lastEditTimeStamp = 1L, lastSyncTimeStamp = 0L))
        }

        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        var days: List<CalendarDay>? = null
        idleUntil {
            days = activity.mCalendarIconAdapter.groupedItems[HistoryModule.DIARY]
            days != null
        }
        val entries = days!!.filter { it.date.toString() == today }.flatMap { it.entries }
        assertEquals(listOf(id), entries.map { it.id })
        assertTrue(activity.mBinding.eventList.visibility == android.view.View.VISIBLE)
    }
}
