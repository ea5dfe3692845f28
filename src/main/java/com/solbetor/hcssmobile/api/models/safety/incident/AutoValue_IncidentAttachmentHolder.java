/*
 * Turns an incident attachment into a JSON object with five string keys and back: AttachmentID,
 * MimeType, AttachmentUrl, Discriminator and AttachmentName. The holder class only passes its five
 * values to the IncidentAttachment constructor, and the nested adapter does the work. Write emits
 * every key in that order, with null values as JSON null. Read takes the keys in any order, gives
 * Discriminator a default, and builds a holder only when all five values are present. Both
 * directions use one String adapter, fetched from the Gson instance the first time it is needed.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import util.EquipmentList;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_IncidentAttachmentHolder extends IncidentAttachment {

  /**
   * Values arrive in the order attachmentId, mimeType, attachmentUrl, discriminator,
   * attachmentName, and read passes its parsed values in that same order, so swapping parameters
   * here would swap fields after a round trip.
   */
  public AutoValue_IncidentAttachmentHolder(String attachmentId, String mimeType, String attachmentUrl, String discriminator, String attachmentName) {
        super(attachmentId, mimeType, attachmentUrl, discriminator, attachmentName);
    }

  /**
   * Each adapter is bound to one Gson instance, which supplies the String adapter, and the same
   * adapter can be reused for any number of values.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<IncidentAttachmentHolder> {

    /**
     * Stays null until the first non-null value is written or read; volatile makes an adapter
     * stored by one thread visible to the others, and threads that race each store an adapter from
     * the same gson.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

      /**
       * For a non-null object this writes one JSON object that carries all five keys even when
       * values are null, so the key set and key order never vary; a null object becomes a bare
       * JSON null.
       */
      @Override
      @SuppressWarnings("unchecked")
      public void write(JsonWriter jsonWriter, IncidentAttachmentHolder object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("AttachmentID");
        if (object.getAttachmentId() == null) {
          jsonWriter.nullValue();
        } else {
          // The shared field is read once into a local, so the null check and the call use the
          // same reference; the adapter is fetched only for a non-null value, so an object whose
          // five values are all null never calls gson.
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getAttachmentId());
        }
        jsonWriter.name("MimeType");
        if (object.getMimeType() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getMimeType());
        }
        jsonWriter.name("AttachmentUrl");
        if (object.getAttachmentUrl() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getAttachmentUrl());
        }
        jsonWriter.name("Discriminator");
        if (object.getDiscriminator() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getDiscriminator());
        }
        jsonWriter.name("AttachmentName");
        if (object.getAttachmentName() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getAttachmentName());
        }
        jsonWriter.endObject();
      }

      /**
       * The next token must be a JSON object or null, and beginObject throws on anything else;
       * keys may come in any order.
       */
      @Override
      @SuppressWarnings("unchecked")
      public IncidentAttachmentHolder read(JsonReader jsonReader2) throws IOException {
        JsonToken peek = jsonReader2.peek();
        if (peek == JsonToken.NULL) {
          jsonReader2.nextNull();
          return null;
        }
        jsonReader2.beginObject();
        // Discriminator starts at this default, so input with no Discriminator key, or with
        // Discriminator set to null, still yields "IncidentAttachment".
        String defaultDiscriminator = "IncidentAttachment";
        String attachmentId = null;
        String mimeType = null;
        String attachmentUrl = null;
        String discriminator = defaultDiscriminator;
        String attachmentName = null;
        while (jsonReader2.hasNext()) {
          String _$Name = jsonReader2.nextName();
          // A JSON null value is consumed and ignored, which leaves the variable at its start
          // value; {"MimeType":null} therefore counts the same as a missing MimeType key.
          if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.nextNull();
            continue;
          }
          switch (_$Name) {
            case "AttachmentID": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              // If a key appears twice, the later value overwrites the earlier one.
              attachmentId = stringAdapter.read(jsonReader2);
              // This rejects a String adapter registered on gson that returns null for a non-null
              // token; Gson's built-in one returns null only for a JSON null, and those were
              // skipped above.
              if (attachmentId == null) {
                throw new NullPointerException("Null attachmentId");
              }
              continue;
            }
            case "MimeType": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              mimeType = stringAdapter.read(jsonReader2);
              if (mimeType == null) {
                throw new NullPointerException("Null mimeType");
              }
              continue;
            }
            case "AttachmentUrl": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              attachmentUrl = stringAdapter.read(jsonReader2);
              if (attachmentUrl == null) {
                throw new NullPointerException("Null attachmentUrl");
              }
              continue;
            }
            case "Discriminator": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              discriminator = stringAdapter.read(jsonReader2);
              if (discriminator == null) {
                throw new NullPointerException("Null discriminator");
              }
              continue;
            }
            case "AttachmentName": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              attachmentName = stringAdapter.read(jsonReader2);
              if (attachmentName == null) {
                throw new NullPointerException("Null attachmentName");
              }
              continue;
            }
            // The whole value of an unknown key is skipped, nested objects and arrays included, so
            // the reader lands on the next name.
            default: {
              jsonReader2.skipValue();
            }
          }
        }
        // The closing brace is consumed before the values are checked, so a malformed end to the
        // object fails first.
        jsonReader2.endObject();
        // All five values are required. Example: {"AttachmentID":"a1","MimeType":"image/png"}
        // leaves discriminator at its default but attachmentUrl and attachmentName null, so
        // missing becomes " attachmentUrl attachmentName", with each name after a space and in
        // field order.
        if (attachmentId == null || mimeType == null || attachmentUrl == null || discriminator == null || attachmentName == null) {
          StringBuilder missing = new StringBuilder();
          if (attachmentId == null) {
            missing.append(" attachmentId");
          }
          if (mimeType == null) {
            missing.append(" mimeType");
          }
          if (attachmentUrl == null) {
            missing.append(" attachmentUrl");
          }
          if (discriminator == null) {
            missing.append(" discriminator");
          }
          if (attachmentName == null) {
            missing.append(" attachmentName");
          }
          // The fixed prefix and the collected names go to EquipmentList.concat to build the
          // message; by the time this throws, the reader is already past the object.
          throw new IllegalStateException(EquipmentList.concat("Missing required properties:", missing));
        }
        return new AutoValue_IncidentAttachmentHolder(attachmentId, mimeType, attachmentUrl, discriminator, attachmentName);
      }

      /**
       * Gives a readable label that names the handled type, for example in logs.
       */
      @Override
      public String toString() {
        return "TypeAdapter(" + "IncidentAttachmentHolder" + ")";
      }
    }
}
