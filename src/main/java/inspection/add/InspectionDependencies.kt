package inspection.add

import android.accounts.Account
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.dao.EquipmentDao
import app.dao.InspectionsDao
import app.data.AccountStoreProvider
import app.model3.Inspection
import app.model3.InspectionForm
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract

/**
 * All five references are set once at construction and are publicly readable; the new-inspection
 * screen creates inspections and marks favorite forms through it.
 */
public class InspectionDependencies(
    val context: Context,
    val preferencesManager: AccountStoreProvider,
    val gateway: InspectionsDao,
    val store: EquipmentDao,
    val account: Account
) {

    /**
     * Creates an inspection of the form through the provider, which adds an item for each active
     * form item, and sets its equipment. Returns the new inspection's id, or null when none was
     * created.
     */
    fun createInspection(formId: Long, equipmentId: Long?): Long? {
        val templateUri = ContentUris.withAppendedId(
            Uri.withAppendedPath(InspectionsContract.InspectionUri.uri, "template"), formId)
        val inspectionUri = context.contentResolver.insert(templateUri, ContentValues()) ?: return null
        val inspectionId = ContentUris.parseId(inspectionUri)
        if (equipmentId != null) {
            gateway.updateInspectionEquipment(Inspection.EquipmentRecord(inspectionId, equipmentId))
        }
        return inspectionId
    }

    fun setFavorite(formId: Long, favorite: Boolean) =
        gateway.updateFormFavorite(InspectionForm.Favorited(formId, favorite))
}
