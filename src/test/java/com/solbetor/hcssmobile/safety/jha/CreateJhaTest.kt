/*
 * Drives the JHA form under Robolectric, opened the way the JHA list's title tap opens it, and
 * checks what its tabs show and store. Each test signs an account in and chooses a job, either
 * locally through OnJob or against a BackendServer through SyncedJob. It then starts the JHA list
 * and launches the Intent the list records as a CreateJha screen. Tabs are reached by index (1
 * PPE, 2 hazards, 3 steps, 5 summary, 6 notes, 7 signatures), so reordering the tabs breaks these
 * tests. Content that loads after a tap is waited out with idleUntil before anything is asserted.
 */
package com.solbetor.hcssmobile.safety.jha

import android.content.ContentUris
import android.widget.Button
import android.widget.ExpandableListView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import backend.BackendServer
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.PHONE
import com.solbetor.hcssmobile.SyncedJob
import com.solbetor.hcssmobile.layOut
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.safety.goOnline
import com.solbetor.hcssmobile.safety.runStarted
import com.solbetor.hcssmobile.service.refreshservices.BackgroundRefreshService
import com.solbetor.hcssmobile.start
import com.solbetor.hcssmobile.tap
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.safety.startSignedIn
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * "new" on the JHA list opens the JHA form; its PPE and hazards tabs list the unit's
 * checklists, the steps tab's Add step stores a step and the signatures tab's Add signature a
 * signature row.
 */
@RunWith(AppTestRunner::class)
class CreateJhaTest {

    /**
     * The checklist rows are written straight into the account's database before the list opens,
     * so the form finds them without any refresh running.
     */
    @Test
    fun newJhaListsItsChecklistsAndTakesAStepAndASignature() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val account = SignIn.signIn(context, "crew@example.com")
        OnJob.choose(context, account)
        // the unit's PPE and hazard checklists as the JHA template refresh stores them
        val db = DependencyInjector.get(context).databaseManager().getWritableDatabase(account)
        for (list in listOf("PPE", "Hazards")) {
            // INSERT ... SELECT adds one category per BusinessUnit row, named after the checklist
            // and tied to that unit's ID, so the single group asserted below holds only while
            // there is one unit row.
            db.execSQL("INSERT INTO JHATemplate${list}CheckboxCategory (Name, BusinessUnitId, Guid, SortOrder) SELECT '$list', ID, 'c-$list', 1 FROM BusinessUnit")
            // Each category row gets one item named 'one', joined to it through the category's ID.
            db.execSQL("INSERT INTO JHATemplate${list}CheckboxItem (TemplateCategoryId, Name, Guid, SortOrder) SELECT ID, 'one', 'i-$list', 1 FROM JHATemplate${list}CheckboxCategory")
        }
        val list = startSignedIn(JhaSelectionActivity::class.java)
        list.binding.title.performClick()
        // The list only records the Intent it starts, so its data URI's trailing id is read here
        // to find this JHA's stored steps and signatures later.
        val intent = shadowOf(list).nextStartedActivity
        val jhaId = ContentUris.parseId(intent.data!!).toString()

        // The recorded Intent is launched by hand through a controller, because the shadow never
        // starts it.
        val jha = Robolectric.buildActivity(CreateJha::class.java, intent).setup().get()
        val tabs = jha.findViewById<TabLayout>(R.id.tabsActivityCreateJha)
        // Eight tabs with notes at index 6; the tab indexes used below depend on this order.
        assertEquals(8, tabs.tabCount)
        assertEquals(context.getString(R.string.jha_tab_notes), tabs.getTabAt(6)!!.text)
        for ((tab, checklist) in listOf(1 to R.id.ppe_categories, 2 to R.id.el_hazards)) {
            tabs.getTabAt(tab)!!.view.performClick()
            val groups = jha.findViewById<ExpandableListView>(checklist)
            // The adapter is set or filled after the tab opens, so the test waits for it to report
            // the single category.
            idleUntil { groups.expandableListAdapter?.groupCount == 1 }
            assertEquals(1, groups.expandableListAdapter.groupCount)
            // the group's heading starts clear of the expand arrow the list draws at its start
            val heading = (groups.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.widget.TextView
            // mIndicatorRight is the list's private right edge of the expand arrow, read by
            // reflection. The heading text starts at its left plus its left padding. For example,
            // with the arrow ending at 40 px, a heading at left 0 with padding 48 passes.
            assertTrue(heading.left + heading.totalPaddingLeft >= org.robolectric.util.ReflectionHelpers.getField<Int>(groups, "mIndicatorRight"))
        }

        tabs.getTabAt(3)!!.view.performClick()
        // The steps tab's content appears only after the tab is chosen, so the test waits for its
        // button before tapping it.
        idleUntil { jha.findViewById<Button>(R.id.jhaStepListAddButton) != null }
        jha.findViewById<Button>(R.id.jhaStepListAddButton).performClick()
        tabs.getTabAt(7)!!.view.performClick()
        idleUntil { jha.findViewById<Button>(R.id.jhaSignatureAddButton) != null }
        jha.findViewById<Button>(R.id.jhaSignatureAddButton).performClick()

        // Exactly one row per table for this RecordedActivityId shows that each Add tap stored a
        // single step or signature.
        for (table in listOf(HdmContract.JhaRecordedStepColumns.uri, HdmContract.JhaRecordedSignatureColumns.uri)) {
            context.contentResolver.query(table, arrayOf("ID"), "RecordedActivityId = ?", arrayOf(jhaId), null)!!.use {
                assertEquals(1, it.count)
            }
        }
    }

