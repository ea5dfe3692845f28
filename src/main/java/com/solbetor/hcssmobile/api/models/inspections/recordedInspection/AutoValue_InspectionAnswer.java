/*
 * Converts an InspectionAnswer to and from a JSON object with nine keys, and supplies the concrete
 * class that read builds. The nested GsonTypeAdapter holds a Gson instance and four adapter fields
 * that start empty; write and read fetch each delegate adapter from Gson the first time it is
 * needed and reuse it afterwards. write emits every key in a fixed order, passing nulls through as
 * JSON null. read accepts keys in any order, ignores unknown ones and leaves absent or null keys
 * at null. The follow-up and attachment values go to whatever adapters Gson holds for those types,
 * so nested objects follow the same Gson configuration.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete value class whose only added behaviour is a constructor that forwards all nine values
 * to InspectionAnswerValue; in this file, read is the only caller.
 */
public final class AutoValue_InspectionAnswer extends InspectionAnswerValue {

  /**
   * Six parameters are Strings, so a call that swaps two of them, such as inspectionItemId and
   * recordedInspectionItemId, still compiles; callers must keep this exact order, which read also
   * follows.
   */
  public AutoValue_InspectionAnswer(
      String inspectionItemId,
      String recordedInspectionItemId,
      String inspectionCategoryId,
      String answer,
      String notes,
      Boolean isNA,
      String questionType,
      InspectionFollowUp followUp,
      List<InspectionAttachment> attachments) {
    super(
        inspectionItemId,
        recordedInspectionItemId,
        inspectionCategoryId,
        answer,
        notes,
        isNA,
        questionType,
        followUp,
        attachments);
  }

