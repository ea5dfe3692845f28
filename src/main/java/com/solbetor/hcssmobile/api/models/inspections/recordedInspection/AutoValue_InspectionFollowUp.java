/*
 * Converts an InspectionFollowUp to and from a JSON object with eight keys, and supplies the
 * concrete class that read builds. Its accessors have no get prefix, and the JSON names mostly
 * match them, except "followUpID". The two flags are primitive booleans: write always emits them,
 * and read falls back to false. The attachment list is handed to a Gson collection adapter found
 * through a parameterized TypeToken, so each element goes through Gson's InspectionAttachment
 * adapter. read skips unknown keys and explicit nulls.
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
 * The constructor forwards eight values to AbstractInspectionFollowUp in order. Swapping the two
 * adjacent booleans, or any two of the Strings, would still compile, so argument order must match
 * the declaration, as read does.
 */
public final class AutoValue_InspectionFollowUp extends AbstractInspectionFollowUp {

  public AutoValue_InspectionFollowUp(
      String followUpId,
      String status,
      String assignedEmail,
      String followUpNotes,
      boolean excelled,
      boolean shouldNotifyShop,
      String resolvedDate,
      List<InspectionAttachment> attachments) {
    super(
        followUpId,
        status,
        assignedEmail,
        followUpNotes,
        excelled,
        shouldNotifyShop,
        resolvedDate,
        attachments);
  }

  /**
   * Typed to the InspectionFollowUp interface, so write works on any implementation through its
   * accessors, while read always builds an AutoValue_InspectionFollowUp.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<InspectionFollowUp> {

    /**
     * Three lazily filled caches; the Boolean adapter is shared by both flags and the String
     * adapter by all five string fields. They are set without a lock, so concurrent first use may
     * fetch an adapter twice.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<List<InspectionAttachment>> immutableList_inspectionAttachment_adapter;

    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, InspectionFollowUp object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON name has a capital D, unlike the followUpId accessor; read matches this exact
      // spelling, so a rename must change both places.
      jsonWriter.name("followUpID");
      if (object.followUpId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.followUpId());
      }
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.status());
      }
      jsonWriter.name("assignedEmail");
      if (object.assignedEmail() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.assignedEmail());
      }
      jsonWriter.name("followUpNotes");
      if (object.followUpNotes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.followUpNotes());
      }
      // excelled is a primitive boolean, so there is no null check: it is boxed and always written
      // as true or false.
      jsonWriter.name("excelled");
      {
        TypeAdapter<Boolean> adapter = booleanAdapter;
        if (adapter == null) {
          booleanAdapter = adapter = gson.getAdapter(Boolean.class);
        }
        adapter.write(jsonWriter, object.excelled());
      }
      jsonWriter.name("shouldNotifyShop");
      {
        TypeAdapter<Boolean> adapter = booleanAdapter;
        if (adapter == null) {
          booleanAdapter = adapter = gson.getAdapter(Boolean.class);
        }
        adapter.write(jsonWriter, object.shouldNotifyShop());
      }
      // resolvedDate is carried as a plain string; this adapter neither parses nor checks its
      // format.
      jsonWriter.name("resolvedDate");
      if (object.resolvedDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.resolvedDate());
      }
      jsonWriter.name("attachments");
      if (object.attachments() == null) {
        jsonWriter.nullValue();
      } else {
        // The parameterized token keeps the element type, which List.class alone would lose to
        // erasure; the unchecked cast matches that token.
        TypeAdapter<List<InspectionAttachment>> adapter = immutableList_inspectionAttachment_adapter;
        if (adapter == null) {
          immutableList_inspectionAttachment_adapter = adapter = (TypeAdapter<List<InspectionAttachment>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, InspectionAttachment.class));
        }
        adapter.write(jsonWriter, object.attachments());
      }
      jsonWriter.endObject();
    }

    @Override
    public final InspectionFollowUp read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String followUpId = null;
      String status = null;
      String assignedEmail = null;
      String followUpNotes = null;
      // Both flags default to false, so {"status":"Open"} reads with excelled and shouldNotifyShop
      // false, the same as explicit false values.
      boolean excelled = false;
      boolean shouldNotifyShop = false;
      String resolvedDate = null;
      List<InspectionAttachment> attachments = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Consuming nulls here also keeps the Boolean results below from ever being null when they
        // are unboxed into the primitive flags.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "followUpID": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            followUpId = adapter.read(jsonReader);
            break;
          }
          case "status": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            status = adapter.read(jsonReader);
            break;
          }
          case "assignedEmail": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            assignedEmail = adapter.read(jsonReader);
            break;
          }
          case "followUpNotes": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            followUpNotes = adapter.read(jsonReader);
            break;
          }
          case "excelled": {
            TypeAdapter<Boolean> adapter = booleanAdapter;
            if (adapter == null) {
              booleanAdapter = adapter = gson.getAdapter(Boolean.class);
            }
            // With Gson's default Boolean adapter, a JSON string is also accepted and parsed with
            // Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false.
            excelled = adapter.read(jsonReader);
            break;
          }
          case "shouldNotifyShop": {
            TypeAdapter<Boolean> adapter = booleanAdapter;
            if (adapter == null) {
              booleanAdapter = adapter = gson.getAdapter(Boolean.class);
            }
            shouldNotifyShop = adapter.read(jsonReader);
            break;
          }
          case "resolvedDate": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            resolvedDate = adapter.read(jsonReader);
            break;
          }
          case "attachments": {
            TypeAdapter<List<InspectionAttachment>> adapter = immutableList_inspectionAttachment_adapter;
            if (adapter == null) {
              immutableList_inspectionAttachment_adapter = adapter = (TypeAdapter<List<InspectionAttachment>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, InspectionAttachment.class));
            }
            // An empty array yields an empty list, while a missing or null key leaves attachments
            // null.
            attachments = adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, nested or not.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values are passed in constructor order; fields that never appeared in the JSON keep their
      // starting values of null or false.
      return new AutoValue_InspectionFollowUp(
          followUpId,
          status,
          assignedEmail,
          followUpNotes,
          excelled,
          shouldNotifyShop,
          resolvedDate,
          attachments);
    }

    /**
     * Fixed debugging label, "TypeAdapter(InspectionFollowUp)".
     */
    @Override
    public final String toString() {
      return "TypeAdapter(" + "InspectionFollowUp" + ")";
    }
  }
}
