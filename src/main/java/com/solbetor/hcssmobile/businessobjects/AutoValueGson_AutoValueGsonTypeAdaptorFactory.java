/*
 * Maps each listed model class to the Gson type adapter that the class builds for itself, so one
 * factory can give Gson the right adapter for every such type. Its single method, create, reads
 * the raw class from the requested TypeToken and runs through a fixed chain of isAssignableFrom
 * tests. The first class that the raw type equals or extends picks the branch, and that class's
 * static factory method is called with the same Gson instance. Nothing is stored between calls, so
 * each matching request calls the static method again. A type that matches no branch gets null
 * back, which tells Gson to look elsewhere.
 */
package com.solbetor.hcssmobile.businessobjects;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.solbetor.hcssmobile.api.models.AttachmentsList;
import com.solbetor.hcssmobile.api.models.BusinessUnit;
import com.solbetor.hcssmobile.api.models.Company;
import com.solbetor.hcssmobile.api.models.CompanyResponse;
import com.solbetor.hcssmobile.api.models.CostType;
import com.solbetor.hcssmobile.api.models.EmployeeSkillsWrapper;
import com.solbetor.hcssmobile.api.models.EngineTotal;
import com.solbetor.hcssmobile.api.models.FileUpload;
import com.solbetor.hcssmobile.api.models.ForemanModel;
import com.solbetor.hcssmobile.api.models.FuelTypeModel;
import com.solbetor.hcssmobile.api.models.JobCostCodeValue;
import com.solbetor.hcssmobile.api.models.JobCostValue;
import com.solbetor.hcssmobile.api.models.JobPayClassBase;
import com.solbetor.hcssmobile.api.models.LibraryPayClassBase;
import com.solbetor.hcssmobile.api.models.NearMissAcigOption;
import com.solbetor.hcssmobile.api.models.NearMissItem;
import com.solbetor.hcssmobile.api.models.PayItem2;
import com.solbetor.hcssmobile.api.models.ReturnValuesWrapper;
import com.solbetor.hcssmobile.api.models.ScheduledInspection;
import com.solbetor.hcssmobile.api.models.ScheduledMeeting;
import com.solbetor.hcssmobile.api.models.SignatureQuestion2;
import com.solbetor.hcssmobile.api.models.Skill2;
import com.solbetor.hcssmobile.api.models.TimeCardWarning2;
import com.solbetor.hcssmobile.api.models.User3;
import com.solbetor.hcssmobile.api.models.UserInfo2;
import com.solbetor.hcssmobile.api.models.UserInfoResponse2;
import com.solbetor.hcssmobile.api.models.WorkforceHoursRequest2;
import com.solbetor.hcssmobile.api.models.WorkforceHoursResponse2;
import com.solbetor.hcssmobile.api.models.event.EventDiaryWrapper;
import com.solbetor.hcssmobile.api.models.event.EventMaintenanceRequestWrapper;
import com.solbetor.hcssmobile.api.models.event.EventMaterialHolder;
import com.solbetor.hcssmobile.api.models.event.EventPictureWrapper;
import com.solbetor.hcssmobile.api.models.event.EventResponseWrapper;
import com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder;
import com.solbetor.hcssmobile.api.models.event.EventTimeCardWrapper;
import com.solbetor.hcssmobile.api.models.forms.FormAttachmentDto;
import com.solbetor.hcssmobile.api.models.inspections.followUp.FollowUpHolder;
import com.solbetor.hcssmobile.api.models.inspections.followUp.ItemFollowUpHolder;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionAnswer;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionAttachment;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionEmailAddress;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionEquipment;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionFollowUp;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionHolder;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionParticipant;
import com.solbetor.hcssmobile.api.models.reporting.DiaryWeatherHolder;
import com.solbetor.hcssmobile.api.models.safety.JhaRecordedActivity;
import com.solbetor.hcssmobile.api.models.safety.SafetyFormData;
import com.solbetor.hcssmobile.api.models.safety.SkillAttachment;
import com.solbetor.hcssmobile.api.models.safety.incident.IncidentAttachmentHolder;
import com.solbetor.hcssmobile.api.models.safety.incident.IncidentFormAttachmentHolder;
import com.solbetor.hcssmobile.api.models.safety.incident.IncidentMultiLevelSelectionHolder;
import com.solbetor.hcssmobile.api.models.safety.incident.IncidentPassengerHolder;
import com.solbetor.hcssmobile.api.models.safety.incident.IncidentRecFormAnswerHolder;
import com.solbetor.hcssmobile.api.models.safety.incident.IncidentRecordedFormHolder;
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.AttachmentListWrapper;
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.EmployeeListWrapper;
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.EquipmentListWrapper;
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.NonEmployee;
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.RecordedNearMissWrapper;
import com.solbetor.hcssmobile.api.models.unified_data.BusinessUnitDto;
import com.solbetor.hcssmobile.api.models.unified_data.EmployeeDto;
import com.solbetor.hcssmobile.api.models.unified_data.UnifiedDataEquipmentBase;
import com.solbetor.hcssmobile.api.models.unified_data.UnifiedDataProductInfoBase;
import com.solbetor.hcssmobile.diary.api.models.BusinessUnitMaster;
import com.solbetor.hcssmobile.diary.api.models.DiaryEntry;
import com.solbetor.hcssmobile.diary.api.models.NoteIndexHeader;
import com.solbetor.hcssmobile.diary.api.models.NoteIndexPhrase;
import com.solbetor.hcssmobile.diary.api.models.TagTemplate;
import com.solbetor.hcssmobile.inspections.api.models.InspectionItem;
import com.solbetor.hcssmobile.inspections.api.models.InspectionItemCategory;
import com.solbetor.hcssmobile.material.api.models.CostCodeMaterialModel;
import com.solbetor.hcssmobile.material.api.models.MaterialTemplateModel;
import com.solbetor.hcssmobile.material.api.models.VendorModel;
import com.solbetor.hcssmobile.meetings.api.models.MeetingFillablePdf;
import com.solbetor.hcssmobile.meetings.api.models.MeetingSetup;
import com.solbetor.hcssmobile.meetings.api.models.RecordedActivityReport;
import com.solbetor.hcssmobile.service.responses.HeavyJobInfo;
import com.solbetor.hcssmobile.service.responses.JobCostSummary;
import com.solbetor.hcssmobile.service.responses.JobFinancialsResponse;
import com.solbetor.hcssmobile.ixnotia.api.models.AttendanceCode;
import com.solbetor.hcssmobile.ixnotia.api.models.AttendanceCodeJobDetail;
import com.solbetor.hcssmobile.ixnotia.api.models.DispatcherEmployee;
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking;
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse;
import com.solbetor.hcssmobile.ixnotia.api.models.PayAdjustment;
import com.solbetor.hcssmobile.ixnotia.api.models.Quantity;
import com.solbetor.hcssmobile.ixnotia.api.models.Resource;
import com.solbetor.hcssmobile.ixnotia.api.models.Signature2;
import com.solbetor.hcssmobile.ixnotia.api.models.SignatureQuestion;
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCard;
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardEntry;
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardHour;
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardImportInfo;
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

