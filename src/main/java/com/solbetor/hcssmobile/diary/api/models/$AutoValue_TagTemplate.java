/*
 * Maps tag templates to and from JSON objects with the keys ID, Code, Description, JobID and
 * Children. The abstract class only forwards its five values to TagTemplateBase. The nested
 * GsonTypeAdapter does the conversion: it writes each getter's value under its key, and it reads
 * keys back into locals before building a TagTemplateRow. Write and read share two lazily filled
 * adapter fields, one for strings and one for the child list, so the first call of either kind
 * fetches them from the Gson instance and later calls reuse them.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public abstract class $AutoValue_TagTemplate extends TagTemplateBase {

  /**
   * Passes all five values upward unchanged; any of them may be null, because read leaves every
   * missing or null key as null.
   */
  public $AutoValue_TagTemplate(
      String id,
      String code,
      String description,
      String jobId,
      List<TagTemplate.ChildTag> children) {
    super(id, code, description, jobId, children);
  }

  /**
   * Converts one TagTemplate to a JSON object and back; each instance keeps its own cached
   * adapters, so it stays bound to the Gson it was built with.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TagTemplate> {
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Shared by the four string keys in both write and read. It is volatile so a reference stored
     * by one thread is seen by others. If two threads find it null at once, each calls getAdapter
     * and one store overwrites the other, which only costs an extra lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;

    /**
     * Cached adapter for the List<ChildTag> value, filled lazily in the same way as stringAdapter.
     */
    public volatile TypeAdapter<List<TagTemplate.ChildTag>> childrenAdapter;

    @Override
    public final void write(JsonWriter jsonWriter, TagTemplate object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the field into a local means the null check and the write use the same reference
        // even if another thread stores the field in between.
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
      jsonWriter.name("Children");
      if (object.getChildren() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<TagTemplate.ChildTag>> childrenAdapter = this.childrenAdapter;
        if (childrenAdapter == null) {
          // getParameterized builds the List<ChildTag> type at run time so Gson encodes each
          // element with the ChildTag adapter; the cast is unchecked because that call yields a
          // TypeToken of unknown type.
          this.childrenAdapter = childrenAdapter =
              (TypeAdapter<List<TagTemplate.ChildTag>>)
                   gson.getAdapter(TypeToken.getParameterized(List.class, TagTemplate.ChildTag.class));
        }
        childrenAdapter.write(jsonWriter, object.getChildren());
      }
      jsonWriter.endObject();
    }

    @Override
    public final TagTemplate read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = null;
      String code = null;
      String description = null;
      String jobId = null;
      List<TagTemplate.ChildTag> children = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so its local keeps the null it started with,
        // which makes a null key and an absent key give the same result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are matched exactly and case-sensitively; if a key appears twice, the later value
        // overwrites the earlier one.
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
          case "Children": {
            TypeAdapter<List<TagTemplate.ChildTag>> childrenAdapter = this.childrenAdapter;
            if (childrenAdapter == null) {
              this.childrenAdapter = childrenAdapter =
                  (TypeAdapter<List<TagTemplate.ChildTag>>)
                       gson.getAdapter(TypeToken.getParameterized(List.class, TagTemplate.ChildTag.class));
            }
            children = childrenAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key has its whole value skipped, nested objects and arrays included, so
            // the reader is left positioned at the next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The result is a TagTemplateRow, not this abstract type, and it receives whatever the loop
      // collected, nulls included.
      return new TagTemplateRow(id, code, description, jobId, children);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(TagTemplate)";
    }
  }
}
