/*
 * Converts a tag template's child tag to and from a JSON object with the keys ID, Code,
 * Description, JobID and IsDeleted. The class forwards its values to ChildTagBase. The nested
 * adapter writes them in a fixed order and reads them in any order before building an
 * AutoValue_TagTemplate_ChildTag. Two lazily cached adapters, one for String and one for Boolean,
 * are shared by write and read. IsDeleted is a primitive boolean, so it is always written and
 * defaults to false when read.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_TagTemplate_ChildTag extends ChildTagBase {

  /**
   * isDeleted is a primitive and cannot be null; the four strings may be null when their keys were
   * missing or null.
   */
  public AutoValue_TagTemplate_ChildTag(
      String id,
      String code,
      String description,
      String jobId,
      boolean isDeleted) {
    super(id, code, description, jobId, isDeleted);
  }

  /**
   * Converts one TagTemplate.ChildTag; read always returns this concrete class.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TagTemplate.ChildTag> {
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Used by the four string keys; volatile so a reference stored by one thread is seen by
     * others, and a race only repeats getAdapter.
     */
    public volatile TypeAdapter<String> stringAdapter;

    /**
     * Used only for IsDeleted, which is boxed to Boolean on write and unboxed on read.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;

    @Override
    public final void write(JsonWriter jsonWriter, TagTemplate.ChildTag object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // The local copy keeps the null check and the write on one reference even if another
        // thread stores the field meanwhile.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("Code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("Description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("JobID");
      if (object.getJobId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getJobId());
      }
      jsonWriter.name("IsDeleted");
      // IsDeleted has no null check because isDeleted returns a boolean; false is written
      // explicitly, not omitted.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isDeleted());
      jsonWriter.endObject();
    }

    @Override
    public final TagTemplate.ChildTag read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = null;
      String code = null;
      String description = null;
      String jobId = null;
      // False is the result when IsDeleted is absent or null, e.g. {"ID":"4"} gives isDeleted
      // false.
      boolean isDeleted = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here also protects IsDeleted, since a Boolean read from a JSON null would
        // be null and unboxing it into the boolean local would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "Code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            code = stringAdapter.read(jsonReader);
            break;
          }
          case "Description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            description = stringAdapter.read(jsonReader);
            break;
          }
          case "JobID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            jobId = stringAdapter.read(jsonReader);
            break;
          }
          case "IsDeleted": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isDeleted = booleanAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their whole value skipped so the reader stays aligned on the next
            // name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Built after the closing brace is consumed, from the collected locals.
      return new AutoValue_TagTemplate_ChildTag(
          id,
          code,
          description,
          jobId,
          isDeleted);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(TagTemplate.ChildTag)";
    }
  }
}
