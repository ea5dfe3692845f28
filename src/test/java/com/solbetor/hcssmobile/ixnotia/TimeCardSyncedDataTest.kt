/*
 * Robolectric end-to-end tests of the time card screen as the app's sync workers feed it. Every
 * test starts from setUp's state: a stub backend started and set as the network base URL, a
 * signed-in foreman on a chosen job, a test WorkManager, and a card dated today holding one worker
 * (E8) and one cost-code quantity in the account's database. A test stubs backend responses and
 * runs a sync worker to completion through sync(). It then opens the card through the dashboard
 * tile with openFromTile(), drives its views and asserts on what is shown or stored. tearDown
 * stops the backend after each test.
 */
package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.content.ContentValues
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.AccountStoreProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.sync.MainSyncWorker
import injection.DependencyInjector
import network.Network
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowView
import java.time.Duration

/** What the syncs load for a job (tags, review warnings, signature questions) reaches the time card opened from its tile. */
@RunWith(AppTestRunner::class)
class TimeCardSyncedDataTest {
    /**
     * Application context; the worker factory, preferences and content resolver used below all
     * come from it.
     */
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    /**
     * Started fresh in setUp and stopped in tearDown; lateinit, so nothing may touch it before
     * setUp runs.
     */
    private lateinit var backend: BackendServer
    private lateinit var account: Account
    /**
     * Row id of the card's quantity from setUp; the tag test filters quantity tags by it. It stays
     * 0 until setUp runs.
     */
    private var quantityId = 0L

    @Before
    fun setUp() {
        // Started before its baseUrl() is written into the network preferences below, since the
        // URL comes from the running server.
        backend = BackendServer.start()
        account = SignIn.signIn(app, "foreman")
        val job = OnJob.choose(app, account)
        // a HeavyJob company's foreman, not on HeavyJob web
        AccountStoreProvider(app).getConfigStoreFor(account).prefs.edit().putBoolean("has_heavyjob", true).commit()
        // Points the app's network layer at the stub backend; this has to happen before any sync
        // or screen calls out.
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        // Test WorkManager with the default configuration; the spinner test re-initialises it with
        // the app's own.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        // Local insert helper: Long values are stored as longs and any other value as its
        // toString(); it returns the new row's id. The 0 is the conflict-algorithm argument.
        fun insert(table: String, vararg values: Pair<String, Any>): Long = db.insert(table, 0, ContentValues().apply {
            values.forEach { (k, v) -> if (v is Long) put(k, v) else put(k, v.toString()) }
        })
        // The rows below join to the first BusinessUnit row already in the database.
        val unit = db.query("SELECT ID FROM BusinessUnit").use { it.moveToFirst(); it.getLong(0) }
        val costCode = insert("CostCode", "JobID" to job, "Code" to "1010", "Guid" to "cc-1", "Description" to "Clear site",
            "WorkType" to "W", "Filter1" to "", "Filter2" to "", "Filter3" to "", "Units" to "AC")
        // E8 is the card's only worker; the signature test expects its answer stored under this
        // code.
        val worker = insert("employee", "guid" to "g-2", "master_guid" to "e-2", "business_unit_id" to unit, "code" to "E8",
            "description" to "Sam Worker", "id_foreman" to 0L, "is_library" to 1L, "is_active" to 1L)
        // Dated today, with foreman code E7, the same employeeCode the signature test's userinfo
        // stub returns.
        val card = insert("ixnotia", "business_unit_id" to unit, "date" to LocalDate().toString(), "foreman_code" to "E7",
            "local_only_guid" to "tc-1")
        insert("ixnotia_job", "time_card_id" to card, "job_id" to job)
        insert("ixnotia_resource", "time_card_id" to card, "employee_id" to worker)
        quantityId = insert("ixnotia_quantity", "time_card_id" to card, "cost_code_id" to costCode)
        // Marks the timecard module available through the provider; openFromTile taps the
        // dashboard's first tile and expects it to start the time card screen.
        app.contentResolver.insert(HdmContract.AvailableModuleColumns.uri,
            ContentValues().apply { put("module_name", "timecard"); put("is_available", 1) })
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds worker W with the app's worker factory and blocks on startWork().get(), so the sync
     * has finished before the test goes on; returns its Result, which some tests assert as
     * success.
     */
    private inline fun <reified W : ListenableWorker> sync() =
        TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.workerFactory).build().startWork().get()

