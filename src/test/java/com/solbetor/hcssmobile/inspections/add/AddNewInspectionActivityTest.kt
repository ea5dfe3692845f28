package com.solbetor.hcssmobile.inspections.add

import android.app.Activity
import android.content.ContentUris
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** M2: the in-progress tab's add button lists the unit's forms; picking one starts an inspection of it. */
@RunWith(AppTestRunner::class)
class AddNewInspectionActivityTest {

    @Test
    fun addButtonListsTheFormsAndPickingOneStartsAnInspection() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app)
        val component = DependencyInjector.get(app)
        val store = component.accountSessionComponent().getConfigStoreFor(account)
        val db = component.databaseManager().getWritableDatabase(account)
        store.setJob(account, 4L)
        val unit = store.getCurrentBusinessUnit(account)
        db.execSQL("INSERT INTO InspectionForm (ID, Name, InspectionType, Guid, BusinessUnitId, IsActive) VALUES (7, 'Daily walkaround', 'Excavator', 'f-1', ?, 1)", arrayOf(unit))
        db.execSQL("INSERT INTO InspectionFormCategory (ID, InspectionFormId, Name, Guid, IsActive) VALUES (3, 7, 'Engine', 'c-1', 1)")
        db.execSQL("INSERT INTO InspectionFormItem (InspectionCategoryId, Name, Guid, IsActive) VALUES (3, 'Oil level', 'i-1', 1)")

        val inspections = Robolectric.buildActivity(InspectionsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities() // the sign-in screen's own start
        inspections.findViewById<View>(R.id.fab).performClick()
        val intent = shadowOf(inspections).nextStartedActivityForResult.intent
        assertEquals(AddNewInspectionActivity::class.java.name, intent.component!!.className)

        val add = Robolectric.buildActivity(AddNewInspectionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = add.findViewById<RecyclerView>(R.id.list)
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.form_name)?.text == "Daily walkaround" }
        row.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val id = ContentUris.parseId(shadowOf(add).resultIntent.data!!)
        assertEquals(7L, component.databaseManager().getDatabase(account).inspectionDao().getInspectionById(id)!!.formId)
    }
}
