/*
 * Converts a safety training meeting, identified only by its recorded meeting id, between JSON and
 * objects through Gson. The nested GsonTypeAdapter writes the id under RecordedMeetingId and reads
 * it back into a new instance of this class. Unlike the step and signature adapters, reading here
 * enforces nothing, and the id is taken as it comes.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_SafetyTrainingMeeting extends $AutoValue_SafetyTrainingMeeting {

  public AutoValue_SafetyTrainingMeeting(
      final String recordedMeetingId) {
    super(recordedMeetingId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SafetyTrainingMeeting> {

    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final SafetyTrainingMeeting object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("RecordedMeetingId");
      // A null id is still written under its name, unless the writer drops names with null values
      // through its serializeNulls setting.
      if (object.getRecordedMeetingId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getRecordedMeetingId());
      }
      jsonWriter.endObject();
    }

    @Override
    public SafetyTrainingMeeting read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String recordedMeetingId = null;
      // Unknown members are skipped, and an explicit null is consumed without effect, so {} and
      // {"RecordedMeetingId":null} both end with a null id.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "RecordedMeetingId": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            recordedMeetingId = adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Passes the id on even when it is null. This adapter itself raises no missing-property
      // error.
      return new AutoValue_SafetyTrainingMeeting(
          recordedMeetingId);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SafetyTrainingMeeting" + ")";
    }
  }
}
