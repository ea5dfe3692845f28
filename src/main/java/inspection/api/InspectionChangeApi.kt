package inspection.api

import app.filemanager.EquipmentInsertFactory
import cl.d_2
import com.solbetor.hcssmobile.inspections.api.models.InspectionItem
import com.solbetor.hcssmobile.inspections.api.models.InspectionItemCategory
import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate
import fl.f_2
import fl.t_2

/**
 * Each call takes a business unit code and a last sync time, which may be null. The three calls
 * differ only in request path and result type.
 */
interface InspectionChangeApi {
    @f_2("SF.Mobile.2014.0/GetInspectionFormCategoryChanges")
    fun fetchFormCategoryChanges(
        @t_2("BusinessUnitCode") buCode: String,
        @t_2("LastSyncTime") changesSince: EquipmentInsertFactory?
    ): d_2<List<InspectionItemCategory>>

    @f_2("SF.Mobile.2014.0/GetInspectionItemChanges")
    fun fetchItemChanges(
        @t_2("BusinessUnitCode") buCode: String,
        @t_2("LastSyncTime") changesSince: EquipmentInsertFactory?
    ): d_2<List<InspectionItem>>

    @f_2("SF.Mobile.2014.0/GetInspectionFormChanges")
    fun fetchFormChanges(
        @t_2("BusinessUnitCode") buCode: String,
        @t_2("LastSyncTime") changesSince: EquipmentInsertFactory?
    ): d_2<List<InspectionTemplate>>
}
