/*
 * Wraps a single EventPictureWrapper.EventPictureData under the JSON key UserPicture, adding one
 * object level such as {"UserPicture":{...}}. The nested GsonTypeAdapter takes the
 * EventPictureData adapter from its Gson instance on first use, caches it, and hands the inner
 * object to it in both directions.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EventPictureWrapper_EventPictureDataWrapper extends EventPictureDataWrapperValue {

  /**
   * userPicture may be null; read passes null when UserPicture is missing or null.
   */
  public AutoValue_EventPictureWrapper_EventPictureDataWrapper(EventPictureWrapper.EventPictureData userPicture) {
    super(userPicture);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<EventPictureWrapper.EventPictureDataWrapper> {

    /**
     * Volatile and filled on first need by write or read; a race on first use only repeats the
     * lookup.
     */
    public volatile TypeAdapter<EventPictureWrapper.EventPictureData> pictureDataAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, EventPictureWrapper.EventPictureDataWrapper object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("UserPicture");
      // A null inner object is written as {"UserPicture":null}, subject to the writer's
      // null-serialization setting.
      if (object.userPicture() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EventPictureWrapper.EventPictureData> pictureDataAdapter = this.pictureDataAdapter;
        if (pictureDataAdapter == null) {
          pictureDataAdapter = gson.getAdapter(EventPictureWrapper.EventPictureData.class);
          this.pictureDataAdapter = pictureDataAdapter;
        }
        pictureDataAdapter.write(jsonWriter, object.userPicture());
      }
      jsonWriter.endObject();
    }

    @Override
    public final EventPictureWrapper.EventPictureDataWrapper read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives no wrapper at all, unlike {}, which gives a wrapper holding
      // null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      EventPictureWrapper.EventPictureData userPicture = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null UserPicture is consumed and skipped, so {"UserPicture":null} also yields a
        // wrapper holding null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "UserPicture": {
            TypeAdapter<EventPictureWrapper.EventPictureData> pictureDataAdapter = this.pictureDataAdapter;
            if (pictureDataAdapter == null) {
              pictureDataAdapter = gson.getAdapter(EventPictureWrapper.EventPictureData.class);
              this.pictureDataAdapter = pictureDataAdapter;
            }
            userPicture = pictureDataAdapter.read(jsonReader);
            break;
          }
          // Keys other than UserPicture are skipped with their full value, so the loop resumes at
          // the next key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EventPictureWrapper_EventPictureDataWrapper(userPicture);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(EventPictureWrapper.EventPictureDataWrapper)";
    }
  }
}
