package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Base for a library pay class holding five strings (ID, master GUID, accounting code, code,
 * description), a double base rate, an int active flag and a boolean library flag, with a nested
 * Gson TypeAdapter that maps them to and from a JSON object. write emits all eight keys in a fixed
 * order; read accepts them in any order, ignores unknown keys and JSON nulls, and builds a
 * LibraryPayClass. Four delegate adapters, one per value kind, are fetched from Gson on first use
 * and cached in volatile fields shared by both directions.
 */
public abstract class $AutoValue_LibraryPayClass extends LibraryPayClassValue {

  public $AutoValue_LibraryPayClass(
      String id,
      String masterGuid,
      String accountingCode,
      String code,
      String description,
      double baseRate,
      int active,
      boolean isLibrary) {
    super(id, masterGuid, accountingCode, code, description, baseRate, active, isLibrary);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LibraryPayClassBase> {

    public final Gson gson;
    /**
     * Each cache starts null and is filled the first time its type is needed; a race between
     * threads at worst repeats the getAdapter lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Double> doubleAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, LibraryPayClassBase object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order: ID, masterGuid, AccountingCode, Code, Description,
      // BaseRate, Active, IsLibrary.
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      // Null strings become explicit JSON nulls, so each key always appears in the output.
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> idAdapter = stringAdapter;
        if (idAdapter == null) {
          stringAdapter = idAdapter = gson.getAdapter(String.class);
        }
        idAdapter.write(jsonWriter, object.getId());
      }
      // This key is lower camel case unlike the rest; read's switch is case-sensitive, so a key
      // spelled "MasterGuid" would be skipped as unknown.
      jsonWriter.name("masterGuid");
      if (object.getMasterGuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> masterGuidAdapter = stringAdapter;
        if (masterGuidAdapter == null) {
          stringAdapter = masterGuidAdapter = gson.getAdapter(String.class);
        }
        masterGuidAdapter.write(jsonWriter, object.getMasterGuid());
      }
      jsonWriter.name("AccountingCode");
      if (object.getAccountingCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> accountingCodeAdapter = stringAdapter;
        if (accountingCodeAdapter == null) {
          stringAdapter = accountingCodeAdapter = gson.getAdapter(String.class);
        }
        accountingCodeAdapter.write(jsonWriter, object.getAccountingCode());
      }
      jsonWriter.name("Code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> codeAdapter = stringAdapter;
        if (codeAdapter == null) {
          stringAdapter = codeAdapter = gson.getAdapter(String.class);
        }
        codeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("Description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> descriptionAdapter = stringAdapter;
        if (descriptionAdapter == null) {
          stringAdapter = descriptionAdapter = gson.getAdapter(String.class);
        }
        descriptionAdapter.write(jsonWriter, object.getDescription());
      }
      // The last three values are primitives and are always written, with no null branch; each is
      // boxed for its delegate.
      jsonWriter.name("BaseRate");
      TypeAdapter<Double> baseRateAdapter = doubleAdapter;
      if (baseRateAdapter == null) {
        doubleAdapter = baseRateAdapter = gson.getAdapter(Double.class);
      }
      baseRateAdapter.write(jsonWriter, object.getBaseRate());
      jsonWriter.name("Active");
      TypeAdapter<Integer> activeAdapter = integerAdapter;
      if (activeAdapter == null) {
        integerAdapter = activeAdapter = gson.getAdapter(Integer.class);
      }
      activeAdapter.write(jsonWriter, object.getActive());
      jsonWriter.name("IsLibrary");
      TypeAdapter<Boolean> isLibraryAdapter = booleanAdapter;
      if (isLibraryAdapter == null) {
        booleanAdapter = isLibraryAdapter = gson.getAdapter(Boolean.class);
      }
      isLibraryAdapter.write(jsonWriter, object.isLibrary());
      jsonWriter.endObject();
    }

    @Override
    public final LibraryPayClassBase read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = null;
      String masterGuid = null;
      String accountingCode = null;
      String code = null;
      String description = null;
      // Defaults used when a key is missing or JSON null: 0.0, 0 and false.
      double baseRate = 0.0;
      int active = 0;
      boolean isLibrary = false;
      // hasNext turns false at the closing brace, so the loop reads exactly the name/value pairs
      // of this one object.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are skipped before the switch, so the Double, Integer and Boolean delegates never
        // hand back null for unboxing into the primitives below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Case labels must match the keys write emits for a round trip to restore every field.
          case "ID": {
            TypeAdapter<String> idAdapter = stringAdapter;
            if (idAdapter == null) {
              stringAdapter = idAdapter = gson.getAdapter(String.class);
            }
            id = idAdapter.read(jsonReader);
            break;
          }
          case "masterGuid": {
            TypeAdapter<String> masterGuidAdapter = stringAdapter;
            if (masterGuidAdapter == null) {
              stringAdapter = masterGuidAdapter = gson.getAdapter(String.class);
            }
            masterGuid = masterGuidAdapter.read(jsonReader);
            break;
          }
          case "AccountingCode": {
            TypeAdapter<String> accountingCodeAdapter = stringAdapter;
            if (accountingCodeAdapter == null) {
              stringAdapter = accountingCodeAdapter = gson.getAdapter(String.class);
            }
            accountingCode = accountingCodeAdapter.read(jsonReader);
            break;
          }
          case "Code": {
            TypeAdapter<String> codeAdapter = stringAdapter;
            if (codeAdapter == null) {
              stringAdapter = codeAdapter = gson.getAdapter(String.class);
            }
            code = codeAdapter.read(jsonReader);
            break;
          }
          case "Description": {
            TypeAdapter<String> descriptionAdapter = stringAdapter;
            if (descriptionAdapter == null) {
              stringAdapter = descriptionAdapter = gson.getAdapter(String.class);
            }
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "BaseRate": {
            TypeAdapter<Double> baseRateAdapter = doubleAdapter;
            if (baseRateAdapter == null) {
              doubleAdapter = baseRateAdapter = gson.getAdapter(Double.class);
            }
            baseRate = baseRateAdapter.read(jsonReader);
            break;
          }
          case "Active": {
            TypeAdapter<Integer> activeAdapter = integerAdapter;
            if (activeAdapter == null) {
              integerAdapter = activeAdapter = gson.getAdapter(Integer.class);
            }
            active = activeAdapter.read(jsonReader);
            break;
          }
          case "IsLibrary": {
            TypeAdapter<Boolean> isLibraryAdapter = booleanAdapter;
            if (isLibraryAdapter == null) {
              booleanAdapter = isLibraryAdapter = gson.getAdapter(Boolean.class);
            }
            // If a key repeats, the last value read wins, since each case simply overwrites its
            // local.
            isLibrary = isLibraryAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are consumed whole, so nested values don't leave the reader mid-object.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"ID":"7","BaseRate":12.5,"IsLibrary":true,"Code":null} gives
      // LibraryPayClass("7", null, null, null, null, 12.5, 0, true).
      return new LibraryPayClass(
          id,
          masterGuid,
          accountingCode,
          code,
          description,
          baseRate,
          active,
          isLibrary);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(LibraryPayClass)";
    }
  }
}
