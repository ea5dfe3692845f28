/*
 * Checks that the app's shared Gson maps the API model classes to and from the server's JSON keys.
 * Most tests parse a literal payload and read a few fields through the model's accessors. They
 * then write the model back and compare it with the input as parsed JSON trees, so every key must
 * survive the round trip. Other tests check the columns produced by toContentValues instead, and
 * one checks a response wrapper's success and status logic.
 */
package com.solbetor.hcssmobile.api.models

import com.google.gson.JsonParser
import com.solbetor.hcssmobile.api.models.event.EventDiaryWrapper
import com.solbetor.hcssmobile.api.models.event.EventResponseWrapper
import com.solbetor.hcssmobile.api.models.forms.FormAttachmentDto
import com.solbetor.hcssmobile.api.models.safety.JhaRecordedActivityHolder
import com.solbetor.hcssmobile.api.models.safety.SafetyFormData
import com.solbetor.hcssmobile.api.models.unified_data.EmployeeDto
import com.solbetor.hcssmobile.api.models.unified_data.UnifiedDataEquipmentBase
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class ApiModelsGsonTest {
    /**
     * Every model is read and written through this one instance, so the adapters and settings
     * registered on it are what is tested.
     */
    private val gson = ModelGson.gson

    /**
     * Both strings are parsed to JSON trees and compared with equals, so key order and spacing
     * don't count; array order and every key and value do.
     */
    private fun assertSameJson(expected: String, actual: String) =
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(actual))

    @Test
    fun employeeWithNestedPartsRoundTripsUnderItsSerializedNames() {
        // The payload has camelCase keys and nested heavyJob and safety objects.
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
        // Writing the employee must reproduce every input key, so each field's serialized name
        // must match the server's.
        assertSameJson(json, gson.toJson(employee, EmployeeDto::class.java))
    }

    @Test
    fun equipmentWithoutHeavyJobPartReadsNullAndLeavesTheKeyOut() {
        // heavyJob is given as an explicit null.
        val json = """{"masterGuid":"q-1","code":"EX200","description":"Excavator","gpsTag":"g-9",
            "isActive":true,"isFueler":false,"heavyJob":null,"safety":{"isActive":true}}"""
        val equipment = gson.fromJson(json, UnifiedDataEquipmentBase::class.java)

        assertEquals("EX200", equipment.code)
        // The gpsTag key is read into gpsId, so this field's serialized name differs from its
        // property name.
        assertEquals("g-9", equipment.gpsId)
        assertNull(equipment.heavyJob)
        assertTrue(equipment.safety.isActive)
        // The written JSON omits the null heavyJob, so the expected text is the input with that
        // entry and its comma removed.
        assertSameJson(json.replace("\"heavyJob\":null,", ""), gson.toJson(equipment, UnifiedDataEquipmentBase::class.java))
    }

    @Test
    fun costAndFuelTypesRoundTripUnderTheirServerKeys() {
        // PascalCase server keys map to camelCase properties.
        val costType = gson.fromJson("""{"LegacyCode":"L","CostTypeDescription":"Labor"}""", CostType::class.java)
        assertEquals("L", costType.legacyCode)
        assertEquals("Labor", costType.costTypeDescription)
        assertSameJson("""{"LegacyCode":"L","CostTypeDescription":"Labor"}""", gson.toJson(costType, CostType::class.java))

        val fuelJson = """{"ID":"f-1","Code":"DSL","Description":"Diesel","IsDeleted":false}"""
        val fuel = gson.fromJson(fuelJson, FuelTypeModel::class.java)
        assertEquals("f-1", fuel.id)
        assertEquals("DSL", fuel.code)
        // An explicit false must read as false.
        assertEquals(false, fuel.isDeleted)
        assertSameJson(fuelJson, gson.toJson(fuel, FuelTypeModel::class.java))
    }

    @Test
    fun costCodeFromTheServerIsStoredUnderItsColumnNames() {
        // The server's keys differ from several of the column names that toContentValues writes.
        val json = """{"ID":"cc-1","Code":"1010","Description":"Clear site","UOM":"AC","Quantity":12.5,
            "Filter1":"","Filter2":"","Filter3":"","Segment1":"10","Segment2":"","Segment3":"","Segment4":"",
            "WorkType":"W","ActivityDescription":"","BidItemDescription":"","PhaseDescription":"","OtherDescription":"",
            "TotalLaborHours":40.0,"UnitLaborHours":3.2,"IsTM":"True","IsMseOnly":"False","PayItemNumber":"7",
            "EstimateResourceNote":"","AdvNote":"","Active":1}"""
        val costCode = gson.fromJson(json, JobCostCode::class.java)

        val values = costCode.toContentValues()
        // ID is stored as Guid, UOM as Units, Quantity as Budget and IsTM as TandM, while
        // TotalLaborHours keeps its name.
        assertEquals("cc-1", values.getAsString("Guid"))
        assertEquals("AC", values.getAsString("Units"))
        assertEquals(12.5, values.getAsDouble("Budget"), 0.0)
        assertEquals(40.0, values.getAsDouble("TotalLaborHours"), 0.0)
        assertEquals("True", values.getAsString("TandM"))
        // Active 1 is stored under the IsActive column as an integer.
        assertEquals(1, values.getAsInteger("IsActive").toInt())
        // The cost code is written as JobCostCodeValue and read back as JobCostCode; the result
        // must equal the parsed cost code, so the two types must share their serialized names.
        assertEquals(costCode, gson.fromJson(gson.toJson(costCode, JobCostCodeValue::class.java), JobCostCode::class.java))
    }

    @Test
    fun recordedJhaRoundTripsWithItsStepsSignaturesHazardsAndAssessments() {
        // The activity nests lists of steps (each with its own details), tools, signatures, PPE,
        // hazards and assessments.
        val json = """{"ActivityId":"a-1","RecorderId":"e-1","JobId":"j-1","Revision":2,"Date":"2026-12-01",
            "Name":"Trenching","Notes":"n","FormNumber":"F-9","LocationNote":"north","SupervisorNote":"ok",
            "Steps":[{"Name":"Dig","Order":1,"StepDetail":[{"HazardText":"Collapse","ControlText":"Shoring",
            "RiskAssessmentCode":3,"Order":1}]}],
            "ToolsAndEquipment":[{"EquipmentText":"Excavator","InspectionText":"Daily","TrainingText":"Operator","Order":1}],
            "Signatures":[{"SignatureImageBlobLink":"blob/1","Name":"Pat"}],
            "PPE":[{"Category":"Head","Items":["Hard hat"]}],"PrimaryHazards":[{"Category":"Soil","Items":["Cave-in","Water"]}],
            "Format":1,"SentDate":"2026-12-01T10:00:00","Emails":["x@example.com"],
            "AdditionalAssessments":[{"Category":"Site","Items":[{"Name":"Utilities marked","Answer":"Yes",
            "ActivitySectionItemId":"s-1"}]}]}"""
        val activity = gson.fromJson(json, JhaRecordedActivityHolder::class.java)

        // FormNumber is read through getFormName.
        assertEquals("F-9", activity.getFormName())
        // Revision 2 and RiskAssessmentCode 3 are read as Long values, hence 2L and 3L.
        assertEquals(2L, activity.getRevision())
        assertEquals(3L, activity.getSteps()[0].stepDetail[0].riskAssessmentCode)
        // SignatureImageBlobLink is read through blobLink.
        assertEquals("blob/1", activity.getSignatures()[0].blobLink)
        assertEquals(listOf("Cave-in", "Water"), activity.getPrimaryHazards()[0].items)
        assertEquals("Yes", activity.getAdditionalAssessments()[0].items[0].answer)
        // Every nested list must write back with its original keys and item order.
        assertSameJson(json, gson.toJson(activity, JhaRecordedActivityHolder::class.java))
    }

    @Test
    fun eventResponseIsSuccessOnlyForTheSuccessKeywordAndWritesItsResults() {
        // The results are nested twice in the payload, under d and then Results.
        val response = gson.fromJson("""{"d":{"Results":{"KeyWord":"Success","ReturnValue":"41","ErrorMessage":""}}}""",
            EventResponseWrapper::class.java)
        // With KeyWord Success, isSuccess is true and statusCode returns 200.
        assertTrue(response.isSuccess)
        assertEquals(200, response.statusCode())
        // toJson writes only the inner results object, without the d and Results wrappers.
        assertSameJson("""{"KeyWord":"Success","ReturnValue":"41","ErrorMessage":""}""", response.toJson())

        // failed() is round-tripped through Gson first, so the asserted values must survive
        // serialization: not a success, status 500, and the error message Null response body.
        val failed = gson.fromJson(gson.toJson(EventResponseWrapper.failed(), EventResponseWrapper::class.java),
            EventResponseWrapper::class.java)
        assertFalse(failed.isSuccess)
        assertEquals(500, failed.statusCode())
        assertEquals("Null response body", failed.body().results().errorMessage())
    }

    @Test
    fun diaryEventRoundTripsWithItsDiaryAndTags() {
        // The outer keys are PascalCase, while the diary's keys mix lowercase, snake case
        // (foreman_id) and upper case (ISODate); each is mapped by its own name.
        val json = """{"CompanyId":"c-1","BusinessUnitId":"bu-1","JobCode":"J-1","MakePublic":true,
            "EventDateTime":"2026-12-01T08:00:00","UserId":"u-1","PassCode":"p","Data":{"diary":{"foreman":"Pat",
            "foremanid":"F1","foreman_id":"e-1","workingcond":"Dry","note":"ok","tag":[{"id":"t-1","ind":"Y","note":"n"}],
            "device_date_time":"2026-12-01T08:00:00","platform":"Android","appVersion":"1.0","ISODate":"2026-12-01",
            "ISOSentDate":"2026-12-01T09:00:00","revision":"2"}}}"""
        val event = gson.fromJson(json, EventDiaryWrapper::class.java)

        assertEquals("J-1", event.jobCode())
        assertTrue(event.makePublic())
        // The diary's workingcond key is read through workingCondition, and a tag's ind key
        // through indicator.
        assertEquals("Dry", event.data().diary().workingCondition())
        assertEquals("Y", event.data().diary().tags()[0].indicator())
        assertSameJson(json, gson.toJson(event, EventDiaryWrapper::class.java))
    }

    @Test
    fun timeCardWarningRoundTripsWithItsComponents() {
        val json = """{"WarningID":"w-1","Description":"Diary not sent","IsHardStop":true,"Item":1,"ReviewItemType":2,
            "IsCustomized":false,"TypeOfCheck":0,"ComponentList":[{"Ordering":1,"Values":["a","b"]}]}"""
        // IsHardStop is true, and ComponentList holds one component with two values.
        val warning = gson.fromJson(json, TimeCardWarning::class.java)

        assertEquals("w-1", warning.warningId)
        assertTrue(warning.isHardStop)
        assertEquals(listOf("a", "b"), warning.componentList[0].values)
        assertSameJson(json, gson.toJson(warning, TimeCardWarning::class.java))
    }

    @Test
    fun safetyFormAndFormAttachmentRoundTripUnderTheirServerKeys() {
        // The form holds one section with one question, and each level carries its own Revision.
        val formJson = """{"FormId":"f-1","Revision":3,"Name":"Incident","Description":"d","Sections":[{"Id":"s-1",
            "Guid":"g-1","Title":"Who","SortOrder":1,"Revision":3,"Questions":[{"Id":"q-1","Text":"Name?","Guid":"g-2",
            "Required":true,"AnswerType":1,"Description":"","SortOrder":1,"Options":"","Revision":3,"ParentGuid":""}]}]}"""
        val form = gson.fromJson(formJson, SafetyFormData::class.java)
        assertEquals("f-1", form.formId)
        assertEquals("Name?", form.sections[0].questions[0].text)
        assertTrue(form.sections[0].questions[0].required)
        assertSameJson(formJson, gson.toJson(form, SafetyFormData::class.java))

        // Name and Url are read through the name() and url() accessors.
        val attachmentJson = """{"Name":"sig.png","Url":"/files/sig.png"}"""
        val attachment = gson.fromJson(attachmentJson, FormAttachmentDto::class.java)
        assertEquals("sig.png", attachment.name())
        assertEquals("/files/sig.png", attachment.url())
        assertSameJson(attachmentJson, gson.toJson(attachment, FormAttachmentDto::class.java))
    }

    /** A yes/no signature question (type 0) as sent converts to the columns of its table, its type as isYesNo. */
    @Test
    fun signatureQuestionConvertsItsTypeForStorage() {
        val json = """{"QuestionNumber":2,"Question":"Were you hurt today?","QuestionType":0}"""
        // SignatureQuestion2 is read through its own typeAdapter built from the shared Gson, not
        // through gson.fromJson.
        val values = SignatureQuestion2.typeAdapter(gson).fromJson(json).toContentValues()

        // QuestionNumber 2 is stored as Slot 2.
        assertEquals(2, values.getAsInteger("Slot"))
        assertEquals("Were you hurt today?", values.getAsString("Question"))
        assertEquals(true, values.getAsBoolean("isYesNo"))
    }
}
