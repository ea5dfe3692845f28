package com.solbetor.hcssmobile.forms

import android.accounts.Account
import android.content.ContentValues
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.forms.add.AddFormRecyclerItem
import app.forms.model.ListItem
import backend.BackendServer
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.forms.add.AddFormsActivity
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment
import injection.DependencyInjector
import network.Network
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The form list as a signed-in user opens it: the dashboard's forms tile starts it. */
fun openForms() = openTile("fillinformsmobile") as FormSelectionActivity

fun FormSelectionActivity.list() = supportFragmentManager.fragments.first { it is FormSelectionFragment } as FormSelectionFragment

/** Lays a list out on a phone-sized screen, so its rows can be tapped. */
fun RecyclerView.laidOut(): RecyclerView = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/**
 * A form template of the job as the forms setup sync stores it: one section whose questions have
 * these answer types, each asked as "<type>?", under this category. Returns the form's id.
 */
fun template(db: SupportSQLiteDatabase, job: Long, vararg types: String, formEnum: String = "CREATED", category: String = "Vehicles"): Long {
    val form = db.insert("form", 0, ContentValues().apply {
        put("guid", "f-1"); put("form_link_guid", "fl-$category"); put("revision", 1); put("overall_form_version", 1)
        put("name", "Daily vehicle check"); put("business_unit_id", 1L); put("user_type", category)
        put("created_by_application", "fillinformsmobile"); put("application_enum", 1); put("form_enum", formEnum)
        put("is_active", 1); put("has_signature", 0); put("requires_update", 0)
    })
    db.insert("form_job", 0, ContentValues().apply { put("form_id", form); put("job_id", job) })
    val section = db.insert("form_section", 0, ContentValues().apply {
        put("form_id", form); put("guid", "s-1"); put("section_link_guid", "sl-$category"); put("name", "Vehicle")
        put("sort_order", 0); put("revision", 1)
    })
    types.forEachIndexed { i, type ->
        db.insert("form_question", 0, ContentValues().apply {
            put("guid", "q-$i"); put("question_link_guid", "ql-$i"); put("question", "$type?"); put("is_required", 1)
            put("answer_type", type); put("sort_order", i); put("section_id", section); put("revision", 1)
        })
    }
    return form
}

/**
 * Signed in on the second of a unit's two jobs, behind a unit and a job synced before, so that the unit's row id (2)
 * and the chosen job's (3) differ; WorkManager runs the app's workers and the app talks to the backend, which holds
 * the unit's two forms, each linked to both of its jobs, with their definitions: "Trench box daily check" (CREATED,
 * from the fill-in-forms app; "Depth (ft)" and "Inspected by" required) and "Hot work permit" (HYBRID; "Fire watch"
 * required, "Notes" optional). Returns the account and the chosen job's id.
 */
