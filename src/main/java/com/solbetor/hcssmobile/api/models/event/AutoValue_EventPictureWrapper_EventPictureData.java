/*
 * Holds eight strings and a long Size for one EventPictureData, and converts them to and from a
 * JSON object with the keys foreman_id, FileName, Note, Size, DeviceDateTime, ISODate,
 * ISOSentDate, appVersion and Platform. The constructor passes all nine values to
 * EventPictureDataValue by position. EventPictureDataWrapper holds an instance of this type under
 * UserPicture. The nested GsonTypeAdapter fetches a String adapter and a Long adapter from its
 * Gson instance on first use, caches them, and shares them between write and read.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EventPictureWrapper_EventPictureData extends EventPictureDataValue {

  /**
   * size is the only primitive and so the only field that is never null. The eight strings around
   * it are told apart only by position, so read must pass them in exactly this order.
   */
  public AutoValue_EventPictureWrapper_EventPictureData(
      String foremanId,
      String fileName,
      String note,
      long size,
      String deviceDateTime,
      String isoDate,
      String isoSentDate,
      String appVersion,
      String platform) {
    super(foremanId, fileName, note, size, deviceDateTime, isoDate, isoSentDate, appVersion, platform);
  }

  /**
   * Writes one EventPictureData as a flat JSON object and reads it back. A null instance maps to a
   * JSON null in both directions.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<EventPictureWrapper.EventPictureData> {

    /**
     * Both adapter fields are volatile and filled lazily; a race on first use can at worst repeat
     * the lookup, and the later store wins.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Holds the Long adapter: write boxes size for it, and read unboxes its result.
     */
    public volatile TypeAdapter<Long> longAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, EventPictureWrapper.EventPictureData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Key casing is mixed: foreman_id has an underscore, appVersion starts lowercase, and the
      // rest start with a capital. Read's case labels repeat each spelling, so the write and read
      // sides must change together.
      jsonWriter.name("foreman_id");
      if (object.foremanId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.foremanId());
      }
      jsonWriter.name("FileName");
      if (object.fileName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.fileName());
      }
      jsonWriter.name("Note");
      if (object.note() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.note());
      }
      // Size has no null branch, so it is always written. A missing Size reads back as 0, so after
      // a round trip an absent size and a zero size look the same.
      jsonWriter.name("Size");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      longAdapter.write(jsonWriter, object.size());
      jsonWriter.name("DeviceDateTime");
      if (object.deviceDateTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.deviceDateTime());
      }
      // ISODate and ISOSentDate pass through as plain strings; nothing here parses or checks their
      // format.
      jsonWriter.name("ISODate");
      if (object.isoDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.isoDate());
      }
      jsonWriter.name("ISOSentDate");
      if (object.isoSentDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.isoSentDate());
      }
      // The write order here is also the order of keys in the output, but read accepts the keys in
      // any order.
      jsonWriter.name("appVersion");
      if (object.appVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.appVersion());
      }
      jsonWriter.name("Platform");
      if (object.platform() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.platform());
      }
      jsonWriter.endObject();
    }

    @Override
    public final EventPictureWrapper.EventPictureData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String foremanId = null;
      String fileName = null;
      String note = null;
      // Stays 0 when Size is absent or null.
      long size = 0;
      String deviceDateTime = null;
      String isoDate = null;
      String isoSentDate = null;
      String appVersion = null;
      String platform = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Any null value is consumed before the switch, so the unboxing of Size below never meets
        // a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match exactly and with the same case; a repeated key overwrites the earlier
        // value.
        switch (_name) {
          case "foreman_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            foremanId = stringAdapter.read(jsonReader);
            break;
          }
          case "FileName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            fileName = stringAdapter.read(jsonReader);
            break;
          }
          case "Note": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            note = stringAdapter.read(jsonReader);
            break;
          }
          case "Size": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // The Long result is unboxed into size; {"Size":2048} sets size to 2048.
            size = longAdapter.read(jsonReader);
            break;
          }
          case "DeviceDateTime": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            deviceDateTime = stringAdapter.read(jsonReader);
            break;
          }
          case "ISODate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            isoDate = stringAdapter.read(jsonReader);
            break;
          }
          case "ISOSentDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            isoSentDate = stringAdapter.read(jsonReader);
            break;
          }
          case "appVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            appVersion = stringAdapter.read(jsonReader);
            break;
          }
          case "Platform": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            platform = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their full value, so extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's positional order; every string never seen stays null.
      return new AutoValue_EventPictureWrapper_EventPictureData(foremanId, fileName, note, size, deviceDateTime, isoDate, isoSentDate, appVersion, platform);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(EventPictureWrapper.EventPictureData)";
    }
  }
}
