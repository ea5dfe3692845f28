/*
 * Converts Quantity values to and from a JSON object of fourteen members, using the nested Gson
 * TypeAdapter. The members are eight strings, two flags, an int Slot, a double Quantity, the
 * SyncTimeStamp string and a NoteTags list. write emits every key in a fixed order and writes null
 * strings or a null list as JSON null. read accepts members in any order, leaves missing or null
 * ones at their defaults, skips unknown keys and returns a new QuantityContentValues. Each
 * NoteTags element is handled by whatever adapter the supplied Gson resolves for
 * Quantity.QuantityTag, and all delegates are fetched lazily and cached in fields shared by write
 * and read.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public abstract class $AutoValue_Quantity extends Quantity2 {

  /**
   * Passes all fourteen values, including the noteTags list reference, to the superclass in
   * declaration order.
   */
  public $AutoValue_Quantity(
      String id,
      String companyNote,
      String costCode,
      String costCodeDescription,
      String costCodeId,
      String costCodeTag,
      String costCodeTagId,
      String inspectorNote,
      boolean isRework,
      boolean isTm,
      int slot,
      double quantity,
      String syncTimeStamp,
      List<Quantity.QuantityTag> noteTags) {
    super(id, companyNote, costCode, costCodeDescription, costCodeId, costCodeTag, costCodeTagId, inspectorNote, isRework, isTm, slot, quantity, syncTimeStamp, noteTags);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Quantity> {

    public final Gson gson;
    /**
     * Each cache starts null and is filled on first use of its type. The value is copied to a
     * local before use so the volatile field is read once. Threads racing on an empty cache may
     * each fetch from Gson, and the later store wins.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<Double> doubleAdapter;
    /**
     * Holds the adapter for the parameterized type List<Quantity.QuantityTag>. A raw List.class
     * lookup would lose the element type, so elements read back would not become
     * Quantity.QuantityTag objects.
     */
    public volatile TypeAdapter<List<Quantity.QuantityTag>> listAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter jsonWriter, Quantity object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      // Null strings are written as JSON null without consulting the String adapter. Whether the
      // key survives depends on the writer's serializeNulls setting.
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
      jsonWriter.name("CompanyNote");
      if (object.getCompanyNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCompanyNote());
      }
      jsonWriter.name("CostCode");
      if (object.getCostCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCostCode());
      }
      jsonWriter.name("CostCodeDescription");
      if (object.getCostCodeDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCostCodeDescription());
      }
      // The JSON key spellings are fixed by these literals and differ in case from the getters,
      // for example CostCodeID and CostCodeTagID here and IsTM below. read must use the same
      // literals, or the values will not round-trip.
      jsonWriter.name("CostCodeID");
      if (object.getCostCodeId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCostCodeId());
      }
      jsonWriter.name("CostCodeTag");
      if (object.getCostCodeTag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCostCodeTag());
      }
      jsonWriter.name("CostCodeTagID");
      if (object.getCostCodeTagId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCostCodeTagId());
      }
      jsonWriter.name("InspectorNote");
      if (object.getInspectorNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getInspectorNote());
      }
      jsonWriter.name("IsRework");
      // This method-level local stays in scope to the end of write, so the later locals are
      // numbered 0 to 4 to avoid redeclaring it.
      TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
      if (tmpTypeAdapter == null) {
        tmpTypeAdapter = gson.getAdapter(Boolean.class);
        booleanAdapter = tmpTypeAdapter;
      }
      // The flags, Slot and Quantity come from primitive getters and are boxed, so they are always
      // written as values and never as null.
      tmpTypeAdapter.write(jsonWriter, object.isRework());
      jsonWriter.name("IsTM");
      TypeAdapter<Boolean> tmpTypeAdapter0 = booleanAdapter;
      if (tmpTypeAdapter0 == null) {
        tmpTypeAdapter0 = gson.getAdapter(Boolean.class);
        booleanAdapter = tmpTypeAdapter0;
      }
      tmpTypeAdapter0.write(jsonWriter, object.isTm());
      jsonWriter.name("Slot");
      TypeAdapter<Integer> tmpTypeAdapter1 = integerAdapter;
      if (tmpTypeAdapter1 == null) {
        tmpTypeAdapter1 = gson.getAdapter(Integer.class);
        integerAdapter = tmpTypeAdapter1;
      }
      tmpTypeAdapter1.write(jsonWriter, object.getSlot());
      jsonWriter.name("Quantity");
      TypeAdapter<Double> tmpTypeAdapter2 = doubleAdapter;
      if (tmpTypeAdapter2 == null) {
        tmpTypeAdapter2 = gson.getAdapter(Double.class);
        doubleAdapter = tmpTypeAdapter2;
      }
      // Gson's built-in Double adapter rejects NaN or infinite quantities unless the Gson instance
      // was set to allow special floating-point values.
      tmpTypeAdapter2.write(jsonWriter, object.getQuantity());
      jsonWriter.name("SyncTimeStamp");
      if (object.getSyncTimeStamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter3 = stringAdapter;
        if (tmpTypeAdapter3 == null) {
          tmpTypeAdapter3 = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter3;
        }
        tmpTypeAdapter3.write(jsonWriter, object.getSyncTimeStamp());
      }
      jsonWriter.name("NoteTags");
      // A null list becomes JSON null, while an empty list becomes []. read keeps [] as an empty
      // list but turns a JSON null back into a null noteTags.
      if (object.getNoteTags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Quantity.QuantityTag>> tmpTypeAdapter4 = listAdapter;
        if (tmpTypeAdapter4 == null) {
          // getParameterized builds the List<Quantity.QuantityTag> type. getAdapter returns an
          // adapter typed by a wildcard, so this cast is unchecked, which the method's
          // SuppressWarnings covers.
          tmpTypeAdapter4 = (TypeAdapter<List<Quantity.QuantityTag>>) gson.getAdapter(TypeToken.getParameterized(List.class, Quantity.QuantityTag.class));
          listAdapter = tmpTypeAdapter4;
        }
        tmpTypeAdapter4.write(jsonWriter, object.getNoteTags());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Quantity read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the value is not a JSON object, such as an array, so a malformed
      // payload fails here rather than producing a Quantity.
      jsonReader.beginObject();
      String id = null;
      String companyNote = null;
      String costCode = null;
      String costCodeDescription = null;
      String costCodeId = null;
      String costCodeTag = null;
      String costCodeTagId = null;
      String inspectorNote = null;
      // These defaults apply for keys that are missing, null-valued or unknown: null strings and
      // list, false flags, slot 0 and quantity 0.0.
      boolean isRework = false;
      boolean isTm = false;
      int slot = 0;
      double quantity = 0.0;
      String syncTimeStamp = null;
      List<Quantity.QuantityTag> noteTags = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null members are consumed and dropped before dispatch, which keeps the unboxing of
        // the Boolean, Integer and Double results below from meeting null. Example:
        // {"Slot":null,"Quantity":4.5,"NoteTags":null} yields slot 0, quantity 4.5 and a null
        // noteTags.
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
          case "CompanyNote": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            companyNote = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "CostCode": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            costCode = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "CostCodeDescription": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            costCodeDescription = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "CostCodeID": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            costCodeId = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "CostCodeTag": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            costCodeTag = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "CostCodeTagID": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            costCodeTagId = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "InspectorNote": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            inspectorNote = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "IsRework": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            isRework = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "IsTM": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            isTm = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Slot": {
            TypeAdapter<Integer> tmpTypeAdapter = integerAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Integer.class);
              integerAdapter = tmpTypeAdapter;
            }
            // Gson's Integer adapter does not truncate, so a Slot of 1.5 makes the read fail
            // rather than giving 1.
            slot = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Quantity": {
            TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Double.class);
              doubleAdapter = tmpTypeAdapter;
            }
            quantity = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "SyncTimeStamp": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            syncTimeStamp = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "NoteTags": {
            TypeAdapter<List<Quantity.QuantityTag>> tmpTypeAdapter = listAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = (TypeAdapter<List<Quantity.QuantityTag>>) gson.getAdapter(TypeToken.getParameterized(List.class, Quantity.QuantityTag.class));
              listAdapter = tmpTypeAdapter;
            }
            // The whole array is read here, each element through Gson's adapter for
            // Quantity.QuantityTag. A repeated NoteTags key replaces the earlier list rather than
            // appending to it.
            noteTags = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // Keys must match exactly, case included, so "CostCodeId" or "IsTm" land here and are
          // skipped together with any nested value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The values are positional, so this argument order must stay in step with the
      // QuantityContentValues constructor. Swapping two of the eight strings would still compile
      // but silently misplace data.
      return new QuantityContentValues(id, companyNote, costCode, costCodeDescription, costCodeId, costCodeTag, costCodeTagId, inspectorNote, isRework, isTm, slot, quantity, syncTimeStamp, noteTags);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "Quantity" + ")";
    }
  }
}
