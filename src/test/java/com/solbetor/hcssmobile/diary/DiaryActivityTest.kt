package com.solbetor.hcssmobile.diary

import account.AccountUtils
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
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
import com.solbetor.hcssmobile.SyncedJob
import com.solbetor.hcssmobile.buildTile
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.dashboard.SendAllDialog
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.layOut
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.shown
import com.solbetor.hcssmobile.tap
import network.Network
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
class DiaryActivityTest {

    /** A HeavyJob company's diary sync has stored the unit's Weather/Rain phrases; the diary opens from its tile. */
    private fun onDiaryWithPhrases(use: (DiaryActivity) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            OnJob.choose(app, account)
            AccountStoreProvider(app).getConfigStoreFor(account).prefs.edit().putBoolean("has_heavyjob", true).commit()
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            backend.load("diary/categories?businessUnit=NORTH", """[{"ID":"h-1","Code":"WX","Description":"Weather","Type":"QuickPhrase",
                "SortOrder":1,"IsDeleted":false,"Children":[{"ID":"p-1","Code":"RN","Description":"Rain","Type":"QuickPhrase","SortOrder":1,"IsDeleted":false}]}]""")
            TestListenableWorkerBuilder<DiarySyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()

            val diary = openTile("diary") as DiaryActivity
            idleUntil { diary.viewModel.diary.value != null }
            use(diary)
        } finally {
            backend.stop()
        }
    }

    /** The diary's bottom button opens its note-index picker, once it lists the synced header and phrase. */
    private fun openNoteIndexPicker(diary: DiaryActivity): DiaryNoteIndexDialog {
        diary.binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = diary.supportFragmentManager.findFragmentByTag("tag_note_index_picker") as DiaryNoteIndexDialog
        idleUntil { picker.mAdapter.itemCount == 2 }
        return picker
    }

    /**
     * A HeavyJob company's diary sync stores the unit's note-index phrases; one picked in the diary's picker tags the
     * day's diary, and the menu's date picker then highlights that day.
     */
    @Test
    fun pickedPhraseTagsTheDiary() {
        onDiaryWithPhrases { diary ->
            val picker = openNoteIndexPicker(diary)
            assertEquals(2, picker.mAdapter.itemCount)
            val list = picker.mBinding.list
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            (list.findViewHolderForAdapterPosition(1) as DiaryNoteIndexDialog.NoteIndexAdapter.PhraseViewHolder).binding.primaryButton.performClick()

            idleUntil { diary.viewModel.entries.value?.size == 1 }
            assertEquals("p-1", diary.viewModel.entries.value!!.single().guid)

            shadowOf(diary).clickMenuItem(R.id.onChangeTeam)
            idleUntil { diary.datePickerDialog?.isAdded == true }
            val day = diary.datePickerDialog!!.selectedDay
            assertEquals(true, diary.datePickerDialog!!.isHighlighted(day.year, day.month, day.day))
        }
    }

    /** A note typed into the note field of a phrase row the diary lists is stored on that row's note-index entry. */
    @Test
    fun noteTypedIntoAPhraseRowIsStoredOnItsEntry() {
        onDiaryWithPhrases { diary ->
            val picker = openNoteIndexPicker(diary)
            val list = picker.mBinding.list
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            (list.findViewHolderForAdapterPosition(1) as DiaryNoteIndexDialog.NoteIndexAdapter.PhraseViewHolder).binding.primaryButton.performClick()
            val rows = diary.binding.list
            idleUntil { rows.adapter?.itemCount == 1 }
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            val row = rows.findViewHolderForAdapterPosition(0) as DiaryActivity.DiaryItemHolder
            row.binding.input.setText("Rained out by noon")

            val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(AccountUtils.getAccount(app))
            val note = { db.query("SELECT Note FROM EntityNoteIndex WHERE ID = ?", arrayOf<Any?>(row.entryId)).use { if (it.moveToFirst()) it.getString(0) else null } }
            idleUntil { note() == "Rained out by noon" }
            assertEquals("Rained out by noon", note())
        }
    }

    /**
     * On a phone: a phrase row of the diary's note-index picker shows its edit button (a small placeholder, not a
     * full-width bar) named Edit; a tap on it opens the phrase's edit screen.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun pickersEditButtonSaysWhatItDoesOnAPhone() {
        onDiaryWithPhrases { diary ->
            val picker = openNoteIndexPicker(diary)
            val root = picker.dialog!!.window!!.decorView
            layOut(root)
            val edit = (picker.mBinding.list.findViewHolderForAdapterPosition(1) as DiaryNoteIndexDialog.NoteIndexAdapter.PhraseViewHolder).binding.actionButton
            assertEquals(diary.getString(R.string.edit), edit.contentDescription)
            assertFalse(shown(edit).isEmpty)
            assertTrue(edit.width < root.width / 2)
            tap(root, edit)
            assertEquals(NoteIndexEditActivity::class.java.name, shadowOf(diary).nextStartedActivity.component!!.className)
        }
    }

    /** The diary's quick-phrase button opens the phrase picker, whose rows are the synced header and phrase. */
    @Test
    fun quickPhraseButtonShowsPhraseRows() {
        onDiaryWithPhrases { diary ->
            assertEquals(diary.getString(R.string.diary_quick_phrases), diary.binding.clearButton.text.toString())
            diary.binding.clearButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = diary.supportFragmentManager.findFragmentByTag("tag_phrase_picker") as DiaryPhraseDialog
            idleUntil { picker.adapter.itemCount == 2 }
            val list = picker.binding.secondView as androidx.recyclerview.widget.RecyclerView
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            val rows = (0 until 2).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as android.widget.TextView).text.toString() }
            assertEquals(2, rows.size)
            assertEquals(true, rows[1].endsWith("Rain"))
        }
    }

    /**
     * On job 8820 (row 3) of the user's unit WEST (row 2), a note typed in the diary from its
     * tile, not sent, is listed in the dashboard's Send all, and Send all posts it.
     */
    @Test
    fun typedUnsentDiaryIsListedAndPostedBySendAll() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        // the app's own worker factory, as its Configuration.Provider hands it to WorkManager
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            SyncedJob.choose(app, account, backend)
            val screen = buildTile("diary")
            val diary = screen.get() as DiaryActivity
            idleUntil { diary.viewModel.diary.value != null }
            diary.binding.searchField.setText("Poured the east footing")
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            idleUntil { db.query("SELECT ID FROM Diary WHERE Note = 'Poured the east footing'").use { it.count == 1 } }
            screen.pause().stop().destroy()

            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            shadowOf(dashboard).clickMenuItem(R.id.action_send_all)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = dashboard.supportFragmentManager.findFragmentByTag("tag_send_all_dialog") as SendAllDialog
            idleUntil { dialog.viewModel.warnings.value?.isNotEmpty() == true }
            assertEquals(listOf("8820"), dialog.viewModel.warnings.value?.map { it.jobCode })
            (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            idleUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("diary_expedited_work").get().singleOrNull()?.state?.isFinished == true }
            val sent = backend.received("events/diary")
            assertEquals(1, sent.size)
            assertTrue(sent[0], sent[0].contains("Poured the east footing") && sent[0].contains("\"8820\""))
        } finally {
            backend.stop()
        }
    }

    /**
     * On a phone: the diary's two fields say what they take, and its weather button (its word drawn, not a bare grey
     * bar) is on the screen; a tap on it asks for the location the weather is read for.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun fieldsAndWeatherButtonSayWhatTheyAreOnAPhone() {
        onDiaryWithPhrases { diary ->
            val root = diary.window.decorView
            layOut(root)
            assertEquals(diary.getString(R.string.diary_working_conditions), diary.binding.queryField.hint.toString())
            assertEquals(diary.getString(R.string.note), diary.binding.searchField.hint.toString())
            val weather = diary.binding.filterButton
            assertEquals(diary.getString(R.string.diary_weather_button), weather.contentDescription)
            assertFalse(shown(weather).isEmpty)
            tap(root, weather)
            assertEquals(android.Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(diary).lastRequestedPermission.requestedPermissions.single())
        }
    }
}
