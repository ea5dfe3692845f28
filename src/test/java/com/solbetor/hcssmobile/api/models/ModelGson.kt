package com.solbetor.hcssmobile.api.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.solbetor.hcssmobile.api.models.unified_data.BusinessUnitDto
import com.solbetor.hcssmobile.api.models.unified_data.EmployeeDto
import com.solbetor.hcssmobile.api.models.unified_data.UnifiedDataEquipmentBase
import com.solbetor.hcssmobile.api.models.unified_data.UnifiedDataProductInfoBase
import com.solbetor.hcssmobile.service.responses.JobFinancialsResponse

/**
 * The app's Gson setup for the models in the build: the branches of
 * AutoValueGson_AutoValueGsonTypeAdaptorFactory for these classes, each handing out the class's
 * own generated adapter. (The factory itself also lists models of parts not in the build yet.)
 */
object ModelGson {
    private val adapters: List<Pair<Class<*>, (Gson) -> TypeAdapter<*>>> = listOf(
        CostType::class.java to { g -> CostType.createCostTypeAdapter(g) },
        FuelTypeModel::class.java to { g -> FuelTypeModel.typeAdapter(g) },
        BusinessUnitDto::class.java to { g -> BusinessUnitDto.typeAdapter(g) },
        UnifiedDataEquipmentBase::class.java to { g -> UnifiedDataEquipmentBase.typeAdapter(g) },
        UnifiedDataEquipmentBase.EquipmentHeavyJobBase::class.java to { g -> UnifiedDataEquipmentBase.EquipmentHeavyJobBase.typeAdapter(g) },
        UnifiedDataEquipmentBase.EquipmentSafetyBase::class.java to { g -> UnifiedDataEquipmentBase.EquipmentSafetyBase.typeAdapter(g) },
        EmployeeDto::class.java to { g -> EmployeeDto.typeAdapter(g) },
        EmployeeDto.JobHeavyJob::class.java to { g -> EmployeeDto.JobHeavyJob.typeAdapter(g) },
        EmployeeDto.JobSafety::class.java to { g -> EmployeeDto.JobSafety.typeAdapter(g) },
        UnifiedDataProductInfoBase::class.java to { g -> UnifiedDataProductInfoBase.typeAdapter(g) },
        JobCostCodeValue::class.java to { g -> JobCostCodeValue.createJobCostCodeAdapter(g) },
        JobFinancialsResponse.JobFinancials::class.java to { g -> JobFinancialsResponse.JobFinancials.createTypeAdapter(g) },
    )

    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(object : TypeAdapterFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
            adapters.firstOrNull { it.first.isAssignableFrom(type.rawType) }?.second?.invoke(gson) as TypeAdapter<T>?
    }).create()
}
