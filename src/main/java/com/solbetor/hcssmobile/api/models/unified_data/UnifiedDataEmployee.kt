package com.solbetor.hcssmobile.api.models.unified_data

import app.model3.Employee
import app.model3.EmployeeJob
import com.google.gson.annotations.SerializedName

/**
 * An employee as the unified data service lists it for a business unit or a job. The service
 * identifies an employee by its master guid, which CoreSyncWorker reads as [guid] and keys the
 * default pay adjustment codes by. Every value has a default, so a missing key keeps it.
 */
data class UnifiedDataEmployee(
    @SerializedName("masterGuid")
    val guid: String = "",

    @SerializedName("code")
    val code: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("accountingCode")
    val accountingCode: String? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    // The rate code of the employee's pay class, and the code of the employee's default equipment.
    @SerializedName("defaultPayClassCode")
    val defaultPayClassCode: String? = null,

    @SerializedName("defaultEquipmentCode")
    val defaultEquipmentCode: String? = null,

    @SerializedName("isForeman")
    val isForeman: Boolean = false,

    @SerializedName("isLibrary")
    val isLibrary: Boolean = false,

    @SerializedName("isActive")
    val isActive: Boolean = true,

    // How a job entry treats the library's pay adjustments and default equipment.
    @SerializedName("useLibraryPayAdjustment")
    val useLibraryPayAdjustment: Boolean = true,

    @SerializedName("defaultEquipmentBehavior")
    val defaultEquipmentBehavior: EmployeeJob.LibraryOverrideMode = EmployeeJob.LibraryOverrideMode.USE_LIBRARY,

    @SerializedName("payAdjustments")
    val payAdjustments: PayAdjustments = PayAdjustments(),
) {
    data class PayAdjustments(
        @SerializedName("defaultCodes")
        val defaultCodes: List<String> = emptyList(),
    )

    /** The employee's row in the business unit, with its pay class and default equipment ids. */
    fun toEntity(
        payClassIdsByRateCode: Map<String, Long?>,
        equipmentIdsByCode: Map<String, Long?>,
        businessUnitId: Long,
    ): Employee = Employee(
        id = null,
        guid = guid,
        masterGuid = guid,
        businessUnitId = businessUnitId,
        payClassId = defaultPayClassCode?.let { payClassIdsByRateCode[it] },
        code = code,
        description = description,
        accountingCode = accountingCode,
        firstName = firstName,
        lastName = lastName,
        isForeman = isForeman,
        isLibrary = isLibrary,
        isActive = isActive,
        defaultEquipmentId = defaultEquipmentCode?.let { equipmentIdsByCode[it] },
    )

    /**
     * The employee's entry for the job, or null when no stored employee has this guid (as its
     * guid or its master guid).
     */
    fun toJobEntity(
        employeeIdsByGuid: Map<String?, Long?>,
        payClassIdsByRateCode: Map<String, Long?>,
        masterGuidsByEmployeeId: Map<Long?, String>,
        equipmentIdsByCode: Map<String, Long?>,
        jobId: Int,
    ): EmployeeJob? {
        val employeeId = employeeIdsByGuid[guid]
            ?: masterGuidsByEmployeeId.entries.firstOrNull { it.value == guid }?.key
            ?: return null
        return EmployeeJob(
            null,
            employeeId,
            jobId.toLong(),
            defaultPayClassCode?.let { payClassIdsByRateCode[it] },
            isActive,
            useLibraryPayAdjustment,
            defaultEquipmentBehavior,
            defaultEquipmentCode?.let { equipmentIdsByCode[it] },
        )
    }
}
