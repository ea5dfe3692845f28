/*
 * Serialises a wrapper that holds one near-miss record under the JSON key "SF_RecordedNearMiss".
 * The GsonTypeAdapter does not encode the record itself. Both write and read hand the nested value
 * to whatever adapter the supplied Gson returns for RecordedNearMissHolder, which is looked up
 * once and cached in a volatile field. A null wrapper maps to JSON null in both directions.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_RecordedNearMissWrapper extends RecordedNearMissWrapperValue {

  public AutoValue_RecordedNearMissWrapper(
      RecordedNearMissWrapper.RecordedNearMissHolder recordedNearMiss) {
    super(recordedNearMiss);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RecordedNearMissWrapper> {

    public final Gson gson;
    /**
     * Resolved lazily rather than in the constructor, so constructing this adapter performs no
     * Gson lookup. It stays null until the first non-null record is written or read.
     */
    public volatile TypeAdapter<RecordedNearMissWrapper.RecordedNearMissHolder> recordedNearMissAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, RecordedNearMissWrapper object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("SF_RecordedNearMiss");
      if (object.getRecordedNearMiss() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local means the null check and the call below use a
        // single read of it.
        TypeAdapter<RecordedNearMissWrapper.RecordedNearMissHolder> recordedNearMissAdapter = this.recordedNearMissAdapter;
        if (recordedNearMissAdapter == null) {
          this.recordedNearMissAdapter = recordedNearMissAdapter = gson.getAdapter(RecordedNearMissWrapper.RecordedNearMissHolder.class);
        }
        recordedNearMissAdapter.write(jsonWriter, object.getRecordedNearMiss());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("incomplete-switch")
    @Override
    public RecordedNearMissWrapper read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      RecordedNearMissWrapper.RecordedNearMissHolder recordedNearMiss = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key leaves recordedNearMiss null. Both {} and
        // {"SF_RecordedNearMiss":null} produce a wrapper whose record is null, and any other key
        // is skipped by the default branch.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "SF_RecordedNearMiss": {
            TypeAdapter<RecordedNearMissWrapper.RecordedNearMissHolder> recordedNearMissAdapter = this.recordedNearMissAdapter;
            if (recordedNearMissAdapter == null) {
              this.recordedNearMissAdapter = recordedNearMissAdapter = gson.getAdapter(RecordedNearMissWrapper.RecordedNearMissHolder.class);
            }
            recordedNearMiss = recordedNearMissAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so a reader enclosing this object continues at the token after
      // it.
      jsonReader.endObject();
      return new AutoValue_RecordedNearMissWrapper(
          recordedNearMiss);
    }

    @Override
     public String toString() {
      return "TypeAdapter(" + "RecordedNearMissWrapper" + ")";
    }

  }

}
