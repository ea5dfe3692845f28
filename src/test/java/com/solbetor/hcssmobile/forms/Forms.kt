package com.solbetor.hcssmobile.forms

import android.content.ContentValues
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment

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