    /** Signed in on a job, the list's new-JHA button: the screen it starts. */
    private fun newJhaFromTheList(context: android.app.Application): android.content.Intent {
        // The same path as the first test, without the checklist rows, for tests that only need a
        // fresh JHA's Intent.
        OnJob.choose(context, SignIn.signIn(context, "crew@example.com"))
        val list = startSignedIn(JhaSelectionActivity::class.java)
        list.binding.title.performClick()
        return shadowOf(list).nextStartedActivity
    }

    /** The JHA's toolbar title reads light on its dark bar, and its basic info names the revision it shows. */
    @Test
    fun toolbarTitleIsLightAndTheRevisionIsNamed() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val jha = Robolectric.buildActivity(CreateJha::class.java, newJhaFromTheList(context)).setup().get()

        val toolbar = jha.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarCreateJha)
        val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.TextView>().single()
        // A luminance above 0.5 counts as light: white (1.0) passes and black (0.0) fails.
        assertEquals(true, android.graphics.Color.luminance(title.currentTextColor) > 0.5f)
        val revision = { jha.findViewById<android.widget.TextView>(R.id.txtFragmentBasicJhaRevision)?.text?.toString() }
        // The revision text fills in after setup, so the test waits until it is not empty.
        idleUntil { !revision().isNullOrEmpty() }
        // A JHA just created from the list shows revision 0.
        assertEquals(context.getString(R.string.revision_number, 0), revision())
    }

    /** The summary tab shows the name, form number and location typed on Basic info, each in its own line. */
    @Test
    fun summaryShowsTheBasicInfoTyped() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val opened = newJhaFromTheList(context)
        // The controller is kept so the screen can later be paused, stopped and destroyed, as a
        // user leaving it would.
        val first = Robolectric.buildActivity(CreateJha::class.java, opened).setup()
        idleUntil { first.get().findViewById<android.widget.EditText>(R.id.tilFragmentBasicJhaJobName) != null }
        for ((field, text) in listOf(R.id.tilFragmentBasicJhaJobName to "Trench crossing", R.id.tilFragmentBasicJhaFormName to "F-12",
                R.id.tilFragmentBasicJhaLocation to "North gate")) {
            first.get().findViewById<android.widget.EditText>(field).setText(text)
        }
        // left (Basic info keeps what was typed) and opened again
        first.pause().stop().destroy()
        // The same Intent opens a new screen, so the summary can only show what the first screen
        // kept when it was left.
        val jha = Robolectric.buildActivity(CreateJha::class.java, opened).setup().get()

        jha.findViewById<TabLayout>(R.id.tabsActivityCreateJha).getTabAt(5)!!.view.performClick()
        val shown = { id: Int -> jha.findViewById<android.widget.TextView>(id)?.text?.toString() }
        idleUntil { shown(R.id.jhaSummaryNameText) == "Trench crossing" }
        assertEquals(listOf("Trench crossing", "F-12", "North gate"),
            listOf(R.id.jhaSummaryNameText, R.id.jhaSummaryFormNameText, R.id.jhaSummaryLocationNotesText).map(shown))
        // what was left empty says what it is
        val supervisorNote = jha.findViewById<android.widget.TextView>(R.id.jhaSummarySupervisorNotesText)
        // An empty field shows no text, only its hint.
        assertEquals("" to "Supervisor note", supervisorNote.text.toString() to supervisorNote.hint?.toString())
    }

    /**
     * On a new JHA from the JHA tile, with Hard hat, Welding gloves and Ladder use
     * ticked, the app bar's Filter lists each ticked item once under its own category (and a
     * search with Filter on keeps to them); Filter off lists everything again with its ticks.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun filterListsEachTickedItemOnceUnderItsCategory() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        try {
            // The account's job comes from the fake backend, whose business unit bu-2 the setup
            // and templates responses below are keyed to.
            SyncedJob.choose(app, SignIn.signIn(app), backend)
            // Builds JSON items whose Id is "i-" plus the name, with Order running 1, 2, … in
            // argument order; for example, items("Hard hat", "Bump cap") gives Orders 1 and 2.
            fun items(vararg names: String) = names.withIndex().joinToString(",") { (i, name) ->
                """{"Id":"i-$name","Name":"$name","Order":${i + 1},"IsActive":true}""" }
            backend.load("safetymobile/jha/setup?businessUnit=bu-2", """{"Categories":[],"AdditionalAssessments":[],
                "PPE":[{"Id":"pc-1","Name":"Head","Order":1,"IsActive":true,"Items":[${items("Hard hat", "Bump cap")}]},
                    {"Id":"pc-2","Name":"Hands","Order":2,"IsActive":true,"Items":[${items("Cut-resistant gloves", "Welding gloves")}]}],
                "PrimaryHazards":[{"Id":"hc-1","Name":"Falls","Order":1,"IsActive":true,"Items":[${items("Open edge", "Ladder use")}]},
                    {"Id":"hc-2","Name":"Noise","Order":2,"IsActive":true,"Items":[${items("Jackhammer")}]}]}""")
            // No templates, so the new JHA starts from the setup's checklists alone.
            backend.load("safetymobile/jha/templates?businessUnit=bu-2", "[]")
            goOnline()
            val list = openTile("jhajsaaha") as JhaSelectionActivity
            // The refresh service the tile starts is run until it stops, so the backend's setup is
            // stored before the JHA opens.
            runStarted(BackgroundRefreshService::class.java)
            list.binding.title.performClick()
            val jha = start(shadowOf(list).nextStartedActivity)
            val root = jha.window.decorView
            // what the tab's list shows, a row a line: a category's name, or an item's with its tick
            fun rows(checklist: ExpandableListView): List<String> {
                // The window is laid out first so the list's children match its adapter's current
                // rows.
                layOut(root)
                return (0 until checklist.childCount).map { checklist.getChildAt(it) as android.view.ViewGroup }.map { row ->
                    val views = (0 until row.childCount).map { row.getChildAt(it) }
                    // CheckBox is a TextView, so the name is taken from the first TextView that is
                    // not a box.
                    val name = views.filterIsInstance<android.widget.TextView>().first { it !is android.widget.CheckBox }.text.toString()
                    // An item reads, for example, "Hard hat [x]"; a category has no box and shows
                    // only its name.
                    views.filterIsInstance<android.widget.CheckBox>().firstOrNull()?.let { "$name ${if (it.isChecked) "[x]" else "[ ]"}" } ?: name
                }
            }
            fun tapAppBar(item: Int) {
                layOut(root)
                tap(root, root.findViewById(item))
            }
            // every category shown with its items under it
            fun loaded(checklist: ExpandableListView) = rows(checklist).let { r ->
                r.isNotEmpty() && r.indices.all { r[it].endsWith("]") || r.getOrNull(it + 1)?.endsWith("]") == true } }
            val tabs = jha.findViewById<TabLayout>(R.id.tabsActivityCreateJha)
            val shown = mutableListOf<List<String>>()
            // on the tab: the items ticked; its Filter on, then off again
            fun checklist(tab: Int, list: Int, filter: Int, vararg ticked: String) {
                layOut(root)
                tap(root, tabs.getTabAt(tab)!!.view)
                // the pager's scroll to the tab, run through as the phone draws its frames
                repeat(2) {
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
                    layOut(root)
                    root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
                }
                val checklist = jha.findViewById<ExpandableListView>(list)
                // The list counts as loaded when every row is an item or is followed by one. For
                // example, ["Head", "Hard hat [ ]"] passes, but a trailing ["Head"] does not.
                idleUntil { loaded(checklist) }
                // Each item is found by its unticked text, exactly as rows formats it, and its row
                // is tapped to tick it.
                for (item in ticked) tap(root, checklist.getChildAt(rows(checklist).indexOf("$item [ ]")))
                // This snapshot of the unfiltered list, ticks included, is what turning Filter off
                // must bring back.
                val all = rows(checklist)
                tapAppBar(filter)
                // Filter on must change the rows and still show each category with its items.
                idleUntil { rows(checklist) != all && loaded(checklist) }
                shown += rows(checklist)
                tapAppBar(filter)
                idleUntil { rows(checklist) == all }
                shown += rows(checklist)
            }
            checklist(1, R.id.ppe_categories, R.id.view_category_filter, "Hard hat", "Welding gloves")
            checklist(2, R.id.el_hazards, R.id.hazard_menu_filter, "Ladder use")
            val hazards = jha.findViewById<ExpandableListView>(R.id.el_hazards)
            // Filter is turned on again and stays on for the search.
            tapAppBar(R.id.hazard_menu_filter)
            tapAppBar(R.id.jha_menu_search)
            // search_src_text is the platform SearchView's text field, looked up by name in the
            // android package.
            root.findViewById<android.widget.EditText>(root.resources.getIdentifier("search_src_text", "id", "android")).setText("lad")
            // With Filter on, "lad" leaves two rows: Falls and Ladder use.
            idleUntil { rows(hazards).size == 2 }
            shown += rows(hazards)

            // Five snapshots in order: PPE filtered, PPE all, hazards filtered, hazards all, and
            // the filtered search.
            assertEquals(listOf(listOf("Head", "Hard hat [x]", "Hands", "Welding gloves [x]"),
                listOf("Head", "Hard hat [x]", "Bump cap [ ]", "Hands", "Cut-resistant gloves [ ]", "Welding gloves [x]"),
                listOf("Falls", "Ladder use [x]"), listOf("Falls", "Open edge [ ]", "Ladder use [x]", "Noise", "Jackhammer [ ]"),
                listOf("Falls", "Ladder use [x]")), shown)
        } finally {
            // The backend is stopped even when an assertion fails.
            backend.stop()
        }
    }
}
