package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import adapters.TypeAdapterFactories;

import java.util.List;

/**
 * Concrete holder that pairs InspectionHolderValue with its own Gson adapter. All state lives in
 * the superclass; this class only forwards constructor arguments.
 */
public final class AutoValue_InspectionHolder extends InspectionHolderValue {

  /**
   * Writes and reads an InspectionHolder as one JSON object with twenty keys. The key strings in c
   * and b must stay identical, or a written holder will not read back into the same fields.
   */
  public static final class GsonTypeAdapter extends TypeAdapter {

    /**
     * Per-type adapters are looked up on first use and cached in these fields. They are volatile,
     * so a value stored by one thread is visible to others. Nothing locks the check-then-store, so
     * concurrent first uses may each run the lookup and store their own result.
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
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void c(u8.c_2 jsonWriter, Object o) {
      // The cast runs before the null check. A null argument casts without error, but any object
      // that is not an InspectionHolder throws ClassCastException here.
      InspectionHolder object = (InspectionHolder) o;
      // A null holder produces a single s() call and no object.
      if (object == null) {
        jsonWriter.s();
        return;
      }
      // Keys are written in a fixed order, and p() is called for every key whatever its value. A
      // null field is followed by the same s() call used for a null holder.
      jsonWriter.e();
      jsonWriter.p("recordedInspectionID");
      if (object.getRecordedInspectionId() == null) {
        jsonWriter.s();
      } else {
        // The cached adapter is read once into a local, so the null check and the call use the
        // same reference even if another thread stores in between.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getRecordedInspectionId());
      }
      jsonWriter.p("requestID");
      if (object.getRequestId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getRequestId());
      }
      jsonWriter.p("recorderID");
      if (object.getRecorderId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getRecorderId());
      }
      jsonWriter.p("inspectorID");
      if (object.getInspectorId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getInspectorId());
      }
      jsonWriter.p("businessUnitID");
      if (object.getBusinessUnitId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getBusinessUnitId());
      }
      jsonWriter.p("jobID");
      if (object.getJobId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getJobId());
      }
      jsonWriter.p("formID");
      if (object.getFormId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getFormId());
      }
      jsonWriter.p("eventID");
      if (object.getEventId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getEventId());
      }
      jsonWriter.p("latitude");
      if (object.getLatitude() == null) {
        jsonWriter.s();
      } else {
        // latitude and longitude are Integer, so they travel as whole numbers through the Integer
        // adapter.
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = TypeAdapterFactories.getAdapter(gson, Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.c(jsonWriter, object.getLatitude());
      }
      jsonWriter.p("longitude");
      if (object.getLongitude() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = TypeAdapterFactories.getAdapter(gson, Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.c(jsonWriter, object.getLongitude());
      }
      jsonWriter.p("inspectionDate");
      if (object.getInspectionDate() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getInspectionDate());
      }
      jsonWriter.p("completedDate");
      if (object.getCompletedDate() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getCompletedDate());
      }
      jsonWriter.p("notes");
      if (object.getNotes() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getNotes());
      }
      // Unlike every other field, utcOffsetMinutes has no null check. It enters the holder as a
      // primitive long, so this key is always followed by a number.
      jsonWriter.p("utcOffsetMinutes");
      {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = TypeAdapterFactories.getAdapter(gson, Long.class);
          this.longAdapter = longAdapter;
        }
        longAdapter.c(jsonWriter, object.getUtcOffsetMinutes());
      }
      jsonWriter.p("isUTCTime");
      if (object.isUTCTime() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = TypeAdapterFactories.getAdapter(gson, Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.c(jsonWriter, object.isUTCTime());
      }
      jsonWriter.p("emailAddresses");
      if (object.getEmailAddresses() == null) {
        jsonWriter.s();
      } else {
        // The list adapters come from a parameterized List type rather than TypeAdapterFactories.
        // The cast back to the generic type is unchecked, which is what the method's
        // @SuppressWarnings covers.
        TypeAdapter<List<InspectionEmailAddress>> listInspectionEmailAddressAdapter = this.listInspectionEmailAddressAdapter;
        if (listInspectionEmailAddressAdapter == null) {
          listInspectionEmailAddressAdapter = (TypeAdapter<List<InspectionEmailAddress>>) gson.e(t8.a_2.a(List.class, InspectionEmailAddress.class));
          this.listInspectionEmailAddressAdapter = listInspectionEmailAddressAdapter;
        }
        listInspectionEmailAddressAdapter.c(jsonWriter, object.getEmailAddresses());
      }
      jsonWriter.p("equipment");
      if (object.getEquipment() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<InspectionEquipment> inspectionEquipmentAdapter = this.inspectionEquipmentAdapter;
        if (inspectionEquipmentAdapter == null) {
          inspectionEquipmentAdapter = TypeAdapterFactories.getAdapter(gson, InspectionEquipment.class);
          this.inspectionEquipmentAdapter = inspectionEquipmentAdapter;
        }
        inspectionEquipmentAdapter.c(jsonWriter, object.getEquipment());
      }
      jsonWriter.p("participants");
      if (object.getParticipants() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<List<InspectionParticipant>> listInspectionParticipantAdapter = this.listInspectionParticipantAdapter;
        if (listInspectionParticipantAdapter == null) {
          listInspectionParticipantAdapter = (TypeAdapter<List<InspectionParticipant>>) gson.e(t8.a_2.a(List.class, InspectionParticipant.class));
          this.listInspectionParticipantAdapter = listInspectionParticipantAdapter;
        }
        listInspectionParticipantAdapter.c(jsonWriter, object.getParticipants());
      }
      jsonWriter.p("signatures");
      if (object.getSignatures() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<List<InspectionAttachment>> listInspectionAttachmentAdapter = this.listInspectionAttachmentAdapter;
        if (listInspectionAttachmentAdapter == null) {
          listInspectionAttachmentAdapter = (TypeAdapter<List<InspectionAttachment>>) gson.e(t8.a_2.a(List.class, InspectionAttachment.class));
          this.listInspectionAttachmentAdapter = listInspectionAttachmentAdapter;
        }
        listInspectionAttachmentAdapter.c(jsonWriter, object.getSignatures());
      }
      jsonWriter.p("answers");
      if (object.getAnswers() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<List<InspectionAnswer>> listInspectionAnswerAdapter = this.listInspectionAnswerAdapter;
        if (listInspectionAnswerAdapter == null) {
          listInspectionAnswerAdapter = (TypeAdapter<List<InspectionAnswer>>) gson.e(t8.a_2.a(List.class, InspectionAnswer.class));
          this.listInspectionAnswerAdapter = listInspectionAnswerAdapter;
        }
        listInspectionAnswerAdapter.c(jsonWriter, object.getAnswers());
      }
      jsonWriter.n();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object b(u8.a_2 jsonReader) {
      // A top-level NULL token is consumed and yields a null holder instead of an object.
      if (jsonReader.K() == u8.b_2.NULL) {
        jsonReader.F();
        return null;
      }
      jsonReader.b();
      // Every field starts at its default. Keys that are absent or NULL leave it there, so the
      // constructor can receive null for any object field and 0 for utcOffsetMinutes.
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
      long utcOffsetMinutes = 0L;
      Boolean isUTCTime = null;
      List<InspectionEmailAddress> emailAddresses = null;
      InspectionEquipment equipment = null;
      List<InspectionParticipant> participants = null;
      List<InspectionAttachment> signatures = null;
      List<InspectionAnswer> answers = null;
      // Keys may arrive in any order. A repeated key overwrites the earlier value, because each
      // case simply assigns.
      while (jsonReader.v()) {
        String _name = jsonReader.D();
        // NULL values are consumed here, before the switch, so no field adapter is handed a NULL
        // token and the field keeps its default.
        if (jsonReader.K() == u8.b_2.NULL) {
          jsonReader.F();
          continue;
        }
        switch (_name) {
          case "recordedInspectionID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            recordedInspectionId = stringAdapter.b(jsonReader);
            continue;
          }
          case "requestID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            requestId = stringAdapter.b(jsonReader);
            continue;
          }
          case "recorderID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            recorderId = stringAdapter.b(jsonReader);
            continue;
          }
          case "inspectorID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            inspectorId = stringAdapter.b(jsonReader);
            continue;
          }
          case "businessUnitID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            businessUnitId = stringAdapter.b(jsonReader);
            continue;
          }
          case "jobID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            jobId = stringAdapter.b(jsonReader);
            continue;
          }
          case "formID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            formId = stringAdapter.b(jsonReader);
            continue;
          }
          case "eventID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            eventId = stringAdapter.b(jsonReader);
            continue;
          }
          case "latitude": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = TypeAdapterFactories.getAdapter(gson, Integer.class);
              this.integerAdapter = integerAdapter;
            }
            latitude = integerAdapter.b(jsonReader);
            continue;
          }
          case "longitude": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = TypeAdapterFactories.getAdapter(gson, Integer.class);
              this.integerAdapter = integerAdapter;
            }
            longitude = integerAdapter.b(jsonReader);
            continue;
          }
          case "inspectionDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            inspectionDate = stringAdapter.b(jsonReader);
            continue;
          }
          case "completedDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            completedDate = stringAdapter.b(jsonReader);
            continue;
          }
          case "notes": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            notes = stringAdapter.b(jsonReader);
            continue;
          }
          case "utcOffsetMinutes": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = TypeAdapterFactories.getAdapter(gson, Long.class);
              this.longAdapter = longAdapter;
            }
            utcOffsetMinutes = longAdapter.b(jsonReader);
            continue;
          }
          case "isUTCTime": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = TypeAdapterFactories.getAdapter(gson, Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            isUTCTime = booleanAdapter.b(jsonReader);
            continue;
          }
          case "emailAddresses": {
            TypeAdapter<List<InspectionEmailAddress>> listInspectionEmailAddressAdapter = this.listInspectionEmailAddressAdapter;
            if (listInspectionEmailAddressAdapter == null) {
              listInspectionEmailAddressAdapter = (TypeAdapter<List<InspectionEmailAddress>>) gson.e(t8.a_2.a(List.class, InspectionEmailAddress.class));
              this.listInspectionEmailAddressAdapter = listInspectionEmailAddressAdapter;
            }
            emailAddresses = listInspectionEmailAddressAdapter.b(jsonReader);
            continue;
          }
          case "equipment": {
            TypeAdapter<InspectionEquipment> inspectionEquipmentAdapter = this.inspectionEquipmentAdapter;
            if (inspectionEquipmentAdapter == null) {
              inspectionEquipmentAdapter = TypeAdapterFactories.getAdapter(gson, InspectionEquipment.class);
              this.inspectionEquipmentAdapter = inspectionEquipmentAdapter;
            }
            equipment = inspectionEquipmentAdapter.b(jsonReader);
            continue;
          }
          case "participants": {
            TypeAdapter<List<InspectionParticipant>> listInspectionParticipantAdapter = this.listInspectionParticipantAdapter;
            if (listInspectionParticipantAdapter == null) {
              listInspectionParticipantAdapter = (TypeAdapter<List<InspectionParticipant>>) gson.e(t8.a_2.a(List.class, InspectionParticipant.class));
              this.listInspectionParticipantAdapter = listInspectionParticipantAdapter;
            }
            participants = listInspectionParticipantAdapter.b(jsonReader);
            continue;
          }
          case "signatures": {
            TypeAdapter<List<InspectionAttachment>> listInspectionAttachmentAdapter = this.listInspectionAttachmentAdapter;
            if (listInspectionAttachmentAdapter == null) {
              listInspectionAttachmentAdapter = (TypeAdapter<List<InspectionAttachment>>) gson.e(t8.a_2.a(List.class, InspectionAttachment.class));
              this.listInspectionAttachmentAdapter = listInspectionAttachmentAdapter;
            }
            signatures = listInspectionAttachmentAdapter.b(jsonReader);
            continue;
          }
          case "answers": {
            TypeAdapter<List<InspectionAnswer>> listInspectionAnswerAdapter = this.listInspectionAnswerAdapter;
            if (listInspectionAnswerAdapter == null) {
              listInspectionAnswerAdapter = (TypeAdapter<List<InspectionAnswer>>) gson.e(t8.a_2.a(List.class, InspectionAnswer.class));
              this.listInspectionAnswerAdapter = listInspectionAnswerAdapter;
            }
            answers = listInspectionAnswerAdapter.b(jsonReader);
            continue;
          }
          // Unrecognized keys land here and set no field; the loop then moves on to the next key.
          default: {
            jsonReader.g0();
          }
        }
      }
      jsonReader.p();
      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters are Strings, so a swap would still compile and silently move values between
      // fields.
      return new AutoValue_InspectionHolder(recordedInspectionId, requestId, recorderId, inspectorId, businessUnitId, jobId, formId, eventId, latitude, longitude, inspectionDate, completedDate, notes, utcOffsetMinutes, isUTCTime, emailAddresses, equipment, participants, signatures, answers);
    }

    @Override
    public final String toString() {
      // Fixed label that carries no field values.
      return "TypeAdapter(InspectionHolder)";
    }

  }

  /**
   * Forwards all twenty values unchanged and in the same order to InspectionHolderValue.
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