  /**
   * Typed to the InspectionAnswer interface rather than the concrete class, so write can serialize
   * any implementation through its getters, while read always builds an
   * AutoValue_InspectionAnswer.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<InspectionAnswer> {

    /**
     * Cached delegates, each null until its first use. They are volatile and set without a lock,
     * so two threads that first need one at the same moment may both ask Gson, and the later write
     * replaces the earlier. Every use copies the field into a local first, so a method keeps
     * working with the one value it read.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<InspectionFollowUp> inspectionFollowUp_adapter;
    public volatile TypeAdapter<List<InspectionAttachment>> immutableList_inspectionAttachment_adapter;

    /**
     * Every delegate adapter comes from this instance, so any custom adapter registered on it for
     * String, Boolean, InspectionFollowUp or the attachment list is used here too.
     */
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null answer becomes a bare JSON null with no object. The JSON names end in "ID" with a
     * capital D, while the getters end in "Id", so any key renamed here must be renamed the same
     * way in read.
     */
    @Override
    public final void write(JsonWriter jsonWriter, InspectionAnswer object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("inspectionItemID");
      // A null field is written with nullValue without touching the delegate. On a JsonWriter
      // whose serializeNulls is off, Gson drops both the pending name and the null, so the key is
      // absent from the output.
      if (object.getInspectionItemId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getInspectionItemId());
      }
      jsonWriter.name("recordedInspectionItemID");
      if (object.getRecordedInspectionItemId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getRecordedInspectionItemId());
      }
      jsonWriter.name("inspectionCategoryID");
      if (object.getInspectionCategoryId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getInspectionCategoryId());
      }
      jsonWriter.name("answer");
      if (object.getAnswer() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getAnswer());
      }
      jsonWriter.name("notes");
      if (object.getNotes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getNotes());
      }
      jsonWriter.name("isNA");
      // isNA is a Boolean wrapper, so it has three states here: true, false, or null, which is
      // written as JSON null.
      if (object.isNA() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> adapter = booleanAdapter;
        if (adapter == null) {
          booleanAdapter = adapter = gson.getAdapter(Boolean.class);
        }
        adapter.write(jsonWriter, object.isNA());
      }
      jsonWriter.name("questionType");
      if (object.getQuestionType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getQuestionType());
      }
      jsonWriter.name("followUp");
      if (object.getFollowUp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<InspectionFollowUp> adapter = inspectionFollowUp_adapter;
        if (adapter == null) {
          inspectionFollowUp_adapter = adapter = gson.getAdapter(InspectionFollowUp.class);
        }
        adapter.write(jsonWriter, object.getFollowUp());
      }
      jsonWriter.name("attachments");
      if (object.getAttachments() == null) {
        jsonWriter.nullValue();
      } else {
        // A plain List.class would lose the element type to erasure, so a parameterized TypeToken
        // is used; Gson then builds a collection adapter that writes each element through its
        // InspectionAttachment adapter. The unchecked cast matches the token's type.
        TypeAdapter<List<InspectionAttachment>> adapter = immutableList_inspectionAttachment_adapter;
        if (adapter == null) {
          immutableList_inspectionAttachment_adapter = adapter = (TypeAdapter<List<InspectionAttachment>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, InspectionAttachment.class));
        }
        adapter.write(jsonWriter, object.getAttachments());
      }
      jsonWriter.endObject();
    }

    /**
     * A top-level JSON null yields null rather than an object. All locals start at null, so a
     * missing key stays null in the result; for example {"answer":"Yes","extra":5} gives answer
     * "Yes", skips extra and leaves the other eight values null.
     */
    @Override
    public final InspectionAnswer read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String inspectionItemId = null;
      String recordedInspectionItemId = null;
      String inspectionCategoryId = null;
      String answer = null;
      String notes = null;
      Boolean isNA = null;
      String questionType = null;
      InspectionFollowUp followUp = null;
      List<InspectionAttachment> attachments = null;
      // Keys are matched exactly and case-sensitively, so "inspectionItemId" with a lowercase d
      // falls to default and is skipped. If a key appears twice, the later value overwrites the
      // earlier.
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit null is consumed here, before the switch, so no delegate ever sees a NULL
        // token and the local keeps its earlier value; for {"notes":"a","notes":null}, notes stays
        // "a".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "inspectionItemID": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            inspectionItemId = adapter.read(jsonReader);
            break;
          }
          case "recordedInspectionItemID": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            recordedInspectionItemId = adapter.read(jsonReader);
            break;
          }
          case "inspectionCategoryID": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            inspectionCategoryId = adapter.read(jsonReader);
            break;
          }
          case "answer": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            answer = adapter.read(jsonReader);
            break;
          }
          case "notes": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            notes = adapter.read(jsonReader);
            break;
          }
          case "isNA": {
            TypeAdapter<Boolean> adapter = booleanAdapter;
            if (adapter == null) {
              booleanAdapter = adapter = gson.getAdapter(Boolean.class);
            }
            isNA = adapter.read(jsonReader);
            break;
          }
          case "questionType": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            questionType = adapter.read(jsonReader);
            break;
          }
          case "followUp": {
            TypeAdapter<InspectionFollowUp> adapter = inspectionFollowUp_adapter;
            if (adapter == null) {
              inspectionFollowUp_adapter = adapter = gson.getAdapter(InspectionFollowUp.class);
            }
            followUp = adapter.read(jsonReader);
            break;
          }
          case "attachments": {
            TypeAdapter<List<InspectionAttachment>> adapter = immutableList_inspectionAttachment_adapter;
            if (adapter == null) {
              immutableList_inspectionAttachment_adapter = adapter = (TypeAdapter<List<InspectionAttachment>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, InspectionAttachment.class));
            }
            // An empty JSON array gives an empty list, while an absent or null "attachments" key
            // leaves attachments null, so callers can tell the two cases apart.
            attachments = adapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole value, including any nested object or array, so an extra
          // key of any shape does not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_InspectionAnswer(
          inspectionItemId,
          recordedInspectionItemId,
          inspectionCategoryId,
          answer,
          notes,
          isNA,
          questionType,
          followUp,
          attachments);
    }

    /**
     * Fixed label for logs and debugging that names the handled type, here
     * "TypeAdapter(InspectionAnswer)".
     */
    @Override
    public final String toString() {
      return "TypeAdapter(" + "InspectionAnswer" + ")";
    }
  }
}
