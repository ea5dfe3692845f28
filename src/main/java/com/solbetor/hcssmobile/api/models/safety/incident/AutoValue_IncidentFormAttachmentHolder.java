/*
 * Turns a form attachment into a JSON object with the keys AttachmentID, MimeType, AttachmentUrl,
 * Discriminator and Name, and back. The holder class passes its five values to the
 * IncidentFormAttachment constructor, and the nested adapter writes and reads them using one
 * String adapter that it fetches lazily from Gson. Unlike the other required values, AttachmentUrl
 * may be absent or null when reading. Discriminator falls back to "FormAttachment".
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import util.EquipmentList;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_IncidentFormAttachmentHolder extends IncidentFormAttachment {

  /**
   * The parameter order is attachmentId, mimeType, attachmentUrl, discriminator, name; read builds
   * the holder with its parsed values in that order.
   */
  public AutoValue_IncidentFormAttachmentHolder(String attachmentId, String mimeType, String attachmentUrl, String discriminator, String name) {
        super(attachmentId, mimeType, attachmentUrl, discriminator, name);
    }

  /**
   * Each adapter is tied to one Gson instance, and that instance supplies the String adapter used
   * for all five values.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<IncidentFormAttachmentHolder> {

    /**
     * Stays null until a non-null value is written or read; volatile lets other threads see the
     * stored adapter, and threads that race both store one taken from the same gson.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

      /**
       * For a non-null object, all five keys are written with Name last, and a null value, such as
       * a missing attachmentUrl, is written as JSON null instead of dropping the key.
       */
      @Override
      @SuppressWarnings("unchecked")
      public void write(JsonWriter jsonWriter, IncidentFormAttachmentHolder object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("AttachmentID");
        if (object.getAttachmentId() == null) {
          jsonWriter.nullValue();
        } else {
          // A local copy keeps the null check and the call on the same reference; a null value
          // never triggers the fetch.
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
        jsonWriter.name("Name");
        if (object.getName() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getName());
        }
        jsonWriter.endObject();
      }

      /**
       * The next token must be a JSON object or null. Keys may come in any order, and unknown keys
       * and JSON null values are passed over.
       */
      @Override
      @SuppressWarnings("unchecked")
      public IncidentFormAttachmentHolder read(JsonReader jsonReader2) throws IOException {
        JsonToken peek = jsonReader2.peek();
        if (peek == JsonToken.NULL) {
          jsonReader2.nextNull();
          return null;
        }
        jsonReader2.beginObject();
        // This default is used when the Discriminator key is absent or its value is null.
        String defaultDiscriminator = "FormAttachment";
        String attachmentId = null;
        String mimeType = null;
        String attachmentUrl = null;
        String discriminator = defaultDiscriminator;
        String name = null;
        while (jsonReader2.hasNext()) {
          String _$Name = jsonReader2.nextName();
          // The null is consumed and the variable keeps its start value, so {"Name":null} counts
          // the same as a missing Name.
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
              // When a key repeats, the last occurrence wins.
              attachmentId = stringAdapter.read(jsonReader2);
              // This catches a String adapter on gson that returns null for a non-null token;
              // nulls in the input never reach here.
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
              // No null guard here, and attachmentUrl is left out of the required check below, so
              // it can stay null when its key is absent.
              attachmentUrl = stringAdapter.read(jsonReader2);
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
            case "Name": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              name = stringAdapter.read(jsonReader2);
              if (name == null) {
                throw new NullPointerException("Null name");
              }
              continue;
            }
            default: {
              // The unknown key's full value is skipped, nested structure included, which keeps
              // the reader aligned on the next name.
              jsonReader2.skipValue();
            }
          }
        }
        jsonReader2.endObject();
        // Four values are required. Example: {"AttachmentID":"9","Name":"photo"} leaves only
        // mimeType null, because discriminator has its default and attachmentUrl is optional, so
        // the message lists " mimeType".
        if (attachmentId == null || mimeType == null || discriminator == null || name == null) {
          StringBuilder missing = new StringBuilder();
          if (attachmentId == null) {
            missing.append(" attachmentId");
          }
          if (mimeType == null) {
            missing.append(" mimeType");
          }
          if (discriminator == null) {
            missing.append(" discriminator");
          }
          if (name == null) {
            missing.append(" name");
          }
          // The prefix and the collected names are passed to EquipmentList.concat to build the
          // exception message.
          throw new IllegalStateException(EquipmentList.concat("Missing required properties:", missing));
        }
        // Here attachmentUrl may be null, while the other four arguments have passed the check
        // above and are non-null.
        return new AutoValue_IncidentFormAttachmentHolder(attachmentId, mimeType, attachmentUrl, discriminator, name);
      }

      /**
       * Gives a readable label that names the handled type.
       */
      @Override
      public String toString() {
        return "TypeAdapter(" + "IncidentFormAttachmentHolder" + ")";
      }
    }
}
