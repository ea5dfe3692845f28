package com.solbetor.hcssmobile.inspections.detail

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import com.solbetor.hcssmobile.inspections.selection.FollowUpInspectionsFragment
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import com.solbetor.hcssmobile.openTile
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** M4: an item failed while the tile's lists are open shows on the follow-up tab; tapped, its resolution is stored. */
@RunWith(AppTestRunner::class)
class EditFollowUpActivityTest {

    @Test
    fun followUpFromItsTabIsResolved() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app)
        OnJob.choose(app, account)
        val component = DependencyInjector.get(app)
        val db = component.databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO InspectionForm (ID, Name, InspectionType, Guid, IsActive) VALUES (7, 'Daily walkaround', 'Excavator', 'f-1', 1)")
        db.execSQL("INSERT INTO InspectionFormCategory (ID, InspectionFormId, Name, Guid, IsActive) VALUES (3, 7, 'Engine', 'c-1', 1)")
        db.execSQL("INSERT INTO InspectionFormItem (InspectionCategoryId, Name, Guid, IsActive) VALUES (3, 'Oil level', 'i-1', 1)")
        val inspections = openTile("safetyinspections") as InspectionsActivity
        (inspections.binding.tabLayout as TabLayout).getTabAt(1)!!.select()
        val list = { inspections.supportFragmentManager.fragments.filterIsInstance<FollowUpInspectionsFragment>().singleOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.apply { measure(0, 0); layout(0, 0, 480, 800) } }
        idleUntil { list() != null }

        // an inspection started and its item failed through the provider, while the lists are open
        val uri = app.contentResolver.insert(ContentUris.withAppendedId(
            Uri.withAppendedPath(InspectionsContract.InspectionUri.uri, "template"), 7L), ContentValues())!!
        val dao = component.databaseManager().getDatabase(account).inspectionDao()
        val itemId = dao.getItemsByInspection(ContentUris.parseId(uri)).single().id!!
        app.contentResolver.update(ContentUris.withAppendedId(InspectionsContract.ItemUris.itemUri, itemId),
            ContentValues().apply { put("InspectionStatus", 2) }, null, null)

        idleUntil { list()!!.findViewById<View>(R.id.layout_container) != null }
        list()!!.findViewById<View>(R.id.layout_container).performClick()
        val followUp = Robolectric.buildActivity(EditFollowUpActivity::class.java,
            shadowOf(inspections).nextStartedActivityForResult.intent).setup().get()
        idleUntil { followUp.supportFragmentManager.fragments.any { it is EditFollowUpDialogFragment } }
        val binding = followUp.supportFragmentManager.fragments.filterIsInstance<EditFollowUpDialogFragment>().single().binding!!
        binding.resolutionLayout.amountInput.setText("Seal replaced")
        binding.resolutionLayout.saveButton.performClick()

        idleUntil { dao.getItemsByInspection(ContentUris.parseId(uri)).single().followUpNotes == "Seal replaced" }
        assertEquals("Seal replaced", dao.getItemsByInspection(ContentUris.parseId(uri)).single().followUpNotes)
    }
}
