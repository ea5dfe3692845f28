/*
 * Gson reading and writing for InspectionItemCategory, using the same five JSON keys as items.
 * Here ParentGuid carries the form guid. The nested GsonTypeAdapter caches Gson's String, Boolean
 * and Integer adapters after their first lookup. read assembles an InspectionItemCategoryRecord,
 * and the constructor chain ends in AbstractInspectionItemCategory, which refuses null guid, name
 * or formGuid.
 */
package com.solbetor.hcssmobile.inspections.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_InspectionItemCategory extends AbstractInspectionItemCategory {

  public $AutoValue_InspectionItemCategory(
      int sortOrder,
      String guid,
      String name,
      String formGuid,
      boolean isActive) {
    super(sortOrder, guid, name, formGuid, isActive);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InspectionItemCategory> {

    public final Gson gson;
    /**
     * Looked up from gson only when first needed. They are volatile so a cached adapter is visible
     * across threads; concurrent first use just looks it up twice.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, InspectionItemCategory object) throws IOException {
      // A null category serializes as JSON null, not as {}.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Output key order is fixed as Guid, Name, ParentGuid, IsActive, SortOrder, with getFormGuid
      // supplying ParentGuid.
      jsonWriter.beginObject();
      jsonWriter.name("Guid");
      // Null strings still get their key, with an explicit null value.
      if (object.getGuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getGuid());
      }
      jsonWriter.name("Name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("ParentGuid");
      if (object.getFormGuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getFormGuid());
      }
      jsonWriter.name("IsActive");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      // The primitive isActive and sortOrder are boxed for the Boolean and Integer adapters.
      booleanAdapter.write(jsonWriter, object.isActive());
      jsonWriter.name("SortOrder");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getSortOrder());
      jsonWriter.endObject();
    }

    @Override
    public InspectionItemCategory read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads as a null category.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String guid = null;
      String name = null;
      String formGuid = null;
      // Any key not present in the JSON leaves its default here: null strings, false, 0.
      boolean isActive = false;
      int sortOrder = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and the key ignored, leaving the default. A null Guid,
        // Name or ParentGuid therefore still fails in the record constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Guid":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              guid = stringAdapter.read(jsonReader);
              break;
            }
          case "Name":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              name = stringAdapter.read(jsonReader);
              break;
            }
          case "ParentGuid":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              formGuid = stringAdapter.read(jsonReader);
              break;
            }
          case "IsActive":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              isActive = booleanAdapter.read(jsonReader);
              break;
            }
          case "SortOrder":
            {
              TypeAdapter<Integer> integerAdapter = this.integerAdapter;
              if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
              }
              sortOrder = integerAdapter.read(jsonReader);
              break;
            }
          default:
            // Unrecognised keys have their entire value skipped, whatever its shape.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Missing or null Guid, Name or ParentGuid throws NullPointerException. For example,
      // {"Guid":"g","Name":"n"} fails with "Null formGuid".
      return new InspectionItemCategoryRecord(
          sortOrder,
          guid,
          name,
          formGuid,
          isActive);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "InspectionItemCategory" + ")";
    }
  }
}
