/*
 * Maps one recorded near-miss record of 29 values to and from a flat JSON object with capitalised
 * keys such as "RecordedNearMissID", "IsACIG" and "UTCOffsetMinutes". The GsonTypeAdapter's write
 * emits every key in a fixed order. Read accepts keys in any order and gathers them into locals
 * before calling the 29-argument constructor, which passes them unchanged to the superclass.
 * Scalars go through Gson's String, Double, Boolean and Long adapters, while the four nested lists
 * are delegated to whatever adapters Gson supplies for their types. Each adapter is fetched on
 * first use and cached in a volatile field shared by write and read.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_RecordedNearMissWrapper_RecordedNearMissHolder extends RecordedNearMissHolderValue {

  /**
   * The argument order must match the superclass constructor exactly. Most neighbouring parameters
   * are Strings, so swapping two of them still compiles but stores values under the wrong field.
   * Four values are primitives (latitude, longitude, isAcig, utcOffsetMinutes) and can never be
   * null, unlike the boxed trade, category, commitment and isSif.
   */
  public AutoValue_RecordedNearMissWrapper_RecordedNearMissHolder(
      String recordedNearMissId,
      String recorderCode,
      String businessUnitId,
      String businessUnitCode,
      String jobId,
      String description,
      String locationDescription,
      double latitude,
      double longitude,
      String typeId,
      String severityId,
      String probabilityId,
      String exposureId,
      String unsafeActId,
      String conditionId,
      String equipmentIssueId,
      String correctiveActionId,
      String correctiveActionNote,
      boolean isAcig,
      Long trade,
      Long category,
      Long commitment,
      Boolean isSif,
      String recordedGmtDate,
      long utcOffsetMinutes,
      AttachmentListWrapper attachmentList,
      EmployeeListWrapper employeeList,
      NonEmployee nonEmployeeList,
      EquipmentListWrapper equipmentList) {
    super(
        recordedNearMissId,
        recorderCode,
        businessUnitId,
        businessUnitCode,
        jobId,
        description,
        locationDescription,
        latitude,
        longitude,
        typeId,
        severityId,
        probabilityId,
        exposureId,
        unsafeActId,
        conditionId,
        equipmentIssueId,
        correctiveActionId,
        correctiveActionNote,
        isAcig,
        trade,
        category,
        commitment,
        isSif,
        recordedGmtDate,
        utcOffsetMinutes,
        attachmentList,
        employeeList,
        nonEmployeeList,
        equipmentList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RecordedNearMissWrapper.RecordedNearMissHolder> {

    public final Gson gson;
    /**
     * Each cache starts null and is filled on first need by either direction. isAcigAdapter and
     * isSifAdapter both hold Boolean adapters, and longAdapter and utcOffsetAdapter both hold Long
     * adapters. Each field of a pair is filled independently, so a pair can cause two lookups for
     * the same type.
     */
    public volatile TypeAdapter<AttachmentListWrapper> attachmentListAdapter;
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Double> doubleAdapter;
    public volatile TypeAdapter<EmployeeListWrapper> employeeListAdapter;
    public volatile TypeAdapter<NonEmployee> nonEmployeeListAdapter;
    public volatile TypeAdapter<EquipmentListWrapper> equipmentListAdapter;
    public volatile TypeAdapter<Boolean> isAcigAdapter;
    public volatile TypeAdapter<Long> longAdapter;
    public volatile TypeAdapter<Boolean> isSifAdapter;
    public volatile TypeAdapter<Long> utcOffsetAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, RecordedNearMissWrapper.RecordedNearMissHolder object) throws IOException {
      // A null record is written as a bare JSON null, with no object or keys.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each String field follows the same steps: emit the key, then write JSON null if the value
      // is null, otherwise write it through the shared String adapter. That adapter is looked up
      // only the first time any String field is non-null.
      jsonWriter.name("RecordedNearMissID");
      if (object.getRecordedNearMissId() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local gives one read for both the check and the call.
        // The local is scoped to this branch, so each field repeats the lookup check.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getRecordedNearMissId());
      }
      jsonWriter.name("RecorderCode");
      if (object.getRecorderCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getRecorderCode());
      }
      jsonWriter.name("BusinessUnitID");
      if (object.getBusinessUnitId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getBusinessUnitId());
      }
      jsonWriter.name("BusinessUnitCode");
      if (object.getBusinessUnitCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getBusinessUnitCode());
      }
      jsonWriter.name("JobID");
      if (object.getJobId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getJobId());
      }
      jsonWriter.name("Description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("LocationDescription");
      if (object.getLocationDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getLocationDescription());
      }
      // Latitude and Longitude are primitive doubles, so they are written with no null check and
      // autoboxed into the Double adapter. A record read without coordinates is therefore written
      // back as 0.0, not null.
      jsonWriter.name("Latitude");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getLatitude());
      jsonWriter.name("Longitude");
      // Re-reading the field after the lookup above finds it already set, so no second lookup
      // happens for Longitude.
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getLongitude());
      jsonWriter.name("TypeID");
      if (object.getTypeId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getTypeId());
      }
      jsonWriter.name("SeverityID");
      if (object.getSeverityId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSeverityId());
      }
      jsonWriter.name("ProbabilityID");
      if (object.getProbabilityId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getProbabilityId());
      }
      jsonWriter.name("ExposureID");
      if (object.getExposureId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getExposureId());
      }
      jsonWriter.name("UnsafeActID");
      if (object.getUnsafeActId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUnsafeActId());
      }
      // Like the other String identifiers, ConditionID is written as an opaque string. No format
      // or reference check happens here, so an empty string passes through as "".
      jsonWriter.name("ConditionID");
      if (object.getConditionId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getConditionId());
      }
      jsonWriter.name("EquipmentIssueID");
      if (object.getEquipmentIssueId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEquipmentIssueId());
      }
      jsonWriter.name("CorrectiveActionID");
      if (object.getCorrectiveActionId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCorrectiveActionId());
      }
      jsonWriter.name("CorrectiveActionNote");
      if (object.getCorrectiveActionNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCorrectiveActionNote());
      }
      // isAcig is a primitive boolean and is always written as true or false. The boxed isSif
      // below is null-checked instead, so "IsSIF" can appear as null while "IsACIG" cannot.
      jsonWriter.name("IsACIG");
      TypeAdapter<Boolean> isAcigAdapter = this.isAcigAdapter;
      if (isAcigAdapter == null) {
        this.isAcigAdapter = isAcigAdapter = gson.getAdapter(Boolean.class);
      }
      isAcigAdapter.write(jsonWriter, object.isAcig());
      // Trade, Category and Commitment share longAdapter and are boxed Longs. A null value writes
      // JSON null, and 42L writes 42.
      jsonWriter.name("Trade");
      if (object.getTrade() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getTrade());
      }
      jsonWriter.name("Category");
      if (object.getCategory() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getCategory());
      }
      jsonWriter.name("Commitment");
      if (object.getCommitment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getCommitment());
      }
      jsonWriter.name("IsSIF");
      if (object.isSif() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> isSifAdapter = this.isSifAdapter;
        if (isSifAdapter == null) {
          this.isSifAdapter = isSifAdapter = gson.getAdapter(Boolean.class);
        }
        isSifAdapter.write(jsonWriter, object.isSif());
      }
      // The date is handled as a plain string and is neither parsed nor checked for format here.
      // Its pairing with UTCOffsetMinutes is kept only by both keys being written.
      jsonWriter.name("RecordedGMTDate");
      if (object.getRecordedGmtDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getRecordedGmtDate());
      }
      // The offset is a primitive long and is always written, for example 0 when it was absent on
      // read. It uses its own Long adapter cache rather than longAdapter.
      jsonWriter.name("UTCOffsetMinutes");
      TypeAdapter<Long> utcOffsetAdapter = this.utcOffsetAdapter;
      if (utcOffsetAdapter == null) {
        this.utcOffsetAdapter = utcOffsetAdapter = gson.getAdapter(Long.class);
      }
      utcOffsetAdapter.write(jsonWriter, object.getUtcOffsetMinutes());
      // The four list fields are written by adapters Gson resolves for their types, so their JSON
      // shape is set by those adapters. A null list writes JSON null for its key.
      jsonWriter.name("AttachmentList");
      if (object.getAttachmentList() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AttachmentListWrapper> attachmentListAdapter = this.attachmentListAdapter;
        if (attachmentListAdapter == null) {
          this.attachmentListAdapter = attachmentListAdapter = gson.getAdapter(AttachmentListWrapper.class);
        }
        attachmentListAdapter.write(jsonWriter, object.getAttachmentList());
      }
      jsonWriter.name("EmployeeList");
      if (object.getEmployeeList() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EmployeeListWrapper> employeeListAdapter = this.employeeListAdapter;
        if (employeeListAdapter == null) {
          this.employeeListAdapter = employeeListAdapter = gson.getAdapter(EmployeeListWrapper.class);
        }
        employeeListAdapter.write(jsonWriter, object.getEmployeeList());
      }
      // The value under "NonEmployeeList" is encoded by the adapter Gson returns for NonEmployee.
      jsonWriter.name("NonEmployeeList");
      if (object.getNonEmployeeList() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NonEmployee> nonEmployeeListAdapter = this.nonEmployeeListAdapter;
        if (nonEmployeeListAdapter == null) {
          this.nonEmployeeListAdapter = nonEmployeeListAdapter = gson.getAdapter(NonEmployee.class);
        }
        nonEmployeeListAdapter.write(jsonWriter, object.getNonEmployeeList());
      }
      jsonWriter.name("EquipmentList");
      if (object.getEquipmentList() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EquipmentListWrapper> equipmentListAdapter = this.equipmentListAdapter;
        if (equipmentListAdapter == null) {
          this.equipmentListAdapter = equipmentListAdapter = gson.getAdapter(EquipmentListWrapper.class);
        }
        equipmentListAdapter.write(jsonWriter, object.getEquipmentList());
      }
      // Closing the object here ends a record whose keys always appear in this same order,
      // whatever order they were read in.
      jsonWriter.endObject();
    }

    @SuppressWarnings("incomplete-switch")
    @Override
    public RecordedNearMissWrapper.RecordedNearMissHolder read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole record is consumed and returned as null without building a
      // holder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each field starts at its default: null for objects and boxed values, and 0.0, 0.0, false
      // and 0 for the four primitives. A key that is missing or holds JSON null leaves its default
      // in place.
      String recordedNearMissId = null;
      String recorderCode = null;
      String businessUnitId = null;
      String businessUnitCode = null;
      String jobId = null;
      String description = null;
      String locationDescription = null;
      double latitude = 0.0d;
      double longitude = 0.0d;
      String typeId = null;
      String severityId = null;
      String probabilityId = null;
      String exposureId = null;
      String unsafeActId = null;
      String conditionId = null;
      String equipmentIssueId = null;
      String correctiveActionId = null;
      String correctiveActionNote = null;
      boolean isAcig = false;
      Long trade = null;
      Long category = null;
      Long commitment = null;
      Boolean isSif = null;
      String recordedGmtDate = null;
      long utcOffsetMinutes = 0;
      AttachmentListWrapper attachmentList = null;
      EmployeeListWrapper employeeList = null;
      NonEmployee nonEmployeeList = null;
      EquipmentListWrapper equipmentList = null;
      // Reads name/value pairs until the closing brace. Because values only land in locals, input
      // order does not matter. A repeated key overwrites its earlier value, so two "JobID" entries
      // leave the second.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON nulls here also keeps null away from the primitive cases below, which
        // unbox the adapter's result. For example, {"Latitude":null} leaves latitude at 0.0
        // instead of throwing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Key matching is exact and case-sensitive. "RecordedNearMissId" with a lower-case "d"
          // falls to default and is skipped, leaving the id null.
          case "RecordedNearMissID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            recordedNearMissId = stringAdapter.read(jsonReader);
            break;
          }
          case "RecorderCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            recorderCode = stringAdapter.read(jsonReader);
            break;
          }
          case "BusinessUnitID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            businessUnitId = stringAdapter.read(jsonReader);
            break;
          }
          case "BusinessUnitCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            businessUnitCode = stringAdapter.read(jsonReader);
            break;
          }
          case "JobID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            jobId = stringAdapter.read(jsonReader);
            break;
          }
          case "Description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            description = stringAdapter.read(jsonReader);
            break;
          }
          case "LocationDescription": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            locationDescription = stringAdapter.read(jsonReader);
            break;
          }
          // The Double result is unboxed into the primitive latitude. The null check above means
          // only a non-null token reaches this read.
          case "Latitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            latitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "Longitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            longitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "TypeID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            typeId = stringAdapter.read(jsonReader);
            break;
          }
          case "SeverityID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            severityId = stringAdapter.read(jsonReader);
            break;
          }
          case "ProbabilityID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            probabilityId = stringAdapter.read(jsonReader);
            break;
          }
          case "ExposureID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            exposureId = stringAdapter.read(jsonReader);
            break;
          }
          case "UnsafeActID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            unsafeActId = stringAdapter.read(jsonReader);
            break;
          }
          case "ConditionID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            conditionId = stringAdapter.read(jsonReader);
            break;
          }
          case "EquipmentIssueID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            equipmentIssueId = stringAdapter.read(jsonReader);
            break;
          }
          case "CorrectiveActionID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            correctiveActionId = stringAdapter.read(jsonReader);
            break;
          }
          case "CorrectiveActionNote": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            correctiveActionNote = stringAdapter.read(jsonReader);
            break;
          }
          // isAcig is unboxed into a primitive, so an absent key and false both end up as false.
          // Only the boxed isSif below keeps null to mark a value that was not sent.
          case "IsACIG": {
            TypeAdapter<Boolean> isAcigAdapter = this.isAcigAdapter;
            if (isAcigAdapter == null) {
              this.isAcigAdapter = isAcigAdapter = gson.getAdapter(Boolean.class);
            }
            isAcig = isAcigAdapter.read(jsonReader);
            break;
          }
          // Trade, Category and Commitment stay boxed, so an absent key leaves null rather than 0.
          // A value of 7 becomes 7L.
          case "Trade": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            trade = longAdapter.read(jsonReader);
            break;
          }
          case "Category": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            category = longAdapter.read(jsonReader);
            break;
          }
          case "Commitment": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            commitment = longAdapter.read(jsonReader);
            break;
          }
          case "IsSIF": {
            TypeAdapter<Boolean> isSifAdapter = this.isSifAdapter;
            if (isSifAdapter == null) {
              this.isSifAdapter = isSifAdapter = gson.getAdapter(Boolean.class);
            }
            isSif = isSifAdapter.read(jsonReader);
            break;
          }
          case "RecordedGMTDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            recordedGmtDate = stringAdapter.read(jsonReader);
            break;
          }
          // The Long result is unboxed into the primitive offset; "UTCOffsetMinutes": -300 sets
          // -300. An absent key leaves 0, which cannot be told apart from an explicit 0.
          case "UTCOffsetMinutes": {
            TypeAdapter<Long> utcOffsetAdapter = this.utcOffsetAdapter;
            if (utcOffsetAdapter == null) {
              this.utcOffsetAdapter = utcOffsetAdapter = gson.getAdapter(Long.class);
            }
            utcOffsetMinutes = utcOffsetAdapter.read(jsonReader);
            break;
          }
          // Reading of the nested list is handed to the adapter Gson supplies for its type. No
          // exception is caught here, so anything that adapter throws ends this read with no
          // holder built.
          case "AttachmentList": {
            TypeAdapter<AttachmentListWrapper> attachmentListAdapter = this.attachmentListAdapter;
            if (attachmentListAdapter == null) {
              this.attachmentListAdapter = attachmentListAdapter = gson.getAdapter(AttachmentListWrapper.class);
            }
            attachmentList = attachmentListAdapter.read(jsonReader);
            break;
          }
          case "EmployeeList": {
            TypeAdapter<EmployeeListWrapper> employeeListAdapter = this.employeeListAdapter;
            if (employeeListAdapter == null) {
              this.employeeListAdapter = employeeListAdapter = gson.getAdapter(EmployeeListWrapper.class);
            }
            employeeList = employeeListAdapter.read(jsonReader);
            break;
          }
          case "NonEmployeeList": {
            TypeAdapter<NonEmployee> nonEmployeeListAdapter = this.nonEmployeeListAdapter;
            if (nonEmployeeListAdapter == null) {
              this.nonEmployeeListAdapter = nonEmployeeListAdapter = gson.getAdapter(NonEmployee.class);
            }
            nonEmployeeList = nonEmployeeListAdapter.read(jsonReader);
            break;
          }
          case "EquipmentList": {
            TypeAdapter<EquipmentListWrapper> equipmentListAdapter = this.equipmentListAdapter;
            if (equipmentListAdapter == null) {
              this.equipmentListAdapter = equipmentListAdapter = gson.getAdapter(EquipmentListWrapper.class);
            }
            equipmentList = equipmentListAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole value, including nested objects and arrays. For example,
          // "Extra":{"a":[1,2]} is passed over entirely, and the next nextName lands on the key
          // that follows it.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so an enclosing array or object reader resumes at the right
      // token.
      jsonReader.endObject();
      // The holder is built only after the whole object is read, so a "Trade" key that arrives
      // after "EquipmentList" still reaches the trade argument.
      return new AutoValue_RecordedNearMissWrapper_RecordedNearMissHolder(
          recordedNearMissId,
          recorderCode,
          businessUnitId,
          businessUnitCode,
          jobId,
          description,
          locationDescription,
          latitude,
          longitude,
          typeId,
          severityId,
          probabilityId,
          exposureId,
          unsafeActId,
          conditionId,
          equipmentIssueId,
          correctiveActionId,
          correctiveActionNote,
          isAcig,
          trade,
          category,
          commitment,
          isSif,
          recordedGmtDate,
          utcOffsetMinutes,
          attachmentList,
          employeeList,
          nonEmployeeList,
          equipmentList);
    }

    /**
     * Returns a fixed label naming the handled type; it does not depend on the Gson instance or
     * any cached adapter.
     */
    @Override
     public String toString() {
      return "TypeAdapter(" + "RecordedNearMissWrapper.RecordedNearMissHolder" + ")";
    }

  }

}
