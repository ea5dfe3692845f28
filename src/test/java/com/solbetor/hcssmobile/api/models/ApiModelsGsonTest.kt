package com.solbetor.hcssmobile.api.models

import com.google.gson.JsonParser
import com.solbetor.hcssmobile.api.models.unified_data.EmployeeDto
import com.solbetor.hcssmobile.api.models.unified_data.UnifiedDataEquipmentBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiModelsGsonTest {
    private val gson = ModelGson.gson

    private fun assertSameJson(expected: String, actual: String) =
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(actual))

    @Test
    fun employeeWithNestedPartsRoundTripsUnderItsSerializedNames() {
        val json = """{"masterGuid":"m-1","code":"E7","description":"Pat Doe","businessUnitGuid":"bu-1",
            "isActive":true,"heavyJob":{"guid":"h-1","startOfPayWeek":"Monday","isActive":true},
            "safety":{"isActive":false}}"""
        val employee = gson.fromJson(json, EmployeeDto::class.java)

        assertEquals("m-1", employee.masterGuid)
        assertEquals("E7", employee.code)
        assertEquals("bu-1", employee.businessUnitGuid)
        assertTrue(employee.isActive)
        assertEquals("h-1", employee.heavyJob.guid)
        assertEquals("Monday", employee.heavyJob.startOfPayWeek)
        assertFalse(employee.safety.isActive)
        assertSameJson(json, gson.toJson(employee, EmployeeDto::class.java))
    }

    @Test
    fun equipmentWithoutHeavyJobPartReadsNullAndLeavesTheKeyOut() {
        val json = """{"masterGuid":"q-1","code":"EX200","description":"Excavator","gpsTag":"g-9",
            "isActive":true,"isFueler":false,"heavyJob":null,"safety":{"isActive":true}}"""
        val equipment = gson.fromJson(json, UnifiedDataEquipmentBase::class.java)

        assertEquals("EX200", equipment.code)
        assertEquals("g-9", equipment.gpsId)
        assertNull(equipment.heavyJob)
        assertTrue(equipment.safety.isActive)
        assertSameJson(json.replace("\"heavyJob\":null,", ""), gson.toJson(equipment, UnifiedDataEquipmentBase::class.java))
    }

    @Test
    fun costAndFuelTypesRoundTripUnderTheirServerKeys() {
        val costType = gson.fromJson("""{"LegacyCode":"L","CostTypeDescription":"Labor"}""", CostType::class.java)
        assertEquals("L", costType.legacyCode)
        assertEquals("Labor", costType.costTypeDescription)
        assertSameJson("""{"LegacyCode":"L","CostTypeDescription":"Labor"}""", gson.toJson(costType, CostType::class.java))

        val fuelJson = """{"ID":"f-1","Code":"DSL","Description":"Diesel","IsDeleted":false}"""
        val fuel = gson.fromJson(fuelJson, FuelTypeModel::class.java)
        assertEquals("f-1", fuel.id)
        assertEquals("DSL", fuel.code)
        assertEquals(false, fuel.isDeleted)
        assertSameJson(fuelJson, gson.toJson(fuel, FuelTypeModel::class.java))
    }

    @Test
    fun costCodeFromTheServerIsStoredUnderItsColumnNames() {
        val json = """{"ID":"cc-1","Code":"1010","Description":"Clear site","UOM":"AC","Quantity":12.5,
            "Filter1":"","Filter2":"","Filter3":"","Segment1":"10","Segment2":"","Segment3":"","Segment4":"",
            "WorkType":"W","ActivityDescription":"","BidItemDescription":"","PhaseDescription":"","OtherDescription":"",
            "TotalLaborHours":40.0,"UnitLaborHours":3.2,"IsTM":"True","IsMseOnly":"False","PayItemNumber":"7",
            "EstimateResourceNote":"","AdvNote":"","Active":1}"""
        val costCode = gson.fromJson(json, JobCostCode::class.java)

        val values = costCode.toContentValues()
        assertEquals("cc-1", values.getAsString("Guid"))
        assertEquals("AC", values.getAsString("Units"))
        assertEquals(12.5, values.getAsDouble("Budget"), 0.0)
        assertEquals(40.0, values.getAsDouble("TotalLaborHours"), 0.0)
        assertEquals("True", values.getAsString("TandM"))
        assertEquals(1, values.getAsInteger("IsActive").toInt())
        assertEquals(costCode, gson.fromJson(gson.toJson(costCode, JobCostCodeValue::class.java), JobCostCode::class.java))
    }
}
