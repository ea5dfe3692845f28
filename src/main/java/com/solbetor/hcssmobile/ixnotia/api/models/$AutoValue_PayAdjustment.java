/*
 * Converts PayAdjustment values to and from a JSON object with the keys ID, Code, Description,
 * Type, IsFreeForm, IsActive and IsLibrary, using the nested Gson TypeAdapter. write emits every
 * key in that fixed order. It writes null string members as JSON null and always writes the int
 * and boolean members as values. read walks the members in whatever order they arrive, keeps
 * defaults for missing or null members, skips unknown keys and returns a new
 * PayAdjustmentContentValues. Delegate adapters are fetched lazily from the supplied Gson and
 * cached in fields shared by both directions.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_PayAdjustment extends PayAdjustment2 {

  public $AutoValue_PayAdjustment(
      String id,
      String code,
      String description,
      int type,
      boolean isFreeForm,
      boolean isActive,
      boolean isLibrary) {
    super(id, code, description, type, isFreeForm, isActive, isLibrary);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PayAdjustment> {

    public final Gson gson;
    /**
     * One String adapter serves ID, Code and Description, and one Boolean adapter serves all three
     * flags. Each is therefore fetched from Gson at most once per instance, unless two threads
     * race on the empty field, in which case the later store wins.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, PayAdjustment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      // Null strings are written as JSON null without consulting the String adapter. The writer's
      // serializeNulls setting decides whether the key is kept.
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("Code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("Description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("Type");
      // The variables declared inside the string branches are out of scope here, so this name is
      // free again. The Boolean locals below need new names because this one is still in scope.
      TypeAdapter<Integer> tmpTypeAdapter = integerAdapter;
      if (tmpTypeAdapter == null) {
        tmpTypeAdapter = gson.getAdapter(Integer.class);
        integerAdapter = tmpTypeAdapter;
      }
      // getType is boxed to Integer, so Type is always written as a number.
      tmpTypeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("IsFreeForm");
      TypeAdapter<Boolean> tmpTypeAdapter0 = booleanAdapter;
      if (tmpTypeAdapter0 == null) {
        tmpTypeAdapter0 = gson.getAdapter(Boolean.class);
        booleanAdapter = tmpTypeAdapter0;
      }
      tmpTypeAdapter0.write(jsonWriter, object.isFreeForm());
      jsonWriter.name("IsActive");
      TypeAdapter<Boolean> tmpTypeAdapter1 = booleanAdapter;
      if (tmpTypeAdapter1 == null) {
        tmpTypeAdapter1 = gson.getAdapter(Boolean.class);
        booleanAdapter = tmpTypeAdapter1;
      }
      tmpTypeAdapter1.write(jsonWriter, object.isActive());
      jsonWriter.name("IsLibrary");
      TypeAdapter<Boolean> tmpTypeAdapter2 = booleanAdapter;
      if (tmpTypeAdapter2 == null) {
        tmpTypeAdapter2 = gson.getAdapter(Boolean.class);
        booleanAdapter = tmpTypeAdapter2;
      }
      tmpTypeAdapter2.write(jsonWriter, object.isLibrary());
      jsonWriter.endObject();
    }

    @Override
    public final PayAdjustment read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = null;
      String code = null;
      String description = null;
      // These defaults apply when a key is missing, null-valued or unknown: null strings, type 0
      // and false flags.
      int type = 0;
      boolean isFreeForm = false;
      boolean isActive = false;
      boolean isLibrary = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed and dropped before dispatch, which keeps the unboxing of the
        // Integer and Boolean results in the cases below from meeting null. Example:
        // {"Type":null,"IsActive":true} gives type 0 and isActive true.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ID": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            id = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Code": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            code = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Description": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            description = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Type": {
            TypeAdapter<Integer> tmpTypeAdapter = integerAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Integer.class);
              integerAdapter = tmpTypeAdapter;
            }
            // Gson's Integer adapter does not truncate, so a fractional value such as 2.5 makes
            // the read fail instead of yielding 2.
            type = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "IsFreeForm": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            isFreeForm = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "IsActive": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            isActive = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "IsLibrary": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            isLibrary = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // Key matching is exact and case-sensitive. Anything else, such as "id", is skipped with
          // its whole value, and a key seen twice keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The values are positional, so this argument order must stay in step with the
      // PayAdjustmentContentValues constructor. Swapping two strings or two flags would still
      // compile but misplace data.
      return new PayAdjustmentContentValues(id, code, description, type, isFreeForm, isActive, isLibrary);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "PayAdjustment" + ")";
    }
  }
}