fun onSecondJobWithForms(app: HCSSMobileApp, backend: BackendServer): Pair<Account, Long> {
    WorkManagerTestInitHelper.initializeTestWorkManager(app,
        Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
    val account = SignIn.signIn(app, "crew@example.com")
    val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
    val spare = db.insert("BusinessUnit", 0, ContentValues().apply {
        put("Code", "SOUTH"); put("Description", "SOUTH"); put("IsActive", 1); put("MasterGuid", "bu-0")
    })
    db.insert("Job", 0, ContentValues().apply {
        put("BusinessUnitID", spare); put("Code", "900"); put("Description", "Depot"); put("Guid", "hj-0"); put("MasterGuid", "j-0")
    })
    val first = OnJob.choose(app, account)
    val unit = db.query("SELECT BusinessUnitID FROM Job WHERE ID = ?", arrayOf(first)).use { it.moveToFirst(); it.getLong(0) }
    val job = db.insert("Job", 0, ContentValues().apply {
        put("BusinessUnitID", unit); put("Code", "200"); put("Description", "Trench line"); put("Guid", "hj-2"); put("MasterGuid", "j-2")
    })
    DependencyInjector.get(app).accountSessionComponent().getConfigStoreFor(account).setJob(account, job)
    app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()

    fun header(guid: String, name: String, formEnum: String) = """{"ID":"$guid","FormLinkID":"l-$guid","Revision":1,
        "OverallFormVersion":1,"Name":"$name","BusinessUnitID":"bu-1","UserType":"Safety","CreatedByApplication":"fillinformsmobile",
        "ApplicationEnum":1,"FormEnum":"$formEnum","IsActive":true,"HasSignature":false,"SelectedJobs":["j-1","j-2"]}"""
    fun question(guid: String, text: String, type: String, required: Boolean, order: Int) = """{"id":"$guid",
        "questionLinkId":"l-$guid","questionText":"$text","isRequired":$required,"answerType":"$type","order":$order,"revision":1}"""
    fun definition(guid: String, name: String, vararg questions: String) = """{"id":"$guid","name":"$name",
        "application":"fillinformsmobile","status":"Active","revision":1,"overallFormVersion":1,"userType":"Safety",
        "sections":[{"id":"s-$guid","sectionLinkId":"l-s-$guid","name":"Checks","order":0,"revision":1,
        "questions":[${questions.joinToString()}]}]}"""
    backend.load("forms/v1/businessunits/bu-1/forms",
        "[${header("f-trench", "Trench box daily check", "CREATED")}, ${header("f-hot", "Hot work permit", "HYBRID")}]")
    // each form's definition under the unit's master guid, by which the form screen's setup fetch asks for it
    backend.load("forms/v1/businessunits/bu-1/forms/f-trench", definition("f-trench", "Trench box daily check",
        question("q-depth", "Depth (ft)", "NUMBER", true, 0), question("q-by", "Inspected by", "SINGLE_LINE_TEXT", true, 1)))
    backend.load("forms/v1/businessunits/bu-1/forms/f-hot", definition("f-hot", "Hot work permit",
        question("q-watch", "Fire watch", "SINGLE_LINE_TEXT", true, 0), question("q-notes", "Notes", "MULTI_LINE_TEXT", false, 1)))
    return account to job
}

/**
 * On the form list, the add button, then on the add screen (after its sync menu item, when asked, has run the forms
 * sync) the named form tapped: a new form of it is recorded for the job and listed.
 */
fun FormSelectionActivity.addForm(name: String, sync: Boolean = false) {
    list().binding!!.actionButton.performClick()
    val add = Robolectric.buildActivity(AddFormsActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    if (sync) {
        add.binding.toolbar.menu.performIdentifierAction(R.id.action_sync, 0)
        val work = WorkManager.getInstance(add)
        idleUntil { work.getWorkInfosForUniqueWork("form_expedited_work").get().firstOrNull()?.state?.isFinished == true }
    }
    val forms = add.binding.recyclerList
    fun position() = (forms.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as AddFormRecyclerItem).title == name }
    idleUntil { position() >= 0 }
    forms.laidOut().findViewHolderForAdapterPosition(position())!!.itemView.performClick()
    idleUntil { add.isFinishing }
}

/** The named form tapped on the form list: its form screen, started. */
fun FormSelectionActivity.openForm(name: String): ActivityController<FormDetailActivity> {
    val rows = list().binding!!.contentView as RecyclerView
    fun position() = (rows.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as? ListItem.Item)?.name == name }
    idleUntil { position() >= 0 }
    rows.laidOut().findViewHolderForAdapterPosition(position())!!.itemView.performClick()
    return Robolectric.buildActivity(FormDetailActivity::class.java, shadowOf(this).nextStartedActivity).setup()
}

/** The form screen's row asking this question (the section's header row is not one). */
fun FormDetailActivity.question(text: String): View? = binding.thumbnailList.let { questions ->
    (0 until questions.adapter!!.itemCount).mapNotNull { questions.laidOut().findViewHolderForAdapterPosition(it)?.itemView }
        .firstOrNull { row -> listOf(R.id.title_text, R.id.title).any { row.findViewById<TextView?>(it)?.text == text } }
}
