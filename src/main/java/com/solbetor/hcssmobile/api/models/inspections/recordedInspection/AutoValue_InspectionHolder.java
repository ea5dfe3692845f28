/*
 * Converts InspectionHolder values to and from JSON objects through Gson's streaming API, and
 * supplies the concrete class that the reader builds. The nested adapter writes twenty properties
 * in a fixed order under wire names such as "recordedInspectionID". It reads them back in any
 * order into locals, then passes all of them to the constructor at once. Per-type delegate
 * adapters are fetched from the shared Gson on first use and cached in volatile fields, so one
 * string adapter serves every string property. The outer class keeps no state of its own and only
 * forwards the twenty values to its superclass.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;


import java.util.List;
import java.io.IOException;

/**
 * Concrete class that the adapter's read instantiates. It declares nothing but a constructor, so
 * field storage and any argument checks live in InspectionHolderValue.
 */
public final class AutoValue_InspectionHolder extends InspectionHolderValue {

  /**
   * Raw TypeAdapter, so write takes Object and casts it, and read returns Object. A caller must
   * hand write an InspectionHolder or null; anything else makes the cast throw ClassCastException.
   */
  public static final class GsonTypeAdapter extends TypeAdapter {

    /**
     * Delegate cache with one field per value type rather than per property. Every string property
     * shares this field, and both coordinates share integerAdapter. Each field starts null and is
     * filled from gson the first time a property of that type is written or read.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<Long> longAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<InspectionEquipment> inspectionEquipmentAdapter;
    public volatile TypeAdapter<List<InspectionEmailAddress>> listInspectionEmailAddressAdapter;
    public volatile TypeAdapter<List<InspectionParticipant>> listInspectionParticipantAdapter;
    public volatile TypeAdapter<List<InspectionAnswer>> listInspectionAnswerAdapter;
    public volatile TypeAdapter<List<InspectionAttachment>> listInspectionAttachmentAdapter;
    /**
     * Source of every delegate adapter, fixed at construction. The nested values therefore follow
     * whatever adapters and settings that Gson instance has registered.
     */
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
      // The cast runs before the null test. A null reference casts without error and is then
      // written as a JSON null instead of an object.
      InspectionHolder object = (InspectionHolder) o;
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are emitted in the same fixed order on every call, whether or not their values are
      // null.
      jsonWriter.beginObject();
      // The wire key ends in "ID" while the accessor ends in "Id". read matches these same exact,
      // case-sensitive strings, so a key renamed here must also be renamed in read's switch.
      jsonWriter.name("recordedInspectionID");
      // A null property goes through nullValue() after its name. Whether the key then appears with
      // null or is dropped from the output depends on the writer's serialize-nulls setting.
      if (object.recordedInspectionId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local, fetches from gson only if the field is
        // empty, then publishes the result. Two threads racing here may both call getAdapter, and
        // the later store just replaces the earlier one; this write uses its own local either way.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.recordedInspectionId());
      }
      jsonWriter.name("requestID");
      if (object.requestId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.requestId());
      }
      jsonWriter.name("recorderID");
      if (object.recorderId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.recorderId());
      }
      jsonWriter.name("inspectorID");
      if (object.inspectorId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.inspectorId());
      }
      jsonWriter.name("businessUnitID");
      if (object.businessUnitId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.businessUnitId());
      }
      jsonWriter.name("jobID");
      if (object.jobId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.jobId());
      }
      jsonWriter.name("formID");
      if (object.formId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.formId());
      }
      jsonWriter.name("eventID");
      if (object.eventId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.eventId());
      }
      // Coordinates go through the Integer delegate, so they are written as JSON numbers rather
      // than strings; a latitude of 45 appears as 45.
      jsonWriter.name("latitude");
      if (object.latitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.latitude());
      }
      jsonWriter.name("longitude");
      if (object.longitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.longitude());
      }
      jsonWriter.name("inspectionDate");
      if (object.inspectionDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.inspectionDate());
      }
      jsonWriter.name("completedDate");
      if (object.completedDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.completedDate());
      }
      jsonWriter.name("notes");
      if (object.notes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.notes());
      }
      // utcOffsetMinutes is a primitive long, so it has no null branch and is always written as a
      // number; an offset of -300 appears as -300.
      jsonWriter.name("utcOffsetMinutes");
      {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = gson.getAdapter(Long.class);
          this.longAdapter = longAdapter;
        }
        longAdapter.write(jsonWriter, object.utcOffsetMinutes());
      }
      // isUTCTime is a boxed Boolean, so unlike the offset above it can be null and then takes the
      // null path.
      jsonWriter.name("isUTCTime");
      if (object.isUTCTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.isUTCTime());
      }
      jsonWriter.name("emailAddresses");
      if (object.emailAddresses() == null) {
        jsonWriter.nullValue();
      } else {
        // The list adapters come from a parameterized List type rather than gson.getAdapter(Class).
        // The cast back to the generic type is unchecked, which is what the method's
        // @SuppressWarnings covers.
        TypeAdapter<List<InspectionEmailAddress>> listInspectionEmailAddressAdapter = this.listInspectionEmailAddressAdapter;
        if (listInspectionEmailAddressAdapter == null) {
          listInspectionEmailAddressAdapter = (TypeAdapter<List<InspectionEmailAddress>>) gson.getAdapter(TypeToken.getParameterized(List.class, InspectionEmailAddress.class));
          this.listInspectionEmailAddressAdapter = listInspectionEmailAddressAdapter;
        }
        listInspectionEmailAddressAdapter.write(jsonWriter, object.emailAddresses());
      }
      // equipment is a single nested object written by whatever adapter gson resolves for
      // InspectionEquipment, not a list.
      jsonWriter.name("equipment");
      if (object.equipment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<InspectionEquipment> inspectionEquipmentAdapter = this.inspectionEquipmentAdapter;
        if (inspectionEquipmentAdapter == null) {
          inspectionEquipmentAdapter = gson.getAdapter(InspectionEquipment.class);
          this.inspectionEquipmentAdapter = inspectionEquipmentAdapter;
        }
        inspectionEquipmentAdapter.write(jsonWriter, object.equipment());
      }
      jsonWriter.name("participants");
      if (object.participants() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<InspectionParticipant>> listInspectionParticipantAdapter = this.listInspectionParticipantAdapter;
        if (listInspectionParticipantAdapter == null) {
          listInspectionParticipantAdapter = (TypeAdapter<List<InspectionParticipant>>) gson.getAdapter(TypeToken.getParameterized(List.class, InspectionParticipant.class));
          this.listInspectionParticipantAdapter = listInspectionParticipantAdapter;
        }
        listInspectionParticipantAdapter.write(jsonWriter, object.participants());
      }
      // Signatures are InspectionAttachment items and reuse the attachment-list delegate cache,
      // but they are written under their own key, "signatures".
      jsonWriter.name("signatures");
      if (object.signatures() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<InspectionAttachment>> listInspectionAttachmentAdapter = this.listInspectionAttachmentAdapter;
        if (listInspectionAttachmentAdapter == null) {
          listInspectionAttachmentAdapter = (TypeAdapter<List<InspectionAttachment>>) gson.getAdapter(TypeToken.getParameterized(List.class, InspectionAttachment.class));
          this.listInspectionAttachmentAdapter = listInspectionAttachmentAdapter;
        }
        listInspectionAttachmentAdapter.write(jsonWriter, object.signatures());
      }
      jsonWriter.name("answers");
      if (object.answers() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<InspectionAnswer>> listInspectionAnswerAdapter = this.listInspectionAnswerAdapter;
        if (listInspectionAnswerAdapter == null) {
          listInspectionAnswerAdapter = (TypeAdapter<List<InspectionAnswer>>) gson.getAdapter(TypeToken.getParameterized(List.class, InspectionAnswer.class));
          this.listInspectionAnswerAdapter = listInspectionAnswerAdapter;
        }
        listInspectionAnswerAdapter.write(jsonWriter, object.answers());
      }
      // Closes the object opened by beginObject; every key above is emitted between these two
      // calls.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object is consumed and yields null, which leaves the
      // reader positioned just after that null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Expects a JSON object at this point; beginObject throws IllegalStateException for any
      // other token.
      jsonReader.beginObject();
      // Each property is held in a local until the object ends. A key that never appears keeps its
      // default of null, and that null is passed to the constructor as is.
      String recordedInspectionId = null;
      String requestId = null;
      String recorderId = null;
      String inspectorId = null;
      String businessUnitId = null;
      String jobId = null;
      String formId = null;
      String eventId = null;
      Integer latitude = null;
      Integer longitude = null;
      String inspectionDate = null;
      String completedDate = null;
      String notes = null;
      // The primitive offset defaults to 0 rather than null, so a missing or null
      // "utcOffsetMinutes" reads as zero minutes.
      long utcOffsetMinutes = 0L;
      Boolean isUTCTime = null;
      List<InspectionEmailAddress> emailAddresses = null;
      InspectionEquipment equipment = null;
      List<InspectionParticipant> participants = null;
      List<InspectionAttachment> signatures = null;
      List<InspectionAnswer> answers = null;
      // Keys may arrive in any order. Each iteration consumes exactly one name and its value, so
      // the loop stops at the object's closing brace.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped before the switch, so an explicit null leaves
        // the local at its default. For {"notes": null, "utcOffsetMinutes": null}, notes stays
        // null and the offset stays 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matches the same case-sensitive keys that write emits. A key such as
        // "recordedInspectionId", with a lowercase d, falls to the default branch and is ignored.
        switch (_name) {
          case "recordedInspectionID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            // If the same key appears twice, each read overwrites the local, so the last
            // occurrence wins.
            recordedInspectionId = stringAdapter.read(jsonReader);
            // continue leaves the switch before the default case. Without it, control would fall
            // through to default and call skipValue on the next token.
            continue;
          }
          case "requestID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            requestId = stringAdapter.read(jsonReader);
            continue;
          }
          case "recorderID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            recorderId = stringAdapter.read(jsonReader);
            continue;
          }
          case "inspectorID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            inspectorId = stringAdapter.read(jsonReader);
            continue;
          }
          case "businessUnitID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            businessUnitId = stringAdapter.read(jsonReader);
            continue;
          }
          case "jobID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            jobId = stringAdapter.read(jsonReader);
            continue;
          }
          case "formID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            formId = stringAdapter.read(jsonReader);
            continue;
          }
          case "eventID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            eventId = stringAdapter.read(jsonReader);
            continue;
          }
          case "latitude": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            // The integer delegate reads the coordinate as a JSON number, so 12 becomes Integer
            // 12.
            latitude = integerAdapter.read(jsonReader);
            continue;
          }
          case "longitude": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            longitude = integerAdapter.read(jsonReader);
            continue;
          }
          case "inspectionDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            inspectionDate = stringAdapter.read(jsonReader);
            continue;
          }
          case "completedDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            completedDate = stringAdapter.read(jsonReader);
            continue;
          }
          case "notes": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            notes = stringAdapter.read(jsonReader);
            continue;
          }
          case "utcOffsetMinutes": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // The delegate returns a Long that is unboxed into the primitive here. A null never
            // reaches this line because nulls were skipped before the switch.
            utcOffsetMinutes = longAdapter.read(jsonReader);
            continue;
          }
          case "isUTCTime": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            isUTCTime = booleanAdapter.read(jsonReader);
            continue;
          }
          case "emailAddresses": {
            TypeAdapter<List<InspectionEmailAddress>> listInspectionEmailAddressAdapter = this.listInspectionEmailAddressAdapter;
            if (listInspectionEmailAddressAdapter == null) {
              listInspectionEmailAddressAdapter = (TypeAdapter<List<InspectionEmailAddress>>) gson.getAdapter(TypeToken.getParameterized(List.class, InspectionEmailAddress.class));
              this.listInspectionEmailAddressAdapter = listInspectionEmailAddressAdapter;
            }
            // List delegates are resolved from the same parameterized types as in write, so each
            // cached field serves both directions.
            emailAddresses = listInspectionEmailAddressAdapter.read(jsonReader);
            continue;
          }
          case "equipment": {
            TypeAdapter<InspectionEquipment> inspectionEquipmentAdapter = this.inspectionEquipmentAdapter;
            if (inspectionEquipmentAdapter == null) {
              inspectionEquipmentAdapter = gson.getAdapter(InspectionEquipment.class);
              this.inspectionEquipmentAdapter = inspectionEquipmentAdapter;
            }
            equipment = inspectionEquipmentAdapter.read(jsonReader);
            continue;
          }
          case "participants": {
            TypeAdapter<List<InspectionParticipant>> listInspectionParticipantAdapter = this.listInspectionParticipantAdapter;
            if (listInspectionParticipantAdapter == null) {
              listInspectionParticipantAdapter = (TypeAdapter<List<InspectionParticipant>>) gson.getAdapter(TypeToken.getParameterized(List.class, InspectionParticipant.class));
              this.listInspectionParticipantAdapter = listInspectionParticipantAdapter;
            }
            participants = listInspectionParticipantAdapter.read(jsonReader);
            continue;
          }
          case "signatures": {
            TypeAdapter<List<InspectionAttachment>> listInspectionAttachmentAdapter = this.listInspectionAttachmentAdapter;
            if (listInspectionAttachmentAdapter == null) {
              listInspectionAttachmentAdapter = (TypeAdapter<List<InspectionAttachment>>) gson.getAdapter(TypeToken.getParameterized(List.class, InspectionAttachment.class));
              this.listInspectionAttachmentAdapter = listInspectionAttachmentAdapter;
            }
            signatures = listInspectionAttachmentAdapter.read(jsonReader);
            continue;
          }
          case "answers": {
            TypeAdapter<List<InspectionAnswer>> listInspectionAnswerAdapter = this.listInspectionAnswerAdapter;
            if (listInspectionAnswerAdapter == null) {
              listInspectionAnswerAdapter = (TypeAdapter<List<InspectionAnswer>>) gson.getAdapter(TypeToken.getParameterized(List.class, InspectionAnswer.class));
              this.listInspectionAnswerAdapter = listInspectionAnswerAdapter;
            }
            answers = listInspectionAnswerAdapter.read(jsonReader);
            continue;
          }
          // The value of any unknown key is skipped, so extra properties in the payload are
          // tolerated. In {"jobID":"J","extra":[1,2]} the array is skipped and only jobId is set.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader at whatever follows the object.
      jsonReader.endObject();
      // All twenty values go to the constructor by position, in the same order as the write
      // output. Reordering either the locals or the parameter list without the other would
      // silently swap properties that share a type.
      return new AutoValue_InspectionHolder(recordedInspectionId, requestId, recorderId, inspectorId, businessUnitId, jobId, formId, eventId, latitude, longitude, inspectionDate, completedDate, notes, utcOffsetMinutes, isUTCTime, emailAddresses, equipment, participants, signatures, answers);
    }

    @Override
    public final String toString() {
      // Fixed label with no field values, shown when the adapter itself is printed.
      return "TypeAdapter(InspectionHolder)";
    }

  }

  /**
   * Arguments pass straight through to InspectionHolderValue by position, so this parameter order
   * must match that superclass constructor exactly.
   */
  public AutoValue_InspectionHolder(
      String recordedInspectionId,
      String requestId,
      String recorderId,
      String inspectorId,
      String businessUnitId,
      String jobId,
      String formId,
      String eventId,
      Integer latitude,
      Integer longitude,
      String inspectionDate,
      String completedDate,
      String notes,
      long utcOffsetMinutes,
      Boolean isUTCTime,
      List<InspectionEmailAddress> emailAddresses,
      InspectionEquipment equipment,
      List<InspectionParticipant> participants,
      List<InspectionAttachment> signatures,
      List<InspectionAnswer> answers) {
    super(recordedInspectionId, requestId, recorderId, inspectorId, businessUnitId, jobId, formId, eventId, latitude, longitude, inspectionDate, completedDate, notes, utcOffsetMinutes, isUTCTime, emailAddresses, equipment, participants, signatures, answers);
  }

}