    /** The dashboard's time-card tile, tapped: the time card screen it opens, with its card loaded. */
    private fun openFromTile(): CyroLiaActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val tiles = dashboard.binding.recyclerList
        // The tile list fills asynchronously, so wait for a first child before laying the list
        // out.
        idleUntil { tiles.childCount > 0 }
        // Measuring and laying out gives the tiles bounds, so the click below reaches tile 0.
        tiles.measure(0, 0)
        tiles.layout(0, 0, 1080, 1920)
        tiles.getChildAt(0).performClick()
        // The tap only records the intent; building the activity from nextStartedActivity is what
        // brings up the time card screen.
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        // timeCardData turns non-null once the card has loaded; every caller relies on that.
        idleUntil { activity.timeCardData != null }
        return activity
    }

    /**
     * Lays the list out at 1080 by 1920, then searches it depth first for the first view of type
     * whose text equals text exactly; returns null if none. A view that isn't a TextView never
     * matches, so type should be a TextView subtype such as RadioButton.
     */
    private fun <V : View> shown(list: RecyclerView, type: Class<V>, text: String): V? {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        fun find(view: View): V? = if (type.isInstance(view) && (view as? TextView)?.text?.toString() == text) type.cast(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(list)
    }

    /** A note-index tag the diary sync loads for the job is put on the card's quantity from the quantity's tag picker. */
    @Test
    fun tagLoadedByTheDiarySyncIsPutOnTheQuantity() {
        // Stubs the diary categories for business unit j-1: a parent SAFE holding the child PPE
        // with guid t-1. The picker shows the child as code, dash, description, and the stored tag
        // is the child's ID t-1, not the parent's h-1.
        backend.load("diary/categories?businessUnit=j-1", """[{"ID":"h-1","Code":"SAFE","Description":"Safety","Type":"M",
            "SortOrder":1,"IsDeleted":false,"Children":[{"ID":"t-1","Code":"PPE","Description":"Hard hats","Type":"M",
            "SortOrder":1,"IsDeleted":false}]}]""")
        sync<DiarySyncWorker>()
        val activity = openFromTile()

        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        // The card's quantity list inside the grid; each try lays it out at 1000 by 1000 until row
        // 0's holder exists.
        val quantities = grid.binding!!.timeCardView.findViewById<QuantityRecyclerView>(R.id.quantity_list)
        var row: QuantityRecyclerView.ItemViewHolder? = null
        idleUntil {
            quantities.measure(1000, 1000); quantities.layout(0, 0, 1000, 1000)
            row = quantities.findViewHolderForAdapterPosition(0) as? QuantityRecyclerView.ItemViewHolder
            row != null
        }
        // The row's deleteButton is what starts the quantity screen here; the next line builds
        // that started activity.
        row!!.deleteButton.performClick()
        val screen = Robolectric.buildActivity(QuantityActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { screen.findViewById<View>(R.id.quantity_tab_note) != null }
        screen.findViewById<View>(R.id.quantity_tab_note).performClick()
        screen.findViewById<View>(R.id.quantity_add_tag).performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("note_index_picker") != null }
        val picker = screen.supportFragmentManager.findFragmentByTag("note_index_picker") as TagDialog
        // The picker's search field carries the app's search string as its hint.
        assertEquals(app.getString(R.string.search), picker.binding.searchInput.hint?.toString())
        var tag: TextView? = null
        idleUntil { tag = shown(picker.binding.itemList, TextView::class.java, "PPE - Hard hats"); tag != null }
        val holder = picker.binding.itemList.findContainingViewHolder(tag!!) as TagDialog.TagViewHolder
        // The tag row's action button puts the tag on the quantity.
        holder.actionButton.performClick()

        var tagged = emptyList<String>()
        // Reads the quantity's tag guids through the provider, in cursor order.
        val tags = {
            app.contentResolver.query(com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract.QuantityTagUris.quantityTagUri,
                arrayOf("tag_guid"), "quantity_id=?", arrayOf(quantityId.toString()), null)!!
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }
        idleUntil { tagged = tags(); tagged.isNotEmpty() }
        assertEquals(listOf("t-1"), tagged)

        // the row's remove button, named Remove, takes the tag off again
        var remove: View? = null
        // Looks the tag's row up afresh and takes its action_button, which now serves as the
        // remove button.
        idleUntil {
            remove = shown(picker.binding.itemList, TextView::class.java, "PPE - Hard hats")
                ?.let { picker.binding.itemList.findContainingViewHolder(it)!!.itemView.findViewById(R.id.action_button) }
            remove != null
        }
        assertEquals(app.getString(R.string.remove), remove!!.contentDescription)
        remove!!.performClick()
        // Passes only once the provider holds no tag for the quantity.
        idleUntil { tags().isEmpty() }
    }

    /** The job's review item from the core sync flags the card (no quantity entered) on its Warnings tab. */
    @Test
    fun reviewItemFromTheCoreSyncShowsOnTheWarningsTab() {
        // Stubs one review item for job hj-1 with Item 2 and no hard stop. The card's quantity has
        // no amount, so the Warnings tab shows the app's missing-quantity text rather than the
        // stub's description.
        backend.load("heavyjob/reviewitems?job=hj-1", """[{"WarningID":"w-1","Description":"Enter the quantity",
            "IsHardStop":false,"Item":2,"ReviewItemType":0,"IsCustomized":false,"TypeOfCheck":0,"ComponentList":[]}]""")
        sync<CoreSyncWorker>()
        val activity = openFromTile()

        // Selects the Warnings tab; its fragment takes the grid's place under the same tag, which
        // the wait checks.
        activity.findViewById<View>(R.id.ixnotia_warnings_menu_item).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") is WarningsFragment }
        val warnings = (activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as WarningsFragment).binding.warningsList
        val text = app.getString(R.string.time_card_warning_cost_code_missing_quantity)
        idleUntil { shown(warnings, TextView::class.java, text) != null }
        assertEquals(text, shown(warnings, TextView::class.java, text)?.text?.toString())
    }

    /**
     * The core sync links the job's equipment (its HeavyJob guid not its master guid, as two systems
     * give them) to the job, and the one-job card's equipment picker offers it.
     */
    @Test
    fun equipmentTheCoreSyncLinksToTheJobIsOfferedByTheEquipmentPicker() {
        // Two machines, each with a master guid and a different HeavyJob guid; the same list is
        // stubbed for the unit and for the job.
        val machines = """[{"masterGuid":"m-d6","code":"D6","description":"Dozer","isActive":true,"isFueler":false,
            "heavyJob":{"guid":"hj-d6","isActive":true,"isLibrary":true}},
            {"masterGuid":"m-cat","code":"CAT320","description":"Excavator","isActive":true,"isFueler":false,
            "heavyJob":{"guid":"hj-cat","isActive":true,"isLibrary":true}}]"""
        backend.load("unifieddata/businessunits/bu-1/equipment", machines)
        backend.load("unifieddata/jobs/j-1/equipment", machines)
        assertEquals(ListenableWorker.Result.success(), sync<CoreSyncWorker>())
        val activity = openFromTile()

        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        // thirdButton opens the equipment picker as a child fragment of the grid.
        grid.binding!!.thirdButton.performClick()
        idleUntil { grid.childFragmentManager.fragments.any { it is EquipmentDialog } }
        val picker = grid.childFragmentManager.fragments.filterIsInstance<EquipmentDialog>().single()
        val list = picker.dialog!!.findViewById<RecyclerView>(R.id.equipment_list)
        val codes = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.equipment_item_code).text.toString() } }
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); codes().size == 2 }
        // CAT320 comes before D6 although the stub lists D6 first, so the picker does not keep the
        // backend's order.
        assertEquals(listOf("CAT320", "D6"), codes())
    }

    /** The equipment picker pulled down while the backend can't be reached: the core sync fails, the spinner stops and a snackbar says so. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun failedRefreshOfTheEquipmentPickerStopsItsSpinner() {
        // Re-initialised with the app's own configuration, so work the screens enqueue runs
        // through the app's worker factory rather than setUp's default.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Reports the active network as having internet, so the app treats the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val grid = openFromTile().supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        // the picker's window is drawn as Android draws it: the pulled spinner calls the refresh
        // listener when its drawn animation ends
        ShadowView.setUseRealDrawTraversals(true)
        try {
            grid.binding!!.thirdButton.performClick()
            idleUntil { grid.childFragmentManager.fragments.any { it is EquipmentDialog } }
            val picker = grid.childFragmentManager.fragments.filterIsInstance<EquipmentDialog>().single()
            val refresh = picker.binding.mainView as SwipeRefreshLayout
            // the dashboard's first core sync has ended; then the backend goes out of reach
            idleUntil {
                // Waits until the unique work core_expedited_work exists with every entry finished
                // and no core sync is running, so the sync the pull starts runs only after the
                // backend is stopped.
                WorkManager.getInstance(app).getWorkInfosForUniqueWork("core_expedited_work").get()
                    .let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } && !CoreSyncWorker.running.get()
            }
            // From here on every request to the stub fails, which is what makes the refresh fail.
            backend.stop()

            // A drag at x 540: down at y 100, then moves to 200 and 700, then up at 700, each
            // event 10 ms after the last; the pull covers 600 px.
            listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_UP to 700f)
                .forEachIndexed { i, (action, y) -> refresh.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, 540f, y, 0)) }
            assertTrue(refresh.isRefreshing)
            // One second on the main looper lets the spinner's animation end, so its listener
            // starts the refresh.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val failed = app.getString(R.string.picker_refresh_failed)
            // Searches the dialog window's views for a TextView showing the failure text; it hides
            // the class-level shown inside this test.
            fun shown(view: View): Boolean = (view as? TextView)?.text?.toString() == failed ||
                (view as? ViewGroup)?.let { g -> (0 until g.childCount).any { shown(g.getChildAt(it)) } } == true
            idleUntil { !refresh.isRefreshing && shown(picker.dialog!!.window!!.decorView) }
            assertFalse(refresh.isRefreshing)
            assertTrue(shown(picker.dialog!!.window!!.decorView))
        } finally {
            // Restored in finally so later tests draw as Robolectric normally does, even when an
            // assertion fails.
            ShadowView.setUseRealDrawTraversals(false)
        }
    }

    /** The main sync's signature question is shown on the signature tab and answered there. */
    @Test
    fun signatureQuestionFromTheMainSyncIsAnsweredOnTheSignatureTab() {
        // The stubs below are what the main sync reads in this test: the user, the NORTH unit
        // bu-1, the product and HeavyJob info, and job 100 with HeavyJob guid hj-1.
        backend.load("identity/userinfo", """{"userGuid":"u-1","companyGuid":"c-1","businessUnitName":"NORTH",
            "firstName":"Pat","lastName":"Doe","employeeCode":"E7","companyName":"Acme"}""")
        backend.load("unifieddata/businessunits?activeOnly=true", """[{"masterGuid":"bu-1","credentialsGuid":"cr-1","code":"NORTH"}]""")
        backend.load("unifieddata/productinfo", """{"hasHeavyJob":true,"hasSafety":false}""")
        backend.load("heavyjob/info", """[{"HeavyJobVersion":"9.1","HJTransformVersion":"2","IsHJWeb":false,"MobileImportVersion":"3"}]""")
        backend.load("unifieddata/businessunits/bu-1/jobs", """[{"masterGuid":"j-1","code":"100","description":"Main St",
            "businessUnitGuid":"bu-1","isActive":true,"heavyJob":{"guid":"hj-1","startOfPayWeek":"Monday","isActive":true}}]""")
        // Keyed by the unit code NORTH and the job code 100 from the stubs above.
        backend.load("heavyjob/signaturequestions?businessUnit=NORTH&job=100",
            """[{"ID":"q-1","QuestionNumber":1,"Question":"Were you hurt today?","QuestionType":0}]""")
        // Asserted here, so a failed sync shows up at this line and not later as a missing
        // question.
        assertEquals(ListenableWorker.Result.success(), sync<MainSyncWorker>())
        val activity = openFromTile()

        activity.findViewById<View>(R.id.ixnotia_signature_menu_item).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") is CyroLiaSignatureFragment }
        val fragment = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as CyroLiaSignatureFragment
        val questions = fragment.binding!!.listView
        idleUntil { shown(questions, TextView::class.java, "Were you hurt today?") != null }
        // the question shows before the worker signs
        assertTrue(questions.isShown)
        // Answers the question with the app's No radio button.
        shown(questions, RadioButton::class.java, app.getString(R.string.no))!!.performClick()

        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        var answers = emptyList<String>()
        idleUntil {
            // Joins each stored answer to its employee's code; the only answer expected is for the
            // card's worker E8 from setUp, stored as the No string.
            answers = db.query("SELECT e.code, a.answer FROM ixnotia_day_signature_answer a JOIN employee e ON e._id = a.employee_id").use {
                c -> generateSequence { if (c.moveToNext()) c.getString(0) + " " + c.getString(1) else null }.toList() }
            answers.isNotEmpty()
        }
        assertEquals(listOf("E8 " + app.getString(R.string.no)), answers)
    }
}
