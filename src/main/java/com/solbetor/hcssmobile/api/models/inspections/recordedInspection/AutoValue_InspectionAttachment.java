/*
 * Converts an InspectionAttachment to and from a JSON object with four string keys, and supplies
 * the concrete class that read creates. The nested adapter shares one cached String adapter across
 * all four keys, fetching it from Gson on first use. write emits every key in a fixed order with
 * nulls passed through as JSON null. read fills whichever known keys are present and skips unknown
 * keys and explicit nulls.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor forwards four Strings to InspectionAttachmentValue. Because all four have the
 * same type, only their order tells them apart; read passes them in the declared order.
 */
public final class AutoValue_InspectionAttachment extends InspectionAttachmentValue {

  public AutoValue_InspectionAttachment(
      String attachmentName,
      String mimeType,
      String attachmentUrl,
      String discriminator) {
    super(attachmentName, mimeType, attachmentUrl, discriminator);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InspectionAttachment> {

    /**
     * One cached adapter serves all four fields. It stays null until the first non-null value
     * needs it, then is reused. It is volatile and set without a lock, so concurrent first use may
     * fetch it twice.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * The output key order is attachmentName, mimeType, attachmentUrl, discriminator. A value with
     * name "a.jpg" and the rest null writes
     * {"attachmentName":"a.jpg","mimeType":null,"attachmentUrl":null,"discriminator":null} when
     * the writer serializes nulls.
     */
    @Override
    public final void write(JsonWriter jsonWriter, InspectionAttachment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("attachmentName");
      if (object.getAttachmentName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getAttachmentName());
      }
      jsonWriter.name("mimeType");
      if (object.getMimeType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getMimeType());
      }
      jsonWriter.name("attachmentUrl");
      if (object.getAttachmentUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getAttachmentUrl());
      }
      jsonWriter.name("discriminator");
      // discriminator is written as an ordinary string; nothing in this adapter uses it to pick a
      // subtype.
      if (object.getDiscriminator() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getDiscriminator());
      }
      jsonWriter.endObject();
    }

    /**
     * A top-level JSON null returns null. Otherwise every local starts at null, so any of the four
     * keys left out of the JSON is null in the built object.
     */
    @Override
    public final InspectionAttachment read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String attachmentName = null;
      String mimeType = null;
      String attachmentUrl = null;
      String discriminator = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // The null is consumed before the switch so that no String delegate reads a NULL token;
        // the local keeps its previous value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "attachmentName": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            attachmentName = adapter.read(jsonReader);
            break;
          }
          case "mimeType": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            mimeType = adapter.read(jsonReader);
            break;
          }
          case "attachmentUrl": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            attachmentUrl = adapter.read(jsonReader);
            break;
          }
          case "discriminator": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            discriminator = adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, so {"attachmentName":"a","size":10}
          // reads only the name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is always the concrete class, whatever the discriminator holds.
      return new AutoValue_InspectionAttachment(
          attachmentName,
          mimeType,
          attachmentUrl,
          discriminator);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "InspectionAttachment" + ")";
    }
  }
}
