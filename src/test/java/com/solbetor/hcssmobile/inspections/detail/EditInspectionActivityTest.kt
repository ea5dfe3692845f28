package com.solbetor.hcssmobile.inspections.detail

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model3.InspectionItem
import app.model3.TransmissionType
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** M3: an inspection opened as its list opens it shows its form's item; the answer given is stored, the progress counts it, and Send queues the inspection. */
@RunWith(AppTestRunner::class)
class EditInspectionActivityTest {

    @Test
    fun answeredInspectionIsStoredAndQueuedOnSend() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app)
        val component = DependencyInjector.get(app)
        val db = component.databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO Job (ID, BusinessUnitID, Code, Description, Guid, MasterGuid) VALUES (4, 1, '100', 'Main St', 'j-1', 'j-1')")
        component.accountSessionComponent().getConfigStoreFor(account).setJob(account, 4L)
        db.execSQL("INSERT INTO InspectionForm (ID, Name, InspectionType, Guid, IsActive) VALUES (7, 'Daily walkaround', 'Excavator', 'f-1', 1)")
        db.execSQL("INSERT INTO InspectionFormCategory (ID, InspectionFormId, Name, Guid, IsActive) VALUES (3, 7, 'Engine', 'c-1', 1)")
        db.execSQL("INSERT INTO InspectionFormItem (InspectionCategoryId, Name, Guid, IsActive) VALUES (3, 'Oil level', 'i-1', 1)")
        // a new inspection of the form, as the add screen creates it
        val uri = app.contentResolver.insert(ContentUris.withAppendedId(
            Uri.withAppendedPath(InspectionsContract.InspectionUri.uri, "template"), 7L), ContentValues())!!
        val id = ContentUris.parseId(uri)

        val activity = Robolectric.buildActivity(EditInspectionActivity::class.java,
            Intent(app, EditInspectionActivity::class.java).setData(uri).putExtra("extra_inspection_id", id)
                .putExtra("extra_skip_navigation_fragment", true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.findFragmentByTag("tag_edit_fragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.list)
        // the question's row, as the list binds it
        val adapter = list.adapter as InspectionAdapter
        val question = (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) } }
            .filterIsInstance<InspectionAdapter.QuestionViewHolder>().single()
        question.binding.optionOne.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dao = component.databaseManager().getDatabase(account).inspectionDao()
        assertEquals(InspectionItem.ItemTypeValue.CHECKED_OK, dao.getItemsByInspection(id).single().itemStatus)
        // the progress re-reads on Room's query thread
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        idleUntil { toolbar.subtitle?.toString() == "1 of 1 (100%)" }
        assertEquals("1 of 1 (100%)", toolbar.subtitle.toString())

        // Send, with every item answered, queues the inspection and its transmission
        shadowOf(activity).clickMenuItem(R.id.send_inspection)
        assertEquals(true, dao.getInspectionById(id)!!.readyToSend)
        assertNotNull(component.databaseManager().getDatabase(account).transmissionDao().findConfigById(id, TransmissionType.INSPECTION))
        assertTrue(activity.isFinishing)
    }
}