/**
 * Package-private and final, so it can only be created and referenced from this package and cannot
 * be subclassed. It adds no fields and only overrides create, so one instance can serve any number
 * of Gson instances without sharing state between them.
 */
final class AutoValueGson_AutoValueGsonTypeAdaptorFactory extends AutoValueGsonTypeAdaptorFactory {

    /**
     * Takes no arguments and sets nothing, because the lookup in create depends only on its
     * parameters. The constructor is public, but the class itself is visible only inside this
     * package.
     */
    public AutoValueGson_AutoValueGsonTypeAdaptorFactory() {
    }

    /**
     * Returns the adapter for the requested type, or null when the raw type is neither a listed
     * class nor a subtype of one. Each test uses Class.isAssignableFrom, so a request for a
     * subclass of a listed class lands in its parent's branch. Tests run from top to bottom and
     * the first hit returns at once, so if one listed class ever extends another, whichever is
     * tested first wins. Every cast to TypeAdapter<T> is unchecked, which is why the warning is
     * suppressed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the raw class is compared and generic arguments are dropped. A request for
        // List<AttachmentListWrapper> has raw type List, fails every test and reaches the null at
        // the end, while Gson's own collection handling then asks again for AttachmentListWrapper
        // on its own.
        if (AttachmentListWrapper.class.isAssignableFrom(type.getRawType())) {
            // The Gson instance is passed through unchanged, so the adapter built here belongs to
            // the same Gson that made the request.
            return (TypeAdapter<T>) AttachmentListWrapper.createTypeAdapter(gson);
        }
        // AttachmentHolder is nested in AttachmentListWrapper, but nesting alone creates no
        // subtype relation. The wrapper's test above therefore does not catch it, and it needs a
        // branch of its own.
        if (AttachmentListWrapper.AttachmentHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) AttachmentListWrapper.AttachmentHolder.createTypeAdapter(gson);
        }
        // The name of the static method differs from class to class: createAdapter here,
        // createTypeAdapter and typeAdapter elsewhere. Each branch must call the name its target
        // class declares, so when you copy a neighbouring branch for a new type, check that name.
        if (AttachmentsList.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) AttachmentsList.createAdapter(gson);
        }
        // Attachment2 is nested in AttachmentsList, whose test just above does not match it. Like
        // its outer class, it builds through createAdapter.
        if (AttachmentsList.Attachment2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) AttachmentsList.Attachment2.createAdapter(gson);
        }
        // From here on, the ixnotia models are mixed into the same chain as the api models. The
        // order follows simple class names more than packages, and for classes with no inheritance
        // between them, position has no effect on which adapter is returned.
        if (AttendanceCode.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) AttendanceCode.typeAdapter(gson);
        }
        // AttendanceCodeJobDetail is a separate top-level class from AttendanceCode, so it needs
        // its own test even though it follows it in the chain.
        if (AttendanceCodeJobDetail.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) AttendanceCodeJobDetail.typeAdapter(gson);
        }
        // BusinessUnit, BusinessUnitMaster and the unified-data BusinessUnitDto, tested much
        // further down, are three separate imports. A request for any one of them matches only its
        // own branch, unless one of these classes extends another.
        if (BusinessUnit.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) BusinessUnit.createAdapter(gson);
        }
        if (BusinessUnitMaster.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) BusinessUnitMaster.typeAdapter(gson);
        }
        if (Company.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Company.createAdapter(gson);
        }
        if (CompanyResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) CompanyResponse.createAdapter(gson);
        }
        // Worked case: a request for CostCodeMaterialModel fails the ten tests above, matches here
        // and returns CostCodeMaterialModel.typeAdapter(gson). None of the remaining tests run.
        if (CostCodeMaterialModel.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) CostCodeMaterialModel.typeAdapter(gson);
        }
        // HeavyJobInfo comes from the service responses package and sits out of name order,
        // between the material and diary models. Its position only matters against a listed class
        // that is its supertype or subtype.
        if (HeavyJobInfo.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) HeavyJobInfo.createTypeAdapter(gson);
        }
        // DiaryEntry, NoteIndexHeader, NoteIndexPhrase and TagTemplate, with their nested classes,
        // expose their adapters through jsonAdapter. BusinessUnitMaster, from the same diary
        // package, uses typeAdapter instead.
        if (DiaryEntry.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) DiaryEntry.jsonAdapter(gson);
        }
        // DiaryEntry.NoteIndex is nested in DiaryEntry. It is tested separately from the top-level
        // NoteIndexHeader and NoteIndexPhrase further down.
        if (DiaryEntry.NoteIndex.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) DiaryEntry.NoteIndex.jsonAdapter(gson);
        }
        // DiaryWeatherHolder comes from the reporting models. Its nested Weather class follows it
        // and uses the same createTypeAdapter method.
        if (DiaryWeatherHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) DiaryWeatherHolder.createTypeAdapter(gson);
        }
        if (DiaryWeatherHolder.Weather.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) DiaryWeatherHolder.Weather.createTypeAdapter(gson);
        }
        if (DispatcherEmployee.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) DispatcherEmployee.typeAdapter(gson);
        }
        if (EmployeeAppTrucking.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeAppTrucking.typeAdapter(gson);
        }
        // This EmployeeListWrapper is nested in the trucking model. It is not the near-miss
        // EmployeeListWrapper imported at the top, which is tested a few branches below under its
        // simple name.
        if (EmployeeAppTrucking.EmployeeListWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeAppTrucking.EmployeeListWrapper.typeAdapter(gson);
        }
        // TruckingEmployee is nested in a class that is itself nested in EmployeeAppTrucking. A
        // request for it fails the tests for both enclosing classes, because an inner class is not
        // a subtype of the class it sits in.
        if (EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee.typeAdapter(
                    gson);
        }
        // EmployeeShiftData sits one level deeper still. Each nested level must be listed on its
        // own for Gson to get its adapter from this factory.
        if (EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee.EmployeeShiftData.class.isAssignableFrom(
                type.getRawType())) {
            return (TypeAdapter<T>) EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee.EmployeeShiftData.typeAdapter(
                    gson);
        }
        // This is the near-miss EmployeeListWrapper from the import list. It builds through
        // createTypeAdapter, while the trucking wrapper above uses typeAdapter.
        if (EmployeeListWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeListWrapper.createTypeAdapter(gson);
        }
        if (EmployeeListWrapper.EmployeeHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeListWrapper.EmployeeHolder.createTypeAdapter(gson);
        }
        // The wrapper and its two nested classes, EmployeeSkills and EmployeeSkillsList, all build
        // through typeAdapter. A request for any other class nested in EmployeeSkillsWrapper falls
        // through to null.
        if (EmployeeSkillsWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeSkillsWrapper.typeAdapter(gson);
        }
        if (EmployeeSkillsWrapper.EmployeeSkills.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeSkillsWrapper.EmployeeSkills.typeAdapter(gson);
        }
        if (EmployeeSkillsWrapper.EmployeeSkillsList.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeSkillsWrapper.EmployeeSkillsList.typeAdapter(gson);
        }
        if (EngineTotal.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EngineTotal.typeAdapter(gson);
        }
        if (EquipmentListWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EquipmentListWrapper.createTypeAdapter(gson);
        }
        if (EquipmentListWrapper.EquipmentHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EquipmentListWrapper.EquipmentHolder.createTypeAdapter(gson);
        }
        // The event models from here down to EventTimeCardWrapper all use createTypeAdapter. Each
        // of their nested data, wrapper and tag classes is tested on its own.
        if (EventDiaryWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventDiaryWrapper.createTypeAdapter(gson);
        }
        if (EventDiaryWrapper.EventDiaryData.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventDiaryWrapper.EventDiaryData.createTypeAdapter(gson);
        }
        if (EventDiaryWrapper.EventDiaryDataWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventDiaryWrapper.EventDiaryDataWrapper.createTypeAdapter(gson);
        }
        if (EventDiaryWrapper.EventDiaryTag.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventDiaryWrapper.EventDiaryTag.createTypeAdapter(gson);
        }
        // Five classes nested under this wrapper have their own branches below. MaintenanceImage
        // sits inside MaintenanceImageWrapper, which is itself nested in
        // EventMaintenanceRequestWrapper.
        if (EventMaintenanceRequestWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventMaintenanceRequestWrapper.createTypeAdapter(gson);
        }
        if (EventMaintenanceRequestWrapper.EventMaintenanceRequestData.class.isAssignableFrom(
                type.getRawType())) {
            return (TypeAdapter<T>) EventMaintenanceRequestWrapper.EventMaintenanceRequestData.createTypeAdapter(
                    gson);
        }
        if (EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper.class.isAssignableFrom(
                type.getRawType())) {
            return (TypeAdapter<T>) EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper.createTypeAdapter(
                    gson);
        }
        if (EventMaintenanceRequestWrapper.MaintenanceImageWrapper.class.isAssignableFrom(
                type.getRawType())) {
            return (TypeAdapter<T>) EventMaintenanceRequestWrapper.MaintenanceImageWrapper.createTypeAdapter(
                    gson);
        }
        if (EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage.class.isAssignableFrom(
                type.getRawType())) {
            return (TypeAdapter<T>) EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage.createTypeAdapter(
                    gson);
        }
        if (EventMaintenanceRequestWrapper.MaintenanceData.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventMaintenanceRequestWrapper.MaintenanceData.createTypeAdapter(
                    gson);
        }
        if (EventMaterialHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventMaterialHolder.createTypeAdapter(gson);
        }
        if (EventMaterialHolder.EventMaterialRecord.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventMaterialHolder.EventMaterialRecord.createTypeAdapter(gson);
        }
        if (EventPictureWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventPictureWrapper.createTypeAdapter(gson);
        }
        if (EventPictureWrapper.EventPictureData.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventPictureWrapper.EventPictureData.createTypeAdapter(gson);
        }
        if (EventPictureWrapper.EventPictureDataWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventPictureWrapper.EventPictureDataWrapper.createTypeAdapter(gson);
        }
        if (EventResponseWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventResponseWrapper.createTypeAdapter(gson);
        }
        if (EventResponseWrapper.EventResponseBody.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventResponseWrapper.EventResponseBody.createTypeAdapter(gson);
        }
        if (EventResponseWrapper.EventResults.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventResponseWrapper.EventResults.createTypeAdapter(gson);
        }
        if (EventTimeCardHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardHolder.createTypeAdapter(gson);
        }
        // EventTimeCardHolder.CostCode and its nested Tag are separate types from any
        // other cost code model imported here.
        if (EventTimeCardHolder.CostCode.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardHolder.CostCode.createTypeAdapter(gson);
        }
        if (EventTimeCardHolder.CostCode.Tag.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardHolder.CostCode.Tag.createTypeAdapter(gson);
        }
        // MultiJobJob is nested in MultiJobData, which is nested in turn in EventTimeCardHolder. A
        // request for it fails both enclosing tests and matches only at the next branch.
        if (EventTimeCardHolder.MultiJobData.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardHolder.MultiJobData.createTypeAdapter(gson);
        }
        if (EventTimeCardHolder.MultiJobData.MultiJobJob.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardHolder.MultiJobData.MultiJobJob.createTypeAdapter(gson);
        }
        // EventTimeCardHolder.Resource is the event model's own resource class. The ixnotia
        // Resource tested near the end is a different type, so a request for either reaches only
        // its own branch unless one extends the other.
        if (EventTimeCardHolder.Resource.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardHolder.Resource.createTypeAdapter(gson);
        }
        // This nested PayAdjustment is separate from the imported ixnotia PayAdjustment further
        // down, which uses typeAdapter instead of createTypeAdapter.
        if (EventTimeCardHolder.Resource.PayAdjustment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardHolder.Resource.PayAdjustment.createTypeAdapter(gson);
        }
        // ResourceEntry is the second class nested in EventTimeCardHolder.Resource. Like
        // PayAdjustment above it, it is reached only through its own test.
        if (EventTimeCardHolder.Resource.ResourceEntry.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardHolder.Resource.ResourceEntry.createTypeAdapter(gson);
        }
        if (EventTimeCardWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardWrapper.createTypeAdapter(gson);
        }
        if (EventTimeCardWrapper.EventTimeCardData.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardWrapper.EventTimeCardData.createTypeAdapter(gson);
        }
        if (EventTimeCardWrapper.EventTimeCardDataWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EventTimeCardWrapper.EventTimeCardDataWrapper.createTypeAdapter(
                    gson);
        }
        if (FileUpload.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) FileUpload.typeAdapter(gson);
        }
        // FollowUpHolder here and ItemFollowUpHolder further down both come from the inspection
        // follow-up package, and each is matched independently.
        if (FollowUpHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) FollowUpHolder.typeAdapter(gson);
        }
        if (ForemanModel.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ForemanModel.typeAdapter(gson);
        }
        if (FuelTypeModel.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) FuelTypeModel.typeAdapter(gson);
        }
        // CostType's method is named createCostTypeAdapter. JobCostValue, JobCostCodeValue,
        // JobPayClassBase and LibraryPayClassBase below also use method names specific to their
        // class, so none of them fit the typeAdapter or createTypeAdapter pattern.
        if (CostType.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) CostType.createCostTypeAdapter(gson);
        }
        // All six incident holders come from the incident package, and all of them build through
        // createTypeAdapter.
        if (IncidentAttachmentHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) IncidentAttachmentHolder.createTypeAdapter(gson);
        }
        if (IncidentFormAttachmentHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) IncidentFormAttachmentHolder.createTypeAdapter(gson);
        }
        if (IncidentMultiLevelSelectionHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) IncidentMultiLevelSelectionHolder.createTypeAdapter(gson);
        }
        if (IncidentPassengerHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) IncidentPassengerHolder.createTypeAdapter(gson);
        }
        if (IncidentRecFormAnswerHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) IncidentRecFormAnswerHolder.createTypeAdapter(gson);
        }
        if (IncidentRecordedFormHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) IncidentRecordedFormHolder.createTypeAdapter(gson);
        }
        // The recorded-inspection models from InspectionAnswer to InspectionParticipant, plus
        // InspectionItem and InspectionItemCategory from the inspections api package, all use
        // typeAdapter.
        if (InspectionAnswer.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) InspectionAnswer.typeAdapter(gson);
        }
        if (InspectionAttachment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) InspectionAttachment.typeAdapter(gson);
        }
        if (InspectionEmailAddress.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) InspectionEmailAddress.typeAdapter(gson);
        }
        if (InspectionEquipment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) InspectionEquipment.typeAdapter(gson);
        }
        if (InspectionFollowUp.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) InspectionFollowUp.typeAdapter(gson);
        }
        if (InspectionHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) InspectionHolder.typeAdapter(gson);
        }
        if (InspectionItem.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) InspectionItem.typeAdapter(gson);
        }
        if (InspectionItemCategory.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) InspectionItemCategory.typeAdapter(gson);
        }
        if (InspectionParticipant.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) InspectionParticipant.typeAdapter(gson);
        }
        if (ItemFollowUpHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ItemFollowUpHolder.typeAdapter(gson);
        }
        // Only classes nested in JhaRecordedActivity are listed, not JhaRecordedActivity itself. A
        // request for the outer class therefore gets null from this factory.
        if (JhaRecordedActivity.Holder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JhaRecordedActivity.Holder.createTypeAdapter(gson);
        }
        // JhaAssessment and JhaAssessmentItem are sibling classes nested in JhaRecordedActivity,
        // and each is matched by its own test.
        if (JhaRecordedActivity.JhaAssessment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JhaRecordedActivity.JhaAssessment.createTypeAdapter(gson);
        }
        if (JhaRecordedActivity.JhaAssessmentItem.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JhaRecordedActivity.JhaAssessmentItem.createTypeAdapter(
                    gson);
        }
        if (JhaRecordedActivity.Hazard.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JhaRecordedActivity.Hazard.createTypeAdapter(gson);
        }
        // This Signature is nested in JhaRecordedActivity. The imported time card
        // Signature2 is a separate type and has its own branch further down.
        if (JhaRecordedActivity.Signature.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JhaRecordedActivity.Signature.createTypeAdapter(gson);
        }
        if (JhaRecordedActivity.Step.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JhaRecordedActivity.Step.createTypeAdapter(gson);
        }
        if (JhaRecordedActivity.StepDetail.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JhaRecordedActivity.StepDetail.createTypeAdapter(
                    gson);
        }
        if (JhaRecordedActivity.ToolOrEquipment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JhaRecordedActivity.ToolOrEquipment.createTypeAdapter(
                    gson);
        }
        if (JobCostValue.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JobCostValue.createJobCostAdapter(gson);
        }
        if (JobCostCodeValue.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JobCostCodeValue.createJobCostCodeAdapter(gson);
        }
        if (JobCostSummary.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JobCostSummary.createTypeAdapter(gson);
        }
        // JobHourResponse and its three nested classes, EmployeeHoursData, JobHours and
        // JobHourTotals, each build through typeAdapter.
        if (JobHourResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JobHourResponse.typeAdapter(gson);
        }
        if (JobHourResponse.EmployeeHoursData.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JobHourResponse.EmployeeHoursData.typeAdapter(gson);
        }
        if (JobHourResponse.JobHours.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JobHourResponse.JobHours.typeAdapter(gson);
        }
        if (JobHourResponse.JobHourTotals.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JobHourResponse.JobHourTotals.typeAdapter(gson);
        }
        if (JobPayClassBase.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JobPayClassBase.createJobPayClassAdapter(gson);
        }
        // Only the nested JobFinancials is listed. JobFinancialsResponse itself has no branch, so
        // a request for it falls through to null.
        if (JobFinancialsResponse.JobFinancials.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JobFinancialsResponse.JobFinancials.createTypeAdapter(gson);
        }
        if (LibraryPayClassBase.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) LibraryPayClassBase.createLibraryPayClassAdapter(gson);
        }
        if (MaterialTemplateModel.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) MaterialTemplateModel.typeAdapter(gson);
        }
        if (MeetingFillablePdf.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) MeetingFillablePdf.typeAdapter(gson);
        }
        if (MeetingSetup.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) MeetingSetup.typeAdapter(gson);
        }
        if (NearMissAcigOption.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) NearMissAcigOption.typeAdapter(gson);
        }
        if (NearMissItem.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) NearMissItem.typeAdapter(gson);
        }
        // NonEmployee and its nested NonEmployeeHolder both use createTypeAdapter, like the other
        // near-miss models in the safety_mobile package.
        if (NonEmployee.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) NonEmployee.createTypeAdapter(gson);
        }
        if (NonEmployee.NonEmployeeHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) NonEmployee.NonEmployeeHolder.createTypeAdapter(gson);
        }
        if (NoteIndexHeader.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) NoteIndexHeader.jsonAdapter(gson);
        }
        // NoteIndexHeader.NoteIndexPhrase is nested in the header. The top-level NoteIndexPhrase
        // from the diary package, tested right after, is a different class, so neither branch
        // hides the other unless one extends the other.
        if (NoteIndexHeader.NoteIndexPhrase.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) NoteIndexHeader.NoteIndexPhrase.jsonAdapter(gson);
        }
        if (NoteIndexPhrase.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) NoteIndexPhrase.jsonAdapter(gson);
        }
        // This branch is reached only by classes that are not subtypes of any class listed
        // earlier. A request for EventTimeCardHolder.Resource.PayAdjustment has already returned
        // at its own branch before getting here.
        if (PayAdjustment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PayAdjustment.typeAdapter(gson);
        }
        if (PayItem2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PayItem2.typeAdapter(gson);
        }
        if (FormAttachmentDto.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) FormAttachmentDto.createTypeAdapter(gson);
        }
        if (Quantity.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Quantity.typeAdapter(gson);
        }
        if (Quantity.QuantityTag.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Quantity.QuantityTag.typeAdapter(gson);
        }
        if (RecordedActivityReport.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) RecordedActivityReport.typeAdapter(gson);
        }
        // RecordedNearMissWrapper and its nested RecordedNearMissHolder build through
        // createTypeAdapter, like the other safety_mobile near-miss models.
        if (RecordedNearMissWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) RecordedNearMissWrapper.createTypeAdapter(gson);
        }
        if (RecordedNearMissWrapper.RecordedNearMissHolder.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) RecordedNearMissWrapper.RecordedNearMissHolder.createTypeAdapter(gson);
        }
        // This is the ixnotia Resource. A request for EventTimeCardHolder.Resource or its nested
        // classes has already returned earlier, so only this class and its subtypes get here.
        if (Resource.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Resource.typeAdapter(gson);
        }
        if (ReturnValuesWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ReturnValuesWrapper.typeAdapter(gson);
        }
        if (ReturnValuesWrapper.ReturnValues.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ReturnValuesWrapper.ReturnValues.typeAdapter(gson);
        }
        if (SkillAttachment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) SkillAttachment.createTypeAdapter(gson);
        }
        if (ScheduledInspection.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ScheduledInspection.typeAdapter(gson);
        }
        // ScheduledMeeting's nested ScheduledSubTopic follows it. ScheduledInspection, just above,
        // is an unrelated top-level class.
        if (ScheduledMeeting.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ScheduledMeeting.typeAdapter(gson);
        }
        if (ScheduledMeeting.ScheduledSubTopic.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ScheduledMeeting.ScheduledSubTopic.typeAdapter(gson);
        }
        // The imported time card Signature2. It and its nested types are separate from
        // JhaRecordedActivity.Signature.
        if (Signature2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Signature2.typeAdapter(gson);
        }
        // Worked case: a request for Signature2.SignatureJobHour.SignatureJobGuid fails the
        // Signature2 test and this one, since nesting alone does not make either its supertype. It
        // then returns at the next branch.
        if (Signature2.SignatureJobHour.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Signature2.SignatureJobHour.typeAdapter(gson);
        }
        if (Signature2.SignatureJobHour.SignatureJobGuid.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Signature2.SignatureJobHour.SignatureJobGuid.typeAdapter(gson);
        }
        if (Signature2.SignatureQuestionAnswer.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Signature2.SignatureQuestionAnswer.typeAdapter(gson);
        }
        // SignatureQuestion from the ixnotia package and SignatureQuestion2 from the api models
        // are separate classes, each with its own typeAdapter.
        if (SignatureQuestion.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) SignatureQuestion.typeAdapter(gson);
        }
        if (SignatureQuestion2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) SignatureQuestion2.typeAdapter(gson);
        }
        if (Skill2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Skill2.typeAdapter(gson);
        }
        if (SafetyFormData.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) SafetyFormData.createTypeAdapter(gson);
        }
        // TagTemplate and its nested ChildTag both use jsonAdapter, like the other diary-package
        // models.
        if (TagTemplate.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TagTemplate.jsonAdapter(gson);
        }
        if (TagTemplate.ChildTag.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TagTemplate.ChildTag.jsonAdapter(gson);
        }
        // TimeCard, TimeCardEntry, TimeCardHour, TimeCardImportInfo and TimeCardWarning come from
        // the ixnotia package and use typeAdapter. TimeCardWarning2 is a separate api-model class
        // with its own branch.
        if (TimeCard.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TimeCard.typeAdapter(gson);
        }
        if (TimeCardEntry.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TimeCardEntry.typeAdapter(gson);
        }
        if (TimeCardHour.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TimeCardHour.typeAdapter(gson);
        }
        if (TimeCardImportInfo.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TimeCardImportInfo.typeAdapter(gson);
        }
        if (TimeCardWarning.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TimeCardWarning.typeAdapter(gson);
        }
        if (TimeCardWarning2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TimeCardWarning2.typeAdapter(gson);
        }
        // WarningComponent is nested in the ixnotia TimeCardWarning but is tested after
        // TimeCardWarning2. Its position affects the result only if it extends one of the classes
        // tested before it.
        if (TimeCardWarning.WarningComponent.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TimeCardWarning.WarningComponent.typeAdapter(gson);
        }
        // The unified-data models from here to UnifiedDataProductInfoBase use typeAdapter. The
        // equipment and employee classes each have two nested variants, tested after their outer
        // class.
        if (BusinessUnitDto.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) BusinessUnitDto.typeAdapter(gson);
        }
        if (UnifiedDataEquipmentBase.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) UnifiedDataEquipmentBase.typeAdapter(gson);
        }
        // EquipmentHeavyJobBase and EquipmentSafetyBase are both nested in
        // UnifiedDataEquipmentBase, and a request for one does not match the other's test.
        if (UnifiedDataEquipmentBase.EquipmentHeavyJobBase.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) UnifiedDataEquipmentBase.EquipmentHeavyJobBase.typeAdapter(
                    gson);
        }
        if (UnifiedDataEquipmentBase.EquipmentSafetyBase.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) UnifiedDataEquipmentBase.EquipmentSafetyBase.typeAdapter(
                    gson);
        }
        // EmployeeDto follows the same layout as the equipment classes above: an outer class
        // followed by separate JobHeavyJob and JobSafety nested classes.
        if (EmployeeDto.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeDto.typeAdapter(gson);
        }
        if (EmployeeDto.JobHeavyJob.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeDto.JobHeavyJob.typeAdapter(gson);
        }
        if (EmployeeDto.JobSafety.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) EmployeeDto.JobSafety.typeAdapter(gson);
        }
        if (UnifiedDataProductInfoBase.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) UnifiedDataProductInfoBase.typeAdapter(gson);
        }
        // User3, UserInfo2 and UserInfoResponse2 are separate api-model classes. Each is matched
        // only by its own branch or by requests for its subclasses.
        if (User3.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) User3.typeAdapter(gson);
        }
        if (UserInfo2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) UserInfo2.typeAdapter(gson);
        }
        if (UserInfoResponse2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) UserInfoResponse2.typeAdapter(gson);
        }
        if (VendorModel.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) VendorModel.typeAdapter(gson);
        }
        // The request model and its two nested wrappers each build through typeAdapter. The
        // response model below adds three nested classes of its own.
        if (WorkforceHoursRequest2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WorkforceHoursRequest2.typeAdapter(gson);
        }
        if (WorkforceHoursRequest2.WorkforceEmployeeWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WorkforceHoursRequest2.WorkforceEmployeeWrapper.typeAdapter(gson);
        }
        if (WorkforceHoursRequest2.WorkforceJobWrapper.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WorkforceHoursRequest2.WorkforceJobWrapper.typeAdapter(gson);
        }
        // WorkforceEquipment, WorkforceHours and WorkforceSchedule are nested in the response
        // model. They are the last classes tested before the null fallback.
        if (WorkforceHoursResponse2.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WorkforceHoursResponse2.typeAdapter(gson);
        }
        if (WorkforceHoursResponse2.WorkforceEquipment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WorkforceHoursResponse2.WorkforceEquipment.typeAdapter(gson);
        }
        if (WorkforceHoursResponse2.WorkforceHours.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WorkforceHoursResponse2.WorkforceHours.typeAdapter(gson);
        }
        if (WorkforceHoursResponse2.WorkforceSchedule.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WorkforceHoursResponse2.WorkforceSchedule.typeAdapter(gson);
        }
        // Gson treats null from a factory as no match and tries its other factories. An unlisted
        // class is then handled by whatever adapter Gson falls back to, not by one of the class's
        // own static methods.
        return null;
    }
}
