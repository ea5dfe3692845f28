package app.dao

import app.model3.CodedEntity
import app.model3.CostCode
import app.model3.CostType
import app.model3.Employee
import app.model3.EmployeeJob
import app.model3.Equipment
import app.model3.PayClass

// Data access for equipment and the job records related to it.
interface EquipmentDao {

    fun getAvailableModules(): ArrayList<String>

    fun observeAllEquipment(): kotlinx.coroutines.flow.Flow<*>

    fun getEquipmentById(id: Long?): Equipment?

    fun getEquipmentByGuid(guid: String): Equipment?

    fun findEquipmentByKey(key: String?): Employee?

    fun findEquipmentRecordByCode(guid: String): CodedEntity?

    suspend fun loadEquipmentFromServer(guid: String?): PayClass?

    fun getEquipmentsForJob(jobID: Long): ArrayList<Equipment>

    fun getEquipmentItem(id: Long): PayClass?

    fun getEquipmentNames(businessUnitId: Long): ArrayList<PayClass>

    fun getEquipmentLabel(id: Long): String

    fun getEquipmentCode(equipmentID: Long): String?

    fun getEquipmentName(equipmentId: Long): String?

    fun updateEquipment(entry: Employee)

    fun insertEquipmentList(entries: ArrayList<Employee>)

    /**
     * Returns null when no row exists for the employee and job pair, which saveEquipmentList treats
     * as a new row.
     */
    fun getEquip(jobID: Long, recordID: Long): EmployeeJob?

    fun clearEquipmentForJob(jobId: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeEquipmentList(): kotlinx.coroutines.flow.Flow<*>

    fun getCodedEntity(id: Long): CodedEntity?

    fun getEquipmentId(guid: String): Long?

    fun getRecordExist(jobGuid: String): Employee?

    fun findEquipmentByCode(code: String): Employee?

    fun getPrimaryEquipment(jobId: Long): Equipment?

    // The active business units, in id order.
    fun observeBusinessUnits(): kotlinx.coroutines.flow.Flow<List<app.model3.BusinessUnit>>

    fun getEquipmentByCode(jobId: Long, code: String): Equipment?

    // Writes each row, keeping the local ID of a stored row for the same job and record.
    fun saveEquipmentList(list: List<EmployeeJob>) {
        // Rows are matched to stored rows by the employee and job pair.
        for (row in list) {
            var entry = row
            val existing = getEquip(row.employeeId, row.jobId)
            // When a stored row exists, the entry is rebuilt with the stored id so the upsert
            // replaces that row. Otherwise the incoming row is written with its own id.
            if (existing != null) {
                // Arguments are positional and must follow the EmployeeJob constructor order, with
                // the stored id first. All other values come from the incoming row.
                entry = EmployeeJob(
                    existing.id,
                    row.employeeId,
                    row.jobId,
                    row.payClassId,
                    row.isActive,
                    row.useLibraryPayAdjustment,
                    row.defaultEquipmentBehavior,
                    row.defaultEquipmentId
                )
            }
            // Runs for every row, matched or not, one call at a time with no enclosing transaction
            // in this method.
            upsertEmployeeJob(entry)
        }
    }

    fun upsertEmployeeJob(entry: EmployeeJob)

    fun getCostTypes(businessUnitId: Long): ArrayList<CostType>

    fun findEquipmentByName(businessUnitId: Long, code: String): CostType?

    fun observeEquipment(id: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeEquipmentForJob(jobId: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeEmployeesForJob(jobId: Long?): kotlinx.coroutines.flow.Flow<*>

    fun observeEquipmentForRecord(jobId: Long, recordId: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeEmployee(id: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeJobEquipmentByGuid(jobId: Long, guid: String): kotlinx.coroutines.flow.Flow<*>

    fun getCostCode(id: Long): CostCode?

    fun getCostCodeByGuid(guid: String): CostCode?

    fun getEmployeeByGuid(guid: String): Employee?

    fun getEmployeeById(id: Long): Employee?

    fun getEmployeesByBusinessUnit(businessUnitId: Long): ArrayList<Employee>

    fun getEmployeeByCode(jobId: Long, code: String): Employee?

    fun getEmployeeByJobAndGuid(jobId: Long, guid: String): Employee?

    fun getEmployeesForJob(jobId: Long): ArrayList<Employee>

    fun filterEquipment(ids: List<Long>): ArrayList<Employee>

    fun findEquipmentByJobAndGuid(businessUnitId: Long, code: String): Employee?

    fun findEquipmentIdByJob(employeeId: Long, jobId: Long): Long?

    // The JobID of the cost code with this id.
    fun countEquipmentByJob(jid: Long): Int

    // The employee with this code in the business unit (the account's id), as a stream.
    fun observeEmployee(accountId: Long, employeeCode: String): kotlinx.coroutines.flow.Flow<*>

    // The implementation's own queries, under its names.
    fun getEquipments(businessUnitId: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeEquipmentCount(jobId: Long): kotlinx.coroutines.flow.Flow<*>

    fun findEquipmentRecordByName(name: String): CodedEntity?

    fun deleteEquipmentForJob(businessUnitId: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeEquipmentByJob(jobId: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeAllEquipment(businessUnitId: Long): kotlinx.coroutines.flow.Flow<*>

    fun deleteEquipmentRecord(businessUnitId: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeEquipmentState(jobId: Long): kotlinx.coroutines.flow.Flow<*>

    suspend fun markEquipmentSynced(id: Long?): Any?

    suspend fun saveEquipmentBatch(): List<*>

    suspend fun getEmployeeGuids(): List<*>

    fun getLibraryEmployees(businessUnitId: Long): ArrayList<Employee>

    // The distinct values of the job's active cost codes in the four columns the cost code
    // dialog's segment filters match (WorkType, Filter1, Filter2, Filter3), sorted.
    fun segmentOneCodes(jobId: Long): io.reactivex.rxjava3.core.Flowable<List<String>>

    fun segmentTwoCodes(jobId: Long): io.reactivex.rxjava3.core.Flowable<List<String>>

    fun segmentThreeCodes(jobId: Long): io.reactivex.rxjava3.core.Flowable<List<String>>

    fun segmentFourCodes(jobId: Long): io.reactivex.rxjava3.core.Flowable<List<String>>

    // Every employee with the foreman flag, ordered by code, re-read when the employee table
    // changes.
    fun observeForemen(): io.reactivex.rxjava3.core.Flowable<List<Employee>>

    // The foreman picker's favourites: foremen whose code stands on a time card of this device.
    fun observeTimeCardForemen(): io.reactivex.rxjava3.core.Flowable<List<Employee>>
}
