/*
 * Maps a skill attachment to and from a JSON object with five string keys. The outer class only
 * forwards its five values to its superclass constructor, and the nested Gson TypeAdapter does all
 * the JSON work. write emits AttachmentID, MimeType, AttachmentLocation, Discriminator and Name in
 * that order. read fills a $AutoValue_SkillAttachment.Builder key by key and then calls build.
 * Both directions share one lazily fetched String adapter, cached in the stringAdapter field.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_SkillAttachment extends $AutoValue_SkillAttachment {

  /**
   * Hands the five strings, in the order they are declared, straight to the
   * $AutoValue_SkillAttachment constructor and adds no checks of its own.
   */
  public AutoValue_SkillAttachment(
      String attachmentId,
      String mimeType,
      String attachmentLocation,
      String discriminator,
      String name) {
    super(attachmentId, mimeType, attachmentLocation, discriminator, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SkillAttachment> {
    /**
     * Cached String adapter, null until first needed, and volatile so that a value stored by one
     * thread is seen by others. Each use copies it into a local, fetches it from gson when that
     * copy is null, and writes the result back.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Source of the String adapter, supplied once by the constructor.
     */
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter jsonWriter, SkillAttachment object) throws IOException {
      // A null attachment becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("AttachmentID");
      // A null property is written as an explicit JSON null, so for a non-null attachment all five
      // keys always appear in the output object.
      if (object.getAttachmentId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the volatile field once into a local means the null check and the write both use
        // the same adapter instance.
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
      jsonWriter.name("AttachmentLocation");
      if (object.getAttachmentLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAttachmentLocation());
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

    @SuppressWarnings("unchecked")
    @Override
    public final SkillAttachment read(JsonReader jsonReader) throws IOException {
      // A JSON null reads back as a null attachment, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder collects values as keys arrive, so the JSON may list its keys in any order.
      $AutoValue_SkillAttachment.Builder builder = new $AutoValue_SkillAttachment.Builder();
      // Used when the JSON carries no discriminator of its own.
      builder.discriminator = "SkillsAttachment";
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and ignored, so that builder field keeps its prior
        // value; for Discriminator that is the default set above. Example: an object with
        // Discriminator null and Name a leaves discriminator as SkillsAttachment and sets name to
        // a.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "AttachmentID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            String attachmentId = stringAdapter.read(jsonReader);
            // Since a JSON null token was already skipped above, this throws only if the String
            // adapter itself yields null for a non-null token.
            if (attachmentId == null) {
              throw new NullPointerException("Null attachmentId");
            }
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            builder.attachmentId = attachmentId;
            break;
          }
          case "MimeType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            String mimeType = stringAdapter.read(jsonReader);
            if (mimeType == null) {
              throw new NullPointerException("Null mimeType");
            }
            builder.mimeType = mimeType;
            break;
          }
          case "AttachmentLocation": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            String attachmentLocation = stringAdapter.read(jsonReader);
            if (attachmentLocation == null) {
              throw new NullPointerException("Null attachmentLocation");
            }
            builder.attachmentLocation = attachmentLocation;
            break;
          }
          case "Discriminator": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            String discriminator = stringAdapter.read(jsonReader);
            if (discriminator == null) {
              throw new NullPointerException("Null discriminator");
            }
            builder.discriminator = discriminator;
            break;
          }
          case "Name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            String name = stringAdapter.read(jsonReader);
            if (name == null) {
              throw new NullPointerException("Null name");
            }
            builder.name = name;
            break;
          }
          default: {
            // The whole value of an unknown key is skipped, nested objects and arrays included, so
            // extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace once the loop has run out of names, and only then are the
      // collected values passed to build.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public final String toString() {
      // Fixed label that identifies the adapter and does not depend on any attachment value.
      return "TypeAdapter(SkillAttachment)";
    }
  }

}
