package com.solbetor.hcssmobile.inspections.detail

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** M4: a failed item's follow-up screen stores the issue and office notes it is given. */
@RunWith(AppTestRunner::class)
class EditFollowUpActivityTest {

    @Test
    fun followUpNotesAreSaved() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app)
        val component = DependencyInjector.get(app)
        val db = component.databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO InspectionForm (ID, Name, InspectionType, Guid, IsActive) VALUES (7, 'Daily walkaround', 'Excavator', 'f-1', 1)")
        db.execSQL("INSERT INTO InspectionFormCategory (ID, InspectionFormId, Name, Guid, IsActive) VALUES (3, 7, 'Engine', 'c-1', 1)")
        db.execSQL("INSERT INTO InspectionFormItem (InspectionCategoryId, Name, Guid, IsActive) VALUES (3, 'Oil level', 'i-1', 1)")
        val uri = app.contentResolver.insert(ContentUris.withAppendedId(
            Uri.withAppendedPath(InspectionsContract.InspectionUri.uri, "template"), 7L), ContentValues())!!
        val dao = component.databaseManager().getDatabase(account).inspectionDao()
        val itemId = dao.getItemsByInspection(ContentUris.parseId(uri)).single().id!!

        val activity = Robolectric.buildActivity(EditFollowUpActivity::class.java,
            Intent(app, EditFollowUpActivity::class.java).putExtra("extra_followup_id", itemId)
                .putExtra("extra_is_equipment_form", false)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<EditFollowUpDialogFragment>()
            .single().binding!!
        binding.issueLayout.nameInput.setText("Leaking seal")
        binding.resolutionLayout.amountInput.setText("Order part")
        binding.resolutionLayout.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val item = dao.getItemsByInspection(ContentUris.parseId(uri)).single()
        assertEquals("Leaking seal", item.inspectionNotes)
        assertEquals("Order part", item.followUpNotes)
    }
}
